/*
 * Shows a channel of index series as tabs, one page per series, built from a JSON definition that
 * holds two objects: a series name-to-title map and a series-to-number map. initView first tries
 * the definition cached in shared preferences and falls back to initData, which fetches it over
 * the network, caches it and builds the same tabs. Both paths fill the public title, name and code
 * lists, then create one IndexMainFragment per title and hand them to the inner TabAdapter, whose
 * page titles read back from title. The tab strip follows the pager, and the pager itself cannot
 * be swiped.
 */
package com.garsario.mainapp.index;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.BaseActivity;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.index.fragment.IndexMainFragment;
import com.garsario.mainapp.tools.CustomViewPager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IndexActivity extends BaseActivity {

    @BindView(R.id.index_tab)
    TabLayout indexTab;
    @BindView(R.id.index_vp)
    CustomViewPager indexVp;
    private Intent intent;
    private String TAG = "IndexActivity";

    /**
     * Tab titles, taken from the values of indexSeriesDefine; entry i here and in name come from
     * the same map entry, and TabAdapter.getPageTitle reads it by page position.
     */
    public List<String> title = new ArrayList<>();

    /**
     * Values of series2MainSiteSeriesNumber in map order; they line up with title by index only if
     * both JSON objects list the series in the same order.
     */
    public List<String> code = new ArrayList<>();

    /**
     * Keys of indexSeriesDefine, in the same order as title.
     */
    public List<String> name = new ArrayList<>();
    private List<Fragment> fragments;
    private TabAdapter adapter;
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // Binding has to run before initView, which writes to titleBarName and indexVp.
        ButterKnife.bind(this);
        initView();
    }

    /*************
     * 初始化数据
     ****************/
    private void initData() {
        Log.e(TAG, "initData: 网络获取");
        OkGo.<String>get("http://index.feed-portal.example/APIDefine.ashx")//
                .tag(this)//
                .headers("User-Agent", FeolApiConstant.userAgentValue)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Log.e(TAG, "onSuccess: " + s);

                            // The raw body is stored only after both definitions have parsed.

                        try {
                            JSONObject object = new JSONObject(response.body());

                            // optString gives "" for a missing key, and Gson turns "" into null.
                            // Such a body is skipped below and not cached. Gson's Map keeps the
                            // JSON key order.
                            Map indexSeriesDefine = new Gson().fromJson(object.optString("indexSeriesDefine"), Map.class);


                            Map series2MainSiteSeriesNumber = new Gson().fromJson(object.optString("series2MainSiteSeriesNumber"), Map.class);
                            if (indexSeriesDefine == null || series2MainSiteSeriesNumber == null) {
                                return;
                            }
                            // The fetch time, in seconds from DateUtil, is saved under indextime
                            // next to the cached body.
                            SharedPreferencesUtil.putLong(getBaseContext(),"indextime", DateUtil.getSecondTimestamp());
                            SharedPreferencesUtil.putString(getApplicationContext(),"APIDefine",s);

                            // Clearing first keeps a second load from appending duplicate tabs to
                            // lists that are already filled.
                            title.clear();
                            name.clear();
                            code.clear();
                            // For a definition such as {"a":"Corn","b":"Soy"} this yields title
                            // [Corn, Soy] and name [a, b]; each value is cast to String, so a
                            // non-string value would throw ClassCastException.
                            for (Object key : indexSeriesDefine.entrySet()) {//遍历裁剪数据
                                title.add((String) ((Map.Entry) key).getValue());
                                name.add((String) ((Map.Entry) key).getKey());

                            }
                            for (Object key : series2MainSiteSeriesNumber.entrySet()) {//遍历裁剪数据

                                code.add((String) ((Map.Entry) key).getValue());

                            }
                            fragments = new ArrayList<>();
                            // Each fragment gets only its position i, so page position, list index
                            // and fragment argument are the same number.
                            for (int i = 0; i < title.size(); i++) {
                                fragments.add(IndexMainFragment.newInstance(i));
                            }
                            // Each load builds a new adapter over the fresh fragment list.
                            adapter = new TabAdapter(getSupportFragmentManager(), fragments);
                            indexVp.setAdapter(adapter);

                            // setupWithViewPager creates the tabs from the adapter's getPageTitle,
                            // so the title list must be filled before this call.
                            indexTab.setupWithViewPager(indexVp);

                            indexTab.setSelectedTabIndicatorHeight(0);//隐藏tablayout下标

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a failed request nothing is drawn and nothing is cached, so the pager
                        // stays empty.
                        Log.e(TAG, "onError: " + response.message());
                    }
                });
    }

    private void initView() {
        indexVp.setScanScroll(false);//禁止滑动
        titleBarName.setText("指数频道");

        Log.e(TAG, "onSuccess: " + SharedPreferencesUtil.getString(getApplicationContext(), "APIDefine", ""));
        // Any non-empty cached definition is used as is. It is fetched from the network again
        // only when the cached one cannot be read.
        if (!SharedPreferencesUtil.getString(getApplicationContext(), "APIDefine", "").equals("")) {
            Log.e(TAG, "initView:本地获取 ");


            String cacheData=SharedPreferencesUtil.getString(getApplicationContext(),"APIDefine","");
            try {


                // A cached body that is not valid JSON lands in the catch below and triggers a
                // network fetch.
                JSONObject object = new JSONObject(cacheData);

                Map indexSeriesDefine = new Gson().fromJson(object.optString("indexSeriesDefine"), Map.class);


                Map series2MainSiteSeriesNumber = new Gson().fromJson(object.optString("series2MainSiteSeriesNumber"), Map.class);
                // If either map is missing, the cached body is ignored and a fresh copy is
                // fetched; that copy replaces the cache only if it parses.
                if (indexSeriesDefine == null || series2MainSiteSeriesNumber == null) {
                    initData();
                    return;
                }

                title.clear();
                name.clear();
                code.clear();
                for (Object key : indexSeriesDefine.entrySet()) {//遍历裁剪数据
                    title.add((String) ((Map.Entry) key).getValue());
                    name.add((String) ((Map.Entry) key).getKey());

                }
                for (Object key : series2MainSiteSeriesNumber.entrySet()) {//遍历裁剪数据

                    code.add((String) ((Map.Entry) key).getValue());

                }
                fragments = new ArrayList<>();
                for (int i = 0; i < title.size(); i++) {
                    fragments.add(IndexMainFragment.newInstance(i));
                }
                adapter = new TabAdapter(getSupportFragmentManager(), fragments);
                indexVp.setAdapter(adapter);

                indexTab.setupWithViewPager(indexVp);

                indexTab.setSelectedTabIndicatorHeight(0);//隐藏tablayout下标

            } catch (JSONException e) {
                e.printStackTrace();
                initData();
            }
        } else {
            // Empty cache, as on first launch: fetch from the network.
            initData();
        }


    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pages are hidden and shown rather than torn down, and every page is recreated when the data
     * set changes.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private FragmentManager fragmentManager;
        /**
         * Fragment-manager tags of every page instantiated so far, kept so setNewFragments can
         * remove those fragments.
         */
        private List<String> tags;

        TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
            tags = new ArrayList<>();
            fragmentManager = fm;
        }

        /**
         * Removes every recorded fragment in one transaction and runs it at once with
         * executePendingTransactions, so the base class cannot find an old fragment by tag and
         * reuse it for the new list.
         */
        void setNewFragments(List<Fragment> fragments) {
            if (tags != null) {
                FragmentTransaction t = fragmentManager.beginTransaction();
                for (int i = 0; i < tags.size(); i++) {
                    t.remove(fragmentManager.findFragmentByTag(tags.get(i)));
                }
                t.commit();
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
            // The tag is built the same way FragmentPagerAdapter names its fragments, so it
            // matches the one the base class uses; it is added on every call, so the list can hold
            // repeats.
            tags.add(makeFragmentName(container.getId(), getItemId(position)));
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Undoes the hide from destroyItem when a page comes back into range.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The base destroyItem is not called, so the fragment stays attached and only hidden;
            // the fragment is looked up in mFragments by position rather than taken from object.
            Fragment fragment = mFragments.get(position);
            fragmentManager.beginTransaction().hide(fragment).commit();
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
            // Titles come from the activity's title list, not the adapter's fragments, so the two
            // must have equal length.
            return title.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged treat every page as gone and instantiate
            // them again.
            return FragmentPagerAdapter.POSITION_NONE;
        }
    }


    @OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
    public void onViewClicked(View view) {
        // Only the back button is handled; a click on titleBarName is bound but does nothing.
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;

        }
    }
}
