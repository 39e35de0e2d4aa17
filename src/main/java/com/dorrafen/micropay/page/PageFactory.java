/*
 * Builds pages by numeric id through reflection and shows them in the given activity. Each id maps
 * to a page class that must have a public constructor taking only a BaseActivity.
 */
package com.dorrafen.micropay.page;

import android.util.SparseArray;

import com.dorrafen.micropay.activity.BaseActivity;
import com.dorrafen.micropay.sdk.bankcard.BankCardConfirmPage;
import com.dorrafen.micropay.sdk.bankcard.BankListPage;
import com.dorrafen.micropay.sdk.bankcard.BoundCardPage;
import com.dorrafen.micropay.sdk.bankcard.CardPayPage;
import com.dorrafen.micropay.sdk.bankcard.CardPaySmsPage;
import com.dorrafen.micropay.sdk.bankcard.LoadingPage;
import com.dorrafen.micropay.sdk.bankcard.NewCardPage;
import com.dorrafen.micropay.sdk.bankcard.PayResultPage;
import com.dorrafen.micropay.sdk.bankcard.PaymentAgreementPage;

import java.lang.reflect.Constructor;

public final class PageFactory {
	// page ids mapped to their page classes
	private static SparseArray<Class<? extends BasePage>> pageClasses = new SparseArray<Class<? extends BasePage>>();
	static {
		pageClasses.put(1, NewCardPage.class);
		pageClasses.put(2, BankCardConfirmPage.class);
		pageClasses.put(3, CardPaySmsPage.class);
		pageClasses.put(4, PayResultPage.class);
		pageClasses.put(5, BoundCardPage.class);
		pageClasses.put(7, LoadingPage.class);
		pageClasses.put(6, CardPayPage.class);
		pageClasses.put(8, BankListPage.class);
		pageClasses.put(9, PaymentAgreementPage.class);
	}

	public static void openBankListPage(BaseActivity activity) {
		BasePage page = createPage(activity, 8);
		if (page != null) {
			// The only caller of the two-argument setPage shown here.
			activity.setPage(page, true);
		}
	}

	public static void openPage(BaseActivity activity, int pageId) {
		BasePage page = createPage(activity, pageId);
		if (page != null) {
			activity.setPage(page);
		}
	}

	/**
	 * Any failure yields null, which the open methods skip without showing anything. An unknown id
	 * gives a null class, whose NullPointerException is caught the same way.
	 */
	private static BasePage createPage(BaseActivity activity, int pageId) {
		BasePage page = null;
		Class<? extends BasePage> pageCls = pageClasses.get(pageId);
		try {
			Constructor<? extends BasePage> constructor = pageCls
					.getConstructor(BaseActivity.class);
			page = constructor.newInstance(activity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return page;
	}
}
