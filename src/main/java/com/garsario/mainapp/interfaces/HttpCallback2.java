/*
 * Async callback whose failure reports an exception, a message and an integer error code.
 */
package com.garsario.mainapp.interfaces;

public interface HttpCallback2<T> {
    public void onSuccess(T data);

    public void onFailure(Exception e, String errorMsg, int errorCode);
}
