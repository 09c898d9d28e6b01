/*
 * Handles a tap on a push notification: it reads the JPush payload from the launching Intent,
 * picks a destination screen from the payload's extras, starts that screen and reports the open
 * back to JPush. onCreate installs a bare TextView and then calls handleOpenClick. That method
 * reads the Intent's data URI string first and falls back to the JMessageExtra string extra. In
 * the n_extras object, articleId wins over url, and url over msgId; otherwise the main screen
 * opens. A summary of the payload fields is then written into the TextView.
 */
package com.garsario.mainapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.garsario.mainapp.activity.ArticleContentActivity;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.activity.MainActivity;
import com.garsario.mainapp.activity.WebActivity;
import com.garsario.mainapp.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends BaseActivity {
    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String TAG = "OpenClickActivity";

    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before handleOpenClick runs, so the payload summary has somewhere to go.
        mTextView = new TextView(this);
        Log.e("OpenClickActivity", "onCreate: 进来了");
        setContentView(mTextView);
        handleOpenClick();
    }

    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");
        //获取用户点击 '通知' 的事件
        String content = null;
        //判断极光推送平台下发参数不为空
        if (OpenClickActivity.this.getIntent().getData() != null) {
            content = getIntent().getData().toString();

        }

        // The bundle extra is read only when the data URI is absent or gives an empty string.
        if (TextUtils.isEmpty(content)) {
            if (OpenClickActivity.this.getIntent().getExtras() != null) {
                content = OpenClickActivity.this.getIntent().getExtras().getString("JMessageExtra");
            }
        }

        Log.w(TAG, "msg content is " + content);
        // No payload from either source: return without starting any screen or reporting, leaving
        // this activity on an empty TextView.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(content);
            String msgId = jsonObject.optString(KEY_MSGID);
            // rom_type is narrowed to a byte for reportNotificationOpened and getPushSDKName; a
            // missing key gives 0.
            byte pushSDK = (byte) jsonObject.optInt(KEY_WHICH_PUSH_SDK);
            String title = jsonObject.optString(KEY_TITLE);
            String mContent = jsonObject.optString(KEY_CONTENT);
            // optString gives an empty string when n_extras is absent, which makes new JSONObject
            // below throw and sends control to the inner catch.
            String extras = jsonObject.optString(KEY_EXTRAS);
            try {
                JSONObject object = new JSONObject(extras);
                String articleId = object.optString("articleId");
                String url = object.optString("url");
                String msgId1 = object.optString("msgId");
                Log.e(TAG, "handleOpenClick: articleId="+articleId+",url="+url
                +",msgId="+msgId1);
                // The match is on the exact text "{}", which opens the main screen with no extra.
                // Any other text goes to the branches; for example, {"url":"x"} opens WebActivity
                // with url x.
                if (!extras.equals("{}")) {
                    if (!TextUtils.isEmpty(articleId)) {
                        Intent intent=new Intent(getApplicationContext(), ArticleContentActivity.class);
                        intent.putExtra("articleId",articleId);
                        intent.putExtra("name","推送");
                        intent.putExtra("type","1");
                        startActivity(intent);
                        finish();

                    }else if (!TextUtils.isEmpty(url)){
                        Intent intent=new Intent(getApplicationContext(), WebActivity.class);
                        intent.putExtra("type","1");
                        intent.putExtra("url",url);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }else if (!TextUtils.isEmpty(msgId1)){
                        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("isShowMsg","true");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }else {
                        Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("num","1");
                        startActivity(intent);
                        finish();
                    }
                }else {
                    Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                }

            } catch (Exception e) {

                // If reading n_extras fails, including on an empty string, the main screen still
                // opens so the tap always lands somewhere; execution then continues to the summary
                // and report below.
                Logger.d("OpenClickActivity", "JPushException:" + e.toString());
                Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            }

            // Runs after whichever screen was started and finish() was requested, so the summary
            // and the open report happen on every path that parsed the outer payload.
            String content2 = "msgId:" + String.valueOf(msgId) + "\ntitle:"
                    + String.valueOf(title) + "\ncontent:"
                    + String.valueOf(mContent) + "\nextras:"
                    + String.valueOf(extras) + "\nplatform:"
                    + getPushSDKName(pushSDK);
            mTextView.setText(content2);
            //上报通知被点击的行为
            JPushInterface.reportNotificationOpened(OpenClickActivity.this, msgId,
                    pushSDK);
        } catch (JSONException e) {
            // The outer payload is not valid JSON, so no screen is started and the open is not
            // reported.
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Turns the rom_type byte into a label for the summary text; values without a case, such as 6
     * or 7, keep the default "jpush".
     */
    private String getPushSDKName(byte sdkType) {
        String result = "jpush";
        switch (sdkType) {
            case 0:
                result = "jpush";
                break;
            case 1:
                result = "xiaomi";
                break;
            case 2:
                result = "huawei";
                break;
            case 3:
                result = "meizu";
                break;
            case 4:
                result = "oppo";
                break;
            case 5:
                result = "vivo";
                break;
            case 8:
                result = "fcm";
        }
        return result;
    }
}
