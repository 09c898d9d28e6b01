/*
 * Shows a paged table of CFO prices for the product code read from ProductPriceActivity when the
 * fragment is created, as a title column and a price column that receive the same item list.
 * initData asks the server for one page using the stored bearer token; its callback fills or
 * extends both adapters, shows the empty tip, or hands off to checkUserInfo, which either reveals
 * the CFOLayout prompt or logs in again and repeats the request. pageIndex is the shared cursor:
 * refresh resets it to 1, loadMore raises it, and an empty or failed later page lowers it back.
 * The callbacks touch bound views and adapters, so requests must only start after onCreateView.
 */
package com.garsario.mainapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garsario.mainapp.Global;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.activity.ProductPriceActivity;
import com.garsario.mainapp.adapter.ProductCFOPriceAdapter;
import com.garsario.mainapp.adapter.ProductCFOPriceTitleAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.ProductCFO;
import com.garsario.mainapp.entity.UserBaseInfo;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.view.XAlertDialog;
import com.garsario.mainapp.view.XToast;
import com.github.lany192.kv.KVUtils;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductPriceCOFFragment extends BaseFragment implements BaseRefreshListener{

    /**
     * Doubles as the argument key under which newInstance stores the tab type and onCreate reads
     * it back.
     */
    public static String TABLAYOUT_FRAGMENT="ProductPriceCOFFragment";
    private String TAG = "ProductPriceCOFFragment";
    @BindView(R.id.contentLoadingTip)
    TextView contentLoadingTip;
    @BindView(R.id.rc_index_title)
    RecyclerView rcIndexTitle;
    @BindView(R.id.rc_index)
    RecyclerView rcIndex;
    @BindView(R.id.product_refresh)
    PullToRefreshLayout productRefresh;
    @BindView(R.id.productGoToLogin)
    TextView productGoToLogin;
    @BindView(R.id.CFOLayout)
    LinearLayout CFOLayout;
    @BindView(R.id.loading)
    LinearLayout loading;
    private ProductCFOPriceAdapter cfoPriceAdapter;
    private ProductCFOPriceTitleAdapter titleAdapter;
    private int type;
    private String errorMsg = "";
    /**
     * One-based page cursor sent as pageIndex; it is above 1 only after a successful loadMore.
     */
    private int pageIndex = 1;
    private Global global= Global.getInstance();
    /**
     * The type is stored as a Serializable Integer, so onCreate must unbox it with the same key.
     */
    public static ProductPriceCOFFragment newInstance(int type) {
        ProductPriceCOFFragment pcof = new ProductPriceCOFFragment ();
        Bundle mBundle = new Bundle();
        mBundle.putSerializable(TABLAYOUT_FRAGMENT, type);
        pcof.setArguments(mBundle);
        return pcof;
    }
    Unbinder unbinder;
    private String productCode = "";
    /**
     * Set when an errCode 4 message arrives while the fragment is hidden; setUserVisibleHint shows
     * errorMsg later and clears it.
     */
    private boolean isShow = false;
    private XToast xToast;
    private XAlertDialog xAlertDialog;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments type keeps its default of 0.
            type = (int) getArguments().getSerializable(TABLAYOUT_FRAGMENT);
            Log.e(TAG, "onCreate: "+type );
        }
        // Read once here, so a later change to the activity's static productCode is not seen by
        // this fragment.
        productCode = ProductPriceActivity.productCode;
        Log.e(TAG,"productCode: "+productCode);
        xToast = new XToast(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_price_tablayout1, container, false);
        Log.e(TAG,"onCreateView: "+isShow);
        // Binding must come before initView, which uses productRefresh and the two RecyclerViews.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: after one loadMore pageIndex is 2, so coming back from LoginActivity does not
        // reload; after refresh it is 1 again and onResume requests page 1 anew.
        if(pageIndex==1) {//加载第一页如果跳转到其他页面再回来就不重新加载
            initData();
            loading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shows an errCode 4 message that was deferred while the fragment was off screen, then
        // clears the flag so it appears once.
        if (isVisibleToUser&&isShow) {
            Toast.makeText(getContext(),errorMsg,Toast.LENGTH_SHORT).show();
            isShow = false;
        }

    }

    private void initData() {
        // The request is tagged with this fragment, and the token saved under user_token is sent
        // as a bearer Authorization header.
        OkGo.<String>get("ListCfoPrcie.ashx")
                .tag(this)
                .params("SeriesNumber",productCode)
                .params("pageIndex",pageIndex)
                .headers("Authorization", "Bearer "+toUtf8(KVUtils.get().getString("user_token")))
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String data = response.body();
                        Log.e(TAG,"获取CFO价格数据: "+data);
                        // The spinner is hidden before parsing, so it disappears even when the
                        // body is not valid JSON.
                        loading.setVisibility(View.GONE);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(data);
                            // The branches are checked in order: retCode 0 first, then errCode 3,
                            // 96004, 4 and 1, and any other reply goes to checkUserInfo.
                            if (jsonObject.optString("retCode").equals("0")) {
                                CFOLayout.setVisibility(View.GONE);
                                contentLoadingTip.setVisibility(View.GONE);
                                ProductCFO productCFO = ProductCFO.fromJson(data);
                                // A page counts as non-empty only if the data field is not an
                                // empty object and the parsed CFOList has at least one item.
                                if(!jsonObject.optString("data").equals("{}")&& productCFO.getData() !=null&&productCFO.getData().getCFOList().size()>0){
                                    // Page 1 replaces both adapters' contents, and later pages
                                    // append, so both columns always hold the same rows in the
                                    // same order.
                                    if (pageIndex==1) {
                                        titleAdapter.clear();
                                        cfoPriceAdapter.clear();
                                        titleAdapter.addAll(productCFO.getData().getCFOList());
                                        cfoPriceAdapter.addAll(productCFO.getData().getCFOList());
                                    } else {
                                        titleAdapter.addAll(productCFO.getData().getCFOList());
                                        cfoPriceAdapter.addAll(productCFO.getData().getCFOList());
                                    }
                                } else {
                                    if (pageIndex==1) {
                                        contentLoadingTip.setVisibility(View.VISIBLE);
                                    } else {
                                        // Example: loadMore moved pageIndex from 2 to 3, page 3
                                        // came back empty, so it returns to 2 and the next
                                        // loadMore asks for page 3 again.
                                        pageIndex -= 1;
                                        xToast.initToast("暂无更多数据",2000);
                                    }
                                }

                            } else if (jsonObject.optString("errCode").equals("3")) {
                                // Codes 3 and 96004 are handled like any unrecognised code,
                                // through checkUserInfo.
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                            } else if (jsonObject.optString("errCode").equals("96004")) {
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                            } else if (jsonObject.optString("errCode").equals("4")) {
                                // errCode 4 still carries usable data: the list is shown exactly
                                // as in the retCode 0 branch, plus the server's errMsg.
                                CFOLayout.setVisibility(View.GONE);
                                contentLoadingTip.setVisibility(View.GONE);
                                ProductCFO productCFO = ProductCFO.fromJson(data);
                                if(!jsonObject.optString("data").equals("{}")&& productCFO.getData() !=null&&productCFO.getData().getCFOList().size()>0){
                                    if (pageIndex==1) {
                                        // A fragment that is not visible cannot show a toast
                                        // usefully, so the message is stored for
                                        // setUserVisibleHint.
                                        if (getUserVisibleHint()) {
                                            xToast.initToast(jsonObject.optString("errMsg"),2000);
                                        } else {
                                            isShow = true;
                                            errorMsg = jsonObject.optString("errMsg");
                                        }
                                        titleAdapter.clear();
                                        cfoPriceAdapter.clear();
                                        cfoPriceAdapter.addAll(productCFO.getData().getCFOList());
                                        titleAdapter.addAll(productCFO.getData().getCFOList());
                                    } else {
                                        titleAdapter.addAll(productCFO.getData().getCFOList());
                                        cfoPriceAdapter.addAll(productCFO.getData().getCFOList());
                                    }
                                } else {
                                    if (pageIndex==1) {
                                        contentLoadingTip.setVisibility(View.VISIBLE);
                                    } else {
                                        pageIndex -= 1;
                                        xToast.initToast("暂无更多数据",2000);
                                    }
                                }
                            } else if(jsonObject.optString("errCode").equals("1")){
                                // errCode 1 shows the empty tip and leaves the adapters and
                                // pageIndex unchanged.
                                contentLoadingTip.setVisibility(View.VISIBLE);
                            } else {
                                checkUserInfo("文章内容仅提供给会员浏览,请先登录或免费注册成为会员");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network or server failure follows the same rule as an empty page: the
                        // tip on page 1, otherwise undo the page increment.
                        loading.setVisibility(View.GONE);
                        Log.e(TAG, "onError: "+response.message() );
                        if (pageIndex==1) {
                            contentLoadingTip.setVisibility(View.VISIBLE);
                        } else {
                            pageIndex -= 1;
                            xToast.initToast("暂无更多数据",2000);
                        }
                    }
                });
    }
    protected void initView(View view) {
        // Resetting here means a recreated view starts again from page 1, and onResume will then
        // reload.
        pageIndex = 1;
        productRefresh.setRefreshListener(this);
        // Neither list scrolls vertically by itself; the two columns are filled from the same
        // items in the same order.
        rcIndexTitle.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rcIndex.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapters are created with the view, so every callback that runs after onCreateView
        // finds them set.
        titleAdapter = new ProductCFOPriceTitleAdapter(getContext());
        rcIndexTitle.setAdapter(titleAdapter);
        cfoPriceAdapter = new ProductCFOPriceAdapter(getContext());
        rcIndex.setAdapter(cfoPriceAdapter);
    }
    /**
     * Returns an empty UserBaseInfo when nothing is stored under user_base_info; otherwise it is
     * parsed from the stored JSON with Gson.
     */
    private UserBaseInfo getUserBaseInfo(){
        UserBaseInfo userBaseInfo = new UserBaseInfo();
        String spInfo = global.getApplicationContext().getSharedPreferences("user_share",
                global.getApplicationContext().MODE_PRIVATE).getString("user_base_info", "");
        if(!spInfo.equals("")) {
            Gson gson = new Gson();
            userBaseInfo = gson.fromJson(spInfo, UserBaseInfo.class);
        }
        return userBaseInfo;
    }
    /**
     * Compares only the day of the month with the stored user_login_time string; an absent value,
     * stored as an empty string, never matches.
     */
    private boolean compareDate(){
        String user_login_time = global.getApplicationContext().getSharedPreferences("user_share",
                global.getApplicationContext().MODE_PRIVATE).getString("user_login_time", "");
        return getSystemDate().equals(user_login_time);
    }
    private String getSystemDate(){
        // Example: on the 7th of any month this returns "7", with no month or year.
        return Calendar.getInstance().get(Calendar.DATE)+"";
    }
    private void checkUserInfo(String errorMsg){
        Log.e(TAG, "checkUserInfo: 》》》");
        // Without the isUser flag the CFOLayout prompt is shown; with it, a silent login is tried
        // and the spinner stays up until initData runs again.
        if(!SharedPreferencesUtil.getBoolean(getContext(),"isUser",false)){
            CFOLayout.setVisibility(View.VISIBLE);
        } else {
            // The spinner shown here is hidden again only by the response callback of the repeated
            // initData.
            loading.setVisibility(View.VISIBLE);
            userLoginBySp(errorMsg);
        }
    }
    /**
     * Builds a two-button dialog: Cancel only dismisses it, and the login button dismisses it and
     * opens LoginActivity.
     */
    private void sendUserToLogin1(String errorMsg){
        XAlertDialog.Builder builder = new XAlertDialog.Builder(getContext());
        builder.setMessage(errorMsg);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivity(intent);
            }
        });
        builder.setmBCanBack(false);
        xAlertDialog = builder.create();
        xAlertDialog.show();
    }
    /**
     * 进行登录
     */
    public void userLoginBySp(String errorMsg) {
        // After a successful login the same page is requested again, so pageIndex is kept.
        LoginManager.getInstance().login(1, new HttpCallback1<String>() {
            @Override
            public void onSuccess(String result) {
                // If the new request still fails with an unrecognised code, checkUserInfo runs
                // again and may log in again.
                initData();//登陆成功之后再次加载详情接口
            }
            @Override
            public void onFailure(int retCode, String errMsg, String errCode, String data) {
                // Code 110 changes nothing, 111 and 999 show the server message, and any other
                // code reveals the CFOLayout prompt.
                if (retCode == 110) {
                    // code 110: nothing to do
                } else if (retCode == 111) {
                    showToast(errMsg);
                } else if (retCode == 999) {
                    showToast(errMsg);
                } else {
                    CFOLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void refresh() {
        // The Handler is created on the calling thread and runs the reload after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page 1 makes the success callback clear both adapters before refilling them.
                pageIndex=1;
                //获取最新数据
                initData();
                //结束刷新
                productRefresh.finishRefresh();
            }
        }, 1000);
    }

    @Override
    public void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 获取更多数据
                pageIndex += 1;
                // finishRefresh and finishLoadMore are called as soon as the request is sent, not
                // when its response arrives.
                initData();
                // If the new page turns out to be empty or fails, the callback undoes the
                // increment made just before this call.
                productRefresh.finishLoadMore();
            }
        }, 1000);
    }
    @OnClick({R.id.productGoToLogin, R.id.CFOLayout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens LoginActivity; after returning, onResume reloads only if pageIndex is still 1.
            case R.id.productGoToLogin:
                // 去登陆
                startActivity(new Intent(getContext(), LoginActivity.class));
                break;
            case R.id.CFOLayout:

                break;
        }
    }

}
