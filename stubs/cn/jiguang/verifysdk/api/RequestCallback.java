// Stand-in for the JiGuang JVerification SDK (not served; a service/device that can't be had here): a result callback.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {

    void onResult(int code, T msg);
}
