/*
 * Listener that is handed an Android Message to process.
 */
package com.garsario.mainapp.interfaces;

import android.os.Message;

public interface OnFunctionListener {
    public void processMessage(Message msg);
}
