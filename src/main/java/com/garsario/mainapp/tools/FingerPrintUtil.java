/*
 * Wraps FingerprintManagerCompat for one authentication at a time. A caller sets a listener,
 * checks isSupport and isHasEnrolledFingerprints, then calls startAuthenticate. The callback
 * object turns platform results into listener calls and maintains mAuthenticating. The flag goes
 * true when authenticate is accepted and false on success or a final error. The listener is read
 * at each event, so it can be replaced between calls.
 */
package com.garsario.mainapp.tools;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * 指纹识别
 */
public class FingerPrintUtil {
    private final FingerprintManagerCompat mFingerprintManager;
    /**
     * May be null; every callback checks it first, so events with no listener are dropped.
     */
    private IFingerprintResultListener mListener;
    /**
     * Replaced by each startAuthenticate call.
     */
    private CancellationSignal mCancellationSignal;
    private boolean mAuthenticating = false;

    private final FingerprintManagerCompat.AuthenticationCallback mAuthCallback = new FingerprintManagerCompat.AuthenticationCallback() {
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            mAuthenticating = false;
            if (mListener != null) {
                mListener.onAuthenticateSuccess();
            }
        }

        /**
         * A finger that does not match; the sensor keeps listening.
         */
        @Override
        public void onAuthenticationFailed() {
            if (mListener != null) {
                // Sends -1 where onAuthenticationHelp sends the sensor's help id, so the listener
                // can tell a non-matching finger from a hint.
                mListener.onAuthenticateFailed(-1);
            }
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (mListener != null) {
                mListener.onAuthenticateFailed(helpMsgId);
            }
        }

        /**
         * Authentication has stopped (lockout, cancel, sensor error).
         */
        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            mAuthenticating = false;
            if (mListener != null) {
                mListener.onAuthenticateError(errMsgId);
            }
        }
    };

    public FingerPrintUtil(Context context) {
        mFingerprintManager = FingerprintManagerCompat.from(context);
    }

    public void setFingerprintManager(IFingerprintResultListener listener) {
        mListener = listener;
    }

    /**
     * 是否有指纹硬件
     */
    public boolean isSupport() {
        return mFingerprintManager.isHardwareDetected();
    }

    /**
     * 是否录入了指纹
     */
    public boolean isHasEnrolledFingerprints() {
        return mFingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isAuthenticating() {
        return mAuthenticating;
    }

    public void startAuthenticate() {
        mCancellationSignal = new CancellationSignal();
        try {
            // No crypto object is passed, so success only reports that an enrolled finger matched.
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, mAuthCallback, null);
            mAuthenticating = true;
        } catch (SecurityException e) {
            mAuthenticating = false;
        }
        // Runs after the try in every case, so the listener always learns whether the scan
        // started.
        if (mListener != null) {
            mListener.onStartAuthenticateResult(mAuthenticating);
        }
    }

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }
}
