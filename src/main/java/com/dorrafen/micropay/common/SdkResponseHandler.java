package com.dorrafen.micropay.common;

import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.sdk.bankcard.BankCardConfirmPage;
import com.dorrafen.micropay.sdk.bankcard.BoundCardPage;
import com.dorrafen.micropay.sdk.bean.AmountBean;
import com.dorrafen.micropay.sdk.bean.BankBinInfo;
import com.dorrafen.micropay.sdk.bean.BaseBean;
import com.dorrafen.micropay.sdk.bean.StatusBean;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Takes the gateway's answers to one page's requests: puts what they carry in the application's
 * cache and opens the page that follows. A request that is not silent shows the progress dialog
 * until its answer arrives; a refused request shows the gateway's message.
 */
public final class SdkResponseHandler extends JsonHttpResponseHandler {
	public boolean silent;
	/** the service of the request under way */
	String service;
	private final BasePage page;

	public SdkResponseHandler(BasePage page) {
		this.page = page;
	}

	@Override
	public void onStart() {
		if (!silent) {
			DialogHelper.showDialog(page.activity);
		}
	}

	@Override
	public void onFinish() {
		DialogHelper.dismissDialog();
	}

	@Override
	public void onSuccess(JSONObject response) {
		SDKApplication app = SDKApplication.getInstance();
		try {
			if (!response.optBoolean("success")) {
				page.showToast(response.optString("message"));
			} else if ("queryTrade".equals(service)) {
				// 交易信息, then the member's saved card if there is one
				app.putCache("tradeDetailInfo", fill(new AmountBean(), response.getJSONObject("trade")));
				app.putCache("kYjParamOutOrderID", response.getString("outOrderNo"));
				JSONObject card = response.optJSONObject("bindBank");
				if (card != null) {
					app.putCache("bindBank", fill(new StatusBean(), card));
				}
				PageFactory.openPage(page.activity, card != null ? 5 : 1);
			} else if ("supportBank".equals(service) && response.has("banks")) {
				JSONArray banks = response.getJSONArray("banks");
				ArrayList<BankBinInfo> list = new ArrayList<BankBinInfo>();
				for (int i = 0; i < banks.length(); i++) {
					list.add(fill(new BankBinInfo(), banks.getJSONObject(i)));
				}
				app.putCache("supportedBankList", list);
				page.refresh();
			} else if ("supportBank".equals(service)) {
				app.putCache("bankBinInfo", fill(new BankBinInfo(), response.getJSONObject("bank")));
				if (page instanceof BoundCardPage) {
					// the saved card's pay page opens once its SMS code is sent
					StatusBean card = (StatusBean) app.getCache("cardBindInfo");
					SdkClient.sendRequest(SdkClient.buildVerifyCodeParams(card.remark, ((AmountBean) app.getCache("tradeDetailInfo")).orderNo), this);
				} else {
					PageFactory.openPage(page.activity, 2);
				}
			} else if ("verifyCode".equals(service)) {
				if (page instanceof BankCardConfirmPage) {
					PageFactory.openPage(page.activity, 3);
				} else if (page instanceof BoundCardPage) {
					PageFactory.openPage(page.activity, 6);
				}
			} else {
				// cardPay, mobilePay
				app.putCache("PAY_RESULT", response.getString("status"));
				PageFactory.openPage(page.activity, 4);
			}
		} catch (Exception e) {
			e.printStackTrace();
			page.showToast("数据错误");
		}
	}

	@Override
	public void onFailure(Throwable error) {
		page.showToast("网络连接失败，请稍后重试");
	}

	/**
	 * Copies the JSON values into the bean's public fields of the same names.
	 */
	private static <T extends BaseBean> T fill(T bean, JSONObject json) throws Exception {
		for (Field field : bean.getClass().getFields()) {
			if (json.has(field.getName())) {
				field.set(bean, field.getType() == double.class ? json.getDouble(field.getName()) : json.getString(field.getName()));
			}
		}
		return bean;
	}
}
