/*
 * Starts YijiPayActivity with the extras a host app passes and walks its page stack against
 * MicropayGateway and StubServer, which setUp starts and resets before each test. Pages are read
 * from the top of activity.pageStack. await polls until a page of the wanted type is on top,
 * because pages are pushed after network replies. The tests cover missing extras, the choice
 * between the saved-card and new-card first pages, both payment flows, input checks, the mapping
 * of PAY_RESULT statuses to labels and result codes, and back handling of pages and popups. SMS
 * codes come from MicropayGateway.smsCode, keyed by trade number and mobile.
 */
package com.dorrafen.micropay.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cylalix.virtualmall.Await;
import com.cylalix.virtualmall.stub.MicropayGateway;
import com.cylalix.virtualmall.stub.StubServer;
import com.dorrafen.micropay.activity.SDKApplication;
import com.dorrafen.micropay.common.ApiConstants;
import com.dorrafen.micropay.page.BasePage;
import com.dorrafen.micropay.page.PageFactory;
import com.dorrafen.micropay.page.PopupDialog;
import com.dorrafen.micropay.sdk.bankcard.BankCardConfirmPage;
import com.dorrafen.micropay.sdk.bankcard.BankListPage;
import com.dorrafen.micropay.sdk.bankcard.BoundCardPage;
import com.dorrafen.micropay.sdk.bankcard.CardPayPage;
import com.dorrafen.micropay.sdk.bankcard.CardPaySmsPage;
import com.dorrafen.micropay.sdk.bankcard.NewCardPage;
import com.dorrafen.micropay.sdk.bankcard.PayResultPage;
import com.dorrafen.micropay.sdk.bankcard.PaymentAgreementPage;
import com.dorrafen.micropay.sdk.image.ImageViewRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The payment SDK started as a host app starts it, against the gateway stand-in: order VM000001 of
 * the mall stand-in; member 10001 has a saved ICBC debit card, member 10002 none.
 * Both R classes (com.dorrafen.micropay.R and .sdk.R) name the one SDK table, so R here serves both.
 * Drawn natively, as the start command draws (images decoded from files need java.io opened).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class YijiPayActivityTest {

	/**
	 * Set by launch. A later launch replaces it, so every helper acts on the newest activity.
	 */
	private YijiPayActivity activity;

	@Before
	public void setUp() {
		MicropayGateway.start();
		StubServer.reset();
	}

	/**
	 * Only the member id varies; it decides whether the gateway knows a saved card.
	 */
	private Intent intent(String memberId) {
		return new Intent().putExtra("kYjParamPartnerID", "P2088001").putExtra("kYjParamSignKey", "7f3c9a1e5b2d4c60")
				.putExtra("kYjParamOrderID", "VM000001").putExtra("kYjParamSellerID", "S1").putExtra("kYjParamMemberID", memberId);
	}

	/**
	 * Builds and sets up a new activity, then waits until the expected first page is on top.
	 */
	private BasePage launch(Intent intent, Class<? extends BasePage> first) throws Exception {
		activity = Robolectric.buildActivity(YijiPayActivity.class, intent).setup().get();
		return await(first);
	}

	private BasePage await(final Class<? extends BasePage> type) throws Exception {
		// The lambda reads pageStack on each poll, since the page is pushed only after the gateway
		// replies.
		Await.until(() -> type.isInstance(activity.pageStack.peek()));
		return activity.pageStack.peek();
	}

	private View view(int id) {
		// Looks the id up inside the top page rather than the whole activity, so ids used by
		// several pages resolve to the page shown.
		return activity.pageStack.peek().findViewById(id);
	}

	private void type(int id, String text) {
		((EditText) view(id)).setText(text);
	}

	private void click(int id) {
		// Idling the main looper after the click lets the handler's posted work and toasts happen
		// before the assertions.
		view(id).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	private String toast() {
		// Gives the latest toast of the whole test, so each check assumes the action just before
		// it produced that toast.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void missingExtraIsRefused() {
		Intent noMember = intent("10001");
		noMember.removeExtra("kYjParamMemberID");
		// Without a member id the activity must toast, set codeUnauthorized and finish during
		// setup.
		YijiPayActivity a = Robolectric.buildActivity(YijiPayActivity.class, noMember).setup().get();
		assertEquals("参数传递错误", toast());
		assertEquals(ApiConstants.codeUnauthorized, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
		Intent noPartner = intent("10001");
		noPartner.removeExtra("kYjParamPartnerID");
		// A missing partner id must be refused with the same result code.
		a = Robolectric.buildActivity(YijiPayActivity.class, noPartner).setup().get();
		assertEquals(ApiConstants.codeUnauthorized, shadowOf(a).getResultCode());
	}

	@Test
	public void loadingOpensTheSavedCardOrANewCard() throws Exception {
		// Member 10001 opens on the saved card, shown with its bank, its last four digits masked,
		// and the order number.
		launch(intent("10001"), BoundCardPage.class);
		assertEquals("工商银行", text(R.id.bankName));
		assertEquals("**2233", text(R.id.cardNo));
		assertEquals("VM000001", text(R.id.tradeNo));
		// Member 10002 has no card and opens on the new-card page, with the amount shown and the
		// rate panel hidden.
		launch(intent("10002"), NewCardPage.class);
		assertEquals("￥1299.0", text(R.id.tradeAmount));
		assertEquals(View.GONE, view(R.id.ratePanel).getVisibility());
	}

	@Test
	public void newCardPaysAndIsSaved() throws Exception {
		launch(intent("10002"), NewCardPage.class);
		type(R.id.cardNo, "6227000011112222");
		// The card number field groups the typed digits in fours.
		assertEquals("6227 0000 1111 2222", text(R.id.cardNo));
		click(R.id.nextStep);
		await(BankCardConfirmPage.class);
		// The confirm page shows the bank and card type looked up from the number. For this debit
		// card the CVV2 section stays hidden.
		assertEquals("建设银行", text(R.id.tv_bank));
		assertEquals("储蓄卡", text(R.id.tv_cardType));
		assertEquals("单笔限额20000元，每日限额50000元", text(R.id.tv_supportBankResult));
		assertEquals(View.GONE, view(R.id.layout_cvv2).getVisibility());
		type(R.id.et_cardholderName, "李明");
		type(R.id.et_bank_idNo, "500101199001011234");
		type(R.id.et_bank_mobileNo, "13900000002");
		click(R.id.button_ok);
		await(CardPaySmsPage.class);
		assertEquals("验证码已发送至手机139****0002", text(R.id.hintText));
		// The code the gateway issued for this trade and mobile.
		type(R.id.et_smsCode, MicropayGateway.smsCode("TVM000001", "13900000002"));
		((CheckBox) view(R.id.cb_savePayCard)).setChecked(true);
		// Choosing to save the card asks for a payment password, typed twice the same.
		type(R.id.edt_tansPwd, "246810");
		type(R.id.edt_tansPwd2, "246810");
		click(R.id.button_ok);
		await(PayResultPage.class);
		// This flow must end with codeCreated as the result.
		assertEquals(ApiConstants.codeCreated, shadowOf(activity).getResultCode());
		// A new launch for member 10002 now opens on the bound-card page with the new card's last
		// four digits, which shows the card was saved.
		launch(intent("10002"), BoundCardPage.class);
		assertEquals("**2222", text(R.id.cardNo));
	}

	@Test
	public void savedCardPays() throws Exception {
		launch(intent("10001"), BoundCardPage.class);
		click(R.id.useOtherCards);
		await(NewCardPage.class);
		// Back from the new-card page returns to the saved card instead of closing the activity.
		activity.onBackPressed();
		await(BoundCardPage.class);
		click(R.id.nextStep);
		await(CardPayPage.class);
		assertEquals("验证码已发送至手机138****0001", text(R.id.smstrip));
		// The xykPanel stays hidden for the saved debit card.
		assertEquals(View.GONE, view(R.id.xykPanel).getVisibility());
		type(R.id.smscode, MicropayGateway.smsCode("TVM000001", "13800000001"));
		type(R.id.paypwd, "135790");
		MicropayGateway.payNext();
		click(R.id.nextStep);
		await(PayResultPage.class);
		// The result page labels its button with the success text. Pressing it sets codeOk and
		// finishes the activity.
		assertEquals("支付成功", text(R.id.button_ok));
		click(R.id.button_ok);
		assertEquals(ApiConstants.codeOk, shadowOf(activity).getResultCode());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bankListAndAgreement() throws Exception {
		launch(intent("10002"), NewCardPage.class);
		// the second time the logos are read back from the cache directory
		for (int i = 0; i < 2; i++) {
			click(R.id.supportBankList);
			await(BankListPage.class);
			final ListView list = (ListView) view(R.id.lv_bankList);
			Await.until(() -> list.getAdapter() != null);
			assertEquals(4, list.getAdapter().getCount());
			// getView with no view to reuse builds a row directly, so the logo can be checked
			// without depending on the list's own layout.
			final ImageView logo = (ImageView) list.getAdapter().getView(2, null, list).findViewById(R.id.iv_bankLogo);
			// The logo loads asynchronously; the row's ImageView holds a BitmapDrawable once it is
			// done.
			Await.until(() -> logo.getDrawable() instanceof BitmapDrawable);
			activity.onBackPressed();
			await(NewCardPage.class);
		}
		// shown again after its back press, the list lays itself out anew and lists the banks again
		click(R.id.supportBankList);
		BasePage banks = await(BankListPage.class);
		activity.onBackPressed();
		await(NewCardPage.class);
		// The popped BankListPage is shown again by calling onResume and setPage directly; its
		// list must again hold four banks.
		banks.onResume();
		activity.setPage(banks);
		assertEquals(4, ((ListView) view(R.id.lv_bankList)).getAdapter().getCount());
		activity.onBackPressed();
		await(NewCardPage.class);
		// a .jpg logo downloads as a .png one does
		final Object[] jpeg = new Object[1];
		// The request runs synchronously through run(), and its callback stores the result; the
		// host comes from the micropay.host system property.
		new ImageViewRequest((request, result) -> jpeg[0] = result, activity, "http://" + System.getProperty("micropay.host") + ":10080/micropay/logo/bocom.jpg", null).run();
		Await.until(() -> jpeg[0] != null);
		// A downloaded logo is returned as raw bytes.
		assertTrue(jpeg[0] instanceof byte[]);
		type(R.id.cardNo, "6227000011112222");
		click(R.id.nextStep);
		await(BankCardConfirmPage.class);
		// The confirm page's agreement link opens PaymentAgreementPage, whose WebView must load
		// the agreement from the app's assets.
		click(R.id.btn_getSupportBankList);
		await(PaymentAgreementPage.class);
		WebView web = (WebView) view(R.id.agreementContent);
		assertEquals("file:///android_asset/yijipay-payment-agreement.html", shadowOf(web).getLastLoadedUrl());
		// The asset itself must exist, not just the url pointing at it.
		assertNotNull(activity.getAssets().open("yijipay-payment-agreement.html"));
	}

	@Test
	public void resultCodesByStatus() throws Exception {
		launch(intent("10002"), NewCardPage.class);
		// Each row holds a status, the button label expected for it, and the expected result code
		// written as a string.
		String[][] cases = { { "DEDUCT_APPLY", "返回商户", "" + ApiConstants.codeCreated }, { "TRADE_PAY_FAIL", "支付失败", "" + ApiConstants.codeBadRequest },
				{ "DEPOSIT_BACK_SUCCESS", "支付失败,充退成功", "" + ApiConstants.codeBadRequest },
				{ "DEPOSIT_BACK_FAIL", "支付失败,充退失败", "" + ApiConstants.codeBadRequest }, { "TRADE_FINISHED", "支付成功", "" + ApiConstants.codeOk },
				{ "NO_MONEY", "余额不足", "" + ApiConstants.codeBadRequest }, { "X", "未知错误", "" + ApiConstants.codeBadRequest } };
		for (String[] c : cases) {
			// The status is put into SDKApplication's cache under PAY_RESULT before page 4 is
			// opened, and the page opened as 4 shows button_ok and text_warn.
			SDKApplication.getInstance().putCache("PAY_RESULT", c[0]);
			PageFactory.openPage(activity, 4);
			assertEquals(c[1], text(R.id.button_ok));
			// The warning text is shown only for DEDUCT_APPLY.
			assertEquals(c[0].equals("DEDUCT_APPLY"), view(R.id.text_warn).isShown());
			assertEquals(Integer.parseInt(c[2]), shadowOf(activity).getResultCode());
		}
		activity.onBackPressed();
		// Back from the result page finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void confirmPageChecksTheCard() throws Exception {
		launch(intent("10002"), NewCardPage.class);
		// For this card number the confirm page asks for a valid-until date and a CVN2, which the
		// later steps fill in.
		type(R.id.cardNo, "6225880011112222");
		click(R.id.nextStep);
		await(BankCardConfirmPage.class);
		// The checks run in order: empty fields, then a ten-digit mobile, then a three-digit
		// validity, then a two-digit CVN2. Each failure only toasts.
		click(R.id.button_ok);
		assertEquals("请将信息填写完整", toast());
		type(R.id.et_cardholderName, "李明");
		type(R.id.et_bank_idNo, "500101199001011234");
		type(R.id.et_bank_mobileNo, "1390000000");
		click(R.id.button_ok);
		assertEquals("手机号错误", toast());
		type(R.id.et_bank_mobileNo, "13900000002");
		type(R.id.et_validTime, "123");
		click(R.id.button_ok);
		assertEquals("请填写4位数有效期", toast());
		type(R.id.et_validTime, "1230");
		type(R.id.et_cvv2, "12");
		click(R.id.button_ok);
		assertEquals("请填写3位或4位CVN2", toast());
		// After every refusal the confirm page is still on top.
		assertTrue(activity.pageStack.peek() instanceof BankCardConfirmPage);
	}

	@Test
	public void payPagesCheckCodeAndPassword() throws Exception {
		launch(intent("10001"), BoundCardPage.class);
		click(R.id.nextStep);
		await(CardPayPage.class);
		click(R.id.nextStep);
		assertEquals("请输入验证码", toast());
		// Picks a code sure to differ from the one issued: 111111 when the gateway's code is
		// 000000, otherwise 000000.
		type(R.id.smscode, "000000".equals(MicropayGateway.smsCode("TVM000001", "13800000001")) ? "111111" : "000000");
		// A five-digit password is refused before any request is sent.
		type(R.id.paypwd, "12345");
		click(R.id.nextStep);
		assertEquals("请输入至少６位支付密码", toast());
		type(R.id.paypwd, "135790");
		click(R.id.nextStep);
		// A wrong code is rejected only after the server replies, hence the wait, and the pay page
		// stays on top.
		Await.until(() -> "验证码错误".equals(toast()));
		assertTrue(activity.pageStack.peek() instanceof CardPayPage);

		launch(intent("10002"), NewCardPage.class);
		type(R.id.cardNo, "6227000011112222");
		click(R.id.nextStep);
		await(BankCardConfirmPage.class);
		type(R.id.et_cardholderName, "李明");
		type(R.id.et_bank_idNo, "500101199001011234");
		type(R.id.et_bank_mobileNo, "13900000002");
		click(R.id.button_ok);
		await(CardPaySmsPage.class);
		type(R.id.et_smsCode, MicropayGateway.smsCode("TVM000001", "13900000002"));
		((CheckBox) view(R.id.cb_savePayCard)).setChecked(true);
		// Ticking the save box must show the password inputs.
		assertTrue(view(R.id.layout_input_paypwd).isShown());
		type(R.id.edt_tansPwd, "246810");
		type(R.id.edt_tansPwd2, "246811");
		click(R.id.button_ok);
		assertEquals("两次输入支付密码不同，请重新设置", toast());
		// A confirmation that does not match is cleared, so the user types it again.
		assertEquals("", text(R.id.edt_tansPwd2));
	}

	@Test
	public void backOnTheFirstPageClosesOnTheSecondPress() throws Exception {
		launch(intent("10002"), NewCardPage.class);
		activity.onBackPressed();
		// On the first page the first back press only warns and keeps the activity open; the
		// second one finishes it.
		assertEquals("再按一次返回键退出支付", toast());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void popupClosesOnBackOnlyWhenCancelable() throws Exception {
		launch(intent("10002"), NewCardPage.class);
		PopupDialog fixed = new PopupDialog(activity, new TextView(activity), false);
		PopupDialog cancelable = new PopupDialog(activity, new TextView(activity), true);
		fixed.show();
		cancelable.show();
		// A back press closes the popup built as cancelable, and leaves the one built with false
		// showing.
		fixed.onBackPressed();
		cancelable.onBackPressed();
		assertTrue(fixed.isShowing());
		assertFalse(cancelable.isShowing());
	}
}
