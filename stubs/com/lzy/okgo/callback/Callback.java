// Stand-in for OkGo's callback base (com.lzy.okgo, not served by any registry): converts the HTTP response, then reports on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public abstract class Callback<T> {

    /**
     * Runs on the network thread; whatever it throws is reported through onError.
     */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
