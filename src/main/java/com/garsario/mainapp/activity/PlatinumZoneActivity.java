/*
 * Shows a collapsible grid of product categories above a tabbed pager of PlatinumZoneFragment1
 * pages. The menu JSON comes from SharedPreferences under the key "menu". When that key is empty,
 * getMenu requests the menu over the network and caches it. Either way, the same steps build tabs
 * from the bottom-menu entry coded "APP-0" and categories from the top menu, then initData sets up
 * the grid. Picking a category rewrites the static productCode and makes TabAdapter remove and
 * re-add its fragments, so the pages are built again.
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
import androidx.viewpager.widget.PagerAdapter;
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
import com.garsario.mainapp.fragment.PlatinumZoneFragment1;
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
 * 白金专栏
 */
public class PlatinumZoneActivity extends BaseActivity {
    /**
     * Public and static, so it is shared by every instance; this class only sets it back to true
     * in onDestroy and never reads it.
     */
    public static boolean isFirstJoin=true;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;

    @BindView(R.id.titleBarName)
    TextView titleBarName;

    @BindView(R.id.shareBtn)
    ImageView shareBtn;

    @BindView(R.id.producePriceGridView)
    GridView producePriceGridView;
    private ProducePriceGridViewAdapter producePriceGridViewAdapter;
    private List<Product> productList = new ArrayList<>();
    /**
     * Code of the selected category. It comes from the launching intent and may be null when that
     * extra is absent. initData fills it when empty, and each grid click overwrites it. Being
     * static, it keeps its value after the activity is destroyed, since onDestroy does not reset
     * it.
     */
    public static String productCode = "";

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.liner)
    LinearLayout liner;

    @BindView(R.id.mTabTitle)
    SlidingTabLayout mTabTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.ln_platinum)
    LinearLayout lnPlatinum;
    private TabAdapter adapter;
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Sub-channels of the "APP-0" bottom-menu entry; entry j gives the title of tab j, whose
     * fragment was created with index j.
     */
    private List<UpMenu.DataBean.BottomMenuBean.SubChannelBean> list = new ArrayList<>();
    private String TAG="PlatinumZoneActivity";
    private String name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platinum_zone);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            productCode = getIntent().getStringExtra("productCode");
        }
        // name stays empty when "producname" is absent, so the title then shows only the fixed
        // suffix.
        if(getIntent().getStringExtra("producname")!=null){
            name=getIntent().getStringExtra("producname");
        }
        initViewAndEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isFirstJoin=true;
    }

    private void initViewAndEvent() {
        TextView titleName = findViewById(R.id.titleBarName);
        titleName.setText(name+"白金专栏");
        // Flips the adapter's isShow flag and swaps the label and right-hand arrow icon to match;
        // before initData has created the adapter, a click does nothing.
        liner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = false;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("收起分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
                    // A drawable's bounds start empty and setCompoundDrawables draws it at those
                    // bounds, so they are set to its minimum size first or the icon would not
                    // appear.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable, null);
                } else if (producePriceGridViewAdapter != null && !producePriceGridViewAdapter.isShow) {
                    producePriceGridViewAdapter.isShow = true;
                    producePriceGridViewAdapter.notifyDataSetChanged();
                    tvContent.setText("全部分类");
                    Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvContent.setCompoundDrawables(null, null, drawable, null);
                }

            }
        });
        // A non-empty cached menu is used as is; only when nothing is cached is the network
        // request made.
        if(SharedPreferencesUtil.getString(global.getApplicationContext(),"menu","")!=null&&
                !SharedPreferencesUtil.getString(global.getApplicationContext(),"menu","").equals("")) {
            UpMenu upMenu = UpMenu.fromJson(SharedPreferencesUtil.getString(global.getApplicationContext(), "menu", ""));
            // Each bottom-menu entry coded "APP-0" replaces list and appends one fragment per
            // sub-channel. It then sets a new TabAdapter on the pager and binds the tab strip to
            // the pager once that adapter exists.
            for (int i=0;i<upMenu.getData().getBottomMenu().size();i++){
                if(upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-0")){
                    list.clear();
                    list=upMenu.getData().getBottomMenu().get(i).getSubChannel();
                    for (int j=0;j<list.size();j++){
                        fragments.add(PlatinumZoneFragment1.newInstance(j));
                    }
                    adapter = new TabAdapter(getSupportFragmentManager(),fragments);
                    mViewPager.setAdapter(adapter);
                    mTabTitle.setViewPager(mViewPager);
                }
            }
            productList.clear();
            if (upMenu.getData().getTopMenu()!=null&&upMenu.getData().getTopMenu().size()>0)
            {
                for (int x=0;x<upMenu.getData().getTopMenu().size();x++){
                    productList.add(new Product(upMenu.getData().getTopMenu().get(x).getChannelCode(),upMenu.getData().getTopMenu().get(x).getChannelName()));
                }
            }
            // "全部" is inserted at index 0 after the top-menu entries are added. With two top-menu
            // entries the grid therefore has three cells, and grid position p maps straight to
            // productList.get(p).
            productList.add(0,new Product("","全部"));
            initData();
        }else{
            getMenu();
        }
    }

    /**
     * Fetches the menu. On success it stores the body under "menu" and then runs the same tab and
     * category steps as the cached path in initViewAndEvent.
     */
    public void getMenu(){
        OkGo.<String>get("https://app-api.menu-service.example/menu.ashx")
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess: "+response.body() );
                        try {
                            JSONObject object=new JSONObject(response.body());
                            // Only a retCode of "0" is cached and applied. Other codes, and bodies
                            // that fail JSON parsing, leave the screen without tabs or categories.
                            if(object.optString("retCode").equals("0")) {
                                SharedPreferencesUtil.putString(global.getApplicationContext(),"menu",response.body());
                                // Stores when the cache was written, as the value
                                // DateUtil.getSecondTimestamp returns.
                                SharedPreferencesUtil.putLong(getBaseContext(),"menutime",DateUtil.getSecondTimestamp());
                                UpMenu upMenu = UpMenu.fromJson(response.body());
                                for (int i=0;i<upMenu.getData().getBottomMenu().size();i++){
                                    if(upMenu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-0")){
                                        list.clear();
                                        list=upMenu.getData().getBottomMenu().get(i).getSubChannel();
                                        for (int j=0;j<list.size();j++){
                                            fragments.add(PlatinumZoneFragment1.newInstance(j));
                                        }
                                        adapter = new TabAdapter(getSupportFragmentManager(),fragments);
                                        mViewPager.setAdapter(adapter);
                                        mTabTitle.setViewPager(mViewPager);
                                    }
                                }
                                productList.clear();
                                if (upMenu.getData().getTopMenu()!=null&&upMenu.getData().getTopMenu().size()>0)
                                {
                                    for (int x=0;x<upMenu.getData().getTopMenu().size();x++){
                                     productList.add(new Product(upMenu.getData().getTopMenu().get(x).getChannelCode(),upMenu.getData().getTopMenu().get(x).getChannelName()));
                                    }
                                }
                                productList.add(0,new Product("","全部"));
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
     * Hides the grid, the header row and lnPlatinum. It shows them again only when productCode is
     * empty or null, so a screen opened with a category code has no category picker.
     */
    private void initData() {
        producePriceGridView = (GridView) findViewById(R.id.producePriceGridView);
        producePriceGridView.setVisibility(View.GONE);
        lnPlatinum.setVisibility(View.GONE);
        liner.setVisibility(View.GONE);
        if(TextUtils.isEmpty(productCode)){
            producePriceGridView.setVisibility(View.VISIBLE);
            lnPlatinum.setVisibility(View.VISIBLE);
            liner.setVisibility(View.VISIBLE);
            if(productList!=null&&productList.size()>0)
            {
                // With no code given, the first entry ("全部", inserted at index 0) becomes the
                // selection.
                productCode=productList.get(0).getSeriesCode();
            }
            producePriceGridViewAdapter = new ProducePriceGridViewAdapter(this,productList);
            producePriceGridView.setAdapter(producePriceGridViewAdapter);
            // Starts in the state that the liner listener's else branch produces: isShow true,
            // label "全部分类" and the expand icon.
            producePriceGridViewAdapter.isShow = true;
            producePriceGridViewAdapter.notifyDataSetChanged();
            tvContent.setText("全部分类");
            Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tvContent.setCompoundDrawables(null, null, drawable, null);
            producePriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Marks the tapped cell in the adapter and takes its code; position indexes
                    // productList directly because the grid was built from that same list.
                    producePriceGridViewAdapter.changeState(position);
                    productCode=productList.get(position).getSeriesCode();
                    // Passing the same fragment list makes setNewFragments remove and re-add the
                    // existing pages, so every page goes through its fragment lifecycle again
                    // after productCode changes.
                    if(adapter!=null)
                        adapter.setNewFragments(fragments);
                }
            });
        }
    }

    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        // Only the back button does anything; a tap on the title is bound but ignored.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.titleBarName:
                break;
        }
    }

    /**
     * Keeps fragments in the FragmentManager and shows or hides them instead of detaching them. It
     * records each page's tag so setNewFragments can remove every page and force a full rebuild.
     */
    private class TabAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;
        private FragmentManager fragmentManager;
        /**
         * Tags of pages created so far; setNewFragments uses them to find the fragments to remove.
         */
        private List<String> tags;
        private TabAdapter(FragmentManager fragmentManager, List<Fragment> mFragments) {
            super(fragmentManager);
            this.mFragments = mFragments;
            this.tags = new ArrayList<String>();
            this.fragmentManager = fragmentManager;
        }
        /**
         * Removes every recorded page from the manager, swaps in the given list and notifies the
         * pager. Because getItemPosition returns POSITION_NONE, the pager then creates every
         * visible page again.
         */
        private void setNewFragments(List<Fragment> mFragments) {
            if (tags != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    ft.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                ft.commit();
                // Runs the removals now. Without this, the instantiateItem calls triggered by
                // notifyDataSetChanged could still find the old fragments by tag and reuse them.
                fragmentManager.executePendingTransactions();
                tags.clear();
            }
            this.mFragments = mFragments;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Builds the same name FragmentPagerAdapter uses when it adds a page. With the default
            // getItemId, position 2 in a pager with id V gives "android:switcher:V:2".
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Shows the fragment, because destroyItem may have left it hidden.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are hidden rather than destroyed
            Fragment fragment = mFragments.get(position);
            // Because the base destroyItem is not called, the fragment is not detached; it keeps
            // its view and stays findable by tag.
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        private String makeFragmentName(int viewId, long index) {
            return "android:switcher:" + viewId + ":" + index;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Treating every page as changed makes notifyDataSetChanged rebuild all pages, not
            // just new positions.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer list, so its size must match mFragments; both were filled
            // in the same loop.
            return list.get(position).getChannelName();
        }
    }
}
