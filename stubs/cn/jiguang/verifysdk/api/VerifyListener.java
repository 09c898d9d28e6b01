// Stand-in for the JiGuang JVerification SDK (not served; a service/device that can't be had here): the one-click login result.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
