/*
 * Generic async callback: a value on success, or an exception and message on failure.
 */
package com.garsario.mainapp.interfaces;

public interface HttpCallback<T> {
    public void onSuccess(T data);

    public void onFailure(Exception e, String errorMsg);
}
