/*
 * Hosts the main screen: a RadioGroup of four tabs above a ViewPager of four page views. Tab ids
 * and pager positions are kept in step by two switch maps, and clicks move the pager. The fourth
 * tab opens only when WicityHelper reports the helper app installed and the user logged in;
 * otherwise the previous tab is re-checked. The RadioGroup and ViewPager are static so
 * selectFirstTab can reset the screen after onCreate has run.
 */
package com.cylalix.virtualmall.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cmcc.wificity.plus.core.utils.AppIdUtils;
import com.cmcc.wificity.plus.core.utils.LocalPageCountUtil;
import com.pelvirex.plugin.support.v4.app.BaseFragmentActivity;
import com.cylalix.virtualmall.R;
import com.cylalix.virtualmall.cache.MessageUtil;
import com.cylalix.virtualmall.cache.WicityHelper;
import com.cylalix.virtualmall.views.CommonView;
import com.cylalix.virtualmall.views.PageFourView;
import com.cylalix.virtualmall.views.PageOneView;
import com.cylalix.virtualmall.views.PageThreeView;
import com.cylalix.virtualmall.views.PageTwoView;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用主界面
 * 
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Static and overwritten by each onCreate, so it refers to the most recently created
	 * activity's views and stays null until the first onCreate.
	 */
	static RadioGroup radioGroup;
	private RadioButton tabOneButton;
	private RadioButton tabTwoButton;
	private RadioButton tabThreeButton;
	private RadioButton tabFourButton;
	static ViewPager viewPager;
	/**
	 * Last tab the user was allowed to open; used to restore the checked state when tab four is
	 * refused.
	 */
	int selectedTabId = R.id.page1;
	List<CommonView> pages = new ArrayList<>();

	/**
	 * Maps a tab id to pager position 0 to 3; any unknown id falls back to position 0.
	 */
	private static int getPositionForId(int id) {
		switch (id) {
		case R.id.page1:
			return 0;
		case R.id.page2:
			return 1;
		case R.id.page3:
			return 2;
		case R.id.page4:
			return 3;
		default:
			return 0;
		}
	}

	/** 根据页面位置返回对应标签的 id */
	int getIdForPosition(int position) {
		// Positions outside 0 to 3 return 0, which is not a tab id; for example, position 4 gives
		// 0.
		switch (position) {
		case 0:
			return R.id.page1;
		case 1:
			return R.id.page2;
		case 2:
			return R.id.page3;
		case 3:
			return R.id.page4;
		default:
			return 0;
		}
	}

	/**
	 * Needs onCreate to have run at least once, because both static fields are assigned there.
	 */
	public static void selectFirstTab() {
		radioGroup.check(R.id.page1);
		viewPager.setCurrentItem(getPositionForId(R.id.page1));
	}

	@Override
	public void onClick(View v) {
		if (v == tabOneButton) {
			viewPager.setCurrentItem(getPositionForId(R.id.page1));
			selectedTabId = R.id.page1;
		} else if (v == tabTwoButton) {
			viewPager.setCurrentItem(getPositionForId(R.id.page2));
			selectedTabId = R.id.page2;
		} else if (v == tabThreeButton) {
			viewPager.setCurrentItem(getPositionForId(R.id.page3));
			selectedTabId = R.id.page3;
		} else if (v == tabFourButton) {
			// Refusals leave selectedTabId unchanged, so a repeated refusal restores the same
			// earlier tab.
			if (!WicityHelper.getInstance(getActivity()).isInstalled()) {
				MessageUtil.showToast(getActivity(), "请先登录重庆无线城市");
				((RadioButton) findViewById(selectedTabId)).setChecked(true);

				// Unchecked explicitly after the earlier tab is re-checked, so tab four does not
				// stay highlighted.
				tabFourButton.setChecked(false);
			} else if (!WicityHelper.getInstance(getActivity()).isLoggedIn()) {
				WicityHelper.getInstance(getActivity());
				startActivity(WicityHelper.buildLoginIntent());
				((RadioButton) findViewById(selectedTabId)).setChecked(true);
				tabFourButton.setChecked(false);
			} else {
				viewPager.setCurrentItem(getPositionForId(R.id.page4));
				selectedTabId = R.id.page4;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		radioGroup = (RadioGroup) findViewById(R.id.tabs_rg);
		tabOneButton = (RadioButton) findViewById(R.id.page1);
		tabTwoButton = (RadioButton) findViewById(R.id.page2);
		tabThreeButton = (RadioButton) findViewById(R.id.page3);
		tabFourButton = (RadioButton) findViewById(R.id.page4);
		viewPager = (ViewPager) findViewById(R.id.pager);
		// Checks tab one to match the pager's starting item, position 0.
		radioGroup.check(R.id.page1);

		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		tabOneButton.setOnClickListener(this);
		tabTwoButton.setOnClickListener(this);
		tabThreeButton.setOnClickListener(this);
		tabFourButton.setOnClickListener(this);

		PageOneView pageOneView = new PageOneView(getActivity(), viewPager);
		PageTwoView pageTwoView = new PageTwoView(getActivity());
		PageThreeView pageThreeView = new PageThreeView(getActivity(), viewPager);
		PageFourView pageFourView = new PageFourView(getActivity(), viewPager);

		// The order of these adds fixes the pager positions and must match getPositionForId.
		pages.add(pageOneView);
		pages.add(pageTwoView);
		pages.add(pageThreeView);
		pages.add(pageFourView);

		MainPagerAdapter adapter = new MainPagerAdapter(this, pages);
		viewPager.setAdapter(adapter);
		// Only the first page is told to load data here.
		pages.get(0).loadData();
		// Reports a page visit with the app id and the screen's Chinese label.
		LocalPageCountUtil.sendLocalPage(getActivity(), AppIdUtils.virtualmallID,
				LocalPageCountUtil.getUrlData(getClass().getName(), "", "摩登淘淘主界面"));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
