// Stand-in for the gesture lock view (com.leo.gesturelibray, not served by any registry): records a pattern over 3x3 points and reports it by mode.
package com.leo.gesturelibray.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.leo.gesturelibray.enums.LockMode;
import com.leo.gesturelibray.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A pattern is the string of the touched points' indexes (0 to 8, row by row), e.g. "0124".
 * SETTING asks for it twice; EDIT first verifies the old one; VERIFY and CLEAR compare with the
 * old one and lock after errorNumber misses.
 */
public class CustomLockView extends View {

    public interface OnCompleteListener {
        void onComplete(String pin, int[] ids);

        void onError(String errorTimes);

        void onPasswordIsShort(int passwordMinLength);

        void onAginInputPassword(LockMode mode, String pin, int[] ids);

        void onInputNewPassword();

        void onEnteredPasswordsDiffer();

        void onErrorNumberMany();
    }

    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCompleteListener listener;
    private LockMode mode = LockMode.SETTING_PASSWORD;
    private boolean show = true;
    private int errorNumber = 5;
    private int passwordMinLength = 4;
    private boolean savePin;
    private String saveLockKey = "lock_pin";
    private boolean clearPassword;
    private String oldPassword;
    private String firstPin;
    private boolean oldVerified;
    private int errors;
    private float touchX = -1, touchY;

    public CustomLockView(Context context) {
        this(context, null);
    }

    public CustomLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    /** Whether the touched points and lines are drawn. */
    public void setShow(boolean show) {
        this.show = show;
    }

    public void setErrorNumber(int errorNumber) {
        this.errorNumber = errorNumber;
    }

    public void setPasswordMinLength(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    /** Whether a finished new pattern is also kept by the view, under the lock key. */
    public void setSavePin(boolean savePin) {
        this.savePin = savePin;
    }

    public void setSaveLockKey(String saveLockKey) {
        this.saveLockKey = saveLockKey;
    }

    /** Whether CLEAR mode also drops the pattern the view kept. */
    public void setClearPasssword(boolean clearPassword) {
        this.clearPassword = clearPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.listener = listener;
    }

    public void setMode(LockMode mode) {
        this.mode = mode;
        firstPin = null;
        oldVerified = false;
        errors = 0;
    }

    public LockMode getMode() {
        return mode;
    }

    private String saved() {
        return getContext().getSharedPreferences("gesture_lock_view", Context.MODE_PRIVATE).getString(saveLockKey, null);
    }

    private void save(String pin) {
        getContext().getSharedPreferences("gesture_lock_view", Context.MODE_PRIVATE).edit().putString(saveLockKey, pin).apply();
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float cx(int i) {
        return (getWidth() - 3 * cell()) / 2 + (i % 3 + 0.5f) * cell();
    }

    private float cy(int i) {
        return (getHeight() - 3 * cell()) / 2 + (i / 3 + 0.5f) * cell();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = cell() / 6;
        paint.setStyle(Paint.Style.STROKE);
        for (int i = 0; i < 9; i++) {
            boolean on = show && selected.contains(i);
            paint.setColor(on ? 0xff1e88e5 : 0xff9e9e9e);
            canvas.drawCircle(cx(i), cy(i), r, paint);
            if (on) {
                canvas.drawCircle(cx(i), cy(i), r / 3, paint);
            }
        }
        if (show) {
            paint.setColor(0xff1e88e5);
            for (int k = 1; k < selected.size(); k++) {
                canvas.drawLine(cx(selected.get(k - 1)), cy(selected.get(k - 1)), cx(selected.get(k)), cy(selected.get(k)), paint);
            }
            if (!selected.isEmpty() && touchX >= 0) {
                int last = selected.get(selected.size() - 1);
                canvas.drawLine(cx(last), cy(last), touchX, touchY, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (errors >= errorNumber && mode != LockMode.SETTING_PASSWORD) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                selected.clear();
                // falls through: the first point may be under the finger
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                for (int i = 0; i < 9; i++) {
                    if (!selected.contains(i) && Math.hypot(touchX - cx(i), touchY - cy(i)) < cell() / 3) {
                        selected.add(i);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchX = -1;
                finish();
                break;
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                selected.clear();
                break;
        }
        invalidate();
        return true;
    }

    private void finish() {
        if (selected.isEmpty() || listener == null) {
            return;
        }
        StringBuilder pin = new StringBuilder();
        int[] ids = new int[selected.size()];
        for (int k = 0; k < ids.length; k++) {
            ids[k] = selected.get(k);
            pin.append(ids[k]);
        }
        if (ids.length < passwordMinLength) {
            listener.onPasswordIsShort(passwordMinLength);
            return;
        }
        switch (mode) {
            case SETTING_PASSWORD:
                setNew(pin.toString(), ids);
                break;
            case EDIT_PASSWORD:
                if (oldVerified) {
                    setNew(pin.toString(), ids);
                } else if (verify(pin.toString())) {
                    oldVerified = true;
                    listener.onInputNewPassword();
                }
                break;
            case CLEAR_PASSWORD:
                if (verify(pin.toString())) {
                    if (clearPassword) {
                        save(null);
                    }
                    listener.onComplete(pin.toString(), ids);
                }
                break;
            case VERIFY_PASSWORD:
                if (verify(pin.toString())) {
                    listener.onComplete(pin.toString(), ids);
                }
                break;
        }
    }

    private boolean verify(String pin) {
        String old = StringUtils.isEmpty(oldPassword) && savePin ? saved() : oldPassword;
        if (pin.equals(old)) {
            errors = 0;
            return true;
        }
        errors++;
        if (errors >= errorNumber) {
            listener.onErrorNumberMany();
        } else {
            listener.onError(String.valueOf(errorNumber - errors));
        }
        return false;
    }

    private void setNew(String pin, int[] ids) {
        if (firstPin == null) {
            firstPin = pin;
            listener.onAginInputPassword(mode, pin, ids);
        } else if (firstPin.equals(pin)) {
            firstPin = null;
            if (savePin) {
                save(pin);
            }
            listener.onComplete(pin, ids);
        } else {
            firstPin = null;
            listener.onEnteredPasswordsDiffer();
        }
    }
}
