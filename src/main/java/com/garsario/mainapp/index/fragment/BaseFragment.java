/*
 * Supplies shared helpers for fragments: toasts, a single tracked loading dialog, a one-tap
 * phone-number sign-up flow, several modal upgrade dialogs and a guarded phone-call path. The
 * sign-up path runs register1, then the loginAuth callback, then registers, then the server
 * response. When that path fails, it shows a 3-second notice and then opens RegisterActivity. All
 * of these steps share the dialog field, so callers close the current loading dialog before
 * opening the next one. The upgrade dialogs hand off to lvCallphone, which requests the call
 * permission, explaining it first unless a stored flag records an earlier grant, and then opens
 * the dialer. The bitmap, unit-conversion, encoding and status-bar helpers stand alone.
 */
package com.garsario.mainapp.index.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.android.tu.loadingdialog.LoadingDailog;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.RegisterActivity;
import com.garsario.mainapp.activity.TwoVerificationActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseFragment extends Fragment {
    /**
     * Holds only the most recently created loading dialog. showDialog overwrites it and
     * closeDialog dismisses just that one, so a dialog replaced without being closed first can no
     * longer be dismissed from here.
     */
    LoadingDailog dialog;

    private String TAG = "BaseFragment";

    //读取图片权限
    public String[] permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    //读写存储权限
    public String[] permission1 = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Does nothing for a null or empty message, or once the fragment has no activity, so error
     * handlers can pass server messages straight through.
     */
    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg) && getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();

        }
    }

    // 两步验证提示
    public void verificationLogin(String userName, String userPassword, String tips, String verifyCode) {
        // Choosing verify forwards all four arguments unchanged as extras to
        // TwoVerificationActivity; choosing exit only closes the prompt.
        XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
        builder.setMessage("您的账号需要进行验证，是否立即前往");
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("验证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), TwoVerificationActivity.class);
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
     * Creates a new loading dialog on every call and stores it in the dialog field for
     * closeDialog. Back can cancel it, but a touch outside cannot.
     */
    public void showDialog(String msg) {
        dialog = new LoadingDailog.Builder(getActivity())
                .setMessage(msg)
                .setCancelable(true)
                .setMessageColor(0xffffffff)
                .setMessageSize(14)
                .setBackgroundTransparent(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * Dismisses only the dialog last created by showDialog; does nothing if none was ever shown.
     */
    public void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //一键登录，返回获取Token值
    public void register1() {
        // The loading dialog opened here is closed in the result handler before any branch runs.
        showDialog("Loading....");

        // The custom auth screen is installed before loginAuth so that this request uses it.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig());
        JVerificationInterface.loginAuth(getActivity(), new VerifyListener() {
            @Override
            public void onResult(final int code, final String token, final String operator) {
                Log.e(TAG, "onResult: " + "code=" + code + ",token=" + token + ",operator=" + operator);
                final String content = "operator=" + operator + "," + "code=" + code + "\ncontent=" + token;
                // Result handling closes dialogs and starts activities, so it is posted to the UI
                // thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        closeDialog();
                        // Only code 6000 forwards the token to the server. Code 6002 just closes
                        // the loading dialog. Every other code shows a notice for 3000 ms and then
                        // opens RegisterActivity.
                        if (code == 6000) {
                            Log.e(TAG, "onResult: loginSuccess");
                            registers(token);
                        } else if (code == 6002) {

                        } else {
                            Log.e(TAG, "onResult: loginError");
                            showDialog("验证失败，跳转验证码注册");
                            // This runs inside runOnUiThread, so the new Handler uses the UI
                            // thread's looper and the delayed close and navigation run there too.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    closeDialog();
                                    Intent intent = new Intent(getContext(), RegisterActivity.class);
                                    startActivity(intent);
                                }
                            }, 3000);
                        }
                    }
                });

            }
        });
    }

    //一键注册
    private void registers(String loginToken) {
        showDialog("Loading....");

        // Sends step=2 and the token as GET query parameters, tags the request with this fragment
        // and adds the app's User-Agent header.
        OkGo.<String>get("https://app-api.alloy-news.example/register.ashx")
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .params("step", "2", new boolean[0])
                .params("logintoken", loginToken, new boolean[0])
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final String body = response.body();
                        Log.e(TAG, "logintoken: " + body);
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString turns a missing errCode into an empty string, which falls
                            // to the last branch. For example, errCode "0" opens RegisterActivity
                            // with the whole response body as the loginToken extra, "104" toasts
                            // errMsg, and anything else shows a 3-second notice and then opens
                            // RegisterActivity with no extras.
                            if (jsonObject.optString("errCode").equals("0")) {
                                closeDialog();
                                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                intent.putExtra("loginToken", body);
                                startActivity(intent);
                            } else if (jsonObject.optString("errCode").equals("104")) {
                                closeDialog();
                                Toast.makeText(getActivity(), jsonObject.optString("errMsg"), Toast.LENGTH_SHORT).show();
                            } else {
                                // The current dialog is closed before showDialog because
                                // showDialog replaces the tracked reference.
                                closeDialog();
                                showDialog("验证失败，跳转验证码注册");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        closeDialog();
                                        Intent intent = new Intent(getActivity(), RegisterActivity.class);
                                        startActivity(intent);
                                    }
                                }, 3000);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // On a network or HTTP failure, closes the loading dialog and toasts the
                    // response message; showToast drops the message if it is empty.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Log.e(TAG, "onError: " + response.message());
                        closeDialog();
                        showToast(response.message());

                    }
                });

    }

    //一键注册界面配置
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        // Builds the auth screen: the logo, number field and button are placed by Y offsets, and
        // the privacy text wraps two agreement links between the given prefix and suffix.
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();

        builder.setSloganTextColor(0xFFd0d0d9);// 设置slogan文字颜色
        builder.setLogoOffsetY(103);// 设置logo相对于屏幕左上角Y轴偏移量
        builder.setNavText("手机快速注册");// 设置导航栏文字
        builder.setNavColor(0xff0093dc);
        builder.setNumFieldOffsetY(190);// 相对于屏幕左上角Y轴偏移量
        builder.setLogoImgPath("ic_launcher");//添加logo图片
        builder.setLogoHidden(false);//是否隐藏logo
        builder.setNavTransparent(false);//导航栏是否透明
        builder.setNavReturnImgPath("left_back_white_icon");//图片返回按钮
        builder.setCheckedImgPath(null);
        builder.setNumberColor(0xff222328);//号码栏文字颜色
        builder.setLogBtnImgPath("selector_btn_normal1");//登录按钮背景
        builder.setLogBtnTextColor(0xffffffff);//按钮栏文字颜色
        builder.setLogBtnText("一键注册");//设置登录按钮文字
        builder.setLogBtnOffsetY(255);//设置登录按钮相对于屏幕左上角Y轴偏移量
        builder.setLogBtnWidth(300);//登录按钮宽度
        builder.setLogBtnHeight(45);//登录按钮高度
        builder.setAppPrivacyColor(0xffbbbcc5, 0xff8998ff);
        builder.setPrivacyOffsetY(35);// 隐私条款相对于屏幕左上角Y轴偏移量
        builder.setPrivacyState(true);
        builder.setAppPrivacyOne("示例资讯服务条款", "https://www.alloy-news.example/help/servterm.aspx");//协议名称相关设置
        builder.setAppPrivacyTwo("隐私协议", "https://m.alloy-news.example/Article/1907680.aspx");//协议名称相关设置
        builder.setPrivacyText("注册即同意《", "》并授权示例资讯应用获取本机号码并注册");
        builder.setPrivacyTextCenterGravity(true);//隐私条款居中
        builder.setPrivacyTextSize(12);


        // The extra text link is placed 325 dp below the top (converted with dp2Pix), spans the
        // parent width and centers its text. Tapping it skips one-tap and opens RegisterActivity
        // directly.
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParam.setMargins(0, dp2Pix(getActivity(), 325), 0, 0);
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView mLoad = new TextView(getActivity());
        mLoad.setText("验证码注册");
        mLoad.setTextSize(15);
        mLoad.setGravity(Gravity.CENTER);
        mLoad.setLayoutParams(layoutParam);
        // mLoad自定义控件上点击回调
        builder.addCustomView(mLoad, false, new JVerifyUIClickCallback() {

            @Override
            public void onClicked(Context context, View view) {
                Intent intent = new Intent(getActivity(), RegisterActivity.class);
                startActivity(intent);

            }
        });

        return builder.build();
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds to the
     * nearest pixel: 325 dp at density 2.75 gives 893.75 + 0.5 = 894.25, so 894 px. If reading the
     * density throws, for example for a null context, the dp value is returned truncated.
     */
    public int dp2Pix(Context context, float param) {
        try {
            float densiry = context.getResources().getDisplayMetrics().density;
            return (int) (param * densiry + 0.5f);
        } catch (Exception e) {
        }

        return (int) (param);
    }

    /**
     * 改变Bitmap的颜色，将透明部分与白色背景混合
     */
    public static Bitmap changeColor(Bitmap bmp) {
        // Null input returns null. Otherwise the bitmap is flattened onto white into a new opaque
        // ARGB_8888 bitmap of the same size, and the input is only read.
        if (bmp == null) {
            return null;

        }

        Bitmap bitmap = null;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pxs = new int[width * height];
        // k walks the array row by row (k = i * width + j), which matches the row-major layout
        // that createBitmap reads with width as the stride.
        int k = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int pixle = bmp.getPixel(j, i);
                int mixtureWhite = getMixtureWhite(pixle);
                pxs[k] = mixtureWhite;
                k++;
            }
        }
        bitmap = Bitmap.createBitmap(pxs, width, height, Bitmap.Config.ARGB_8888);
        return bitmap;
    }
    /**
     * Blends each color channel with white using the pixel's alpha. Color.rgb sets alpha to 255,
     * so every output pixel is opaque.
     */
    private static int getMixtureWhite(int pixle) {
        int a = Color.alpha(pixle);
        int r = Color.red(pixle);
        int g = Color.green(pixle);
        int b = Color.blue(pixle);
        r = getSingleMixtureWhite(r, a);
        g = getSingleMixtureWhite(g, a);
        b = getSingleMixtureWhite(b, a);
        return Color.rgb(r, g, b);
    }
    /**
     * Uses integer arithmetic: color 100 at alpha 128 gives 100 * 128 / 255 = 50, plus 255 - 128 =
     * 127, so 177. Alpha 0 yields 255 (white), and alpha 255 returns the color unchanged.
     */
    private static int getSingleMixtureWhite(int color, int alpha) {
        /**
         *   color * alpha / 255
         * 前景色按透明度所占的部分
         *  +(255 - alpha)
         * 白色背景透过透明部分所占的部分
         */
        int result = (color) * alpha / 255  + (255 - alpha);
        return result > 255 ? 255 : result;
    }


    /**
     * Encodes to UTF-8 bytes and decodes them back with the same charset. Returns null if that
     * charset is reported unsupported; a null argument throws NullPointerException.
     */
    public String toUtf8(String original) {
        String result = null;
        try {
            result = new String(original.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;

    }

    //登录弹窗
    public void login(final Context activity) {
        // The dialog cannot be cancelled by back or an outside touch, so only its two controls
        // close it.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_login, null));
        dialog.setCancelable(false);
        dialog.show();
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // The views are looked up after show() because an AlertDialog installs its content view
        // when it is first shown; an earlier lookup would return null.
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        ImageView login_iv = (ImageView) dialog.findViewById(R.id.login_iv);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        login_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The intent is built from the passed context but started through the fragment.
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
            }
        });
    }


    //升级会员弹窗
    public void UpLv(final Activity activity) {
        // Follows the same pattern as login with the upgrade layout. Tapping the image closes the
        // dialog and hands off to lvCallphone for the permission and dial flow.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_lv, null));
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout lv_close = (RelativeLayout) dialog.findViewById(R.id.lv_close);
        ImageView lv_iv = (ImageView) dialog.findViewById(R.id.lv_iv);
        lv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        lv_iv.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                dialog.dismiss();
                lvCallphone(activity);


            }
        });
    }
    /**
     * Follows the same flow with a banner layout whose close control is an ImageView.
     */
    public void Uptemporary(final Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_tc_banne, null));
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        ImageView tc_iv = (ImageView) dialog.findViewById(R.id.tc_iv);
        ImageView tc_close = (ImageView) dialog.findViewById(R.id.tc_close);

        tc_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        tc_iv.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                dialog.dismiss();
                lvCallphone(activity);


            }
        });
    }
    /**
     * 图表升级拨号弹框
     * @param activity
     */
    public void upMapLv(final Activity activity){
        // Follows the same flow as UpLv with the chart layout and the same view ids.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setView(LayoutInflater.from(activity).inflate(R.layout.dialog_map_lv, null));
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        RelativeLayout lv_close = (RelativeLayout) dialog.findViewById(R.id.lv_close);
        ImageView lv_iv = (ImageView) dialog.findViewById(R.id.lv_iv);
        lv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        lv_iv.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                dialog.dismiss();
                lvCallphone(activity);


            }
        });

    }

    /**
     * Null or empty input, and any exception, give an empty string. The string's bytes in the
     * platform default charset are decoded as UTF-8 and then form-encoded, so "a b&c" becomes
     * "a+b%26c".
     */
    public String urlEncoded(String str) {
        if (TextUtils.isEmpty(str))
            return "";
        try {
            String newStr = new String(str.getBytes(), "utf-8");
            return URLEncoder.encode(newStr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            Window window = activity.getWindow();
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(colorResId));

            // setSystemUiVisibility replaces every other system UI flag on the decor view with the
            // light-status-bar flag alone. Any exception in these steps is logged and swallowed.
            View decorView = window.getDecorView();
            //浅色状态栏，深色图标
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 申请电话权限后跳转拨号界面
     */
    public void lvCallphone(final Activity activity) {
        // The Call_phone flag is stored only after a grant. Once it is set, the explanation dialog
        // is skipped and the permission is requested directly. After a denial the flag stays
        // unset, so the explanation shows again next time.
        if (KVUtils.get().getBoolean("Call_phone")) {

            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    callThePhone("tel:400-555-0100");
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    Toast.makeText(getActivity(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                }
            }, new String[]{Manifest.permission.CALL_PHONE}, false, null);


        } else {
            XAlertDialog.Builder builders = new XAlertDialog.Builder(activity);
            builders.setMessage("即将申请电话权限，该权限用于跳转拨号界面，拨打我司客服电话。您是否同意？");
            builders.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    // The explanation dialog stays open until the permission result arrives and is
                    // dismissed for either outcome.
                    PermissionsUtil.requestPermission(activity, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            dialog.dismiss();
                            KVUtils.get().putBoolean("Call_phone", true);
                            callThePhone("tel:" + "400-555-0100");
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "用户拒绝了拨打电话的权限，无法直接拨打电话", Toast.LENGTH_SHORT).show();
                        }
                    }, new String[]{Manifest.permission.CALL_PHONE}, false, null);

                }
            });
            builders.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builders.create().show();

        }
    }

    /**
     * ACTION_VIEW with a tel: URI opens the dialer prefilled with the number instead of placing
     * the call.
     */
    private void callThePhone(String phoneNum) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(phoneNum)));
    }

}
