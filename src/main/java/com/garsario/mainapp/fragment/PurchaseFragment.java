/*
 * Collects a purchase request for a product chosen from a two-level menu, shows it back in an
 * overlay for confirmation, and posts it as one block of text. The menu comes from JSON cached in
 * shared preferences under "menu", or from a network fetch that fills that cache when it is empty.
 * The first spinner lists the top entries, and the second lists the sub-channels of the chosen top
 * entry and is hidden when there are none. Pressing the issue button validates the inputs and
 * opens the overlay, whose confirm button calls sendBuy. A send needs the "isUser" flag, and the
 * success dialog clears the form.
 */
package com.garsario.mainapp.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.ProductMenuAdapter;
import com.garsario.mainapp.adapter.ProductMenuAdapter1;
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every bound field below stays null until ButterKnife.bind runs in onCreateView, so view work
 * starts only in onViewCreated.
 */
public class PurchaseFragment extends Fragment {
    /**
     * Created in onViewCreated and used for every validation and result message in this class.
     */
    private XToast xToast;
    /**
     * Holds the binding returned by ButterKnife.bind in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.productBuyTitle)
    EditText productBuyTitle;
    @BindView(R.id.produceBuyItemsOne)
    Spinner produceBuyItemsOne;
    @BindView(R.id.produceBuyItemsTwo)
    Spinner produceBuyItemsTwo;
    @BindView(R.id.productBuyNum)
    EditText productBuyNum;
    @BindView(R.id.productBuyCharacteristics)
    EditText productBuyCharacteristics;
    @BindView(R.id.productBuyPlace)
    EditText productBuyPlace;
    @BindView(R.id.productBuyPlaceOfOrigin)
    EditText productBuyPlaceOfOrigin;
    @BindView(R.id.productBuyRemark)
    EditText productBuyRemark;
    @BindView(R.id.issueBuyBtn)
    Button issueBuyBtn;
    /**
     * Confirmation overlay, hidden until showIssueContent passes validation; it contains the
     * TextViews and image buttons bound after it.
     */
    @BindView(R.id.fragmentItemIssueSuccess)
    RelativeLayout fragmentItemIssueSuccess;
    @BindView(R.id.issueToastLayout)
    LinearLayout issueToastLayout;
    @BindView(R.id.issueToastCancelBtn)
    ImageView issueToastCancelBtn;
    @BindView(R.id.issueToastConfirmBtn)
    ImageView issueToastConfirmBtn;
    @BindView(R.id.productTitle)
    TextView productTitle;
    @BindView(R.id.productName)
    TextView productName;
    @BindView(R.id.productNum)
    TextView productNum;
    @BindView(R.id.productCharacteristics)
    TextView productCharacteristics;
    @BindView(R.id.productPlaceTitle)
    TextView productPlaceTitle;
    @BindView(R.id.productPlace)
    TextView productPlace;
    @BindView(R.id.productPlaceOfOriginTitle)
    TextView productPlaceOfOriginTitle;
    @BindView(R.id.productPlaceOfOrigin)
    TextView productPlaceOfOrigin;
    @BindView(R.id.productRemark)
    TextView productRemark;

    /**
     * Replaced on each menu load; adapter1 is also replaced on every top-level selection, because
     * the second spinner's list depends on that choice.
     */
    private ProductMenuAdapter adapter;
    private ProductMenuAdapter1 adapter1;
    /**
     * Copy of the top-level menu list. showIssueContent and sendBuy index it with the first
     * spinner's position to find sub-channels. It stays null until a menu loads, which sends both
     * into their no-sub-channel branch.
     */
    private List<UpMenu.DataBean.TopMenuBean> topMenuBeans;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.item_issue_buy, container, false);
        // Binding must follow inflation, since ButterKnife looks up each annotated id inside this
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        xToast = new XToast(getContext());
        // Runs after the binding, so the spinners it fills are already assigned.
        initView();
    }

    private void initView() {
        // The default "" makes a missing key and an empty stored value both lead to the network
        // fetch.
        if (SharedPreferencesUtil.getString(getActivity(), "menu", "") == null || SharedPreferencesUtil.getString(getActivity(), "menu", "").equals("")) {
            getMenu();
        } else {
            // No check on "menutime" is made here, so a cached menu is used however old it is.
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getActivity(), "menu", ""));
            topMenuBeans = new ArrayList<>();
            topMenuBeans.addAll(upMenu.getData().getTopMenu());
            adapter = new ProductMenuAdapter(getActivity(), upMenu.getData().getTopMenu());
            produceBuyItemsOne.setAdapter(adapter);
            // The true flag animates the move of the first spinner to its first entry.
            produceBuyItemsOne.setSelection(0, true);
            // The sub-list of entry 0 decides the second spinner's initial content, so this path
            // needs the top menu to hold at least one entry, or get(0) throws.
            if (upMenu.getData().getTopMenu().get(0).getSubChannel() != null && upMenu.getData().getTopMenu().get(0).getSubChannel().size() > 0) {
                adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(0).getSubChannel());
                produceBuyItemsTwo.setVisibility(View.VISIBLE);
            } else {
                // An empty adapter keeps the hidden spinner from still offering sub-channels of an
                // earlier top entry.
                ArrayList<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannelBeanXES = new ArrayList<>();
                adapter1 = new ProductMenuAdapter1(getActivity(), subChannelBeanXES);
                produceBuyItemsTwo.setVisibility(View.GONE);
            }
            produceBuyItemsTwo.setAdapter(adapter1);
            produceBuyItemsTwo.setSelection(0, true);
            // Each top-level selection rebuilds the second spinner from that entry's sub-channels
            // and resets it to position 0. For example, choosing position 2 when its sub list has
            // three items shows the spinner with those three, while an entry whose sub list is
            // null or empty hides the spinner.
            produceBuyItemsOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("MNMN", "onItemSelected: " + position);
                    if (upMenu.getData().getTopMenu().get(position).getSubChannel() != null && upMenu.getData().getTopMenu().get(position).getSubChannel().size() > 0) {
                        adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(position).getSubChannel());
                        produceBuyItemsTwo.setVisibility(View.VISIBLE);
                    } else {
                        ArrayList<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannelBeanXES = new ArrayList<>();
                        adapter1 = new ProductMenuAdapter1(getActivity(), subChannelBeanXES);
                        produceBuyItemsTwo.setVisibility(View.GONE);
                    }
                    produceBuyItemsTwo.setAdapter(adapter1);
                    produceBuyItemsTwo.setSelection(0, true);

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    private void getMenu() {
        // Fetches the menu with the app's User-Agent header; tag(this) ties the request to this
        // fragment so it can be cancelled through that tag.
        OkGo.<String>get("https://api.menuhost.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString yields "" when retCode is absent, so only an explicit "0"
                            // counts as success; any other code leaves both the cache and the
                            // spinners untouched.
                            if (jsonObject.optString("retCode").equals("0")) {
                                // Caches the raw body and a fetch timestamp so later initView
                                // calls read from preferences instead of the network.
                                SharedPreferencesUtil.putString(getActivity(), "menu", response.body());
                                SharedPreferencesUtil.putLong(getActivity(), "menutime", DateUtil.getSecondTimestamp());
                                // From here the spinner setup repeats the cached branch of
                                // initView on the freshly parsed menu.
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                topMenuBeans = new ArrayList<>();
                                topMenuBeans.addAll(upMenu.getData().getTopMenu());
                                adapter = new ProductMenuAdapter(getActivity(), upMenu.getData().getTopMenu());
                                produceBuyItemsOne.setAdapter(adapter);
                                produceBuyItemsOne.setSelection(0, true);
                                if (upMenu.getData().getTopMenu().get(0).getSubChannel() != null && upMenu.getData().getTopMenu().get(0).getSubChannel().size() > 0) {
                                    adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(0).getSubChannel());
                                    produceBuyItemsTwo.setVisibility(View.VISIBLE);
                                } else {
                                    ArrayList<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannelBeanXES = new ArrayList<>();
                                    adapter1 = new ProductMenuAdapter1(getActivity(), subChannelBeanXES);
                                    produceBuyItemsTwo.setVisibility(View.GONE);
                                }
                                produceBuyItemsTwo.setAdapter(adapter1);
                                produceBuyItemsTwo.setSelection(0, true);
                                produceBuyItemsOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        Log.e("MNMN", "onItemSelected: " + position);
                                        if (upMenu.getData().getTopMenu().get(position).getSubChannel() != null && upMenu.getData().getTopMenu().get(position).getSubChannel().size() > 0) {
                                            adapter1 = new ProductMenuAdapter1(getActivity(), upMenu.getData().getTopMenu().get(position).getSubChannel());
                                            produceBuyItemsTwo.setVisibility(View.VISIBLE);
                                        } else {
                                            ArrayList<UpMenu.DataBean.TopMenuBean.SubChannelBeanX> subChannelBeanXES = new ArrayList<>();
                                            adapter1 = new ProductMenuAdapter1(getActivity(), subChannelBeanXES);
                                            produceBuyItemsTwo.setVisibility(View.GONE);
                                        }
                                        produceBuyItemsTwo.setAdapter(adapter1);
                                        produceBuyItemsTwo.setSelection(0, true);

                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {

                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON is only logged. The spinners keep no
                            // adapter, so getSelectedItem returns null and showIssueContent
                            // rejects the form.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network errors get only the default callback handling: no message is
                        // shown and the spinners stay empty.
                        super.onError(response);
                    }
                });
    }

    @OnClick({R.id.issueBuyBtn})
    public void onViewClicked(View view) {
        // ButterKnife routes clicks on issueBuyBtn here; other ids fall through the switch with no
        // action.
        switch (view.getId()) {
            case R.id.issueBuyBtn:
                showIssueContent();
                break;
        }
    }

    private void showIssueContent() {
        // Title, quantity, characteristics, supplier location and origin are required, and a
        // product name from the menu; the remark may be empty.
        if (!TextUtils.isEmpty(productBuyTitle.getText()) && !TextUtils.isEmpty(productBuyNum.getText())
                && !TextUtils.isEmpty(productBuyCharacteristics.getText()) && !TextUtils.isEmpty(productBuyPlace.getText()) && !TextUtils.isEmpty(productBuyPlaceOfOrigin.getText())
                && produceBuyItemsOne.getSelectedItem() != null) {
            // The overlay is shown only after every required field and a first-spinner selection
            // are present; otherwise a toast asks for full information.
            fragmentItemIssueSuccess.setVisibility(View.VISIBLE);
            //加载动画
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
            // Attaches the slide-in animation to the overlay that was just made visible.
            fragmentItemIssueSuccess.setAnimation(animation);
            // These locals are looked up inside the overlay by id and hide the bound fields of the
            // same names.
            TextView productTitle = fragmentItemIssueSuccess.findViewById(R.id.productTitle);
            TextView productName = fragmentItemIssueSuccess.findViewById(R.id.productName);
            TextView productNum = fragmentItemIssueSuccess.findViewById(R.id.productNum);
            TextView productCharacteristics = fragmentItemIssueSuccess.findViewById(R.id.productCharacteristics);
            TextView productPlace = fragmentItemIssueSuccess.findViewById(R.id.productPlace);
            TextView productPlaceOfOrigin = fragmentItemIssueSuccess.findViewById(R.id.productPlaceOfOrigin);
            TextView productRemark = fragmentItemIssueSuccess.findViewById(R.id.productRemark);
            TextView productPlaceTitle = fragmentItemIssueSuccess.findViewById(R.id.productPlaceTitle);
            TextView productPlaceOfOriginTitle = fragmentItemIssueSuccess.findViewById(R.id.productPlaceOfOriginTitle);
            ImageView issueToastCancelBtn = fragmentItemIssueSuccess.findViewById(R.id.issueToastCancelBtn);
            // The listeners are set each time the overlay opens; setOnClickListener replaces the
            // earlier one, so repeated opens do not stack handlers.
            issueToastCancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加载动画
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    // Cancel only slides the overlay out; the form keeps its text for editing.
                    fragmentItemIssueSuccess.setAnimation(animation);
                    fragmentItemIssueSuccess.setVisibility(View.GONE);
                }
            });
            ImageView issueToastConfirmBtn = fragmentItemIssueSuccess.findViewById(R.id.issueToastConfirmBtn);
            issueToastConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加载动画
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
                    fragmentItemIssueSuccess.setAnimation(animation);
                    fragmentItemIssueSuccess.setVisibility(View.GONE);
                    // The overlay is hidden before the send, and sendBuy reads the form fields,
                    // not the overlay's copies.
                    sendBuy();
                }
            });
            // When the chosen top entry has sub-channels, the name reads "top-sub". For example, a
            // top item whose string form is "A" and the sub-channel "B" at the second spinner's
            // position show "A-B"; otherwise only the top item's string is shown.
            if (topMenuBeans != null && topMenuBeans.get(produceBuyItemsOne.getSelectedItemPosition()).getSubChannel() != null && topMenuBeans.get(produceBuyItemsOne.getSelectedItemPosition()).getSubChannel().size() > 0) {
                productPlaceTitle.setText(R.string.suppliers_location);
                productPlaceOfOriginTitle.setText("产品产地");
                productTitle.setText(productBuyTitle.getText().toString());
                // The sub-channel name comes from topMenuBeans at the second spinner's position,
                // not from adapter1.
                productName.setText(produceBuyItemsOne.getSelectedItem().toString() + "-" + topMenuBeans.get(produceBuyItemsOne.getSelectedItemPosition()).getSubChannel().get(produceBuyItemsTwo.getSelectedItemPosition()).getChannelName());
                productNum.setText(productBuyNum.getText().toString());
                productCharacteristics.setText(productBuyCharacteristics.getText().toString());
                productPlace.setText(productBuyPlace.getText().toString());
                productPlaceOfOrigin.setText(productBuyPlaceOfOrigin.getText().toString());
                productRemark.setText(productBuyRemark.getText().toString());
            } else {
                productPlaceTitle.setText(R.string.suppliers_location);
                productPlaceOfOriginTitle.setText("产品产地");
                productTitle.setText(productBuyTitle.getText().toString());
                // With no sub-channels, or before topMenuBeans is set, only the first spinner's
                // item is shown.
                productName.setText(produceBuyItemsOne.getSelectedItem().toString());
                productNum.setText(productBuyNum.getText().toString());
                productCharacteristics.setText(productBuyCharacteristics.getText().toString());
                productPlace.setText(productBuyPlace.getText().toString());
                productPlaceOfOrigin.setText(productBuyPlaceOfOrigin.getText().toString());
                productRemark.setText(productBuyRemark.getText().toString());
            }
        } else xToast.initToast(R.string.please_enter_full_information_before_submitting, 1);

    }

    private void sendBuy() {
        // Builds nine labelled lines, each a string-resource label, the field's text and a
        // newline, in the order type, title, main name, sub name, quantity, characteristics,
        // location, origin, remark.
        String typeTitle = getString(R.string.ferroalloy_purchase_information);
        String mTitle = getString(R.string.product_title_tip) + productBuyTitle.getText().toString();
        // The main name uses the first spinner item's string form, as in the overlay.
        String nameString = getString(R.string.main_product_name_tip) + produceBuyItemsOne.getSelectedItem().toString();
        String auxiliaryName;
        if (topMenuBeans != null && topMenuBeans.get(produceBuyItemsOne.getSelectedItemPosition()).getSubChannel() != null && topMenuBeans.get(produceBuyItemsOne.getSelectedItemPosition()).getSubChannel().size() > 0) {
            auxiliaryName = getString(R.string.sub_product_name_tip) + topMenuBeans.get(produceBuyItemsOne.getSelectedItemPosition()).getSubChannel().get(produceBuyItemsTwo.getSelectedItemPosition()).getChannelName();
        } else {
            // Without sub-channels the sub-name line keeps only its label, so the message still
            // has nine lines.
            auxiliaryName = "" + getString(R.string.sub_product_name_tip);
        }
        String numString = getString(R.string.product_quantity_tip) + productBuyNum.getText().toString();
        String characteristicsString = getString(R.string.product_characteristics_tip) + productBuyCharacteristics.getText().toString();
        String placeString = getString(R.string.supplier_location) + productBuyPlace.getText().toString();
        String placeOfOriginString = getString(R.string.product_origin_tip) + productBuyPlaceOfOrigin.getText().toString();
        String remarkString = getString(R.string.remarks_tip) + productBuyRemark.getText().toString();
        StringBuilder content = new StringBuilder();
        content.append(typeTitle).append("\n")
                .append(mTitle).append("\n")
                .append(nameString).append("\n")
                .append(auxiliaryName).append("\n")
                .append(numString).append("\n")
                .append(characteristicsString).append("\n")
                .append(placeString).append("\n")
                .append(placeOfOriginString).append("\n")
                .append(remarkString).append("\n");

        // The required fields are checked again here because sendBuy reads the current text of the
        // form itself.
        if (!TextUtils.isEmpty(productBuyTitle.getText()) && !TextUtils.isEmpty(productBuyNum.getText())
                && !TextUtils.isEmpty(productBuyCharacteristics.getText()) && !TextUtils.isEmpty(productBuyPlace.getText()) && !TextUtils.isEmpty(productBuyPlaceOfOrigin.getText())) {
            if (TextUtils.isEmpty(content.toString())) {
                xToast.initToast(R.string.please_enter_full_information_before_submitting, 1);
                return;
            }
            //需要先登录才能发布供求
            LoginUserInfo.DataBean loginUserInfo = Global.getInstance().getUserInfo();
            // userId falls back to 0 when Global holds no user info; the isUser check below still
            // decides whether the send proceeds.
            int userId = 0;
            if (loginUserInfo != null) {
                userId = loginUserInfo.getUserId();
            }
            // Posting requires the "isUser" preference to be true, and a missing key counts as
            // false.
            if (!SharedPreferencesUtil.getBoolean(getContext(), "isUser", false)) {
                xToast.initToast(R.string.you_need_to_log_in_before_you_release, 1);
                return;
            }

            // Logs the full message at error level before it is sent.
            Log.e("sendBuy", "sendBuy: " + content.toString());
            // The whole message is sent as one text block, together with an empty second argument
            // and the userId.
            FeolApi.sendIssueText(content.toString(), "", userId, new HttpCallback<FeolApiBase>() {
                @Override
                public void onSuccess(FeolApiBase o) {
                    // The result is posted to the UI thread before any toast is shown or any view
                    // is touched, unless the fragment has left its activity.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // errCode 0 marks success and opens the success dialog; any other code
                            // shows the server's errMsg.
                            if (o.getErrCode() == 0) {
                                showIssueSucceed();
                            } else {
                                xToast.initToast(o.getErrMsg(), 0);
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Exception e, String msg) {
                    // The same guard as onSuccess: a detached fragment gets no toast.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Transport failures show a generic message, and the form keeps its
                            // text so the user can submit again.
                            xToast.initToast(R.string.unknown_error, 1);
                        }
                    });
                }
            });
        } else
            xToast.initToast(R.string.please_enter_full_information_before_submitting, 1);

    }

    private void showIssueSucceed() {
        // Shown only after a send with errCode 0. Its confirm button clears the six text inputs
        // and hides the overlay, while both spinners keep their selections.
        new XAlertDialog.Builder(getActivity())
                .setMessage(R.string.upload_successfully_release_after_verification)
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The null check keeps dismiss from being called on an absent dialog
                        // before the fields are cleared.
                        if (dialog != null)
                            dialog.dismiss();
                        productBuyTitle.setText("");
                        productBuyNum.setText("");
                        productBuyCharacteristics.setText("");
                        productBuyPlace.setText("");
                        productBuyPlaceOfOrigin.setText("");
                        productBuyRemark.setText("");
                        fragmentItemIssueSuccess.setVisibility(View.GONE);
                    }
                })
                .create()
                .show();
    }
}
