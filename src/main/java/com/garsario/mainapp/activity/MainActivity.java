package com.garsario.mainapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.garsario.mainapp.R;
import com.garsario.mainapp.fragment.HomeFragment;
import com.garsario.mainapp.fragment.IssueFragment;
import com.garsario.mainapp.fragment.MessageFragment;
import com.garsario.mainapp.fragment.MineFragment;
import com.garsario.mainapp.fragment.ProductFragment;

/**
 * The start: sets up the SDKs and hosts the five tabs 首页, 产品, 发布, 消息 and 我的. A tab's
 * fragment is added once and stays attached to this activity: a switch detaches the old tab and
 * attaches the new one, so its view is rebuilt and re-applies its status bar colour, while the
 * calls it left running still find its activity. The 消息 tab carries the unread-message badge.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 3;
    public static final int TAB_MINE = 4;

    private Fragment[] fragments;
    private final boolean[] added = new boolean[5];
    private TextView[] tabs;
    private TextView tvMsgNum;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initSDK();
        fragments = new Fragment[]{new HomeFragment(), new ProductFragment(), new IssueFragment(), new MessageFragment(), new MineFragment()};
        tabs = new TextView[]{findViewById(R.id.main_tab_home), findViewById(R.id.main_tab_product), findViewById(R.id.main_tab_issue),
                findViewById(R.id.main_tab_message), findViewById(R.id.main_tab_mine)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        tvMsgNum = findViewById(R.id.main_msg_num);
        int tab = getTabOf(getIntent());
        showTab(tab < 0 ? TAB_HOME : tab);
    }

    /**
     * A notification tap reopens this screen: isShowMsg "true" shows the messages, num names the
     * tab to show (OpenClickActivity sends "1"). Other starts keep the current tab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        int tab = getTabOf(intent);
        if (tab >= 0) {
            showTab(tab);
        }
    }

    private int getTabOf(Intent intent) {
        if ("true".equals(intent.getStringExtra("isShowMsg"))) {
            return TAB_MESSAGE;
        }
        String num = intent.getStringExtra("num");
        if (!TextUtils.isEmpty(num) && TextUtils.isDigitsOnly(num) && Integer.parseInt(num) < fragments.length) {
            return Integer.parseInt(num);
        }
        return -1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged out, there is nothing unread to count.
        if (global.getUserInfo() == null) {
            unReadMsg = 0;
            showUnReadMsg();
        }
        getUnReadMsg();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                showTab(i);
            }
        }
    }

    public void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.detach(fragments[currentTab]);
        }
        if (added[index]) {
            transaction.attach(fragments[index]);
        } else {
            transaction.add(R.id.main_content, fragments[index]);
            added[index] = true;
        }
        transaction.commitAllowingStateLoss();
        currentTab = index;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /**
     * Shows the mine tab, as its name says: the product fragments call this once after a hub's
     * "全部" was chosen (ProductFragment.code 1001).
     */
    public void setMineFragment() {
        showTab(TAB_MINE);
    }

    /**
     * Badge of the 消息 tab: the unread count getUnReadMsg stored, hidden at 0, "99+" above 99.
     */
    @Override
    protected void showUnReadMsg() {
        tvMsgNum.setVisibility(unReadMsg > 0 ? View.VISIBLE : View.GONE);
        tvMsgNum.setText(unReadMsg > 99 ? "99+" : String.valueOf(unReadMsg));
    }
}
