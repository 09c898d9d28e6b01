/*
 * Builds a supply-and-demand screen with three parts: a title made from the intent's product name,
 * a category grid built from the menu's top entries, and a tabbed pager with one fragment per
 * sub-channel of the bottom-menu entry whose channel code is "APP-2". The menu JSON is read from
 * SharedPreferences under "menu" when it is non-empty. Otherwise getMenu fetches it over HTTP,
 * caches it, and then runs the same build steps. Both paths fill list, fragments and productList
 * before calling initData, which shows the grid only when productCode is empty. productCode and
 * isFirstJoin are public static, so their values outlive any single activity instance.
 */
package com.garsario.mainapp.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.ProducePriceGridViewAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Product;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.fragment.SupplyAndDemandFragment1;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SupplyAndDemandActivity extends BaseActivity {

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    private ProducePriceGridViewAdapter producePriceGridViewAdapter;
    private List<Product> productList = new ArrayList<>();
    /**
     * Overwritten in onCreate with the intent extra, which makes it null when the extra is absent,
     * and later by initData and by grid clicks.
     */
    public static String productCode = "";
    /**
     * Within this class it is only written, set back to true in onDestroy.
     */
    public static boolean isFirstJoin = true;
    @BindView(R.id.producePriceGridView)
    GridView producePriceGridView;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.liner)
    LinearLayout liner;

    @BindView(R.id.mTabTitle)
    SlidingTabLayout mTabTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private TabAdapter adapter;
    @BindView(R.id.ln_supply)
    LinearLayout lnSupply;
    /**
     * Sub-channels of the "APP-2" bottom entry; getPageTitle indexes it by tab position, so it
     * must stay the same length and order as fragments.
     */
    private List<UpMenu.DataBean.BottomMenuBean.SubChannelBean>list = new ArrayList<>();


    private String TAG = "ProductPriceActivity";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_and_deemand);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            //产品代码
            productCode = getIntent().getStringExtra("productCode");
        }
        if (getIntent().getStringExtra("producname") != null){
            // Stays "" when the extra is absent, so the title becomes just the "供求专区" suffix.
            name = getIntent().getStringExtra("producname");
        }
        initViewAndEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstJoin = true;
    }

    private void initViewAndEvent() {
        TextView tv = findViewById(R.id.titleBarName);
        tv.setText(name+"供求专区");

        mTabTitle = findViewById(R.id.mTabTitle);
        mViewPager = findViewById(R.id.mViewPager);
        tvContent = findViewById(R.id.tv_content);
        liner = findViewById(R.id.liner);
        // Toggles the adapter's isShow flag and swaps the label and arrow icon; it does nothing
        // until initData has created the adapter.
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = false;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("收起分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
                    // setCompoundDrawables draws with the drawable's current bounds, so without
                    // setBounds the icon would have zero size and not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable, null);
                } else if (producePriceGridViewAdapter != null && !producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = true;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("全部分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });

        // getString is given "" as the default, so this treats both a missing key and an empty
        // cached value as "no cached menu".
        if (SharedPreferencesUtil.getString(global.getApplicationContext(),"menu","")==null || SharedPreferencesUtil.getString(global.getApplicationContext(),"menu","").equals("")){
            getMenu();
        }else {
            UpMenu messageEvent = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(),"menu",""));
            for (int i = 0;i<messageEvent.getData().getBottomMenu().size();i++){
                if (messageEvent.getData().getBottomMenu().get(i).getChannelCode().equals("APP-2")){
                    list.clear();
                    list = messageEvent.getData().getBottomMenu().get(i).getSubChannel();
                    for (int j = 0;j<list.size();j++){
                        // Each fragment gets its tab index, so fragment j pairs with list.get(j)
                        // for its title.
                        fragments.add(SupplyAndDemandFragment1.newInstance(j));
                    }
                    adapter = new TabAdapter(getSupportFragmentManager(),fragments);
                    mViewPager.setAdapter(adapter);
                    mTabTitle.setViewPager(mViewPager);
                }
            }

            productList.clear();
            if (messageEvent.getData().getTopMenu()!=null && messageEvent.getData().getTopMenu().size()>0){
                for (int i = 0;i<messageEvent.getData().getTopMenu().size();i++){
                    productList.add(new Product(messageEvent.getData().getTopMenu().get(i).getChannelCode(),messageEvent.getData().getTopMenu().get(i).getChannelName()));
                }
            }
            // The "全部" entry goes in at index 0, ahead of the top-menu items; with three top
            // entries the grid shows four items and position 0 is the catch-all.
            productList.add(0, new Product("", "全部"));
            initData();
        }
    }

    public void getMenu(){
        // The request runs asynchronously; until it succeeds the screen has no tabs and no grid.
        OkGo.<String>get("https://app-api.supply-portal.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: "+ response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String errorCode = jsonObject.optString("retCode");
                            // optString returns "" for a missing retCode, so only an explicit "0"
                            // caches the body and builds the UI; any other code leaves the screen
                            // empty.
                            if (errorCode.equals("0")) {
                                SharedPreferencesUtil.putString(global.getApplicationContext(),"menu",response.body());
                                // Stores DateUtil's timestamp under "menutime" next to the cached
                                // body.
                                SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
                                UpMenu messageEvent = UpMenu.fromJson(response.body());
                                for (int i = 0;i<messageEvent.getData().getBottomMenu().size();i++){
                                    if (messageEvent.getData().getBottomMenu().get(i).getChannelCode().equals("APP-2")){
                                        list.clear();
                                        list = messageEvent.getData().getBottomMenu().get(i).getSubChannel();
                                        for (int j = 0;j<list.size();j++){
                                            fragments.add(SupplyAndDemandFragment1.newInstance(j));
                                        }
                                        adapter = new TabAdapter(getSupportFragmentManager(),fragments);
                                        mViewPager.setAdapter(adapter);
                                        mTabTitle.setViewPager(mViewPager);
                                    }
                                }
                                productList.clear();
                                if (messageEvent.getData().getTopMenu()!=null&&messageEvent.getData().getTopMenu().size()>0){
                                    for (int i = 0;i<messageEvent.getData().getTopMenu().size();i++){
                                        productList.add(new Product(messageEvent.getData().getTopMenu().get(i).getChannelCode(),messageEvent.getData().getTopMenu().get(i).getChannelName()));
                                    }
                                }
                                productList.add(0, new Product("", "全部"));
                                initData();
                            }

                        }catch (JSONException e){
                            // A malformed body is only logged, and the tabs and grid are not
                            // built.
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
     * Hides the grid and both containers first, then shows them again only when no product code
     * came in with the intent; a caller-supplied code therefore shows just the pager.
     */
    private void initData() {
        GridView gridView = (GridView) findViewById(R.id.producePriceGridView);

        gridView.setVisibility(View.GONE);
        lnSupply.setVisibility(View.GONE);
        liner.setVisibility(View.GONE);
        if (TextUtils.isEmpty(productCode)) {
            gridView.setVisibility(View.VISIBLE);
            lnSupply.setVisibility(View.VISIBLE);
            liner.setVisibility(View.VISIBLE);
            if (productList != null && productList.size() > 0) {
                // Takes the code of the first item, which is the "全部" entry inserted at index 0.
                productCode = productList.get(0).getSeriesCode();
            }
            producePriceGridViewAdapter = new ProducePriceGridViewAdapter(SupplyAndDemandActivity.this, productList);
            gridView.setAdapter(producePriceGridViewAdapter);
            // Starts in the state that matches the "全部分类" label and expand icon set below; the
            // liner click handler relies on this pairing.
            producePriceGridViewAdapter.isShow = true;
            producePriceGridViewAdapter.notifyDataSetChanged();
            tvContent.setText("全部分类");
            Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvContent.setCompoundDrawables(null, null, drawable, null);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // After marking the clicked cell and storing its code, the same fragment list
                    // is passed back to the pager so that every page is torn down and rebuilt
                    // after productCode changes.
                    producePriceGridViewAdapter.changeState(position);
                    productCode = productList.get(position).getSeriesCode();

                    if (adapter != null) {
                        if (adapter != null) {
                            adapter.setNewFragments(fragments);
                        }
                    }
                }
            });

        }

    }

    /**
     * A FragmentPagerAdapter that hides and shows pages instead of detaching them. It records each
     * page's fragment tag so setNewFragments can remove them. It returns POSITION_NONE so that
     * notifyDataSetChanged rebuilds all pages.
     */
    private class TabAdapter extends FragmentPagerAdapter{

        private List<Fragment> mFragments;
        private FragmentManager fragmentManager;
        private List<String> tags;

        TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
            tags = new ArrayList<>();
            this.fragmentManager = fm;
        }

        void setNewFragments(List<Fragment> fragments) {
            if (tags != null) {
                // Removes every recorded fragment and runs the transaction at once, so the
                // removals finish before notifyDataSetChanged makes instantiateItem create pages
                // again. The tags are then cleared because those fragments are gone.
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                ft.commit();
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            mFragments = fragments;
            notifyDataSetChanged();
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Copies the "android:switcher:<viewId>:<itemId>" tag format that FragmentPagerAdapter
            // gives its fragments; getItemId defaults to the position, so page 2 in a pager with
            // id X is tagged "android:switcher:X:2".
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment f = (Fragment) super.instantiateItem(container, position);
            // Pages that were scrolled away are only hidden by destroyItem, so a returning page
            // must be shown again; commitAllowingStateLoss avoids an exception if state is already
            // saved.
            fragmentManager.beginTransaction().show(f).commitAllowingStateLoss();
            return f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the fragment stays attached and keeps its view while off
            // screen; it is only hidden.
            Fragment f = mFragments.get(position);
            fragmentManager.beginTransaction().hide(f).commitAllowingStateLoss();
        }

        private String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from list at the same index as the fragment, which requires list and
            // fragments to be the same length.
            return list.get(position).getChannelName();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Both the back button and the title are bound here, but only the back button does anything;
     * it closes the activity.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }
}
