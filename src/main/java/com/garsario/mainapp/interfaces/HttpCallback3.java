/*
 * Async callback whose failure reports only an integer error code and a message.
 */
package com.garsario.mainapp.interfaces;

public interface HttpCallback3<T> {
    public void onSuccess(T data);

    public void onFailure(int errorCode, String errorMsg);
}
