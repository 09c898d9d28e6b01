/*
 * Shows no screen: it closes as soon as it is created.
 */
package com.garsario.mainapp.wxapi;

import android.app.Activity;
import android.os.Bundle;

/**
 * 微信回调页：WeChat returns here after a share. It shows nothing and finishes; the share itself
 * is reported by the sharing screen's own callback.
 */
public class WXEntryActivity extends Activity {
    // the article and channel of the share in progress, set by ArticleContentActivity
    public static String articleid = "";
    public static String activechannel = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calling finish inside onCreate closes the activity before it is ever displayed.
        finish();
    }
}
