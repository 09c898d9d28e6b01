/*
 * Shows the details of one supply or purchase listing, chosen by the product_id and product_type
 * extras of the launching intent. initView picks one of two endpoints, fetches the listing with
 * OkGo, and on a success code the matching show method fills the header text, a two-column grid of
 * trade items, an optional contact row and an optional detail block. The show methods also store
 * the phone, share link and title in fields. The call button and the share sheet read those fields
 * later, so a tap before a successful response sees their empty starting values.
 */
package com.garsario.mainapp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.CompanyPurchaseProductAdapter;
import com.garsario.mainapp.adapter.CompanySupplyProductAdapter;
import com.garsario.mainapp.entity.ShopPurchase;
import com.garsario.mainapp.entity.ShopSupply;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CompanysProductActivity extends BaseActivity {
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;
    @BindView(R.id.tv_latetime)
    TextView tvLatetime;
    @BindView(R.id.rn_companysproduct)
    RecyclerView rnCompanysproduct;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_job)
    TextView tvProductJob;
    @BindView(R.id.btn_levl)
    TextView btnLevl;
    @BindView(R.id.rn_contact)
    RelativeLayout rnContact;
    @BindView(R.id.ln_detail)
    LinearLayout lnDetail;
    private String TAG = "CompanysProductActivity";
    /**
     * Each starts as an empty string, and only id is set outside showSupply and showPurchase:
     * phone feeds the call button, while shareUrl and title feed showShare.
     */
    private String id = "", phone = "", shareUrl = "", title = "";
    private CompanyPurchaseProductAdapter purchaseProductAdapter;
    private CompanySupplyProductAdapter supplyProductAdapter;
    /**
     * Selects the endpoint in initView: 1 fetches a purchase listing and 2 a supply listing. Any
     * other value, including the default 0 when the extra is absent, fetches nothing.
     */
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companysproduct);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        titleBarName.setText("产品详情");
        shareBtn.setVisibility(View.VISIBLE);
        // The contact row and the detail block stay hidden until a successful response shows there
        // is a phone or detail text to put in them.
        rnContact.setVisibility(View.GONE);
        lnDetail.setVisibility(View.GONE);
        shareBtn.setImageResource(R.drawable.btnfenxiang);
        // A two-column grid whose canScrollVertically is overridden to return false, so the grid
        // itself never scrolls vertically.
        rnCompanysproduct.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Without a product_id extra no request is made, and the screen keeps only its title bar
        // and share button.
        if (getIntent().getStringExtra("product_id") != null) {
            id = getIntent().getStringExtra("product_id");
            type = getIntent().getIntExtra("product_type", 0);
            if (type == 1) {
                httpDeamd();
            } else if (type == 2) {
                httpSupply();
            }

            Log.e(TAG, "initView: " + id);
        }
    }

    private void httpSupply() {
        // The request is tagged with the activity so it can be cancelled by tag through OkGo;
        // infoCode carries the id read from the intent.
        OkGo.<String>get("http://api.shop.example/supply/info")
                .tag(this)
                .headers("apiname", "YOUR_API_NAME")
                .headers("apipwd", "YOUR_API_PASSWORD")
                .params("infoCode", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "onSuccess: Supply" + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only the code SUC000 counts as success. A missing code reads as an
                            // empty string through optString and falls to the toast branch, which
                            // shows THJ_Msg.
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                // The body is parsed a second time, into the typed entity, once
                                // the code check has passed.
                                ShopSupply shopSupply = ShopSupply.fromJson(data);
                                showSupply(shopSupply.getTHJ_Data());
                            } else {
                                showToast(jsonObject.optString("THJ_Msg"));
                            }
                        } catch (JSONException e) {
                            // A body that is not valid JSON only prints the stack trace, and the
                            // screen keeps its initial hidden sections and empty texts.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network failures get only the default handling; no message reaches the
                        // user.
                        super.onError(response);
                    }
                });
    }

    /**
     * Fills the header, grid and optional sections from a supply record, then records the share
     * link and title for showShare.
     */
    private void showSupply(ShopSupply.THJDataBean thjData) {
        tvCompanyname.setText(thjData.getTitle());
        tvLatetime.setText("过期日期：" + thjData.getExpiredDate());
        supplyProductAdapter = new CompanySupplyProductAdapter(getApplicationContext(), thjData.getTradeSpecial());
        rnCompanysproduct.setAdapter(supplyProductAdapter);
        // The contact row depends on the phone, not the name. With an empty phone the row is
        // hidden and the phone field keeps its earlier value.
        if (!TextUtils.isEmpty(thjData.getTraderPhone())) {
            tvProductName.setText(thjData.getTraderName());
            phone = thjData.getTraderPhone();
            rnContact.setVisibility(View.VISIBLE);
        } else {
            rnContact.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(thjData.getDetail())) {
            lnDetail.setVisibility(View.VISIBLE);
            tvDetail.setText(thjData.getDetail());
        } else {
            lnDetail.setVisibility(View.GONE);
        }

        // Read by showShare each time the share sheet is built, so these must be set before
        // sharing gives a usable link.
        shareUrl = thjData.getShareUrl();
        title = thjData.getTitle();
    }

    private void httpDeamd() {
        // Same request shape as httpSupply, sent to the purchase endpoint, with the response
        // checked the same way against SUC000.
        OkGo.<String>get("http://api.shop.example/purchase/info").tag(this)
                .params("infoCode", id)
                .headers("apiname", "YOUR_API_NAME")
                .headers("apipwd", "YOUR_API_PASSWORD")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG, "onSuccess:Deamd " + data);
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            if (jsonObject.optString("THJ_Code").equals("SUC000")) {
                                ShopPurchase shopPurchase = ShopPurchase.fromJson(data);
                                showPurchase(shopPurchase.getTHJ_Data());
                            } else {
                                showToast(jsonObject.optString("THJ_Msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Mirror of showSupply for a purchase record, using the purchase adapter and writing the same
     * views and fields.
     */
    private void showPurchase(ShopPurchase.THJDataBean thjdataBean) {
        tvCompanyname.setText(thjdataBean.getTitle());
        tvLatetime.setText("过期日期：" + thjdataBean.getExpiredDate());
        purchaseProductAdapter = new CompanyPurchaseProductAdapter(getApplicationContext(), thjdataBean.getTradeSpecial());
        rnCompanysproduct.setAdapter(purchaseProductAdapter);
        if (!TextUtils.isEmpty(thjdataBean.getTraderPhone())) {
            tvProductName.setText(thjdataBean.getTraderName());
            phone = thjdataBean.getTraderPhone();
            rnContact.setVisibility(View.VISIBLE);
        } else {
            rnContact.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(thjdataBean.getDetail())) {
            lnDetail.setVisibility(View.VISIBLE);
            tvDetail.setText(thjdataBean.getDetail());
        } else {
            lnDetail.setVisibility(View.GONE);
        }

        shareUrl = thjdataBean.getShareUrl();
        title = thjdataBean.getTitle();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.titleBarBackBtn, R.id.btn_levl, R.id.shareBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shareBtn:
                showShare();
                break;
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.btn_levl:
                // The number is dialled only after CALL_PHONE is granted; a denial shows a toast
                // instead.
                PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permission) {
                        // Uses whatever phone holds at the moment of the tap; if no response has
                        // set it, the URI is just "tel:".
                        callThePhone("tel:" + phone);
                    }

                    @Override
                    public void permissionDenied(String[] permission) {
                        Toast.makeText(getApplicationContext(), "用户拒绝了相关的权限，无法直接跳转", Toast.LENGTH_SHORT).show();
                    }
                };
                PermissionsUtil.requestPermission(CompanysProductActivity.this, permissionListener, new String[]{Manifest.permission.CALL_PHONE}, false, null);
                break;
            default:
                break;
        }
    }

    private void callThePhone(String phone) {
        // Hands the tel: URI to whichever activity answers ACTION_VIEW.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
        startActivity(intent);
    }

    // 分享
    private void showShare() {
        // 设置分享的logo
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);

        // The launcher bitmap decoded above is shared by every platform block and passed through
        // changeColor at each use.
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // 按平台设置分享内容
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Each block compares the target platform's name, so only the block whose NAME
                // matches changes the content; platforms not listed keep the default. QZone and QQ
                // link the title to shareUrl, the three WeChat targets share a webpage at
                // shareUrl, and Sina Weibo gets plain text.
                if (QZone.NAME.equals(platform.getName())) {  //QQ空间
                    paramsToShare.setTitle(title + "|" + "示例店铺");
                    paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
                    paramsToShare.setSite(getString(R.string.china_ferroalloy_on_line)); //qzone_SiteName
                    paramsToShare.setImageData(changeColor(b));
                    paramsToShare.setSiteUrl("");
                }

                if (QQ.NAME.equals(platform.getName())) {  //QQ
                    paramsToShare.setTitle(title + "|" + "示例店铺");
                    paramsToShare.setTitleUrl(shareUrl); // 标题的超链接
                    paramsToShare.setText(title);
                    paramsToShare.setImageData(changeColor(b));
                }

                if (Wechat.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(title + "|" + "示例店铺");
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageData(changeColor(b));
                }

                if (WechatFavorite.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(title + "|" + "示例店铺");
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageData(changeColor(b));
                }

                if (WechatMoments.NAME.equals(platform.getName())) {
                    paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
                    paramsToShare.setTitle(title + "|" + "示例店铺");
                    paramsToShare.setText(title);
                    paramsToShare.setUrl(shareUrl);
                    paramsToShare.setImageData(changeColor(b));
                }
                if (SinaWeibo.NAME.equals(platform.getName())) {
                    // Weibo receives text only, so the title and the link are written into it,
                    // each on its own line.
                    paramsToShare.setText("已报名企业|" + title + "|示例店铺" + '\n' +
                            title + '\n' + shareUrl);
                }
            }
        });

        // Only a completed share is reported to the user with a toast; errors and cancellations
        // are only logged.
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.d("SHARELOGIN", "onComplete ---->  分享成功");
                Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getStackTrace().toString());
                Log.d("SHARELOGIN", "onError ---->  分享失败" + throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.d("SHARELOGIN", "onCancel ---->  分享取消");
            }
        });

        // 启动分享
        oks.show(this);
    }
}
