// Stand-in for OkGo's request base (com.lzy.okgo, not served by any registry): collects url, params, headers and tag, sends through OkHttp.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;

public abstract class Request<T> {

    protected final String url;
    protected final Map<String, List<String>> params = new LinkedHashMap<>();
    protected final Headers.Builder headers = new Headers.Builder();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    /**
     * The okhttp request for the parsed url with the collected params; GET and POST differ here.
     */
    protected abstract okhttp3.Request.Builder newBuilder(HttpUrl httpUrl);

    /**
     * A null value is left out. isReplace false adds a further value under the same key; by default it replaces.
     */
    protected void put(String key, String value, boolean... isReplace) {
        if (key != null && value != null) {
            boolean replace = isReplace.length == 0 || isReplace[0];
            List<String> values = params.get(key);
            if (values == null || replace) {
                values = new ArrayList<>();
                params.put(key, values);
            }
            values.add(value);
        }
    }

    /**
     * Sends the request; the callback's onSuccess (2xx and converted) or onError runs on the main thread.
     */
    public void execute(final Callback<T> callback) {
        HttpUrl httpUrl = HttpUrl.parse(url == null ? "" : url);
        if (httpUrl == null) {
            deliver(callback, null, "Invalid url: " + url);
            return;
        }
        okhttp3.Request request = newBuilder(httpUrl).headers(headers.build()).tag(tag).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, null, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliver(callback, null, response.code() + " " + response.message());
                    } else {
                        deliver(callback, new Response<>(callback.convertResponse(response), response.message()), null);
                    }
                } catch (Exception e) {
                    deliver(callback, null, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> success, final String error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (success != null) {
                    callback.onSuccess(success);
                } else {
                    callback.onError(new Response<T>(null, error));
                }
            }
        });
    }
}
