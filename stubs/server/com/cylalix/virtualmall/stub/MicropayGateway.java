package com.cylalix.virtualmall.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the card-payment gateway that the payment SDK's SdkClient talks to (an outside
 * billing service). Joined to StubServer at 127.0.0.1:10080/micropay/gateway, with the bank logos
 * under /micropay/logo/. Works on stubdata/micropay.txt (partners' sign keys, the card-number
 * prefix table, saved cards): checks each request's sign, answers the trade of an order of the
 * mall stand-in, looks up card prefixes, keeps the SMS code it "sends" per trade and mobile, saves
 * cards, and checks code and password on payment. A payment answers unpaid (WAIT_BUYER_PAY); only
 * a test's call to payNext() makes the next one succeed.
 */
public final class MicropayGateway implements StubServer.Api {

	static final String FILE = "stubdata/micropay.txt";
	private static final MicropayGateway GATEWAY = new MicropayGateway();

	private final Map<String, List<String[]>> data = new HashMap<String, List<String[]>>();
	/** member id, card id, card number, mobile, pay password */
	private final List<String[]> cards = new ArrayList<String[]>();
	/** SMS codes by "trade no|mobile" */
	private final Map<String, String> codes = new HashMap<String, String>();
	private final Random random = new Random();
	private boolean payNext;

	private MicropayGateway() {
		load();
	}

	static {
		StubServer.addContext(StubServer.PHP_PORT, "/micropay/gateway", StubServer.handler(GATEWAY, "/micropay/gateway"),
				new Runnable() {
					public void run() {
						GATEWAY.load();
					}
				});
		StubServer.addContext(StubServer.PHP_PORT, "/micropay/logo/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				logo(exchange);
			}
		}, null);
	}

	/** Starts the stub server with the gateway joined to it. */
	public static void start() {
		StubServer.start();
	}

	/** The test's own call: the next payment succeeds (TRADE_FINISHED). */
	public static void payNext() {
		synchronized (StubServer.class) {
			GATEWAY.payNext = true;
		}
	}

	/** The last SMS code sent to this mobile for this trade, as the phone would show it. */
	public static String smsCode(String tradeNo, String mobile) {
		synchronized (StubServer.class) {
			return GATEWAY.codes.get(tradeNo + "|" + mobile);
		}
	}

	private void load() {
		data.clear();
		cards.clear();
		codes.clear();
		payNext = false;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					MicropayGateway.class.getClassLoader().getResourceAsStream(FILE), "UTF-8"));
			List<String[]> rows = null;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("[")) {
					rows = new ArrayList<String[]>();
					data.put(line.substring(1, line.length() - 1), rows);
				} else if (line.length() > 0 && !line.startsWith("#")) {
					rows.add(line.split("\\s*\\|\\s*"));
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException(FILE, e);
		}
		cards.addAll(data.get("card"));
	}

	public Object answer(String name, Map<String, String> p) {
		String service = String.valueOf(p.get("service"));
		if (!signed(p)) {
			return fail("签名错误");
		}
		String memberId = p.get("memberId");
		if (service.equals("queryTrade")) {
			StubServer.Order order = StubServer.order(p.get("orderId"));
			if (order == null) {
				return fail("订单不存在");
			}
			double amount = Double.parseDouble(order.amount);
			Map<String, Object> answer = ok("trade", Json.obj("orderNo", "T" + order.id, "currency", "CNY", "amount", 1.0,
					"remark", "CNY", "fee", amount, "balance", amount), "outOrderNo", order.id);
			for (String[] c : cards) {
				if (c[0].equals(memberId)) {
					String[] bin = bin(c[2]);
					answer.put("bindBank", Json.obj("code", bin[2], "message", bin[3], "orderNo", c[2], "remark", c[3]));
					break;
				}
			}
			return answer;
		} else if (service.equals("supportBank")) {
			String cardNo = p.get("cardNo");
			if (cardNo == null) {
				List<Object> banks = Json.list();
				for (String[] bin : data.get("bin")) {
					banks.add(bank(bin, null, null));
				}
				return ok("banks", banks);
			}
			String[] bin = bin(cardNo);
			if (bin == null) {
				return fail("暂不支持该银行卡");
			}
			String[] card = card(memberId, null, cardNo);
			return ok("bank", bank(bin, cardNo, card == null ? null : card[1]));
		} else if (service.equals("verifyCode")) {
			codes.put(p.get("tradeNo") + "|" + p.get("mobile"), String.format("%06d", random.nextInt(1000000)));
			return ok();
		} else if (service.equals("cardPay")) {
			String[] card = card(memberId, p.get("cardId"), null);
			if (card == null) {
				return fail("银行卡不存在");
			}
			if (!p.get("smsCode").equals(codes.get(p.get("tradeNo") + "|" + card[3]))) {
				return fail("验证码错误");
			}
			if (!card[4].equals(p.get("payPwd"))) {
				return fail("支付密码错误");
			}
			return pay(p.get("tradeNo"), card[3]);
		} else if (service.equals("mobilePay")) {
			if (!p.get("smsCode").equals(codes.get(p.get("tradeNo") + "|" + p.get("mobile")))) {
				return fail("验证码错误");
			}
			if (Boolean.parseBoolean(p.get("saveCard"))) {
				if (p.get("payPwd").length() < 6) {
					return fail("支付密码至少6位");
				}
				cards.add(new String[] { memberId, "C" + (1001 + cards.size()), p.get("cardNo"), p.get("mobile"), p.get("payPwd") });
			}
			return pay(p.get("tradeNo"), p.get("mobile"));
		}
		return null;
	}

	private Object pay(String tradeNo, String mobile) {
		codes.remove(tradeNo + "|" + mobile);
		String status = payNext ? "TRADE_FINISHED" : "WAIT_BUYER_PAY";
		payNext = false;
		return ok("status", status, "tradeNo", tradeNo);
	}

	/** The sign: MD5 of "key=value&..." over the other parameters sorted by key, then the partner's key. */
	private boolean signed(Map<String, String> p) {
		String key = null;
		for (String[] partner : data.get("partner")) {
			if (partner[0].equals(p.get("partnerId"))) {
				key = partner[1];
			}
		}
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(p).entrySet()) {
			if (!e.getKey().equals("sign")) {
				text.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		try {
			String sign = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest((text + key).getBytes("UTF-8"))));
			return key != null && sign.equals(p.get("sign"));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** The prefix row of a card number, or null. */
	private String[] bin(String cardNo) {
		for (String[] bin : data.get("bin")) {
			if (cardNo.startsWith(bin[0])) {
				return bin;
			}
		}
		return null;
	}

	/** The member's saved card with this id or number, or null. */
	private String[] card(String memberId, String cardId, String cardNo) {
		for (String[] c : cards) {
			if (c[0].equals(memberId) && (c[1].equals(cardId) || c[2].equals(cardNo))) {
				return c;
			}
		}
		return null;
	}

	private static Map<String, Object> bank(String[] bin, String cardNo, String cardId) {
		return Json.obj("cardNo", cardNo, "cardId", cardId, "bankCode", bin[1], "bankName", bin[2], "cardType", bin[3],
				"singleLimit", bin[4], "dailyLimit", bin[5],
				"logoUrl", "http://" + System.getProperty("micropay.host", "127.0.0.1") + ":" + StubServer.PHP_PORT + "/micropay/logo/" + bin[6] + ".png");
	}

	private static Map<String, Object> ok(Object... keyValues) {
		Map<String, Object> answer = Json.obj(keyValues);
		answer.put("success", true);
		return answer;
	}

	private static Map<String, Object> fail(String message) {
		return Json.obj("success", false, "message", message);
	}

	/** Answers a .png or .jpg logo with the Content-Type that the SDK's logo download accepts. */
	private static void logo(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/micropay/logo/".length());
		InputStream in = name.contains("/") ? null : MicropayGateway.class.getClassLoader().getResourceAsStream("stubdata/micropay/" + name);
		if (in == null) {
			StubServer.send(exchange, 404, "text/plain", "no logo".getBytes("UTF-8"));
			return;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		StubServer.send(exchange, 200, name.endsWith(".jpg") ? "image/jpeg;charset=UTF-8" : "image/png;charset=UTF-8", out.toByteArray());
	}
}
