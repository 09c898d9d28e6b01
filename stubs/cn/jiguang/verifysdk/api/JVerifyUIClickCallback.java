// Stand-in for the JiGuang JVerification SDK (not served; a service/device that can't be had here): a tap on a custom view of the login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
