/*
 * Callback invoked with a flag that says whether a timeout occurred.
 */
package com.garsario.mainapp.interfaces;

public interface ProgressDialogTimeOutListener {

    public void onTimeOut(boolean isTimeout);

}
