// Stand-in for OkGo's Response (com.lzy.okgo, not served by any registry): the converted body, or the error message.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final String message;

    public Response(T body, String message) {
        this.body = body;
        this.message = message;
    }

    public T body() {
        return body;
    }

    public String message() {
        return message;
    }
}
