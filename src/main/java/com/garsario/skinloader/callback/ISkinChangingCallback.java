/*
 * Provides start, error and completion hooks for a skin change. DEFAULT_CHANGING_LISTENER
 * implements all three as no-ops for use where no reaction is needed.
 */
package com.garsario.skinloader.callback;

public interface ISkinChangingCallback {
    ISkinChangingCallback DEFAULT_CHANGING_LISTENER = new ISkinChangingCallback() {

        @Override
        public void onStart() {

        }

        @Override
        public void onError(Exception e) {

        }

        @Override
        public void onComplete() {

        }
    };

    void onStart();

    void onError(Exception e);

    void onComplete();
}
