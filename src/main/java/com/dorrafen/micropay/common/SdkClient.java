package com.dorrafen.micropay.common;

import android.content.Context;

import com.dorrafen.micropay.activity.SDKApplication;
import com.loopj.android.http.RequestParams;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The payment gateway's client: builds each request's parameters ("service" names the request) and
 * posts them with the partner id and member id, signed with the partner's key. The gateway's host
 * is the Java system property micropay.host.
 */
public final class SdkClient {
	public static Context context;
	public static String partnerId;
	public static String signKey;

	/** the trade of the host's order */
	public static HashMap<String, Object> buildQueryTradeParams(String orderId) {
		HashMap<String, Object> params = params("queryTrade");
		params.put("orderId", orderId);
		return params;
	}

	/** the bank of a card number, or with null the list of supported banks */
	public static HashMap<String, Object> buildSupportBankParams(String cardNo) {
		HashMap<String, Object> params = params("supportBank");
		params.put("cardNo", cardNo);
		return params;
	}

	/** an SMS code sent to the mobile for the trade */
	public static HashMap<String, Object> buildVerifyCodeParams(String mobile, String tradeNo) {
		HashMap<String, Object> params = params("verifyCode");
		params.put("mobile", mobile);
		params.put("tradeNo", tradeNo);
		return params;
	}

	/** payment with the member's saved card */
	public static HashMap<String, Object> buildCardPayParams(String payPwd, String tradeNo, String cardId, String validDate, String cvv2, String smsCode) {
		HashMap<String, Object> params = params("cardPay");
		params.put("payPwd", payPwd);
		params.put("tradeNo", tradeNo);
		params.put("cardId", cardId);
		params.put("validDate", validDate);
		params.put("cvv2", cvv2);
		params.put("smsCode", smsCode);
		return params;
	}

	/** payment with a new card, saved for the member when saveCard is set */
	public static HashMap<String, Object> buildMobilePayParams(String tradeNo, String name, String mobile, String certNo, String cardNo, String bankCode, String cardType,
			String validDate, String cvv2, boolean saveCard, String payPwd, String smsCode) {
		HashMap<String, Object> params = params("mobilePay");
		params.put("tradeNo", tradeNo);
		params.put("name", name);
		params.put("mobile", mobile);
		params.put("certNo", certNo);
		params.put("cardNo", cardNo);
		params.put("bankCode", bankCode);
		params.put("cardType", cardType);
		params.put("validDate", validDate);
		params.put("cvv2", cvv2);
		params.put("saveCard", saveCard);
		params.put("payPwd", payPwd);
		params.put("smsCode", smsCode);
		return params;
	}

	private static HashMap<String, Object> params(String service) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("service", service);
		return params;
	}

	/**
	 * The sign is the MD5 of "key=value&..." over the parameters sorted by key, followed by the
	 * sign key. Null values are left out.
	 */
	public static void sendRequest(Map<String, ?> params, SdkResponseHandler handler) {
		TreeMap<String, Object> all = new TreeMap<String, Object>(params);
		all.put("partnerId", partnerId);
		all.put("memberId", SDKApplication.getInstance().getCache("kYjParamMemberID"));
		RequestParams request = new RequestParams();
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, Object> e : all.entrySet()) {
			if (e.getValue() != null) {
				request.put(e.getKey(), e.getValue().toString());
				text.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		request.put("sign", md5(text + signKey));
		handler.service = (String) params.get("service");
		HttpHelper.post("http://" + System.getProperty("micropay.host", "127.0.0.1") + ":10080/micropay/gateway", request, handler);
	}

	private static String md5(String text) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
