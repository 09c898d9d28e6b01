/*
 * Shows a market-analysis screen with a title built from the "producname" extra, a pager of tabs,
 * and an optional grid of product categories. Tab and category data come from a menu JSON cached
 * in shared preferences under "menu". getMenu fetches that menu only when the cache is empty. Both
 * the cached and the fetched path build tabs from the bottom-menu entry coded "APP-4" and
 * categories from the top menu, then call initData. The chosen category code lives in the static
 * productCode; picking a grid item rewrites it and makes TabAdapter tear down and rebuild every
 * page.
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
import com.garsario.mainapp.fragment.MarketAnalysisFragment1;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MarketAnalysisActivity extends BaseActivity {

    /**
     * Category entries for the grid, filled from the top menu; initData prepends a blank-coded
     * entry at index 0.
     */
    private List<Product> productList = new ArrayList<>();
    /**
     * One page per sub-channel of the "APP-4" bottom-menu entry, each created with its index;
     * TabAdapter holds this same list by reference, so later additions show up in it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Sub-channels behind the tab titles; getPageTitle reads names by position, so this list must
     * stay index-aligned with fragments.
     */
    private List<UpMenu.DataBean.BottomMenuBean.SubChannelBean> list = new ArrayList<>();
    private TabAdapter adapter;
    private String TAG = "MarketAnalysisActivity";
    private ProducePriceGridViewAdapter producePriceGridViewAdapter;
    /**
     * Selected category code. It is static, so one value is shared by every instance. It is set
     * from the "productCode" extra in onCreate, defaulted in initData and changed by grid clicks.
     */
    public static String productCode = "";
    @BindView(R.id.mTabTitle)
    SlidingTabLayout mTabTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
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
    @BindView(R.id.ln_market)
    LinearLayout lnMarket;
    /**
     * Product name from the "producname" extra; when the extra is absent it stays empty and the
     * title is the suffix alone.
     */
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_analysis);
        ButterKnife.bind(this);
        // A missing extra leaves productCode null, which initData's TextUtils.isEmpty check treats
        // the same as an empty code.
        if (getIntent() != null) {
            productCode = getIntent().getStringExtra("productCode");

        }
        if (getIntent().getStringExtra("producname") != null) {
            name = getIntent().getStringExtra("producname");

        }
        initViewAndEvent();
    }

    /**
     * Reset to true in onDestroy; nothing in this class reads it.
     */
    public static boolean isFirstJoin = true;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstJoin = true;
    }

    private void initViewAndEvent() {
        titleBarName.setText(name+ "市场分析");
        // Flips the grid adapter's isShow flag and swaps the label and icon to match. It does
        // nothing until initData has created the adapter, which happens only when no product code
        // was supplied.
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = false;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("收起分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
                    // setCompoundDrawables draws using the drawable's own bounds, so they are set
                    // to its minimum size first; without bounds the icon would not appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable, null);
                } else if (producePriceGridViewAdapter != null && (!producePriceGridViewAdapter.isShow)) {
                    producePriceGridViewAdapter.isShow = true;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("全部分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable, null);
                }
            }
        });
        // The cached menu JSON is used when present; otherwise the menu is fetched, and the same
        // setup runs in the request callback instead.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "") == null || SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals("")) {
            getMenu();
        } else {
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
            for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                // Only the bottom-menu entry with channel code "APP-4" supplies tabs; if none
                // matches, no adapter is set and the pager stays empty.
                if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-4")) {
                    list.clear();
                    list = upMenu.getData().getBottomMenu().get(i).getSubChannel();
                    for (int j = 0; j < list.size(); j++) {
                        fragments.add(MarketAnalysisFragment1.newInstance(j));
                    }
                    adapter = new TabAdapter(getSupportFragmentManager(), fragments);
                    mViewPager.setAdapter(adapter);
                    mTabTitle.setViewPager(mViewPager);
                }
            }

            // Top-menu entries become grid categories in menu order, each made from its channel
            // code and name; a null or empty top menu leaves only the entry that initData
            // prepends.
            productList.clear();
            if (upMenu.getData().getTopMenu() != null && upMenu.getData().getTopMenu().size() > 0) {
                for (int i = 0; i < upMenu.getData().getTopMenu().size(); i++) {
                    productList.add(new Product(upMenu.getData().getTopMenu().get(i).getChannelCode(), upMenu.getData().getTopMenu().get(i).getChannelName()));
                }

            }

            initData();

        }
    }

    /**
     * Requests the menu, tagged with this activity. On a "0" retCode it caches the raw body under
     * "menu" and the current second timestamp under "menutime", then builds tabs and categories as
     * the cached path in initViewAndEvent does. Any other retCode, a JSON parse failure or a
     * network error leaves the tabs and grid unbuilt.
     */
    public void getMenu() {
        OkGo.<String>get("https://app-api.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.e(TAG, "onSuccess: " + body);
                        try {
                            JSONObject jobData = new JSONObject(response.body());
                            String retCode = jobData.optString("retCode");
                            if (retCode.equals("0")) {
                                //更新menu
                                SharedPreferencesUtil.putString(global.getApplicationContext(), "menu", response.body());
                                SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                for (int i = 0; i < upMenu.getData().getBottomMenu().size(); i++) {
                                    if (upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-4")) {
                                        list.clear();
                                        list = upMenu.getData().getBottomMenu().get(i).getSubChannel();
                                        for (int j = 0; j < list.size(); j++) {
                                            fragments.add(MarketAnalysisFragment1.newInstance(j));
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

                                initData();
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
     * Hides the grid, toggle row and market row, and reveals them only when no product code was
     * supplied. Example: with top-menu entries A and B, productList becomes [all, A, B]. With no
     * extra, productCode takes the code at index 0, which is the prepended entry, and the grid
     * starts in the shown state with the full-category label.
     */
    private void initData() {
        GridView gridView = (GridView) findViewById(R.id.producePriceGridView);
        gridView.setVisibility(View.GONE);
        liner.setVisibility(View.GONE);
        lnMarket.setVisibility(View.GONE);
        // Inserted at the front, so grid position 0 is always this entry and each top-menu item
        // sits one position later.
        productList.add(0,new Product("","全部"));
        if (TextUtils.isEmpty(productCode)) {
            gridView.setVisibility(View.VISIBLE);
            liner.setVisibility(View.VISIBLE);
            lnMarket.setVisibility(View.VISIBLE);
            if (productList != null && productList.size() > 0) {
                productCode = productList.get(0).getSeriesCode();
            }
            producePriceGridViewAdapter = new ProducePriceGridViewAdapter(this, productList);
            gridView.setAdapter(producePriceGridViewAdapter);
            producePriceGridViewAdapter.isShow = true;
            producePriceGridViewAdapter.notifyDataSetChanged();
            tvContent.setText("全部分类");
            Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvContent.setCompoundDrawables(null, null, drawable, null);
            // Selecting a category marks it in the adapter and stores its code in productCode. It
            // then passes the same fragment list back to TabAdapter, so all pages are removed and
            // recreated.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    producePriceGridViewAdapter.changeState(position);
                    productCode = productList.get(position).getSeriesCode();
                    if(adapter!=null) {
                        adapter.setNewFragments(fragments);
                    }

                }
            });
        }
    }


    /**
     * Pager adapter that keeps its pages in a fragment list and records the tag of each page it
     * instantiates, so setNewFragments can remove them all and force a full rebuild.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        /**
         * Tags in the "android:switcher:<containerId>:<itemId>" form that FragmentPagerAdapter
         * uses when it adds pages; one tag is appended per instantiateItem call.
         */
        private List<String> tags;
        private FragmentManager fragmentManager;

        TabAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            mFragments = data;
            tags = new ArrayList<>();
            this.fragmentManager = fm;
        }

        /**
         * Removes every recorded page in one transaction and runs it at once, so the following
         * notifyDataSetChanged finds no fragment under the old tags and calls getItem again. A
         * null argument changes nothing.
         */
        void setNewFragments(List<Fragment> fragments) {
            if (fragments != null) {
                if (tags != null) {
                    final FragmentTransaction ft = fragmentManager.beginTransaction();
                    for (int i = 0; i < tags.size(); i++) {
                        ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                    }
                    ft.commit();
                    fragmentManager.executePendingTransactions();
                    tags.clear();
                }
                this.mFragments = fragments;
                notifyDataSetChanged();
            }
        }

        @Override
        public Fragment getItem(int arg0) {
            return mFragments.get(arg0);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Recorded before super, which adds or reattaches the fragment under this same tag.
            // getItemId defaults to the position, so page 2 in container X gets
            // "android:switcher:X:2".
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment f = (Fragment) super.instantiateItem(container, position);
            // Shown explicitly because destroyItem only hides pages.
            fragmentManager.beginTransaction().show(f).commitAllowingStateLoss();
            return f;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // Hides the page instead of calling super, so the fragment stays attached while it is
            // off screen.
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
            // Titles come from the sub-channel list rather than the fragments, so both lists are
            // read at the same position.
            return list.get(position).getChannelName();
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page reports itself as changed, so notifyDataSetChanged makes the pager drop
            // and re-instantiate all of them.
            return POSITION_NONE;
        }
    }



    /**
     * Only the back button is handled; a click on the title matches no case.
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
