package com.dorrafen.micropay.sdk.bankcard;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrafen.micropay.R;
import com.dorrafen.micropay.common.SdkClient;
import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.resource.ResLoader;
import com.dorrafen.micropay.sdk.bean.BankBinInfo;

import java.util.List;

// 支持银行卡列表
public class BankListPage extends BasePage {

	private boolean needsReload;
	private ListView bankListView;
	private BankListAdapter bankAdapter;
	private List<BankBinInfo> supportedBanks;

	public BankListPage(BaseActivity activity) {
		super(activity, R.layout.page_bank_list_show);
	}

	@Override
	public final void refresh() {

		super.refresh();
		findViewById(R.id.btn_back).setOnClickListener(this);// 返回
		bankListView = findViewById(R.id.lv_bankList);// 银行列表
		// 优先从内存中获取
		supportedBanks = (List<BankBinInfo>) app.getCache("supportedBankList");// 支持的银行列表
		// If app holds no list it is requested. Otherwise the adapter is created once for each
		// inflated list and later refreshes only notify it.
		if (supportedBanks == null) {
			// 列表不存在时请求支持的银行列表
			sendRequest(SdkClient.buildSupportBankParams(null));
		} else {// 列表已存在,首次创建适配器,否则刷新
			if (bankAdapter == null) {
				bankAdapter = new BankListAdapter(this, supportedBanks);
				bankListView.setAdapter(bankAdapter);
			} else {
				bankAdapter.notifyDataSetChanged();

			}
		}
	}

	@Override
	public final void onResume() {

		// handleBack recycles bitmaps and sets this flag, so the next resume re-inflates the
		// layout and refreshes instead of reusing the old views.
		if (needsReload) {
			needsReload = false;
			removeAllViews();
			// the new list view gets an adapter of its own
			bankAdapter = null;

			final Object obj = ResLoader.getLayout(R.layout.page_bank_list_show);// 附加页面布局
			if (obj != null) {
				// ResLoader may return either a layout id or a ready View.
				if (obj instanceof Integer) {
					LayoutInflater.from(activity).inflate((Integer) obj, this);
				} else if (obj instanceof View) {
					addView((View) obj, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

				}
			}
			refresh();
		}
	}

	@Override
	public final void handleBack() {
		// 回收所有位图
		ResLoader.recycleBitmaps();
		needsReload = true;
		super.handleBack();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_back) {
			handleBack();
		}
	}
}
