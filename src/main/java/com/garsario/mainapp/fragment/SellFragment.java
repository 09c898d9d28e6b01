/*
 * Builds a form for offering a product for sale and sends it as one text. Two spinners pick the
 * product from a menu that is read from shared preferences or downloaded. Text fields take the
 * title, quantity, characteristics, places and remark. A grid holds up to four pictures, which are
 * re-encoded as JPEG files and uploaded, and the returned URLs are gathered in imgUpLoadedUrls.
 * The issue button checks the fields and opens a preview panel; confirming there joins the fields
 * into labelled lines and sends them with the comma-joined URLs and the logged-in user's id. After
 * the server accepts it, a dialog clears the form.
 */
package com.garsario.mainapp.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.SelectPictureActivity;
import com.garsario.mainapp.adapter.ProductMenuAdapter;
import com.garsario.mainapp.adapter.ProductMenuAdapter1;
import com.garsario.mainapp.constant.Constant;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.FeolApiBase;
import com.garsario.mainapp.entity.LoginUserInfo;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.helper.FeolApi;
import com.garsario.mainapp.interfaces.HttpCallback;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.github.lany192.kv.KVUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物料: 出售铁合金->相关说明
 */
public class SellFragment extends Fragment {

    /**
     * Request code passed to the picture picker; onActivityResult switches only on the result
     * code, so this value is not compared there.
     */
    private static final int REQUEST_PICK = 0;

    @BindView(R.id.produceSellItemsOne)
    Spinner produceSellItemsOne;
    @BindView(R.id.produceSellItemsTwo)
    Spinner produceSellItemsTwo;
    @BindView(R.id.productSellTitle)
    EditText productSellTitle;
    @BindView(R.id.productSellNum)
    EditText productSellNum;
    @BindView(R.id.productSellCharacteristics)
    EditText productSellCharacteristics;
    @BindView(R.id.productSellPlace)
    EditText productSellPlace;
    @BindView(R.id.productSellPlaceOfOrigin)
    EditText productSellPlaceOfOrigin;
    @BindView(R.id.productSellGridView)
    GridView productSellGridView;
    @BindView(R.id.productSellRemark)
    EditText productSellRemark;
    @BindView(R.id.issueToastLayout)
    LinearLayout issueToastLayout;
    @BindView(R.id.productTitle)
    TextView productTitle;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productNum)
    TextView productNum;
    @BindView(R.id.productCharacteristics)
    TextView productCharacteristics;
    @BindView(R.id.productPlace)
    TextView productPlace;
    @BindView(R.id.productPlaceOfOrigin)
    TextView productPlaceOfOrigin;
    @BindView(R.id.productRemark)
    TextView productRemark;
    @BindView(R.id.fragmentItemIssueSuccess)
    RelativeLayout fragmentItemIssueSuccess;
    @BindView(R.id.issueSellBtn)
    Button issueSellBtn;
    /**
     * Holds the ButterKnife binding made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.productPlaceTitle)
    TextView productPlaceTitle;
    @BindView(R.id.productPlaceOfOriginTitle)
    TextView productPlaceOfOriginTitle;
    @BindView(R.id.issueToastCancelBtn)
    ImageView issueToastCancelBtn;
    @BindView(R.id.issueToastConfirmBtn)
    ImageView issueToastConfirmBtn;

    /**
     * Local file paths of the picked pictures, in grid order. onActivityResult skips paths already
     * present, so no path appears twice. The picker is only opened while there are fewer than
     * four.
     */
    private ArrayList<String> allSelectedPicture = new ArrayList<>();
    private XToast xToast;
    private GridAdapter gridAdapter;
    /**
     * URLs returned by the upload server. Each upLoadFile call replaces this with a new
     * synchronized list that network threads fill in the order responses arrive, not in picture
     * order. sendText reads it when sending, so uploads still running at that moment are not
     * included.
     */
    private List<String> imgUpLoadedUrls = new ArrayList<>();
    private ProductMenuAdapter adapter;
    private ProductMenuAdapter1 adapter1;
    /**
     * Copy of the top-level menu. showIssueContent and sendSell use it to look up the sub channels
     * of the selected top item. It stays null until a menu has been parsed, and both methods check
     * for that.
     */
    private List<UpMenu.DataBean.TopMenuBean> topMenuBeans;

    /**
     * Inflates the form and binds the annotated fields; the binding must exist before initView
     * touches any spinner or grid.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_issue_sell, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The toast helper is created before initView because validation and upload messages use it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xToast = new XToast(getActivity());
        initView();
    }

    /**
     * Builds the product spinners from the menu JSON cached under "menu" when that text is
     * non-empty, and otherwise leaves them for getMenu to fill after its download. The picture
     * grid is set up in both cases.
     */
    private void initView() {
        //商品名称
        if (SharedPreferencesUtil.getString(getActivity(), "menu", "") != null && !SharedPreferencesUtil.getString(getActivity(), "menu", "").equals("")) {
            // Parsing assumes the top menu has at least one item, because get(0) is called on it
            // below.
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getActivity(), "menu", ""));
            topMenuBeans = new ArrayList<>();
            topMenuBeans.addAll(upMenu.getData().getTopMenu());
            // The first spinner is set to item 0 before its listener is attached, so this first
            // selection is handled by the code that follows rather than by the listener.
            adapter = new ProductMenuAdapter(getActivity(), upMenu.getData().getTopMenu());
            produceSellItemsOne.setAdapter(adapter);
            produceSellItemsOne.setSelection(0, true);
            // When the first top item has sub channels, the second spinner lists them. Otherwise
            // it gets an empty adapter and is hidden, so no stale sub items from an earlier choice
            // remain.
            if (upMenu.getData().getTopMenu().get(0).getSubChannel() != null && upMenu.getData().getTopMenu().get(0).getSubChannel().size() > 0) {
                adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(0).getSubChannel());
                produceSellItemsTwo.setVisibility(View.VISIBLE);
            } else {
                List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> channelBeanXES = new ArrayList<>();
                adapter1 = new ProductMenuAdapter1(getActivity(), channelBeanXES);
                produceSellItemsTwo.setVisibility(View.GONE);
            }
            produceSellItemsTwo.setAdapter(adapter1);
            produceSellItemsTwo.setSelection(0, true);
            // Each new top-level choice rebuilds the second spinner from that item's sub channels
            // and moves it back to the first entry. This keeps its position valid for the
            // sub-channel lookups in showIssueContent and sendSell.
            produceSellItemsOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("MNMN", "onItemSelected: " + position);
                    if (upMenu.getData().getTopMenu().get(position).getSubChannel() != null && upMenu.getData().getTopMenu().get(position).getSubChannel().size() > 0) {
                        adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(position).getSubChannel());
                        produceSellItemsTwo.setVisibility(View.VISIBLE);
                    } else {
                        List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> channelBeanXES = new ArrayList<>();
                        adapter1 = new ProductMenuAdapter1(getActivity(), channelBeanXES);
                        produceSellItemsTwo.setVisibility(View.GONE);
                    }
                    produceSellItemsTwo.setAdapter(adapter1);
                    produceSellItemsTwo.setSelection(0, true);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        } else {
            getMenu();
        }


        gridAdapter = new GridAdapter();
        productSellGridView.setAdapter(gridAdapter);
    }

    /**
     * Downloads the menu with the app's User-Agent header. The request is tagged with this
     * fragment so it can be cancelled by tag. On retCode "0" it caches the body and fills the
     * spinners the same way initView does. Any other code, or a body that is not JSON, leaves the
     * spinners empty; showIssueContent then blocks sending because nothing is selected. A failed
     * request only reaches the base onError.
     */
    private void getMenu() {
        OkGo.<String>get("https://app-api.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns "" for a missing key, so equals cannot throw here.
                            String retCode = jsonObject.optString("retCode");
                            if (retCode.equals("0")) {
                                // Caching the raw body lets the next initView build the spinners
                                // without a request. The time from DateUtil.getSecondTimestamp is
                                // stored beside it under "menutime".
                                SharedPreferencesUtil.putString(getActivity(), "menu", response.body());
                                SharedPreferencesUtil.putLong(getActivity(), "menutime", DateUtil.getSecondTimestamp());
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                topMenuBeans = new ArrayList<>();
                                topMenuBeans.addAll(upMenu.getData().getTopMenu());
                                adapter = new ProductMenuAdapter(getActivity(), upMenu.getData().getTopMenu());
                                produceSellItemsOne.setAdapter(adapter);
                                produceSellItemsOne.setSelection(0, true);
                                if (upMenu.getData().getTopMenu().get(0).getSubChannel() != null && upMenu.getData().getTopMenu().get(0).getSubChannel().size() > 0) {
                                    adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(0).getSubChannel());
                                    produceSellItemsTwo.setVisibility(View.VISIBLE);
                                } else {
                                    List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> channelBeanXES = new ArrayList<>();
                                    adapter1 = new ProductMenuAdapter1(getActivity(), channelBeanXES);
                                    produceSellItemsTwo.setVisibility(View.GONE);
                                }
                                produceSellItemsTwo.setAdapter(adapter1);
                                produceSellItemsTwo.setSelection(0, true);
                                // Same rebuild rule as in initView, bound to the menu that was
                                // just downloaded.
                                produceSellItemsOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        Log.e("MNMN", "onItemSelected: " + position);
                                        if (upMenu.getData().getTopMenu().get(position).getSubChannel() != null && upMenu.getData().getTopMenu().get(position).getSubChannel().size() > 0) {
                                            adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(position).getSubChannel());
                                            produceSellItemsTwo.setVisibility(View.VISIBLE);
                                        } else {
                                            List<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> channelBeanXES = new ArrayList<>();
                                            adapter1 = new ProductMenuAdapter1(getActivity(), channelBeanXES);
                                            produceSellItemsTwo.setVisibility(View.GONE);
                                        }
                                        produceSellItemsTwo.setAdapter(adapter1);
                                        produceSellItemsTwo.setSelection(0, true);
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });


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


    @OnClick({R.id.issueSellBtn})
    public void onViewClicked(View view) {
        // Only the issue button is wired to this handler.
        switch (view.getId()) {
            case R.id.issueSellBtn:
                showIssueContent();
                break;
        }
    }

    //显示上传的内容
    private void showIssueContent() {
        // Title, quantity, characteristics, location and origin are required, and a product name
        // from the menu. The remark may be empty.
        if (TextUtils.isEmpty(productSellTitle.getText()) || TextUtils.isEmpty(productSellNum.getText()) || TextUtils.isEmpty(productSellCharacteristics.getText()) || TextUtils.isEmpty(productSellPlace.getText()) || TextUtils.isEmpty(productSellPlaceOfOrigin.getText()) || produceSellItemsOne.getSelectedItem() == null) {
            // Every required field is checked here, and the remark is the only field allowed to be
            // empty.
            xToast.initToast(R.string.please_enter_full_information_before_submitting, 1);
        } else {
            // The preview panel slides in from the bottom and shows what will be sent. Nothing is
            // sent until its confirm button is pressed.
            fragmentItemIssueSuccess.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
            fragmentItemIssueSuccess.setAnimation(animation);
            // These local lookups search inside the panel and shadow the bound fields that have
            // the same ids.
            TextView productTitle = fragmentItemIssueSuccess.findViewById(R.id.productTitle);
            TextView productName = fragmentItemIssueSuccess.findViewById(R.id.productName);
            TextView productNum = fragmentItemIssueSuccess.findViewById(R.id.productNum);
            TextView productCharacteristics = fragmentItemIssueSuccess.findViewById(R.id.productCharacteristics);
            TextView productPlace = fragmentItemIssueSuccess.findViewById(R.id.productPlace);
            TextView productPlaceOfOrigin = fragmentItemIssueSuccess.findViewById(R.id.productPlaceOfOrigin);
            TextView productRemark = fragmentItemIssueSuccess.findViewById(R.id.productRemark);
            TextView productPlaceTo = fragmentItemIssueSuccess.findViewById(R.id.productPlaceTitle);
            TextView productPlaceOfOriginTo = fragmentItemIssueSuccess.findViewById(R.id.productPlaceOfOriginTitle);
            ImageView issueToastCancelBtn = fragmentItemIssueSuccess.findViewById(R.id.issueToastCancelBtn);
            ImageView issueToastConfirmBtn = fragmentItemIssueSuccess.findViewById(R.id.issueToastConfirmBtn);

            //取消发布
            issueToastCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    fragmentItemIssueSuccess.setAnimation(animation);
                    fragmentItemIssueSuccess.setVisibility(View.GONE);
                }
            });

            //确认发布
            issueToastConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    fragmentItemIssueSuccess.setAnimation(animation);
                    fragmentItemIssueSuccess.setVisibility(View.GONE);
                    sendSell();
                }
            });
            // 标题已互换：productPlace 显示产地，productPlaceOfOrigin 显示货物所在地
            if (topMenuBeans != null && topMenuBeans.get(produceSellItemsOne.getSelectedItemPosition()).getSubChannel() != null && topMenuBeans.get(produceSellItemsOne.getSelectedItemPosition()).getSubChannel().size() > 0) {
                productPlaceTo.setText(R.string.product_place_of_origin);
                productPlaceOfOriginTo.setText(R.string.cargo_location);
                productTitle.setText(productSellTitle.getText().toString());
                // With top item X and sub item Y selected, the preview name reads "X-Y". The sub
                // item is taken from the second spinner's position.
                productName.setText(produceSellItemsOne.getSelectedItem().toString() + "-" + topMenuBeans.get(produceSellItemsOne.getSelectedItemPosition()).getSubChannel().get(produceSellItemsTwo.getSelectedItemPosition()).getChannelName());
                productNum.setText(productSellNum.getText().toString());
                productCharacteristics.setText(productSellCharacteristics.getText().toString());
                productPlaceOfOrigin.setText(productSellPlace.getText().toString());
                productPlace.setText(productSellPlaceOfOrigin.getText().toString());
                productRemark.setText(productSellRemark.getText().toString());
            } else {
                productPlaceTo.setText(R.string.product_place_of_origin);
                productPlaceOfOriginTo.setText(R.string.cargo_location);
                productTitle.setText(productSellTitle.getText().toString());
                // No sub channels exist here, so only the top item's text is shown.
                productName.setText(produceSellItemsOne.getSelectedItem().toString());
                productNum.setText(productSellNum.getText().toString());
                productCharacteristics.setText(productSellCharacteristics.getText().toString());
                productPlaceOfOrigin.setText(productSellPlace.getText().toString());
                productPlace.setText(productSellPlaceOfOrigin.getText().toString());
                productRemark.setText(productSellRemark.getText().toString());
            }
        }
    }

    /**
     * Builds nine lines, each a label string followed by its field value and a newline, in the
     * order: heading, title, main name, sub name, quantity, characteristics, location, origin,
     * remark. The required text fields are checked again before sendText is called.
     */
    private void sendSell() {
        String tvTitle = getString(R.string.ferroalloy_sale_information);
        String etTitle = getString(R.string.product_title_tip) + productSellTitle.getText().toString();
        String nameMain = getString(R.string.main_product_name_tip) + produceSellItemsOne.getSelectedItem().toString();
        String nameSub;
        // The sub name is looked up only when the selected top item has sub channels. Without them
        // the second spinner has an empty adapter, and indexing its position would fail.
        if (topMenuBeans != null && topMenuBeans.get(produceSellItemsOne.getSelectedItemPosition()).getSubChannel() != null && topMenuBeans.get(produceSellItemsOne.getSelectedItemPosition()).getSubChannel().size() > 0) {
            nameSub = getString(R.string.sub_product_name_tip) + topMenuBeans.get(produceSellItemsOne.getSelectedItemPosition()).getSubChannel().get(produceSellItemsTwo.getSelectedItemPosition()).getChannelName();
        } else {
            // With no sub channel, the line carries the label alone.
            nameSub = "" + getString(R.string.sub_product_name_tip);
        }
        String etNum = getString(R.string.product_quantity_tip) + productSellNum.getText().toString();
        String etCha = getString(R.string.product_characteristics_tip) + productSellCharacteristics.getText().toString();
        String etPla = getString(R.string.location_of_goods_tip) + productSellPlace.getText().toString();
        String etPOO = getString(R.string.product_origin_tip) + productSellPlaceOfOrigin.getText().toString();
        String etRem = getString(R.string.remarks_tip) + productSellRemark.getText().toString();
        // Each label is appended before its value, so the builder is never empty once these
        // appends have run.
        String strSend = "";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(tvTitle).append("\n")
                .append(etTitle).append("\n")
                .append(nameMain).append("\n")
                .append(nameSub).append("\n")
                .append(etNum).append("\n")
                .append(etCha).append("\n")
                .append(etPla).append("\n")
                .append(etPOO).append("\n")
                .append(etRem).append("\n");
        if (TextUtils.isEmpty(productSellTitle.getText()) || TextUtils.isEmpty(productSellNum.getText()) || TextUtils.isEmpty(productSellCharacteristics.getText()) || TextUtils.isEmpty(productSellPlace.getText()) || TextUtils.isEmpty(productSellPlaceOfOrigin.getText())) {
            xToast.initToast(R.string.please_enter_full_information_before_submitting, 1);
        } else {
            if (!TextUtils.isEmpty(stringBuilder)) {
                strSend = stringBuilder.toString();
                sendText(strSend);
            } else {
                xToast.initToast(R.string.please_enter_full_information_before_submitting, 1);
            }
        }
    }

    /**
     * Joins the uploaded URLs with commas, for example ["a","b","c"] gives "a,b,c", and an empty
     * list gives "". It then sends the text with the current user's id. Both the "isUser"
     * preference and the Global user must be present; otherwise a login toast is shown and no
     * request is made.
     */
    private void sendText(String strSend) {
        String strImgUrl = "";
        if (imgUpLoadedUrls != null && imgUpLoadedUrls.size() > 0) {
            for (int i = 0; i < imgUpLoadedUrls.size(); i++) {
                if (i == 0) {
                    strImgUrl = imgUpLoadedUrls.get(i);
                } else {
                    strImgUrl = strImgUrl + "," + imgUpLoadedUrls.get(i);
                }
            }
        }

        // The preference defaults to false, so a missing key counts as not logged in.
        boolean isUser = SharedPreferencesUtil.getBoolean(getContext(), "isUser", false);
        if (!isUser) {
            xToast.initToast(R.string.you_need_to_log_in_before_you_release, 1);
            return;
        }
        LoginUserInfo.DataBean user = Global.getInstance().getUserInfo();
        if (user == null) {
            xToast.initToast(R.string.you_need_to_log_in_before_you_release, 1);
            return;
        }
        FeolApi.sendIssueText(strSend, strImgUrl, user.getUserId(), new HttpCallback<FeolApiBase>() {
            @Override
            public void onSuccess(FeolApiBase model) {
                // The result is shown through runOnUiThread so the toast and the dialog are
                // touched on the main thread, unless the fragment has left its activity.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An error code of 0 means the server accepted the listing. Any other code
                        // shows the server's own message.
                        if (model.getErrCode() == 0) {
                            showIssueSucceed();
                        } else {
                            xToast.initToast(model.getErrMsg(), 0);
                        }
                    }
                });
            }

            @Override
            public void onFailure(Exception ex, final String strMsg) {
                // Same guard as in onSuccess, so a detached fragment does not touch a null
                // activity.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        xToast.initToast(R.string.unknown_error, 1);
                    }
                });
            }
        });
    }

    /**
     * Confirms the upload and resets the form when the dialog's button is pressed. The spinners
     * keep their current selection.
     */
    private void showIssueSucceed() {
        new XAlertDialog.Builder(getActivity())
                .setMessage(R.string.upload_successfully_release_after_verification)
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The text fields and pictures are cleared only after the user confirms,
                        // so the listing stays visible until then.
                        productSellTitle.setText("");
                        productSellNum.setText("");
                        productSellCharacteristics.setText("");
                        productSellPlace.setText("");
                        productSellPlaceOfOrigin.setText("");
                        productSellRemark.setText("");
                        allSelectedPicture.clear();
                        // Setting the adapter again makes the grid rebuild from the emptied list,
                        // which leaves only the add tile.
                        productSellGridView.setAdapter(gridAdapter);
                        // A new list means the next listing starts with no URLs. Uploads from the
                        // earlier round still hold the old list and add to it, not to this one.
                        imgUpLoadedUrls = new ArrayList<>();
                        fragmentItemIssueSuccess.setVisibility(View.GONE);
                    }
                })
                .create()
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked. On RESULT_OK the picker's list under
        // "intent_selected_picture" is merged in, skipping paths that are already present.
        switch (resultCode) {
            case Activity.RESULT_OK:
                ArrayList<String> list = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
                for (String str : list) {
                    if (!allSelectedPicture.contains(str)) {
                        allSelectedPicture.add(str);
                        productSellGridView.setAdapter(gridAdapter);
                    }
                }
                // Every picture, old and new, is uploaded again, because upLoadFile starts a new
                // URL list each time.
                if (allSelectedPicture != null && allSelectedPicture.size() > 0)
                    upLoadFile(allSelectedPicture);
                break;
        }
    }

    /**
     * 内部类GridView设置
     */
    private class GridAdapter extends BaseAdapter {
        /**
         * Shows one cell per picked picture plus a trailing add tile, so getCount is the picture
         * count plus one. With two pictures, positions 0 and 1 show the pictures and position 2 is
         * the add tile.
         */
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());

        @Override
        public int getCount() {
            return allSelectedPicture.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Reuses the recycled cell and its holder when there is one. Only a new cell is
            // inflated and has its views looked up.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.childgrid_item, null);
                holder.image = (ImageView) convertView.findViewById(R.id.child_iv);
                holder.btn = convertView.findViewById(R.id.child_delete);
                holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The position just past the last picture is the add tile, which opens the picker. At
            // position 4, four pictures are already present, so the tile is hidden and no fifth
            // picture can be added.
            if (position == allSelectedPicture.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.add_pic_icon));
                holder.btn.setVisibility(View.GONE);
                holder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectClick();
                    }
                });
                if (position == 4) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                Glide.with(getActivity()).load("file://" + allSelectedPicture.get(position)).into(holder.image);
                holder.btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picture is removed by the position captured when this cell was
                        // bound. The grid is then rebuilt so the remaining positions match the
                        // list again.
                        allSelectedPicture.remove(position);
                        // The remaining pictures are uploaded again, so the URLs match them.
                        upLoadFile(allSelectedPicture);
                        productSellGridView.setAdapter(gridAdapter);
                    }
                });
            }
            return convertView;
        }
    }

    /**
     * Holds the two child views of a grid cell, so getView looks them up only once per inflated
     * cell.
     */
    private class ViewHolder {
        ImageView image;
        Button btn;
    }

    /**
     * Decode options for uploads. With inSampleSize 2, a 4000x3000 image decodes at 2000x1500, one
     * quarter of the pixels. System.gc asks for memory to be collected before the large decode.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    //保存文件
    public File saveBitmapFile(Bitmap bitmap, int i) {
        //生成路径
        File dir = new File(getContext().getExternalFilesDir(null) + Constant.PROJECT_PATH + Constant.IMG_PATH);
        // Pictures are written under the app's external files directory, at the path made from the
        // two Constant parts. The directories are created on the first write.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        //文件路径
        File file = new File(dir, i + ".jpg");
        // The file name is the picture's index, such as "0.jpg". Each upload round therefore
        // overwrites the files of earlier rounds at the same index. The bitmap is written as JPEG
        // at quality 90.
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            //jpg格式公式的图片
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The stream is flushed and closed after writing. If opening the file failed, the stream
        // is null, both steps are skipped, and the file object is still returned.
        try {
            if (outputStream != null) {
                outputStream.flush();//不要遗漏
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * For each path, decodes the picture at half size, writes it as JPEG, and posts it as
     * multipart field "file" on its own OkHttpClient call. The calls are enqueued, so this returns
     * at once and responses arrive later on OkHttp threads. That is why the URL list is
     * synchronized. Failed calls are only logged.
     */
    private void upLoadFile(List<String> mPhotoList) {
        // A fresh list replaces the earlier URLs at the start of every upload round; answers
        // of an earlier round go to that round's list.
        final List<String> urls = Collections.synchronizedList(new ArrayList<>());
        imgUpLoadedUrls = urls;
        File file;
        for (int i = 0; i < mPhotoList.size(); i++) {
            //原图片
            Bitmap bitmap = BitmapFactory.decodeFile(new File(mPhotoList.get(i)).getAbsolutePath(), getBitmapOption(2));
            //转成图片输出流
            file = saveBitmapFile(bitmap, i);
            if (file == null) break;
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The upload name is "img", the index and the saved file's extension. Index 0 saved as
            // "0.jpg" is sent as "img0.jpg".
            String stringExtra = "img" + i + "." + getExtensionName(file.getName());
            // A fixed boundary string separates the multipart parts.
            MultipartBody multipartBody = new MultipartBody.Builder("xx--------------------------------------------------------------xx")
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", stringExtra, requestBody)
                    .build();
            final Request request1 = new Request.Builder()
                    .url("https://app-api.example/fileupload.ashx")
                    .post(multipartBody)
                    .build();
            final OkHttpClient okHttpClient = new OkHttpClient();
            final Call call = okHttpClient.newCall(request1);
            call.enqueue(new Callback() {
                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // The response body can be read only once, so it is kept in a string
                        // before it is parsed.
                        String string = response.body().string();
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            if (jsonObject.has("retCode")) {
                                // A URL is kept only when retCode is 0 and fileUrl is present.
                                // Other replies add nothing, so the list can end up shorter than
                                // the picture list.
                                if (jsonObject.getInt("retCode") == 0 && jsonObject.has("fileUrl")) {
                                    urls.add(jsonObject.getString("fileUrl"));
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e("e", "" + e.getMessage());
                }
            });
        }
    }

    //获取指定文件的大小
    public long getFileSize(File file) throws Exception {
        // Reads the size as the stream's available() count. If the file does not exist, an empty
        // file is created and 0 is returned.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(file);
            size = fis.available();

        } else {
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }

    //转换文件大小
    public static String FormetFileSize(long fileS) {
        // Scales by powers of 1024 and prints two decimals. For example, 512 gives "512.00B" and
        // 1536 gives 1536/1024 = "1.50KB". 0 returns "0B" early.
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        String wrongSize = "0B";
        if (fileS == 0) {
            return wrongSize;
        }
        // The upper limits 1048576 and 1073741824 are 1024² and 1024³, so each unit is used below
        // the next unit's size.
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }


    //获取文件扩展名
    public static String getExtensionName(String filename) {
        // Returns the text after the last dot, so "photo.jpg" gives "jpg". A name with no dot, or
        // ending in a dot, such as "photo.", is returned whole. null and "" are returned as they
        // are.
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot + 1);
            }
        }
        return filename;
    }

    //Android 13 及以上申请 READ_MEDIA_IMAGES，以下申请读写存储权限
    public String[] permission = {"android.permission.READ_MEDIA_IMAGES"};
    /**
     * Storage permissions requested on releases before Android 13.
     */
    public String[] permission1 = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Picks the image permission on API 33 (TIRAMISU) and above, and the two storage permissions
     * below that.
     */
    public String[] isSdk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return permission;
        } else {
            return permission1;
        }
    }


    /**
     * The "READ_EXTERNAL_STORAGE" flag records an earlier grant. With the flag set, permission is
     * requested right away. Without it, a consent dialog comes first, its agree button makes the
     * request, and the flag is set on grant. Either way, the picker receives the current paths
     * under "allSelectedPicture".
     */
    private void selectClick() {
        //动态选择多张图片
        if (KVUtils.get().getBoolean("READ_EXTERNAL_STORAGE")) {
            PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    Intent intentPicture = new Intent();
                    intentPicture.setClass(getActivity(), SelectPictureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
                    intentPicture.putExtras(bundle);
                    // The picker opens only with fewer than four pictures, the same limit at which
                    // the grid hides its add tile.
                    if (allSelectedPicture.size() < 4) {
                        startActivityForResult(intentPicture, REQUEST_PICK);
                    }
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    Toast.makeText(getActivity(), "用户拒绝了相关权限，无法选择图片", Toast.LENGTH_SHORT).show();
                }
            }, isSdk(), false, null);
        } else {
            XAlertDialog.Builder builder = new XAlertDialog.Builder(getActivity());
            builder.setMessage("即将申请手机储存权限，该权限用于产品图片的选择，上传产品图片，展示销售产品。您是否同意？");
            builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                        @Override
                        public void permissionGranted(String[] permissions) {
                            // The consent dialog is closed in both permission outcomes, so it
                            // never stays open behind the picker or the denial toast.
                            dialog.dismiss();
                            KVUtils.get().putBoolean("READ_EXTERNAL_STORAGE", true);
                            //动态选择多张图片
                            Intent intentPicture = new Intent();
                            intentPicture.setClass(getActivity(), SelectPictureActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("allSelectedPicture", allSelectedPicture);
                            intentPicture.putExtras(bundle);
                            if (allSelectedPicture.size() < 4) {
                                startActivityForResult(intentPicture, REQUEST_PICK);
                            }
                        }

                        @Override
                        public void permissionDenied(String[] permissions) {
                            dialog.dismiss();
                            Toast.makeText(getActivity(), "用户拒绝了相关权限，无法选择图片", Toast.LENGTH_SHORT).show();
                        }
                    }, isSdk(), false, null);

                }
            });

            // Cancelling closes the dialog without requesting anything, and the flag stays unset,
            // so the dialog appears again on the next tap.
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

}
