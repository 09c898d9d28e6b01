/*
 * Hosts a tabbed pager of five SteelPlanFragment pages for one product. onCreate stores the
 * product code in the static productCode before attaching the adapter. The adapter builds page n
 * as SteelPlanFragment.newInstance(n + 1), and the TabLayout takes its labels from TITLES.
 */
package com.garsario.mainapp.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garsario.mainapp.R;
import com.garsario.mainapp.fragment.SteelPlanFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 钢厂动态 of a product: five SteelPlanFragment tabs, types 1 to 5.
 */
public class SteelPlantActivity extends BaseActivity {
    /**
     * Read by every SteelPlanFragment when its view is created, so it is set before the pager.
     */
    public static String productCode = "";
    /**
     * Page titles in page order; their count is also the page count.
     */
    private static final String[] TITLES = {"招标价格", "招标分析", "招标公告", "招标排名", "钢市资讯"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steelplant);
        // A missing extra becomes an empty string. Being static, the value is shared by every
        // instance and overwritten on each launch.
        productCode = getIntent().getStringExtra("productCode") == null ? "" : getIntent().getStringExtra("productCode");
        String name = getIntent().getStringExtra("producname") == null ? "" : getIntent().getStringExtra("producname");
        ((TextView) findViewById(R.id.titleBarName)).setText(name + "钢厂动态");
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = findViewById(R.id.mViewPager);
        viewPager.setAdapter(new SteelPagerAdapter(getSupportFragmentManager()));
        ((TabLayout) findViewById(R.id.mTabTitle)).setupWithViewPager(viewPager);
    }

    private class SteelPagerAdapter extends FragmentPagerAdapter {

        SteelPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Pages are numbered from 1: tab 0, 招标价格, is type 1, and tab 4, 钢市资讯, is type 5.
            return SteelPlanFragment.newInstance(position + 1);
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }
    }
}
