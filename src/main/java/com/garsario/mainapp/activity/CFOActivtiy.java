/*
 * Shows a tabbed pager of CFO price series, one CFOPriceFragment per series code. The series
 * definition JSON comes from SharedPreferences when a successful copy is cached, and is otherwise
 * fetched over HTTP with OkGo. initView reads the requested productCode, styles the title bar for
 * the current theme and then chooses cache or network. Both paths end in showTab, which fills the
 * shared title list, builds the adapter and selects the tab whose series or product matches
 * productCode. The share button switches between day and night themes and recreates the activity,
 * and onResume shows a notice dialog until the user closes it once.
 */
package com.garsario.mainapp.activity;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garsario.mainapp.R;
import com.garsario.mainapp.adapter.CfoPriceAdapter;
import com.garsario.mainapp.constant.FeolApiConstant;
import com.garsario.mainapp.entity.AppCfoSeriesDefine;
import com.garsario.mainapp.fragment.CFOPriceFragment;
import com.garsario.mainapp.tools.CustomViewPager;
import com.garsario.mainapp.tools.DateUtil;
import com.garsario.mainapp.tools.SharedPreferencesUtil;
import com.garsario.mainapp.tools.ThemeHelper;
import com.garsario.mainapp.tools.ThemeMode;
import com.github.lany192.kv.KVUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CFOActivtiy extends BaseActivity {

    /**
     * Filled by CFOActivtiy_ViewBinding when ButterKnife.bind runs in onCreate, so these fields
     * are null before that call.
     */
    @BindView(R.id.titleBarBackBtn)
    ImageView titleBarBackBtn;
    @BindView(R.id.titleBarName)
    TextView titleBarName;
    @BindView(R.id.shareBtn)
    ImageView shareBtn;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tab_cfo)
    TabLayout tabCfo;
    @BindView(R.id.vp_cfo)
    CustomViewPager vpCfo;


    /**
     * Pager pages in the same order as title, so index i of both lists describes the same series.
     */
    private List<Fragment> fragments;

    /**
     * Log tag for the request and cache messages below.
     */
    private String TAG = "CFOActivtiy";
    private TabAdapter adapter;
    /**
     * cfo价格类型
     */
    public List<AppCfoSeriesDefine.DataBean.CfoSerieDefineBean> title = new ArrayList<>();
    /**
     * Series or product code to preselect, taken from the launching intent's productCode extra. It
     * becomes null when the extra is absent, which showTab treats like empty and so skips
     * selection.
     */
    public String productCode = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever ThemeHelper applies is in
        // place before the layout is inflated.
        initTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfoprice);
        // bind must follow setContentView because it looks views up in the inflated layout, and
        // initView must follow bind because it uses the bound fields.
        ButterKnife.bind(this);
        initView();
        // The screen draws its own title_bar layout, so any app bar from the theme is hidden.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.hide();
        }
    }

    /**
     * Fetches the series definition. The request is tagged with this activity so OkGo can cancel
     * it by that tag.
     */
    private void http() {
        OkGo.<String>get("https://app-api.price-service.example/AppCfoSeriesDefine.ashx").tag(this).headers("User-Agent", FeolApiConstant.userAgentValue).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.e(TAG, "onSuccess: " + body);
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(response.body());
                    // A retCode of "0" marks success, and only then is the raw body cached so
                    // initView can rebuild tabs later without the network. A seconds timestamp is
                    // stored under cfotime beside it.
                    if (jsonObject1.optString("retCode").equals("0")) {
                        SharedPreferencesUtil.putLong(getBaseContext(), "cfotime", DateUtil.getSecondTimestamp());
                        SharedPreferencesUtil.putString(getApplicationContext(), "AppCfoSeriesDefine", body);
                        AppCfoSeriesDefine building = AppCfoSeriesDefine.fromJson(body);
                        showTab(building);
                    } else {
                        // Any other retCode shows the server's errorMsg and leaves the pager
                        // without tabs.
                        showToast(jsonObject1.optString("errorMsg"));
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed: no tabs are built and nothing is cached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network failures are only logged, so the screen stays without tabs.
                Log.e(TAG, "onError: " + response.message());
            }
        });
    }

    /**
     * Rebuilds the pager from a parsed definition. title is cleared and refilled so getPageTitle
     * indexes the same list the fragments were built from, and a fresh adapter replaces any
     * previous one.
     */
    private void showTab(AppCfoSeriesDefine building) {
        title.clear();
        title.addAll(building.getData().getCfoSerieDefine());
        fragments = new ArrayList<>();
        // One fragment per series, created from its series code; for example, series codes A, B
        // and C give three tabs in that order.
        for (int i = 0; i < building.getData().getCfoSerieDefine().size(); i++) {
            fragments.add(CFOPriceFragment.newInstance(building.getData().getCfoSerieDefine().get(i).getSeriescode()));
        }
        adapter = new TabAdapter(getSupportFragmentManager(), fragments);
        vpCfo.setAdapter(adapter);
        // Linking the tabs after setAdapter makes TabLayout read its labels from
        // TabAdapter.getPageTitle.
        tabCfo.setupWithViewPager(vpCfo);
        // Runs after the tabs exist. Every match calls select, so when several series match, the
        // last one in list order stays selected. A series with a non-empty product list matches on
        // its series code or on any product code in that list; for example, productCode P2 against
        // series X holding P1 and P2 selects X's tab.
        if (!TextUtils.isEmpty(productCode)) {
            for (int i = 0; i < building.getData().getCfoSerieDefine().size(); i++) {
                if (building.getData().getCfoSerieDefine().get(i).getProductlist() != null) {
                    for (int k = 0; k < building.getData().getCfoSerieDefine().get(i).getProductlist().size(); k++) {
                        if (productCode.equals(building.getData().getCfoSerieDefine().get(i).getSeriescode())) {
                            tabCfo.getTabAt(i).select();
                        } else if (productCode.equals(building.getData().getCfoSerieDefine().get(i).getProductlist().get(k).getProductcode())) {
                            tabCfo.getTabAt(i).select();
                        }
                    }

                } else {
                    // Without a product list, only the series code is compared.
                    if (productCode.equals(building.getData().getCfoSerieDefine().get(i).getSeriescode())) {
                        tabCfo.getTabAt(i).select();
                    }
                }
            }
        }
    }

    private void initView() {
        if (getIntent() != null) {
            productCode = getIntent().getStringExtra("productCode");
        }
        titleBarName.setText("CFO价格");
        // Any mode other than DAY gets btn_rijian and btnb_cfo_bg1. onViewClicked sets the same
        // pairs when it switches themes, so the two places stay in step.
        if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.DAY) {
            shareBtn.setImageResource(R.drawable.btn_rijian);
            tabCfo.setBackgroundResource(R.drawable.btnb_cfo_bg1);
        } else {
            shareBtn.setImageResource(R.drawable.btn_yejian);
            tabCfo.setBackgroundResource(R.drawable.btnb_cfo_bg);
        }
        // An empty stored string means nothing is cached yet, so the definition is fetched. A
        // cached copy is reused while its retCode is "0" and refetched otherwise.
        if (SharedPreferencesUtil.getString(getApplicationContext(), "AppCfoSeriesDefine", "").equals("")) {
            http();
        } else {
            Log.e(TAG, "initView:本地获取 ");
            String str1 = SharedPreferencesUtil.getString(getApplicationContext(), "AppCfoSeriesDefine", "");

            try {
                JSONObject jsonObject2 = new JSONObject(str1);
                if (jsonObject2.optString("retCode").equals("0")) {

                    AppCfoSeriesDefine building = AppCfoSeriesDefine.fromJson(str1);
                    showTab(building);
                } else {
                    http();
                }
            } catch (JSONException e) {
                // A corrupt cached string is only printed, and neither tabs nor a refetch follow.
                e.printStackTrace();
            }
        }

    }

    private void initTheme() {
        ThemeHelper.getInstance().initTheme(this);
    }

    @OnClick({R.id.titleBarBackBtn, R.id.shareBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.titleBarBackBtn:
                finish();
                break;
            case R.id.shareBtn:
                // Any mode other than DAY switches to DAY, and DAY switches to NIGHT. recreate
                // then rebuilds the activity, so onCreate runs again under the new theme and
                // repeats initView's cache-or-fetch choice.
                if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.DAY) {
                    ThemeHelper.getInstance().changeTheme(this, ThemeMode.DAY);
                    shareBtn.setImageResource(R.drawable.btn_yejian);
                    tabCfo.setBackgroundResource(R.drawable.btnb_cfo_bg);
                    recreate();
                } else if (ThemeHelper.getInstance().getThemeMode() != ThemeMode.NIGHT) {
                    ThemeHelper.getInstance().changeTheme(this, ThemeMode.NIGHT);
                    shareBtn.setImageResource(R.drawable.btn_rijian);
                    tabCfo.setBackgroundResource(R.drawable.btnb_cfo_bg1);
                    recreate();
                }
                break;
        }
    }

    /**
     * Pager adapter over a fragment list that hides pages instead of destroying them. It records
     * the fragment tags it creates so setNewFragments can remove those fragments.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;
        private List<String> tags;
        private FragmentManager fragmentManager;

        TabAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
            tags = new ArrayList<>();
            fragmentManager = fm;
        }

        /**
         * Removes each fragment recorded in tags in one transaction and runs it at once with
         * executePendingTransactions. The manager then holds none of the old pages before
         * notifyDataSetChanged asks for the new ones.
         */
        void setNewFragments(List<Fragment> fragments) {
            if (tags != null) {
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
            // Built with the same pattern FragmentPagerAdapter uses, with getItemId defaulting to
            // the position, so the tag names the fragment super.instantiateItem finds or adds. For
            // example, container id 42 and position 1 give android:switcher:42:1.
            String fragmentTag = makeFragmentName(container.getId(), getItemId(position));
            tags.add(fragmentTag);
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // show undoes the hide from destroyItem when a page comes back into range.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // hide instead of destroying, so the page keeps its state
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
            // Labels come from the activity's title list, which showTab fills in fragment order.
            return title.get(position).getSeriesname();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged rebuild all pages instead of keeping
            // the existing ones.
            return PagerAdapter.POSITION_NONE;


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the notice keeps appearing until its close view sets
        // cfocomme.
        if (!KVUtils.get().getBoolean("cfocomme")) {
            showcomme();
        }
    }

    private void showcomme() {
        // Builds a dialog from dialog_cfocomme that is anchored to the top of the window and
        // shifted down by lp.y pixels.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_cfocomme, null);
        dialog.setView(inflate);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //获得window窗口的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        dialog.getWindow().setGravity(Gravity.TOP);
        //将属性设置给窗口
        lp.x = 0;
        lp.y = 520;
        // Attributes are applied before show, so the dialog opens already in place.
        window.setAttributes(lp);
        // No window is added for an activity that is going away.
        if (!isFinishing()) {
            dialog.show();
        }

        // The back key and outside taps cannot close it; only the iv_back view does.
        dialog.setCancelable(false);
        // An empty BitmapDrawable replaces the default dialog background, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());

        // Looked up through the dialog after show, since AlertDialog installs its content view
        // when it is first shown.
        TextView back = (TextView) dialog.findViewById(R.id.iv_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved before dismissing, so onResume does not show the notice again.
                KVUtils.get().putBoolean("cfocomme", true);
                dialog.dismiss();

            }
        });
    }

    private void sendUserToLogin() {
        login(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);

    }

    public interface OnViewClickListener {
        void onClick(int id);
    }

    private CfoPriceAdapter.OnViewClickListener listeners;

    public void setOnViewClickListener(CfoPriceAdapter.OnViewClickListener listener) {
        this.listeners = listener;
    }
}
