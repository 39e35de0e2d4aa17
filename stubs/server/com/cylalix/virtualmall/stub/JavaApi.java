package com.cylalix.virtualmall.stub;

import com.cylalix.virtualmall.stub.MallData.Goods;
import com.cylalix.virtualmall.stub.StubServer.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Part of the mall API stand-in (see StubServer): the Java-style base
 * /EcmMarketManager/httpclient/<name>.action (group buying, orders, seckill, promotion columns,
 * order history). Success is resultCode "01", as the app's parsers test.
 */
final class JavaApi implements StubServer.Api {

	public Object answer(String name, Map<String, String> p) {
		MallData d = StubServer.data;
		long now = System.currentTimeMillis();
		String userId = p.get("userId");
		Goods g = p.get("prizeId") == null ? null : d.goods.get(p.get("prizeId"));
		if (name.equals("getCategoryList2")) {
			List<Goods> list = new ArrayList<Goods>();
			for (Goods c : d.goods.values()) {
				if (c.group() && now < c.end) {
					list.add(c);
				}
			}
			List<Object> goodsList = Json.list();
			for (Goods c : PhpApi.page(list, p.get("pageNumber"), p.get("pageSize"))) {
				goodsList.add(item(d, c));
			}
			return Json.obj("resultCode", "01", "goodsList", goodsList);
		} else if (name.equals("creatOrder")) {
			int number;
			try {
				number = Integer.parseInt(p.get("prizeNumber"));
			} catch (NumberFormatException e) {
				number = 0;
			}
			if (g == null || isEmpty(userId) || number < 1) {
				return result("02", "参数错误");
			}
			String action = p.get("businessId");
			boolean promo = !isEmpty(action);
			if (promo && (!action.equals(g.actionId()) || !g.running(now))) {
				return result("03", "活动未开始或已结束");
			}
			if (promo && g.seckill() && d.bought(userId, g, action)) {
				return result("04", "已参加过本次秒杀");
			}
			int limit = promo && g.promoCount > 0 ? g.promoCount : g.limit > 0 ? g.limit : g.glob > 0 ? g.glob : 100;
			if (number > limit) {
				return result("05", "超过限购数量");
			}
			if (number > g.stock) {
				return result("06", "库存不足");
			}
			Order order = d.order(userId, String.valueOf(p.get("userPhone")), g, number, promo ? g.promo : g.mall,
					promo ? action : "");
			return Json.obj("resultCode", "01", "createOrderReturn", Json.obj("result", "000000", "orderId", order.id));
		} else if (name.equals("sreachLimitSpike")) {
			if (g == null || isEmpty(userId)) {
				return result("02", "参数错误");
			}
			boolean can = g.seckill() && g.running(now) && g.stock > 0 && !d.bought(userId, g, g.actionId());
			return Json.obj("resultCode", "01", "canLimitSpike", can ? "1" : "0");
		} else if (name.equals("limitSpike2")) {
			List<Goods> list = new ArrayList<Goods>();
			for (Goods c : d.goods.values()) {
				if (c.seckill()) {
					list.add(c);
				}
			}
			Collections.sort(list, new Comparator<Goods>() {
				public int compare(Goods a, Goods b) {
					return Long.valueOf(a.start).compareTo(b.start);
				}
			});
			List<Object> coming = Json.list(), running = Json.list(), ended = Json.list();
			for (Goods c : list) {
				(now < c.start ? coming : now < c.end ? running : ended).add(item(d, c));
			}
			return Json.obj("afterGoods", coming, "currentGoods", running, "beforeGoods", ended);
		} else if (name.equals("categoryList")) {
			List<Object> columns = Json.list();
			for (String[] r : PhpApi.page(d.rows("column"), p.get("pageNumber"), p.get("pageSize"))) {
				List<Object> prizes = Json.list();
				for (String id : r[2].split(",")) {
					if (d.goods.containsKey(id)) {
						prizes.add(item(d, d.goods.get(id)));
					}
				}
				columns.add(Json.obj("columnid", r[0], "columnname", r[1], "prizeList", prizes));
			}
			return Json.obj("resultCode", "01", "list", columns);
		} else if (name.equals("orderHistory")) {
			if (isEmpty(userId)) {
				return result("02", "参数错误");
			}
			String status = String.valueOf(p.get("status"));
			List<Order> list = new ArrayList<Order>();
			int wait = 0, error = 0, success = 0, sum = 0;
			for (Order o : d.orders.values()) {
				if (o.userId.equals(userId)) {
					String group = group(o.status);
					sum++;
					wait += group.equals("0") ? 1 : 0;
					error += group.equals("1") ? 1 : 0;
					success += group.equals("7") ? 1 : 0;
					if (status.equals(group) || status.equals("6")) {
						list.add(0, o);
					}
				}
			}
			List<Object> items = Json.list();
			for (Order o : PhpApi.page(list, p.get("pageNumber"), p.get("pageSize"))) {
				Goods c = d.goods.get(o.goodsId);
				items.add(Json.obj("order_id", o.id, "number", String.valueOf(o.number), "flow_status", o.status,
						"image_url", StubServer.img(c.imgs[0]), "prod_name", c.name, "total_fee", o.price,
						"prod_id", c.code(), "merchant_id", c.brand));
			}
			return Json.obj("resultCode", "01", "sumNumber", String.valueOf(sum), "waitNumber", String.valueOf(wait),
					"errorNumber", String.valueOf(error), "sucessNumber", String.valueOf(success), "list", items);
		} else if (name.equals("joinColumn")) {
			if (g == null || !g.group() || isEmpty(userId)) {
				return result("02", "参数错误");
			}
			if (!g.running(now)) {
				return result("03", "团购未开始或已结束");
			}
			if (!d.joins(g.id).add(userId)) {
				return result("04", "已参团");
			}
			return result("01", "参团成功");
		}
		return null;
	}

	/**
	 * The status button an order's flow_status counts under: "0" waiting (1 to pay, 3 paying),
	 * "7" success (5 paid, 7 done), "1" failed (2 expired, 4 payment failed, 6 deal failed).
	 */
	private static String group(String flowStatus) {
		return "1".equals(flowStatus) || "3".equals(flowStatus) ? "0"
				: "5".equals(flowStatus) || "7".equals(flowStatus) ? "7" : "1";
	}

	private static Map<String, Object> result(String code, String message) {
		return Json.obj("resultCode", code, "message", message);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	/** A goods in the Java API's shape (group, seckill and promotion lists). */
	private static Map<String, Object> item(MallData d, Goods g) {
		List<Object> imgs = Json.list();
		for (String img : g.imgs) {
			imgs.add(Json.obj("imgPath", StubServer.img(img)));
		}
		return Json.obj("goodsId", g.id, "goodsName", g.name, "mallPrice", MallData.money(g.mall),
				"marketPrice", MallData.money(g.market), "sales", String.valueOf(g.sales), "brandId", g.brand,
				"ecmBrand", Json.obj("brandName", d.brands.get(g.brand)[1]), "startTime", g.start, "endTime", g.end,
				"ecmUploadedFileList", imgs, "stockNumber", g.stock, "buyNumber", String.valueOf(g.sales),
				"columnPrize", MallData.money(g.promo), "joinNumber", String.valueOf(g.joined + d.joins(g.id).size()));
	}
}
