// Stand-in for OkGo's StringCallback (com.lzy.okgo, not served by any registry): hands on the response body as text.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
