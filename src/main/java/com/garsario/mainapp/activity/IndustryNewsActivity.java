/*
 * Shows a news screen made of a swipeable tab pager of IndustryNewsFragment1 pages and, when no
 * product code arrives in the intent, a collapsible grid of product categories above it. onCreate
 * reads the product code and name, then initViewAndEvent builds the tabs and the category list
 * from a menu JSON cached in shared preferences. If nothing is cached it calls getMenu, which
 * fetches the menu, caches it with a timestamp and runs the same build before initData.
 * productCode and isFirstJoin are static, so they outlive each instance. Tapping a category
 * rewrites productCode and makes TabAdapter drop and recreate its pages.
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

import androidx.annotation.NonNull;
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
import com.garsario.mainapp.fragment.IndustryNewsFragment1;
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

/**
 * 行业资讯界面
 */
public class IndustryNewsActivity extends BaseActivity {


	@BindView(R.id.titleBarBackBtn)
	ImageView titleBarBackBtn;
	@BindView(R.id.titleBarName)
	TextView titleBarName;
	@BindView(R.id.shareBtn)
	ImageView shareBtn;
	@BindView(R.id.producePriceGridView)
	GridView producePriceGridView;
	/**
	 * Created only in initData when productCode is empty, which is why the liner click handler
	 * checks it for null; its isShow flag is flipped by each liner click.
	 */
	private ProducePriceGridViewAdapter producePriceGridViewAdapter;
	/**
	 * Built from the menu's top entries with an extra ("", "全部") entry at index 0, so a top menu
	 * of 3 entries gives 4 grid items and grid position 1 maps to top entry 0.
	 */
	private List<Product> productList = new ArrayList<>();
	/**
	 * A missing extra gives null here, which TextUtils.isEmpty treats like "" and so turns the
	 * category grid on in initData.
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
	@BindView(R.id.ln_industry)
	LinearLayout lnIndustry;
	/**
	 * onDestroy resets this to true, so the next instance starts from true even though the field
	 * is static.
	 */
	public static boolean isFirstJoin = true;
	private TabAdapter adapter;


	/**
	 * One fragment per sub-channel, each made with its index; TabAdapter holds this same list by
	 * reference.
	 */
	private List<Fragment> fragments = new ArrayList<>();
	/**
	 * TabAdapter.getPageTitle reads tab titles from this list by position, so it must hold at
	 * least as many entries as fragments.
	 */
	private List<UpMenu.DataBean.BottomMenuBean.SubChannelBean> list = new ArrayList<>();
	private String TAG = "IndustryNewsActivity";
	private String name = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_industry_news1);
		ButterKnife.bind(this);
		if (getIntent() != null) {
			productCode = getIntent().getStringExtra("productCode");
		}
		// Only a non-null extra replaces the default "", so the title never reads "null" plus the
		// suffix.
		if (getIntent().getStringExtra("producname") != null) {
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
		TextView maintitle = (TextView) findViewById(R.id.titleBarName);
		maintitle.setText(name + "业界资讯");
		// Toggles isShow and swaps the label and right-hand icon together; before initData creates
		// the adapter, both branches are skipped and clicks do nothing.
		liner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow == true) {
					producePriceGridViewAdapter.isShow = false;
					producePriceGridViewAdapter.notifyDataSetChanged();
					tvContent.setText("收起分类");
					Drawable drawable = getResources().getDrawable(R.drawable.shouqi);
					// 注意这一步，必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					// setCompoundDrawables draws with the bounds set on the line above, not the
					// drawable's intrinsic size.
					tvContent.setCompoundDrawables(null, null, drawable, null);
				} else if (producePriceGridViewAdapter != null && producePriceGridViewAdapter.isShow == false) {
					producePriceGridViewAdapter.isShow = true;
					producePriceGridViewAdapter.notifyDataSetChanged();
					tvContent.setText("全部分类");
					Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
					// 注意这一步，必须要做,否则不会显示.
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
					tvContent.setCompoundDrawables(null, null, drawable, null);
				}
			}
		});
		// A non-empty cached menu lets the screen build without a network call; an empty one falls
		// through to getMenu.
		if (SharedPreferencesUtil.getString(getApplicationContext(), "menu", "") != null && !SharedPreferencesUtil.getString(getApplicationContext(), "menu", "").equals("")) {
			UpMenu menu = UpMenu.fromJson(SharedPreferencesUtil.getString(getApplicationContext(), "menu", ""));
			// For each bottom entry whose channel code is "APP-3", the sub-channels become the tab
			// list and a new TabAdapter is attached; with no matching entry no adapter is set and
			// the pager stays empty.
			for (int i = 0; i < menu.getData().getBottomMenu().size(); i++) {
				if (menu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-3")) {
					list.clear();
					list = menu.getData().getBottomMenu().get(i).getSubChannel();
					for (int i1 = 0; i1 < list.size(); i1++) {
						fragments.add(IndustryNewsFragment1.newInstance(i1));
					}
					adapter = new TabAdapter(getSupportFragmentManager(), fragments);
					mViewPager.setAdapter(adapter);
					mTabTitle.setViewPager(mViewPager);
				}
			}
			productList.clear();
			if (menu.getData().getTopMenu() != null && menu.getData().getTopMenu().size() > 0) {
				for (int i = 0; i < menu.getData().getTopMenu().size(); i++) {
					productList.add(new Product(menu.getData().getTopMenu().get(i).getChannelCode(), menu.getData().getTopMenu().get(i).getChannelName()));
				}
			}
			// Inserted after the loop so the "全部" entry is first even when the top menu is null or
			// empty, which leaves a one-item list.
			productList.add(0, new Product("", "全部"));
			// Must run after productList is filled, because initData reads its first entry.
			initData();

		} else {
			getMenu();
		}


	}


	public void getMenu() {
		String menuUrl = "https://app-api.newsportal.example/menu.ashx";
		GetRequest<String> stringGetRequest = OkGo.<String>get(menuUrl).headers("User-Agent", FeolApiConstant.userAgentValue).tag(this);
		stringGetRequest.execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				String body = response.body();
				Log.e(TAG, "onSuccess: " + body);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(response.body());
					String retCode = jsonObject.optString("retCode");
					if (retCode.equals("0")) {
						SharedPreferencesUtil.putString(getApplicationContext(), "menu", response.body());
						SharedPreferencesUtil.putLong(getBaseContext(), "menutime", DateUtil.getSecondTimestamp());
						UpMenu menu = UpMenu.fromJson(response.body());
						for (int i = 0; i < menu.getData().getBottomMenu().size(); i++) {
							if (menu.getData().getBottomMenu().get(i).getChannelCode().equals("APP-3")) {
								list.clear();
								list = menu.getData().getBottomMenu().get(i).getSubChannel();
								for (int i1 = 0; i1 < list.size(); i1++) {
									fragments.add(IndustryNewsFragment1.newInstance(i1));
								}
								adapter = new TabAdapter(getSupportFragmentManager(), fragments);
								mViewPager.setAdapter(adapter);
								mTabTitle.setViewPager(mViewPager);
							}
						}
						productList.clear();
						if (menu.getData().getTopMenu() != null && menu.getData().getTopMenu().size() > 0) {
							for (int i = 0; i < menu.getData().getTopMenu().size(); i++) {
								productList.add(new Product(menu.getData().getTopMenu().get(i).getChannelCode(), menu.getData().getTopMenu().get(i).getChannelName()));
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
				super.onError(response);
			}
		});
	}


	/**
	 * Hides the grid, the industry row and liner first and shows them only when productCode is
	 * empty; when a code was passed in, only the tabs remain. In the empty case productCode takes
	 * the first item's series code, which is the "" of the "全部" entry, so it stays empty.
	 */
	private void initData() {
		final GridView producePriceGridView = (GridView) findViewById(R.id.producePriceGridView);
		producePriceGridView.setVisibility(View.GONE);
		lnIndustry.setVisibility(View.GONE);
		liner.setVisibility(View.GONE);
		if (TextUtils.isEmpty(productCode)) {
			producePriceGridView.setVisibility(View.VISIBLE);
			lnIndustry.setVisibility(View.VISIBLE);
			liner.setVisibility(View.VISIBLE);
			if (productList != null && productList.size() > 0) {
				productCode = productList.get(0).getSeriesCode();
			}
			producePriceGridViewAdapter = new ProducePriceGridViewAdapter(this, productList);
			producePriceGridView.setAdapter(producePriceGridViewAdapter);
			// Starts true to match the "全部分类" label and btn_zhankai icon, so the first liner click
			// takes the isShow == true branch.
			producePriceGridViewAdapter.isShow = true;
			producePriceGridViewAdapter.notifyDataSetChanged();
			tvContent.setText("全部分类");
			Drawable drawable = getResources().getDrawable(R.drawable.btn_zhankai);
			// 注意这一步，必须要做,否则不会显示.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tvContent.setCompoundDrawables(null, null, drawable, null);
			producePriceGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					producePriceGridViewAdapter.changeState(position);
					// The tapped item's series code replaces productCode, then setNewFragments
					// passes the same list back so every page is removed and instantiated again.
					productCode = productList.get(position).getSeriesCode();
					if (adapter != null) {
						adapter.setNewFragments(fragments);
					}
				}
			});
		}

	}

	/**
	 * A back-button click finishes the activity; a title click matches its case and does nothing.
	 */
	@OnClick({R.id.titleBarBackBtn, R.id.titleBarName})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.titleBarBackBtn:
				finish();
				break;
			case R.id.titleBarName:
				break;
		}
	}

	/**
	 * Records the tag of every page it instantiates, hides and shows fragments instead of
	 * detaching them, and returns POSITION_NONE so that notifyDataSetChanged rebuilds every page.
	 */
	private class TabAdapter extends FragmentPagerAdapter {

		private List<Fragment> mFragments;
		private List<String> tags;
		private FragmentManager fragmentManager;

		TabAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.mFragments = fragments;
			tags = new ArrayList<>();
			this.fragmentManager = fm;
		}

		void setNewFragments(List<Fragment> newFragments) {
			if (tags != null) {
				// Removes every recorded fragment in one transaction and runs it at once with
				// executePendingTransactions, so the notifyDataSetChanged below finds no old
				// fragments and instantiates fresh ones.
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				for (int i = 0; i < tags.size(); i++) {
					transaction.remove(fragmentManager.findFragmentByTag(tags.get(i)));
				}
				transaction.commit();
				fragmentManager.executePendingTransactions();
				tags.clear();
			}
			this.mFragments = newFragments;
			notifyDataSetChanged();
		}


		@Override
		public Fragment getItem(int position) {
			return mFragments.get(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// getItemId defaults to the position, so page 2 is recorded as "android:switcher:" +
			// pager id + ":2", the name under which the base class adds it.
			tags.add(makeFragmentName(container.getId(), getItemId(position)));
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			// Shown again because destroyItem only hides; commitAllowingStateLoss avoids the
			// exception a plain commit throws once state has been saved.
			fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
			return fragment;
		}

		@Override
		public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
			// super is not called, so the fragment stays added and is only hidden, looked up in
			// mFragments by position.
			Fragment fragment = mFragments.get(position);
			fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
		}


		private String makeFragmentName(int viewId, long id) {
			// Follows the FragmentPagerAdapter tag format, so findFragmentByTag in setNewFragments
			// can find the fragments the base class added.
			return "android:switcher:" + viewId + ":" + id;
		}

		@Override
		public int getCount() {
			return mFragments.size();
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return list.get(position).getChannelName();
		}

		@Override
		public int getItemPosition(@NonNull Object object) {
			// POSITION_NONE makes ViewPager treat every page as removed on notifyDataSetChanged,
			// so all pages are destroyed and instantiated again.
			return POSITION_NONE;
		}
	}


}
