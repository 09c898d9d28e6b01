/*
 * Settings screen whose rows open the gesture-lock and cancellation screens, check for updates and
 * log out. All clicks pass through one handler: back always finishes, and the other rows are gated
 * by ClickUtils.isFastClick. The update path requests the server's version info and compares it
 * with the installed version name using isNewer. On a newer version it asks before starting
 * AppUpdateService with the link and a file name. Log out asks for confirmation, then fires the
 * server call and clears local session keys, the global user objects and cookies without waiting
 * for the reply.
 */
package com.garsario.mainapp.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garsario.mainapp.R;
import com.garsario.mainapp.entity.AppAndAd;
import com.garsario.mainapp.entity.FeolApiBase;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.service.AppUpdateService;
import com.garsario.mainapp.tools.ClickUtils;
import com.garsario.mainapp.tools.MobilephoneUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.lany192.kv.KVUtils;

/**
 * 设置: the gesture lock, the update check (AppUpdateService downloads a newer version), account
 * cancellation and log out.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private TextView settingLogout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ((TextView) findViewById(R.id.titleBarName)).setText("设置");
        ((TextView) findViewById(R.id.setting_version)).setText("V" + MobilephoneUtil.getVersionName(this));
        settingLogout = findViewById(R.id.setting_logout);
        findViewById(R.id.titleBarBackBtn).setOnClickListener(this);
        findViewById(R.id.setting_gesture).setOnClickListener(this);
        findViewById(R.id.setting_update).setOnClickListener(this);
        findViewById(R.id.setting_cancellation).setOnClickListener(this);
        settingLogout.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Log out is offered only while a session is stored.
        settingLogout.setVisibility(TextUtils.isEmpty(KVUtils.get().getString("refreshtoken")) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Back is handled before the click gate, so the gate never swallows it.
        if (v.getId() == R.id.titleBarBackBtn) {
            finish();
            return;
        }
        // Every other row goes ahead only when isFastClick returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.setting_gesture:
                startActivity(new Intent(this, CustomLockSettingActivity.class));
                break;
            case R.id.setting_cancellation:
                startActivity(new Intent(this, SettingCancellationActivity.class));
                break;
            case R.id.setting_update:
                checkUpdate();
                break;
            case R.id.setting_logout:
                // Logging out needs confirmation; cancel just closes the dialog and leaves the
                // session in place.
                XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
                builder.setMessage("确定要退出登录吗？");
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        logout();
                    }
                });
                builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }

    /**
     * Signs out at the server and on the member web, then drops the stored session: tokens and
     * member data. The user name and password for fingerprint or gesture login stay.
     */
    private void logout() {
        // Both callbacks are empty and the call is not awaited. The local sign-out below goes
        // ahead whether the server call succeeds, fails or has not answered yet.
        FeolApi.ExitLogin(new HttpCallback<FeolApiBase>() {
            @Override
            public void onSuccess(FeolApiBase data) {
            }

            @Override
            public void onFailure(Exception e, String errorMsg) {
            }
        });
        LoginManager.getInstance().weblogout();
        // The KVUtils keys of the session. Removing refreshtoken is what the log-out row's
        // visibility check in onResume reads.
        String[] keys = {"user_token", "refreshtoken", "expires_in", "expires_in_time", "user_info", "menber_info",
                "menber_info_time", "user_id", "company_id"};
        for (String key : keys) {
            KVUtils.get().remove(key);
        }
        // These two flags live in SharedPreferences rather than KVUtils, so they are removed
        // separately.
        SharedPreferencesUtil.remove(getApplicationContext(), "isUser");
        SharedPreferencesUtil.remove(getApplicationContext(), "pay");
        global.setUserInfo(null);
        global.setUserBaseInfo(null);
        clearCookies(getApplicationContext());
        showToast("已退出登录");
        finish();
    }

    /**
     * Asks adv.ashx for the newest Android version; a newer one is offered for download.
     */
    private void checkUpdate() {
        // The progress dialog is closed in both callbacks below.
        showDialog(this, "检查更新...");
        FeolApi.getAdvAndUpdateInfo(new HttpCallback<AppAndAd>() {
            @Override
            public void onSuccess(final AppAndAd data) {
                // The callback may arrive off the main thread; runOnUiThread makes the dialog and
                // toast calls run on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        String url = data.getUpdateLink_android();
                        // A newer version with an empty link is reported as up to date. So are an
                        // equal or older version and an empty version string.
                        if (isNewer(data.getAppVersion_android(), MobilephoneUtil.getVersionName(SettingActivity.this)) && !TextUtils.isEmpty(url)) {
                            askUpdate(data.getAppVersion_android(), url);
                        } else {
                            showToast("已是最新版本");
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception e, final String errorMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        showToast(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Compares dotted versions number by number: "2.4.0" is newer than "2.3.9", "2.3" equals
     * "2.3.0". Parts that are not numbers count as 0.
     */
    static boolean isNewer(String net, String now) {
        // Either side empty means no update is offered.
        if (TextUtils.isEmpty(net) || TextUtils.isEmpty(now)) {
            return false;
        }
        // Splits on runs of non-digits, so "2.4-beta1" gives 2, 4, 1. A leading non-digit, as in
        // "V2.4", gives an empty first part, which counts as 0.
        String[] netParts = net.trim().split("[^0-9]+");
        String[] nowParts = now.trim().split("[^0-9]+");
        // Runs to the length of the longer array, padding the shorter with 0, and stops at the
        // first unequal part. For example, "2.10" against "2.9" compares 10 with 9 and returns
        // true.
        for (int i = 0; i < Math.max(netParts.length, nowParts.length); i++) {
            // A digit run beyond the long range makes parseLong throw NumberFormatException, which
            // this method does not catch.
            long a = i < netParts.length && netParts[i].length() > 0 ? Long.parseLong(netParts[i]) : 0;
            long b = i < nowParts.length && nowParts[i].length() > 0 ? Long.parseLong(nowParts[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        // Every part matched, so the versions are equal and the server's is not newer.
        return false;
    }

    /**
     * Asks before downloading. Confirming starts AppUpdateService with the link and a file name;
     * cancelling does nothing.
     */
    private void askUpdate(String version, final String url) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(this);
        builder.setMessage("发现新版本" + version + "，是否立即更新？");
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The service names the download after the link's last path segment.
                String fileName = Uri.parse(url).getLastPathSegment();
                Intent intent = new Intent(SettingActivity.this, AppUpdateService.class);
                intent.putExtra("url", url);
                // A link with no path segment, such as a bare host, falls back to garsario.apk.
                intent.putExtra("fileName", TextUtils.isEmpty(fileName) ? "garsario.apk" : fileName);
                startService(intent);
                showToast(getString(R.string.app_update_tip));
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
