/*
 * Hosts a two-tab pager of PurchaseFragment and SellFragment under a sliding tab strip, and shows
 * or hides a login prompt each time the fragment resumes. onCreateView inflates and binds the
 * layout. onViewCreated builds parallel title and fragment lists and hands them to MyPagerAdapter.
 * onResume checks the stored refresh token through LoginManager to decide whether
 * productNotAttentionLayout is visible, and tapping the prompt's login text opens LoginActivity.
 */
package com.garsario.mainapp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.tab.SlidingTabLayout;
import com.garsario.mainapp.R;
import com.garsario.mainapp.activity.LoginActivity;
import com.garsario.mainapp.index.fragment.BaseFragment;
import com.garsario.mainapp.interfaces.HttpCallback1;
import com.garsario.mainapp.manager.LoginManager;
import com.github.lany192.kv.KVUtils;

import java.util.ArrayList;
import java.util.List;

public class IssueFragment extends BaseFragment {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tl_9)
    SlidingTabLayout tl9;
    @BindView(R.id.productGoToLogin)
    TextView productGoToLogin;
    @BindView(R.id.productNotAttentionLayout)
    LinearLayout productNotAttentionLayout;
    Unbinder unbinder;
    private String TAG = "IssueFragment";
    private View rootView;
    private List<String> title;
    private List<Fragment> fragments;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setWindowStatusBarColor(getActivity(),R.color.push_bg);
        // Inflating with a null parent means the root element's layout parameters from the XML are
        // not applied.
        rootView = inflater.inflate(R.layout.fragment_issue1, null);
        // Binding has to happen here, before onViewCreated runs initView, because initView reads
        // mViewPager and tl9.
        unbinder = ButterKnife.bind(this,rootView);
        Log.e(TAG, "onCreateView: " );

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG, "onViewCreated: " );

        initView();

    }

    /**
     * Runs on every onViewCreated, so each new view gets fresh title and fragment lists and a new
     * adapter.
     */
    private void initView() {
        title = new ArrayList<>();
        fragments = new ArrayList<>();


        title.add("我要买");
        title.add("我要卖");
        // Fragments are added in the same order as the titles, and MyPagerAdapter pairs them by
        // position.
        fragments.add(new PurchaseFragment());
        fragments.add(new SellFragment());
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, title));
        tl9.setViewPager(mViewPager);


    }


    @Override
    public void onResume() {
        super.onResume();
        // With no stored refresh token the prompt is shown at once; otherwise the result of the
        // login call decides.
        if (!TextUtils.isEmpty(KVUtils.get().getString("refreshtoken"))) {
            LoginManager.getInstance().login(2, new HttpCallback1<String>() {
                @Override
                public void onSuccess(String result) {
                    productNotAttentionLayout.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(int retCode, String retMsg, String token_type, String access_token) {
                    // Code 110 retries through verificationLogin with the username and password
                    // kept in KVUtils plus the token values from this failure. Codes 111 and 999
                    // only toast the message and leave the prompt as it was, and any other code
                    // shows the prompt.
                    if (retCode == 110) {
                        String username = KVUtils.get().getString("username");
                        String password = KVUtils.get().getString("password");
                        verificationLogin(username, password, token_type, access_token);
                    } else if (retCode == 111) {
                        showToast(retMsg);
                    } else if (retCode == 999) {
                        showToast(retMsg);
                    } else {
                        productNotAttentionLayout.setVisibility(View.VISIBLE);

                    }
                }
            });
        } else {
            productNotAttentionLayout.setVisibility(View.VISIBLE);

        }
    }

    @OnClick(R.id.productGoToLogin)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.productGoToLogin){
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * Serves pages from two parallel lists, and getCount uses the title list, so the fragment list
     * needs at least as many entries. FragmentPagerAdapter first looks for a fragment already
     * added for a position and calls getItem only when none is found.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragmentList;
        private List<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);//页卡标题
        }
    }
}
