// Stand-in for OkGo's PostRequest (com.lzy.okgo, not served by any registry): sends the params as a url-encoded form.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;

public class PostRequest<T> extends Request<T> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> headers(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        put(key, value, isReplace);
        return this;
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
        return this;
    }

    public PostRequest<T> params(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(HttpUrl httpUrl) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(httpUrl).post(form.build());
    }
}
