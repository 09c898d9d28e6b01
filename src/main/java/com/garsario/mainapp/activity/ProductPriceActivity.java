/*
 * Shows product prices as a tab pager of ProductPriceFragment1 pages, with an optional category
 * grid above it. Both are built from one menu JSON. The pager comes from the sub-channels of the
 * bottom-menu entry coded "APP-1", and the grid comes from the top menu. The JSON is read from
 * SharedPreferences under "menu". When that is empty, it is fetched over HTTP and cached, then
 * built the same way. The static productCode holds the selected product. A grid click changes it
 * and makes TabAdapter drop and recreate every page.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.ProducePriceGridViewAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.Product;
import com.garsario.mainapp.entity.UpMenu;
import com.garsario.mainapp.fragment.ProductPriceFragment1;
import com.garsario.mainapp.tools.CustomViewPager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品价格
 */
public class ProductPriceActivity extends BaseActivity {

    /**
     * Static, so its value outlives any one activity instance; within this class it is only reset,
     * to true, in onDestroy.
     */
    public static boolean isFirstJoin = true;//是否第一次加载，销毁时重置

    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.producePriceGridView)
    GridView producePriceGridView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.liner)
    LinearLayout liner;
    @BindView(R.id.mTabTitle)
    SlidingTabLayout mTabTitle;
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    @BindView(R.id.ln_price)
    LinearLayout lnPrice;
    /**
     * Written by onCreate from the intent extra, which leaves null when the extra is missing, then
     * by initData and by grid clicks.
     */
    public static String productCode = "";//产品标签  上个页面传过来
    private ProducePriceGridViewAdapter producePriceGridViewAdapter;
    private TabAdapter adapter;
    public static String bottom2 = "";

    /**
     * Grid source: one entry per top-menu channel, with a "全部" entry (empty code) at index 0. Grid
     * positions index straight into this list.
     */
    private List<Product> productList = new ArrayList<>();//存储的菜单
    private List<Fragment> fragments = new ArrayList<>();//详情页
    /**
     * Sub-channels of the "APP-1" bottom entry plus an appended "CFO价格" entry; TabAdapter reads
     * page titles from it by position.
     */
    private List<UpMenu.DataBean.BottomMenuBean.SubChannelBean> list = new ArrayList<>();

    private String TAG = "ProductPriceActivity";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_price1);
        ButterKnife.bind(this);
        // A missing "productCode" extra yields null, which TextUtils.isEmpty in initData treats
        // like empty, so the category grid is shown.
        if (getIntent() != null) {
            productCode = getIntent().getStringExtra("productCode");
        }
         if(getIntent().getStringExtra("producname")!=null){
             name=getIntent().getStringExtra("producname");
        }
        initViewAndEvent();
    }

    /**
     * Wires the category toggle and title, then builds the pager and grid from the cached menu, or
     * fetches the menu when no cache exists.
     */
    private void initViewAndEvent() {
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter exists only when initData built the grid, so the toggle does nothing
                // otherwise. isShow true pairs with "全部分类" and the expand icon, false with "收起分类"
                // and the collapse icon.
                if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = false;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("收起分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
                    // setCompoundDrawables draws with the drawable's current bounds, so without
                    // setBounds the icon would have zero size.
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
        titleBarName.setText(name+"产品价格");
        mViewPager.setScanScroll(true);

        // An empty or absent cached "menu" string sends control to getMenu instead.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "") != null && !SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals("")) {
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
            for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                // Only a bottom entry coded "APP-1" builds the pager; if none matches, the pager
                // gets no adapter and stays empty.
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-1")) {
                    list.clear();
                    // list now refers to the menu object's own sub-channel list, so the append
                    // below adds to that list.
                    list = upMenu.getData().getBottomMenu().get(i).getSubChannel();
                    list.add(new UpMenu.DataBean.BottomMenuBean.SubChannelBean("", "CFO价格", "", ""));
                    // Loops to size - 1, so the appended "CFO价格" entry gets no page: 3
                    // sub-channels make list size 4 and create fragments 0, 1 and 2, titled by the
                    // first three entries.
                    for (int j = 0; j < list.size() - 1; j++) {
                        fragments.add(ProductPriceFragment1.newInstance(j));
                    }
                    adapter = new TabAdapter(getSupportFragmentManager(), fragments);
                    mViewPager.setAdapter(adapter);
                    mTabTitle.setViewPager(mViewPager);

                }
            }
            productList.clear();
            if (upMenu.getData().getTopMenu() != null && upMenu.getData().getTopMenu().size() > 0) {
                for (int i = 0; i < upMenu.getData().getTopMenu().size(); i++) {
                    productList.add(new Product(upMenu.getData().getTopMenu().get(i).getChannelCode(), upMenu.getData().getTopMenu().get(i).getChannelName()));
                }
            }

            // Inserted after the loop so "全部" lands at index 0 and shifts the top-menu entries
            // down by one.
            productList.add(0, new Product("", "全部"));
            // Runs only after productList is complete, because initData builds the grid from it.
            initData();

        } else {

            getMenu();
        }
    }

    /**
     * 获取产品的枚举
     */
    public void getMenu() {
        // Tagged with the activity so OkGo requests can be cancelled by that tag. On retCode "0"
        // it caches the body, then repeats the same pager and grid build as initViewAndEvent.
        OkGo.<String>get("https://app-api.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: " + response.body());
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            // optString returns "" for a missing key, so a body without retCode
                            // builds nothing and is not cached.
                            if (jsonObject.optString("retCode").equals("0")) {
                                SharedPreferencesUtil.putString(getBaseContext(), "menu", response.body());
                                // Stores the fetch time in seconds next to the cached body under
                                // "menutime".
                                SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                                    if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-1")) {
                                        list.clear();
                                        list = upMenu.getData().getBottomMenu().get(i).getSubChannel();
                                        list.add(new UpMenu.DataBean.BottomMenuBean.SubChannelBean("", "CFO价格", "", ""));
                                        for (int j = 0; j < list.size() - 1; j++) {
                                            fragments.add(ProductPriceFragment1.newInstance(j));
                                        }
                                        adapter = new TabAdapter(getSupportFragmentManager(), fragments);
                                        mViewPager.setAdapter(adapter);
                                        mTabTitle.setViewPager(mViewPager);

                                    }
                                }
                                productList.clear();
                                if (upMenu.getData().getTopMenu() != null && upMenu.getData().getTopMenu().size() > 0) {
                                    for (int i = 0; i < upMenu.getData().getTopMenu().size(); i++) {
                                        productList.add(new Product(upMenu.getData().getTopMenu().get(i).getChannelCode(), upMenu.getData().getTopMenu().get(i).getChannelName()));
                                    }
                                }
                                productList.add(0, new Product("", "全部"));
                                initData();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only defers to the superclass, so after a failed request the pager and
                        // grid stay empty.
                        super.onError(response);
                    }
                });
    }




    /**
     * Hides the grid, price row and toggle by default. They are shown only when no product code
     * was passed in. In that case "全部" is selected and grid clicks rebuild the pages.
     */
    private void initData() {
        GridView gridView = (GridView) findViewById(R.id.producePriceGridView);
        gridView.setVisibility(View.GONE);//不显示
        lnPrice.setVisibility(View.GONE);
        liner.setVisibility(View.GONE);
        //没有传入产品标签时显示分类
        if (TextUtils.isEmpty(productCode)) {
            gridView.setVisibility(View.VISIBLE);//显示
            liner.setVisibility(View.VISIBLE);
            lnPrice.setVisibility(View.VISIBLE);
            if (productList != null && productList.size() > 0) {
                // Position 0 is always the "全部" entry built as Product("", "全部"), so the starting
                // code comes from that entry.
                productCode = productList.get(0).getSeriesCode();//赋值为全部
            }
            producePriceGridViewAdapter = new ProducePriceGridViewAdapter(this, productList);
            // Starts in the same state as the toggle's isShow true branch: "全部分类" text with the
            // expand icon.
            producePriceGridViewAdapter.isShow = true;//显示全部  正常显示
            producePriceGridViewAdapter.notifyDataSetChanged();
            tvContent.setText("全部分类");
            Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvContent.setCompoundDrawables(null, null, drawable, null);
            gridView.setAdapter(producePriceGridViewAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    producePriceGridViewAdapter.changeState(position);
                    // Same position in productList as in the grid, since the adapter was built
                    // from this list.
                    productCode = productList.get(position).getSeriesCode();//标签
                    if (adapter != null) {
                        // Passes the same fragment list back only to force every page to be
                        // removed and recreated after productCode changes.
                        adapter.setNewFragments(fragments);
                    }
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstJoin = true;
    }

    /**
     * Both the back button and the title are routed here, but only the back button has a case;
     * title clicks do nothing.
     */
    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
        }
    }


    /**
     * Records each page's fragment tag as it is instantiated so setNewFragments can remove them
     * all. It hides pages rather than detaching them. Because it always reports POSITION_NONE,
     * notifyDataSetChanged re-instantiates every page.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        /**
         * One tag is appended on every instantiateItem call, so the same tag can appear more than
         * once until setNewFragments clears it.
         */
        private List<String> tags;
        private FragmentManager fragmentManager;

        TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragments = fragments;
            tags = new ArrayList<>();
            this.fragmentManager = fm;
        }

        /**
         * Removes every tagged fragment in one transaction, then runs it synchronously. This way
         * the superclass's tag lookup finds nothing when notifyDataSetChanged re-instantiates the
         * pages, and it calls getItem again.
         */
        void setNewFragments(List<Fragment> fragments) {
            if (tags != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    transaction.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                transaction.commit();
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            this.mFragments = fragments;
            notifyDataSetChanged();

        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds the same tag the superclass uses, from the container id and getItemId, which
            // defaults to the position. Container id 7 and position 2 give "android:switcher:7:2".
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Undoes the hide applied in destroyItem when a page comes back into range.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Hides the fragment instead of letting the superclass detach it. The fragment is
            // looked up by position in mFragments rather than taken from the object argument.
            Fragment fragment = mFragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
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
            // Titles come from list by the same position, which has one more entry than there are
            // pages.
            return list.get(position).getChannelName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged drops all pages and
            // instantiates them again.
            return POSITION_NONE;
        }
    }
}
