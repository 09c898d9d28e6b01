/*
 * Shows one company's detail page. The company id arrives as the "companyid" intent extra,
 * onCreate binds the views, and initData then sends one authorized GET; a response whose retCode
 * is "0" is parsed into a bean whose fields fill the text views. The QR-code image URLs from that
 * response are kept in img, and the consult row opens a dialog that shows the first one, whose
 * confirm button saves it through dowloadImg. Saving checks a persisted storage-permission flag to
 * decide whether to explain the permission before requesting it. Each saved file is named from
 * companyName, which showData sets.
 */
package com.garsario.mainapp.sczq.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.sczq.bean.SCCorpDetailBean;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SCCorpDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Empty until initData reads the intent extra; sent as the corpid query parameter.
     */
    private String companyID = "";
    /**
     * Set by showData only when the response carries a non-empty name, so otherwise saved images
     * are named by timestamp plus ".png" alone.
     */
    private String companyName = "";
    private String TAG = "SCCorpDetailActivity";

    private ImageView titleBarBackBtn;
    private TextView titleBarName;
    private ImageView shareBtn;
    private TextView caves;
    private TextView sc_companyname;
    private TextView sc_qiyeleixing;
    private TextView sc_product;
    private TextView sc_contarct;
    private TextView sc_phone;
    private TextView sc_Corpprofile;
    private NestedScrollView sc_scroll;
    private LinearLayout tv_zixun;
    private LinearLayout ll_zixun;
    /**
     * QR-code image URLs, replaced by showData only when the response has at least one;
     * showContact and the download both read index 0.
     */
    private List<String> img = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sccorpdetail);
        // initView has to run first so that showData can write into the bound views when the
        // response arrives.
        initView();
        initData();
    }

    private void initData() {
        // Without a non-empty extra no request is sent and the page keeps its layout defaults.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("companyid"))) {
            companyID = getIntent().getStringExtra("companyid");
            httpData();
        }
    }

    private void httpData() {
        // Tagged with the activity so its requests can be grouped by it; the bearer token is read
        // from the key-value store under "user_token" and passed through toUtf8 before it goes
        // into the header.
        GetRequest getRequest = OkGo.<String>get(FeolApiConstant.SC_HOME_cdorpdetail)
                .tag(this)
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .headers("Authorization", "Bearer " + toUtf8(KVUtils.get().getString("user_token")));

        getRequest.params("corpid", companyID);
        getRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String data = response.body();
                Log.e(TAG, "onSuccess: " + data);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    // Only retCode "0" counts as success, and other codes show the server's
                    // errorMsg; optString returns "" for a missing key, so equals is never called
                    // on null.
                    if (jsonObject.optString("retCode").equals("0")) {
                        // The bean parses the body again, separately from the JSONObject used for
                        // the check above.
                        SCCorpDetailBean bean = SCCorpDetailBean.fromJson(data);
                        showData(bean);
                    } else {
                        showToast(jsonObject.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; no toast appears and the views stay
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                showToast("请稍后再试！");
            }
        });
    }

    private void showData(SCCorpDetailBean bean) {
        titleBarName.setText("企业详情");
        // Each field is written only when non-empty, so a blank value leaves the layout's existing
        // text in place.
        if (!TextUtils.isEmpty((bean.getCorpInfo().getCorpName()))) {
            companyName = bean.getCorpInfo().getCorpName();
            sc_companyname.setText((bean.getCorpInfo().getCorpName()));
        }
        if (!TextUtils.isEmpty(bean.getCorpInfo().getKindname())) {
            sc_qiyeleixing.setText(bean.getCorpInfo().getKindname());
        }
        if (!TextUtils.isEmpty(bean.getCorpInfo().getProducts())) {
            sc_product.setText(bean.getCorpInfo().getProducts());
        }
        if (!TextUtils.isEmpty(bean.getCorpInfo().getCorpContact())) {
            sc_contarct.setText(bean.getCorpInfo().getCorpContact());

        }
        if (!TextUtils.isEmpty(bean.getCorpInfo().getCorpmobilephone())) {
            sc_phone.setText(bean.getCorpInfo().getCorpmobilephone());

        }
        if (!TextUtils.isEmpty(bean.getCorpInfo().getCorpprofile())) {
            // The profile is HTML, rendered in compact mode, which separates block elements with
            // single line breaks.
            sc_Corpprofile.setText(Html.fromHtml(bean.getCorpInfo().getCorpprofile(), Html.FROM_HTML_MODE_COMPACT));

        }
        // The consult row is shown only when at least one QR code exists, which is what lets
        // showContact read index 0.
        if (bean.getCorpInfo().getWxqrcodes() != null && bean.getCorpInfo().getWxqrcodes().size() >0){
            img = bean.getCorpInfo().getWxqrcodes();
            ll_zixun.setVisibility(View.VISIBLE);
        }else {
            ll_zixun.setVisibility(View.GONE);
        }


    }


    private void initView() {
        titleBarBackBtn = findViewById(R.id.titleBarBackBtn);
        titleBarName = findViewById(R.id.titleBarName);
        shareBtn = findViewById(R.id.shareBtn);
        caves = findViewById(R.id.caves);
        sc_companyname = findViewById(R.id.sc_companyname);
        sc_qiyeleixing = findViewById(R.id.sc_qiyeleixing);
        sc_product = findViewById(R.id.sc_product);
        sc_contarct = findViewById(R.id.sc_contarct);
        sc_Corpprofile = findViewById(R.id.sc_Corpprofile);
        sc_scroll = findViewById(R.id.sc_scroll);
        tv_zixun = findViewById(R.id.tv_zixun);
        ll_zixun = findViewById(R.id.ll_zixun);


        // tv_zixun goes through the shared onClick below, while the phone view gets its own
        // listener.
        titleBarBackBtn.setOnClickListener(this);
        tv_zixun.setOnClickListener(this);
        sc_phone = findViewById(R.id.sc_phone);
        sc_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever text the view holds at click time, which is the phone number once
                // showData has filled it.
                lmCallphone(SCCorpDetailActivity.this,sc_phone.getText().toString());

            }
        });

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; other ids do nothing.
        switch (v.getId()) {

            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.tv_zixun:
                showContact();
                break;

        }
    }

    public void showContact() {
        // Not cancelable, so it closes only through its cancel button or when a download attempt
        // finishes or the permission is denied.
        final AlertDialog mDialogPrice = new AlertDialog.Builder(this).create();
        LayoutInflater factory = LayoutInflater.from(this);
        final View inputView = factory.inflate(R.layout.dialog_sc_corpcontact, null);
        mDialogPrice.setView(inputView);
        mDialogPrice.setCancelable(false);
        mDialogPrice.show();
        // Replaces the default window background with a drawable that has no bitmap, so only the
        // inflated layout's own background is drawn.
        mDialogPrice.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Looked up on the dialog rather than the activity, because these views live in the
        // inflated dialog layout.
        TextView cancelBtn = (TextView) mDialogPrice.findViewById(R.id.tv_cancel);
        TextView agreeBtn = (TextView) mDialogPrice.findViewById(R.id.tv_agree);
        ImageView weixinImage = (ImageView) mDialogPrice.findViewById(R.id.iv_weixin);
        Glide.with(getApplicationContext()).load(img.get(0)).into(weixinImage);

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialogPrice.dismiss();
            }
        });

        agreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is handed on so the download and permission callbacks can close it
                // when the attempt ends.
                dowloadImg(mDialogPrice, img.get(0));
            }
        });
    }


    private void dowloadImg(AlertDialog dialog, String img) {
        // The flag is stored only after a grant in the else branch, so the first save goes through
        // an explanation dialog and later saves request the permission directly.
        if (KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    Log.e(TAG, "onClick: 保存图片到本地：" + img);
                    OkGo.<File>get(img)
                            .execute(new FileCallback(null, companyName + DateUtil.getCurTimeLong() + ".png") {
                                @Override
                                public void onSuccess(Response<File> response) {
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "图片已保存到：" + response.body(), Toast.LENGTH_SHORT).show();
                                    Log.e("onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                    // Broadcasting a media-scanner request for the saved file's
                                    // path lets gallery apps list the new image.
                                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                }

                                @Override
                                public void onError(Response<File> response) {
                                    super.onError(response);
                                    dialog.dismiss();
                                    Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                    Log.e("onClick: 保存图片到本地：", "下载失败1 ：" + response.body());
                                }
                            });
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    // A refusal also closes the contact dialog.
                    dialog.dismiss();
                    showToast("您未同意读写内存的权限，将无法下载图片到本地，请同意权限！");
                }
            }, isSdk(), false, null);
        } else {
            // First-time path: explains the storage permission in an XAlertDialog before making
            // the system request.
            XAlertDialog.Builder dia = new XAlertDialog.Builder(this);
            dia.setMessage("即将申请储存权限，该权限用于下载图片。您是否同意？");
            dia.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int which) {
                    dialogInterface.dismiss();
                    PermissionsUtil.requestPermission(SCCorpDetailActivity.this, new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            Log.e(TAG, "onClick: 保存图片到本地：" + img);
                            // Remembered only on a grant, so after a denial the next save shows
                            // this explanation again.
                            KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE",true);
                            OkGo.<File>get(img)
                                    .execute(new FileCallback(null, companyName + DateUtil.getCurTimeLong() + ".png") {
                                        @Override
                                        public void onSuccess(Response<File> response) {
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "图片已保存到：" + response.body(), Toast.LENGTH_SHORT).show();
                                            Log.e("onClick: 保存图片到本地：", "下载成功1 ：" + response.body());
                                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + response.body())));
                                        }

                                        @Override
                                        public void onError(Response<File> response) {
                                            super.onError(response);
                                            dialog.dismiss();
                                            Toast.makeText(getApplicationContext(), "dowmload database fail", Toast.LENGTH_SHORT).show();
                                            Log.e("onClick: 保存图片到本地：", "下载失败1 ：" + response.body());
                                        }
                                    });
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            dialog.dismiss();
                            showToast("您未同意读写内存的权限，将无法下载图片到本地，请同意权限！");
                        }
                    }, isSdk(), false, null);
                }
            });
            // Cancelling closes only the explanation; the contact dialog stays open.
            dia.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dia.create().show();
        }


    }
}
