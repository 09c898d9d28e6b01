/*
 * Base activity for the app's screens. On every lifecycle callback it registers itself with the
 * app's ActivityManager and records itself in Global as the current activity, and in onStart it
 * drops cached menu, index, article and product data whose saved timestamps are older than their
 * limits. It also holds helpers that subclasses call directly: a reused loading dialog, permission
 * sets picked by SDK level, an unread-count fetch that posts a badge notification, one-tap
 * registration through JVerification followed by an OkGo request, biometric login, and dialogs
 * that lead to a phone call. initSDK starts the push, verification and map SDKs and restores a
 * saved login. MoneyValueFilter limits an amount field to a set number of decimal places.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.NotificationCompat;

import cn.jiguang.api.JCoreInterface;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.garsario.mainapp.Global;
import com.android.tu.loadingdialog.LoadingDailog;
import com.garsario.mainapp.R;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.MessageUnreadStat;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.interfaces.HttpCallback3;
import com.garsario.mainapp.manager.ActivityManager;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.DataCleanManager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.DifferentNotifications;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.SharedUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses get the lifecycle bookkeeping only if they keep calling super in the overridden
 * callbacks, because the registration with activityManager and Global happens inside these
 * overrides.
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created by startFinger for each authentication and set back to null when the prompt reports
     * error code 7. cancelFinger checks it for null, so it is safe to call before any prompt
     * exists.
     */
    public BiometricPrompt biometricPrompt;
    /**
     * The app's own ActivityManager singleton, not android.app.ActivityManager. Each lifecycle
     * override tests it for null before it registers or removes this activity.
     */
    public ActivityManager activityManager = ActivityManager.getInstance();
    protected Global global = Global.getInstance();
    /**
     * Fixed notification id that huaweiShortCut passes to DifferentNotifications.showBubble with
     * each badge notification.
     */
    private int MQTT_IM_NOTIFICATION_ID = 1007;
    protected String base_url = "http://signup.company.example";
    protected String base_url1 = "http://api.event.company.example/api/";
    private String TAG = "BaseActivity";
    public String baseJsp = "https://jsq.company.example/api/";
    /**
     * Key under which the support library stores fragment state in the instance Bundle. onCreate
     * and onSaveInstanceState remove it while clearFragmentsTag returns true.
     */
    private static final String BUNDLE_FRAGMENTS_KEY = "android:support:fragments";
    /**
     * Latest unread count from a successful getUnReadMsg call. It is assigned before showUnReadMsg
     * runs, so an override can read it there.
     */
    public int unReadMsg = 0;

    /**
     * Each expiry check below compares the current time in seconds with a saved timestamp and
     * removes the matching cache when the gap is too large, so a screen that starts after the
     * limit reloads that data instead of reusing it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (isDefult()) {
            Log.e(TAG, "onStart: 栏目数据储存失效");
            SharedPreferencesUtil.remove(getApplicationContext(), "menu");
        }
        if (isIndex()) {
            Log.e(TAG, "onStart: 指数栏目失效");
            SharedPreferencesUtil.remove(getApplicationContext(), "APIDefine");
        }
        if (isCfoIndex()) {
            Log.e(TAG, "onStart: 指数栏目失效");
            SharedPreferencesUtil.remove(getApplicationContext(), "AppCfoSeriesDefine");
        }
        if (isArticle()) {
            Log.e(TAG, "onStart: 文章缓存10分钟到期");
            SharedUtil.clearInfo(getSharedPreferences("article_content_share", MODE_PRIVATE));
        }
        // Registration happens on every start, so an activity brought back from the back stack
        // becomes the current activity again in Global.
        if (activityManager != null) {
            global.setCurActivity(BaseActivity.this);
            activityManager.addActivity(this, "onStart");
        }
        if (isProduct()) {
            Log.e(TAG, "onStart: 产品数据储存失效");
            KVUtils.get().remove("unattention_product");
        }
    }


    /**
     * Expires the stored product list six hours (21600 s) after ATTENTION_PRODUCT_time. For
     * example, a time saved 22000 s ago gives 22000 > 21600, so onStart removes
     * unattention_product.
     */
    private boolean isProduct() {
        long secondTimestamp = DateUtil.getSecondTimestamp() - KVUtils.get().getLong("ATTENTION_PRODUCT_time");
        return secondTimestamp > 6 * 3600;
    }

    /**
     * Storage read permission requested on Android 13 (TIRAMISU) and later, where access to images
     * goes through READ_MEDIA_IMAGES.
     */
    public String[] permission = {Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Storage permissions requested below Android 13.
     */
    public String[] permission1 = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Returns one of the field arrays itself, not a copy, so a caller that changes an element
     * changes the field for this activity.
     */
    public String[] isSdk() {
        String[] su;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            su = permission;
        } else {
            su = permission1;
        }
        return su;
    }
    /**
     * Checks only element 0 of the set that matches the SDK level: READ_MEDIA_IMAGES on Android
     * 13+ and READ_EXTERNAL_STORAGE below it. The write permission in permission1 is not looked
     * at, so true can come back while it is still denied.
     */
    public boolean isHas(Activity mcontext) {
        boolean sd =
                false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permission.length>0) {
                if (PermissionsUtil.hasPermission(mcontext, permission[0])) {
                    sd=true;
                }
            }
        } else {
            if (permission1.length>0) {
                if (PermissionsUtil.hasPermission(mcontext, permission1[0])) {
                    sd =true;
                }
            }
        }
return sd;
    }

    /**
     * Camera plus image access for Android 13+. CAMERA is at index 0 here and in permission4,
     * which is what isHass tests.
     */
    public String[] permission3 = {Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES};
    public String[] permission4 = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Same selection rule as isSdk, for the camera-plus-storage sets, and it also hands out the
     * field arrays themselves.
     */
    public String[] isSdk1() {
        String[] su;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            su = permission3;
        } else {
            su = permission4;
        }
        return su;
    }
    /**
     * Because CAMERA is element 0 of both sets, this returns true as soon as the camera permission
     * is granted, whatever the storage permission state.
     */
    public boolean isHass(Activity mcontext) {
        boolean sd =false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (permission3.length>0) {
                if (PermissionsUtil.hasPermission(mcontext, permission3[0])) {
                sd=true;
                }
            }
        } else {
            if (permission4.length>0) {
                if (PermissionsUtil.hasPermission(mcontext, permission4[0])) {
                sd=true;
                }
            }
        }

        return sd;
    }

    /**
     * Clears the app cache through DataCleanManager and then empties each named preference file,
     * which covers the list, article, message, ad and product caches.
     */
    private void clearCach() {
        DataCleanManager.clearAllCache(this);
        SharedUtil.clearInfo(getSharedPreferences("child_product_new", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("child_menu", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("news_list_share", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("company_list_share", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("article_content_share", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("msg_share", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("ad_banner_share_info", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("ad_share", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("all_product", Context.MODE_PRIVATE));
        SharedUtil.clearInfo(getSharedPreferences("news_list_share", Context.MODE_PRIVATE));
    }

    /**
     * One loading dialog per activity. It is built lazily by showDialog, reused afterwards and
     * dismissed in onDestroy.
     */
    LoadingDailog dialog;
    public LoginUserInfo.DataBean userBaseInfo;
    private Dialog mWeiboDialog;

    /**
     * The dialog is built only on the first call, so msg and context take effect only then. Later
     * calls show the same dialog with the first message, even when a different text is passed. The
     * back key cancels it but a touch outside does not.
     */
    public void showDialog(Activity context, String msg) {
        if (dialog == null) {
            dialog = new LoadingDailog.Builder(context)
                    .setMessage(msg)
                    .setCancelable(true)
                    .setMessageColor(Color.WHITE)
                    .setMessageSize(14)
                    .setBackgroundTransparent(true)
                    .setCancelOutside(false)
                    .create();
        }
        dialog.show();
    }

    /**
     * Dismisses the dialog but keeps the instance, so the next showDialog reuses it with its
     * original message.
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color
     */
    public void setWindowStatusBarColor(Activity activity, int color) {
        // color is a color resource id and is resolved through getResources().getColor.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR draws dark icons on a light bar. Any exception is
        // printed and the window stays as it was.
        try {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(color));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
// 清空保存的Fragment状态，保证每次都重新走初始化流程
        if (savedInstanceState != null && clearFragmentsTag()) {
            // Removing the key before super.onCreate stops FragmentActivity from recreating
            // fragments that were saved earlier.
            savedInstanceState.remove(BUNDLE_FRAGMENTS_KEY);
        }
        super.onCreate(savedInstanceState);
        if (activityManager != null) {
            global.setCurActivity(BaseActivity.this);
            activityManager.addActivity(this, "onCreate");
        }
    }

    /**
     * A null or empty message shows nothing.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * msg is a string resource id and goes to the Toast.makeText(Context, int, int) overload.
     */
    public void showToast(int msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Subclasses override this to return false when they want their saved fragments restored after
     * recreation.
     */
    protected boolean clearFragmentsTag() {
        return true;
    }

    /**
     * Menu cache limit of six hours. If menutime was never saved, the default 0 makes the gap the
     * full current timestamp, so the menu counts as expired.
     */
    public boolean isDefult() {
        long secondTimestamp = DateUtil.getSecondTimestamp() - SharedPreferencesUtil.getLong(getApplicationContext(), "menutime", 0);
        return secondTimestamp > 6 * 3600;
    }

    /**
     * Article cache limit of ten minutes (600 s). Content saved 601 s ago is expired, and content
     * saved 599 s ago is kept.
     */
    public boolean isArticle() {
        long secondTimestamp = DateUtil.getSecondTimestamp() - SharedPreferencesUtil.getLong(getApplicationContext(), "articletime", 0);
        return secondTimestamp > 10 * 60;
    }

    /**
     * Same six-hour rule, for the index column data keyed by indextime.
     */
    public boolean isIndex() {
        long secondTimestamp = DateUtil.getSecondTimestamp() - SharedPreferencesUtil.getLong(getApplicationContext(), "indextime", 0);
        return secondTimestamp > 6 * 3600;
    }

    /**
     * Same six-hour rule, for the series data keyed by cfotime.
     */
    public boolean isCfoIndex() {
        long secondTimestamp = DateUtil.getSecondTimestamp() - SharedPreferencesUtil.getLong(getApplicationContext(), "cfotime", 0);
        return secondTimestamp > 6 * 3600;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (activityManager != null) {
            global.setCurActivity(BaseActivity.this);
            activityManager.addActivity(this, "onRestart");
        }
    }

    /**
     * Registers and then marks this activity current, so Global points at the screen the user is
     * now looking at.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (activityManager != null) {
            activityManager.addActivity(this, "onResume");
            global.setCurActivity(this);
        }
    }

    /**
     * Bookkeeping runs before super.onPause, while the activity is still fully resumed.
     */
    @Override
    protected void onPause() {
        if (activityManager != null) {
            global.setCurActivity(BaseActivity.this);
            activityManager.addActivity(this, "onPause");
        }
        super.onPause();
    }

    /**
     * The activity is marked current again only when isAppOnForeground is false, i.e. when the app
     * as a whole has gone to the background. In that case Global keeps pointing at the last screen
     * the user saw.
     */
    @Override
    protected void onStop() {
        if (activityManager != null) {
            activityManager.addActivity(this, "onStop");
            if (!isAppOnForeground()) {
                global.setCurActivity(BaseActivity.this);
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (activityManager != null) {
            // Removes this activity from the manager before destruction, so the manager never
            // keeps it after this call.
            activityManager.removeActivityMap(this);
        }
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity
        // that owns it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
// 清空保存的Fragment状态，保证每次都重新走初始化流程
        if (outState != null && clearFragmentsTag()) {
            // Runs after super has written the state, because only then is the fragment key
            // present in outState to be removed.
            outState.remove(BUNDLE_FRAGMENTS_KEY);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * True only when a running process whose name equals the package name has
     * IMPORTANCE_FOREGROUND. A null process list yields false.
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device
        android.app.ActivityManager activityManager = (android.app.ActivityManager) getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<android.app.ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
// The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * createInstance sets up the sync manager that older WebView versions need before
     * CookieManager is used. removeAllCookie then drops every cookie in the app's WebView store,
     * including session cookies.
     */
    public void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Nothing is requested when no user is logged in. The callback may arrive off the main thread,
     * so the result is applied inside runOnUiThread.
     */
    public void getUnReadMsg() {
        LoginUserInfo.DataBean userInfo = Global.getInstance().getUserInfo();
        if (userInfo != null) {
            String userId = userInfo.getUserId() + "";
            FeolApi.getNewMessageTips(userId, new HttpCallback<MessageUnreadStat>() {
                @Override
                public void onSuccess(final MessageUnreadStat messageUnreadStat) {
                    BaseActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A non-zero retCode leaves unReadMsg and the badge unchanged.
                            if (messageUnreadStat.getRetCode() == 0) {
                                int unreadCount = messageUnreadStat.getUnreadCount();
                                unReadMsg = unreadCount;
                                showUnReadMsg();
                                // Counts from 1 to 99 and counts of 100 or more both pass the real
                                // number on. Zero or a negative count posts a badge of 0. Each
                                // branch acts only when isHuawei is true.
                                if (unreadCount > 0 && unreadCount < 100) {
                                    if (isHuawei()) {
                                        huaweiShortCut(unreadCount);
                                    }
                                } else if (unreadCount >= 100) {
                                    if (isHuawei()) {
                                        huaweiShortCut(unreadCount);
                                    }
                                } else {
                                    if (isHuawei()) {
                                        huaweiShortCut(0);
                                    }
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e, String errorMsg) {
                    BaseActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });
                }
            });
        }
    }

    /** Shows unReadMsg in the screen's own badge, if it has one. */
    protected void showUnReadMsg() {
    }

    /**
     * Exact, case-sensitive comparison with Build.MANUFACTURER, so a manufacturer string in
     * different casing returns false. The same holds for isXiaomi and isVivo.
     */
    public static boolean isHuawei() {
        return "HUAWEI".equals(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return "XIAOMI".equals(Build.MANUFACTURER);
    }

    public static boolean isVivo() {
        return "VIVO".equals(Build.MANUFACTURER);
    }

    /**
     * Builds a notification with the launcher icon and "num unread messages" as ticker and text,
     * then hands it with num to DifferentNotifications.showBubble under MQTT_IM_NOTIFICATION_ID.
     */
    public void huaweiShortCut(int num) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getBaseContext());
        builder.setSmallIcon(R.mipmap.ic_launcher);
        Bitmap btm = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(btm);
        builder.setTicker(num+"条未读消息");
        builder.setWhen(System.currentTimeMillis());
        Intent notificationIntent = new Intent(getBaseContext(), MainActivity.class);
        // The package name is set as the intent action, and FLAG_ACTIVITY_CLEAR_TOP makes a tap
        // return to an existing MainActivity, closing the activities above it.
        notificationIntent.setAction(getApplicationContext().getPackageName());

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // The two branches differ only in the PendingIntent mutability flag: FLAG_MUTABLE on
        // Android 13+ and FLAG_IMMUTABLE below it. Both use request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(), 0, notificationIntent, PendingIntent.FLAG_MUTABLE);
            builder.setContentIntent(contentIntent);
            builder.setContentTitle(this.getResources().getText(R.string.app_name));
            builder.setContentText(num+"条未读消息");
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; //声音、震动、灯光
            // FLAG_AUTO_CANCEL removes the notification when the user taps it.
            notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
            DifferentNotifications.showBubble(getBaseContext(), notification, MQTT_IM_NOTIFICATION_ID, num);
        } else {
            PendingIntent contentIntent = PendingIntent.getActivity(getBaseContext(), 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(contentIntent);
            builder.setContentTitle(this.getResources().getText(R.string.app_name));
            builder.setContentText(num+"条未读消息");
            Notification notification = builder.build();
            notification.defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS; //声音、震动、灯光
            notification.flags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;
            DifferentNotifications.showBubble(getBaseContext(), notification, MQTT_IM_NOTIFICATION_ID, num);
        }
    }

    /**
     * @param number
     */
    public void xiaomiShortCut(int number) {
        // Posts a plain notification whose message count is set through reflection.
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification.Builder(this).setContentTitle("示例平台").setContentText(number+"条未读消息").setSmallIcon(R.mipmap.ic_launcher).build();
        try { //通过反射设置MIUI角标数字
            // Looks up the extraNotification field on the notification object and calls its
            // setMessageCount. On a framework without that field or method the exception is
            // printed, and the notification is still posted unchanged.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, number);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A count of 0 or less posts nothing, and a notification already posted under id 0 is left
        // in place.
        if (number>0) {
            mNotificationManager.notify(0, notification);
        }
    }

    /**
     * Sends a broadcast carrying the package name, launcher class name and count. If the package
     * has no launch intent, the resulting exception is caught like any other failure and no
     * broadcast is sent.
     */
    public void VivoShortCut(int number) {
        try {
            Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
            intent.putExtra("packageName", getBaseContext().getPackageName());
            intent.putExtra("className", getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName()).getComponent().getClassName());
            intent.putExtra("notificationNum", number);
            getBaseContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 改变图片的颜色
     *
     * @param bmp
     * @return
     */
    public static Bitmap changeColor(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        int bmpW = bmp.getWidth();
        int bmpH = bmp.getHeight();
        int[] pixels = new int[bmpW * bmpH];
        int cnt = 0;
        for (int i = 0; i < bmpH; i++) {
            for (int j = 0; j < bmpW; j++) {
                // Row-major index: pixel (x = j, y = i) is stored at i * width + j, the order
                // Bitmap.createBitmap(int[], w, h, config) expects.
                cnt = i * bmpW + j;
                int color = bmp.getPixel(j, i);
                int new_color = getMixtureWhite(color);
                pixels[cnt] = new_color;
            }
        }
        return Bitmap.createBitmap(pixels, bmpW, bmpH, Bitmap.Config.ARGB_8888);
    }

    /**
     * The source alpha is dropped after blending, because Color.rgb always builds a fully opaque
     * color.
     */
    private static int getMixtureWhite(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.rgb(getSingleMixtureWhite(red, alpha),
                getSingleMixtureWhite(green, alpha),
                getSingleMixtureWhite(blue, alpha));
    }

    private static int getSingleMixtureWhite(int value, int alpha) {
        // Blends a channel over white: 255 + v * a / 255 - a. With a = 255 the channel is kept
        // (v), with a = 0 it becomes white (255), and a black channel at a = 128 gives 255 + 0 -
        // 128 = 127.
        int newValue = 255 + (value * alpha / 255) - alpha;
        return newValue <= 255 ? newValue : 255;
    }

    /**
     *根据手机的分辨率从 dp 的单位 转成为 px(像素)
     *<p />
     *上下文对象
     *@param dpValue 尺寸
     *@return int
     */
    public int dp2Pix(Context context, float dpValue) {
        try {
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dpValue * scale + 0.5f);
        } catch (Exception e) {
//返回原始数据
            return (int) dpValue;
        }
    }

// 注册初始化
    public void register() {
        showDialog(this, "Loading....");
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());//注册验证初始化
        JVerificationInterface.loginAuth(this, new VerifyListener() { @Override
            public void onResult(final int code, final String token, final String operator) { Log.e(TAG, "onResult: code="+code +",operator="+operator); final String content = "operator=" + operator + ",code=" + code + "\ncontent=" + token; runOnUiThread(new Runnable() { @Override public void run() {
                closeDialog();
                // Code 6000 hands the token to registers. Code 6002 only closes the dialog. Any
                // other code shows a message for 3 seconds and then opens RegisterActivity for
                // code-based registration.
                if (code == 6000){ Log.e(TAG, "onResult: loginSuccess"); registers(token);
}else if (code == 6002){ }else { Log.e(TAG, "onResult: loginError");
                    showDialog(BaseActivity.this, "验证失败，跳转验证码注册");
                    // Handler() binds to the current looper; this runs on the UI thread, so the
                    // delayed runnable also runs there.
                    new Handler().postDelayed(new Runnable() { @Override
                        public void run() {
                            closeDialog();
                            Intent intent = new Intent(getApplicationContext(), RegisterActivity.class); startActivity(intent);
}
}, 3000);
}
} }); }
});
}

    /**
     * Sends the JVerification token to the register endpoint as a GET with step=2, tagged with
     * this activity so OkGo can cancel it by tag.
     */
    private void registers(String token) { showDialog(this, "Loading....");
        OkGo.<String>get("https://app-api.company.example/register.ashx") .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("step", "2", new boolean[0]) .params("logintoken", token, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) { String logintoken = response.body(); Log.e(TAG, "logintoken: received");
                        try {
                            // errCode "0" opens RegisterActivity with the body, "104" shows the
                            // server's errMsg, and any other code falls back to code-based
                            // registration after 3 seconds. If the body is not JSON, only the
                            // stack trace is printed and the loading dialog stays open.
                            JSONObject json = new JSONObject(response.body()); if (json.optString("errCode").equals("0")) {
                                closeDialog();
                                Intent intent = new Intent(getApplicationContext(), RegisterActivity.class); intent.putExtra("loginToken", logintoken); startActivity(intent); }else if (json.optString("errCode").equals("104")) { closeDialog();

                                Toast.makeText(getBaseContext(), json.optString("errMsg"), Toast.LENGTH_SHORT).show();}else {
                                showDialog(BaseActivity.this, "验证失败，跳转验证码注册"); new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class); startActivity(intent); }
                                }, 3000);
}
} catch (JSONException e) {
                            e.printStackTrace();
}
                    }

                    @Override
                    public void onError(Response<String> response) { super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        closeDialog();
                        showToast("网络请求失败，请稍后重试");
}
                });
}
    /**
     * Builds the one-tap registration page: navigation bar, logo, phone number, register button
     * and two agreement links that start unchecked. A custom "验证码注册" text view is added below
     * them.
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setSloganTextColor(0xffd0d0d9);//slogan文字颜色
        builder.setLogoOffsetY(103);// 设置logo坐标，供应商默认的logo偏移原点为屏幕左上角
        builder.setNavText("手机快速注册");//导航栏文字
        builder.setNavColor(0xff0093dc);// 导航栏背景色
        builder.setNumFieldOffsetY(190);
        builder.setLogoImgPath("ic_launcher");//logo图片路径
        builder.setLogoHidden(false);
        builder.setNavTransparent(false);// 导航栏是否透明，false为不透明
        builder.setNavReturnImgPath("left_back_white_icon");// 设置导航栏的返回按钮图片
        builder.setNumberColor(0xff222328);//手机号码字体颜色
        builder.setCheckedImgPath(null);// 设置状态图片
        builder.setLogBtnImgPath("selector_btn_normal1");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("一键注册");
        builder.setLogBtnOffsetY(255);
        builder.setLogBtnWidth(300);// 登录按钮宽度
        builder.setLogBtnHeight(45);// 登录按钮高度
        builder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);//协议一文字颜色  协议二文字颜色
        builder.setPrivacyOffsetY(35);
        builder.setPrivacyState(false); //是否设置协议默认勾选 false 默认不勾选
        builder.setAppPrivacyOne("示例平台服务条款", "https://www.company.example/help/servterm.aspx");// 放置应用的协议一，协议格式是:<<协议名称>>
        builder.setAppPrivacyTwo("隐私协议", "https://m.company.example/Article/1907680.aspx");//放置应用的协议二，格式:<<协议名称>>
        builder.setPrivacyText("注册即同意《","》并授权示例平台应用获取本机号码并注册");// 设置协议前文案，协议后文案
        builder.setPrivacyTextCenterGravity(true);//协议是否居中
        builder.setPrivacyTextSize(12);//协议字体大小
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The top margin goes through dp2Pix, so the 325 dp offset lands at the same visual spot
        // on any screen density.
        layoutParams.setMargins(0, dp2Pix(this, 325), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView xview = new TextView(this);
        xview.setText("验证码注册");
        xview.setTextSize(15);
        xview.setGravity(Gravity.CENTER);
        xview.setLayoutParams(layoutParams);
// 将自定义view布局加入全屏竖屏布局区域中

        builder.addCustomView(xview, false, new JVerifyUIClickCallback() { @Override
            public void onClicked(Context context, View view) { Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                startActivity(intent);

}
});
        return builder.build();
}


    /**
     * json转为map
     *
     * @param jsonString json数据
     * @return HashMap<String, Object>
     */
    public HashMap<String, Object> getMapForJson(String jsonString) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonString);
            Iterator<String> keyIter = jsonObject.keys();
            String key;
            Object value;
            HashMap<String, Object> valueMap = new HashMap<String, Object>();
            while (keyIter.hasNext()) {
                key = keyIter.next();
                value = jsonObject.get(key);
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json转为列表对象
     */
    public List<Map<String, Object>> getlistForJson(String jsonString) {

        List<Map<String, Object>> list = null;
        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(jsonString);
            list = new ArrayList<Map<String, Object>>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonOnject = (JSONObject) jsonArray.get(i);
                // Each element is turned back into a string and parsed again by getMapForJson, so
                // each map holds that element's top-level keys.
                list.add(getMapForJson(jsonOnject.toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }




    /**
     * Shows a dialog that cannot be cancelled. The close area finishes the passed activity, and
     * tapping the image starts the phone-call flow in lvCallphone.
     */
    public void upCfotrendLv(final Activity activity){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_cfotrend_lv,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false); //设置不可取消
        dialog.show();
        Window window = dialog.getWindow();
        // An empty BitmapDrawable replaces the default dialog background, so only the inflated
        // layout is visible.
        window.setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout lv_close = (RelativeLayout) dialog.findViewById(R.id.lv_close); //关闭Activity
        ImageView lv_iv = (ImageView)dialog.findViewById(R.id.lv_iv); //广告
        lv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        lv_iv .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                lvCallphone(activity);
            }
        });
    }

    /**
     * The push, verification and map SDKs are set up in every process that calls this. Everything
     * after the process check runs only in the main process.
     */
    protected void initSDK() {
        JCoreInterface.setWakeEnable(getApplicationContext(), false);
        JPushInterface.setDebugMode(true);          //极光推送
        JPushInterface.init(getApplicationContext());
        JVerificationInterface.setDebugMode(true);    //注册
        JVerificationInterface.init(getApplicationContext(), new RequestCallback<String>() {
            @Override
            public void onResult(int code, String message) {
                Log.e("tag", "code = " + code + " msg = " + message);
            }
        });
        JCollectionAuth.setAuth(getApplicationContext(), true);//权限集合
        SDKInitializer.setAgreePrivacy(getApplicationContext(),true);//百度地图
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        // If getProcessName cannot find this process it returns null, the comparison is false, and
        // the main-process work is skipped.
        if (!(getPackageName().equals(getProcessName(this, android.os.Process.myPid())))) {// 只在主进程进行初始化
            return;
        }
        MobSDK.submitPolicyGrantResult(true);
        LoginManager.getInstance().getInitInfo();//初始化栏目
        LoginManager.getInstance().getMenu();
        // With a stored refresh token, login mode 2 is attempted and the saved member_info is
        // parsed into Global's user. Without a token, or when that login fails, cookies and the
        // isUser flag are cleared so the app starts logged out.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String commentItem) {
                    String member_info = KVUtils.get().getString("menber_info");
                    Log.e(TAG, "menber_info: " + member_info);
                    if (!TextUtils.isEmpty(member_info)) {
                        LoginUserInfo loginBaseInfo = LoginUserInfo.fromJson(member_info);
                        Global.getInstance().setUserInfo(loginBaseInfo.getData());
                    }
                }

                @Override
                public void onFailure(int errCode, String errMsg, String errInfo, String errInfo1) {
                    clearCookies(global.getApplicationContext());
                    SharedPreferencesUtil.remove(getApplicationContext(), "isUser");
                }
            });
        } else {
            clearCookies(global.getApplicationContext());
            SharedPreferencesUtil.remove(getApplicationContext(), "isUser");
        }
    }

    /**
     * Encodes str to UTF-8 bytes and decodes them back as UTF-8. An unsupported-encoding error
     * prints the exception and returns null.
     */
    public String toUtf8(String str) {//改写UTF-8
        String out = null;
        try {
            out = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return out;
    }

    /**
     * Returns the stored user_id, or null when it is missing or empty.
     */
    public String getUserId_2() {
        if (!TextUtils.isEmpty(KVUtils.get().getString("user_id"))) {
            Log.e(TAG, "getUserId: " + KVUtils.get().getString("user_id"));
            return KVUtils.get().getString("user_id");
        } else {
            return null;
        }
    }

    /**
     * Does nothing for a null or finishing activity, since a dialog cannot be shown on it. Cancel
     * finishes that activity. The login button dismisses the dialog and starts LoginActivity
     * through this activity's startActivity.
     */
    public void login(Activity activity){
        if (activity == null || activity.isFinishing()){
            return;
        }
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_login,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false); //设置不可取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel); //关闭Activity
        ImageView login_iv = (ImageView)dialog.findViewById(R.id.login_iv); //去登录
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        login_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                Intent intent=new Intent(activity,LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Same flow as upCfotrendLv with the dialog_lv layout: close finishes the passed activity, and
     * the image starts lvCallphone.
     */
    public void upLv(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_lv, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false); //设置不可取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout lv_close = (RelativeLayout) dialog.findViewById(R.id.lv_close); //关闭Activity
        ImageView lv_iv = (ImageView) dialog.findViewById(R.id.lv_iv); //广告
        lv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        lv_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                lvCallphone(activity);
            }
        });
    }

    /**
     * Unlike upLv, the close button only dismisses this dialog and leaves the activity open.
     */
    public void upTemporary(final Activity activity){
        AlertDialog.Builder builder=new AlertDialog.Builder(activity);
        View view= LayoutInflater.from(activity).inflate(R.layout.dialog_tc_banne,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false); //设置不可取消
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        ImageView tc_iv = (ImageView) dialog.findViewById(R.id.tc_iv); //广告
        ImageView tc_close = (ImageView)dialog.findViewById(R.id.tc_close); //关闭弹窗
        tc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tc_iv .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                lvCallphone(activity);
            }
        });
    }


    /**
     * ACTION_VIEW with a tel: URI opens the dialer with the number filled in, so the user still
     * confirms the call.
     */
    private void callThePhone(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The negative button finishes the passed activity. The positive button hands the credentials,
     * tips and verify code unchanged to TwoVerificationActivity.
     */
    public void verificationLogin(String userName, String userPassword, String tips, String verifyCode, final Activity activity) {
        XAlertDialog.Builder builder = new XAlertDialog.Builder(activity);
        builder.setMessage("您的账号需要进行验证，是否立即前往");
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                activity.finish();
            }
        });
        builder.setPositiveButton("验证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getApplicationContext(), TwoVerificationActivity.class);
                intent.putExtra("userName", userName);
                intent.putExtra("userPassword", userPassword);
                intent.putExtra("tips", tips);
                intent.putExtra("verifyCode", verifyCode);
                startActivity(intent);
            }
        });
        builder.setmBCanBack(false);
        builder.create().show();
    }

    /**
     * The executor runs each callback immediately on whichever thread the prompt delivers it.
     * callback3 hears about every outcome: success with "", a non-matching attempt as -1 while the
     * prompt stays open, and each error with its own code.
     */
    public void startFinger(final HttpCallback3<String> callback3) {
        biometricPrompt = new BiometricPrompt(BaseActivity.this, new Executor() {
            @Override
            public void execute(Runnable command) {
                command.run();
            }
        }, new BiometricPrompt.AuthenticationCallback() {
            //进行生物验证时出现错误。
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Log.e("fingers", "onAuthenticationError:" + errString + "--" + errorCode);
                // On error code 7 the prompt is cancelled and the reference dropped, so the next
                // startFinger builds a fresh prompt. Other errors keep the reference.
                if (errorCode == 7) {
                    cancelFinger();
                    biometricPrompt = null;
                }
                callback3.onFailure(errorCode, errString + "");
            }

            //指纹识别成功
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult
                                                          result) {
                super.onAuthenticationSucceeded(result);
                cancelFinger();
                Log.e("fingers", "识别成功 onAuthenticationSucceeded");
                callback3.onSuccess("");
            }

            //指纹未能识别。
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Log.e("fingers", "onAuthenticationFailed  ");
                callback3.onFailure(-1, "");
            }
        });
        // Device credentials are disallowed, so BiometricPrompt requires the negative button text
        // set here. That button ends the prompt with an error that onAuthenticationError receives.
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle
                ("指纹登录").setDescription("请按下指纹").setDeviceCredentialAllowed(false).setNegativeButtonText
                ("取消").build();

        biometricPrompt.authenticate(promptInfo); //调用验证函数弹出指纹识别输入界面。
    }

    private void cancelFinger() {
        if (biometricPrompt != null) {
            biometricPrompt.cancelAuthentication();
        }
    }

    /**
     * Returns "" for null, empty input or any exception. URLEncoder encodes a space as '+', so "a
     * b" becomes "a+b".
     */
    public String urlEncoded(String text) {
        if (TextUtils.isEmpty(text))
            return "";
        try {
            return URLEncoder.encode(new String(text.getBytes(), "UTF-8"), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Scans the running processes for the given pid. Returns null when the service is unavailable,
     * the list is null, or no entry has that pid.
     */
    public static String getProcessName(Context context, int pid) {
        android.app.ActivityManager am = ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<android.app.ActivityManager.RunningAppProcessInfo> runningApps = null;
        if (am != null) {
            runningApps = am.getRunningAppProcesses();
        }
        if (runningApps == null) {
            return null;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo proInfo : runningApps) {
            if (proInfo.pid == pid) {
                return proInfo.processName;
            }
        }
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        fixTimeoutException();
    }

    private void fixTimeoutException() {
        Build.BRAND.equalsIgnoreCase("oppo");
    }

    /**
     * The Call_phone flag is set after the first grant. Once it is set, the permission is
     * requested directly; until then an explanation dialog asks first. Agreeing requests
     * CALL_PHONE, and a grant stores the flag and opens the dialer with the fixed service number.
     */
    public void lvCallphone(final Activity activity) {
        if (KVUtils.get().getBoolean("Call_phone")) {
// 申请打电话权限
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    callThePhone("tel:" + "400-000-0000");
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    Toast.makeText(activity, "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                }
            }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
        } else {
            XAlertDialog.Builder builder = new XAlertDialog.Builder(activity);
            builder.setMessage("即将申请电话权限，该权限用于跳转拨号界面，拨打我司客服电话。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    PermissionsUtil.requestPermission(activity, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            dialog.dismiss();
                            KVUtils.get().putBoolean("Call_phone", true);
                            callThePhone("tel:" + "400-000-0000");
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            dialog.dismiss();
                            Toast.makeText(activity, "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                        }
                    }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // finish() here ends the activity this method runs on, not the activity passed
                    // in.
                    finish();
                }
            });
            builder.create().show();
        }
    }
    /**
     * Same two-step flow as lvCallphone and the same shared Call_phone flag, but it dials the
     * phone string supplied by the caller. A grant through either method skips the explanation in
     * both.
     */
    public void lmCallphone(final Activity activity,final String phone) {
        if (KVUtils.get().getBoolean("Call_phone")) {
// 申请打电话权限
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    callThePhone("tel:" + phone);
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    Toast.makeText(activity, "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                }
            }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
        } else {
            XAlertDialog.Builder builder = new XAlertDialog.Builder(activity);
            builder.setMessage("即将申请电话权限，该权限用于跳转拨号界面，拨打该电话号码。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    PermissionsUtil.requestPermission(activity, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            dialog.dismiss();
                            KVUtils.get().putBoolean("Call_phone", true);
                            callThePhone("tel:" + phone);
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            dialog.dismiss();
                            Toast.makeText(activity, "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                        }
                    }, new String[]{Manifest.permission.CALL_PHONE}, false, null);
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to the activity that created it.
     * digits sets the maximum number of characters allowed after the decimal point, 2 unless
     * setDigits changes it.
     */
    public class MoneyValueFilter extends DigitsKeyListener {
        private static final String TAG = "MoneyValueFilter";
        private int digits = 2;

        public MoneyValueFilter() {
            // DigitsKeyListener(false, true) accepts unsigned decimal input: digits and the
            // decimal point only.
            super(false, true);
        }

        /**
         * Returns this so the call can be chained right after the constructor.
         */
        public MoneyValueFilter setDigits(int digits) {
            this.digits = digits;
            return this;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A non-null result from super is the input with its disallowed characters removed,
            // and the checks below run on that text. A null result means super accepts the input
            // as given.
            CharSequence out = super.filter(source, start, end, dest, dstart, dend);
            if (out != null) {
                source = out;
                start = 0;
                end = out.length();
            }
            // len is the number of characters being inserted; a deletion has len 0 and passes
            // unless it would leave only the dot, which then stays as it was.
            int len = end - start;
//if deleting, source is empty
            if (len == 0) {
                // rest is the text as it would be after the deletion. If only "." would remain,
                // the deleted text is returned, which cancels the edit; for example, deleting the
                // "0" from "0." leaves "0." unchanged.
                String rest = dest.toString().substring(0, dstart) + dest.toString().substring(dend);
                return rest.equals(".") ? dest.subSequence(dstart, dend) : source;
            }
            // A dot typed at position 0 becomes "0.". Empty input plus "." gives "0.", and "."
            // typed before "5" gives "0.5".
            if (source.toString().equals(".") && dstart == 0) {
                return "0.";
            }
            // When the field holds exactly "0", any input other than "." is rejected, so typing
            // "5" after "0" leaves "0".
            if (!source.toString().equals(".") && dest.toString().equals("0")) {
                return "";
            }
            int dlen = dest.length();
//Find the position of the decimal .
            for (int i = 0; i < dstart; i++) {
                if (dest.charAt(i) == '.') {
// being here means, that a number has
// been inserted after the dot
//check if the amount of digits is right
                    final int maxLen = (dlen - (i + 1)) + len;
                    return maxLen <= digits
                            ? new SpannableStringBuilder(source, start, end)
                            : "";
                }
            }
            // A dot inside the inserted text: maxLen counts the dest characters after the edit
            // plus the inserted characters after the dot. For example, "." typed at position 2 of
            // "1234" gives 2 + 0 = 2, producing "12.34"; at position 1 it gives 3, which is
            // rejected.
            for (int i = start; i < end; ++i) {
                if (source.charAt(i) == '.') {
// being here means, dot has been inserted
//check if the amount of digits is right
                    final int maxLen = (dlen - dend) + (end - (i + 1));
                    return maxLen <= digits
                            ? new SpannableStringBuilder(source, start, end)
                            : "";
                }
            }
// if the dot is  after the inserted part,
// nothing can break
            return new SpannableStringBuilder(source, start, end);
        }
    }
}
