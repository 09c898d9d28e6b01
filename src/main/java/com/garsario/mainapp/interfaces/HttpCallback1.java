/*
 * Async callback whose failure carries a return code, two messages and a verify code.
 */
package com.garsario.mainapp.interfaces;

public interface HttpCallback1<T> {

    public void onSuccess(T data);

    public void onFailure(int retCode, String errorMsg, String errorMsg2, String verifyCode);
}
