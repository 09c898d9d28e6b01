// Stand-in for OkGo's GetRequest (com.lzy.okgo, not served by any registry): sends the params in the query string.
package com.lzy.okgo.request;

import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T> {

    public GetRequest(String url) {
        super(url);
    }

    public GetRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public GetRequest<T> headers(String name, String value) {
        headers.set(name, value);
        return this;
    }

    public GetRequest<T> params(String key, String value, boolean... isReplace) {
        put(key, value, isReplace);
        return this;
    }

    public GetRequest<T> params(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
        return this;
    }

    public GetRequest<T> params(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newBuilder(HttpUrl httpUrl) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return new okhttp3.Request.Builder().url(builder.build()).get();
    }
}
