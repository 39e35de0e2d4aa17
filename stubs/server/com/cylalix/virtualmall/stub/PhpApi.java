package com.cylalix.virtualmall.stub;

import com.cylalix.virtualmall.stub.MallData.Goods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Part of the mall API stand-in (see StubServer): the PHP-style base
 * /api/index.php?app=..&act=.. (adverts, recommend lists, search, categories, brands, goods
 * lists, goods detail, favourites). Success is status "0", as the app's parsers test.
 */
final class PhpApi implements StubServer.Api {

	public Object answer(String name, Map<String, String> p) {
		MallData d = StubServer.data;
		if (name.equals("ad.getWelcome")) {
			for (String[] r : d.rows("welcome")) {
				if (r[0].equals(p.get("code"))) {
					return ok(Json.obj("adv_name", r[1], "description", r[2], "time", Integer.valueOf(r[3]),
							"type", r[4], "img", StubServer.img(r[5]), "link", r[6], "status", r[7]));
				}
			}
			return fail("no advert " + p.get("code"));
		} else if (name.equals("ad.getAdInfo")) {
			List<Object> items = Json.list();
			for (String[] r : d.rows("banner")) {
				if (r[0].equals(p.get("adv_code"))) {
					items.add(Json.obj("adv_title", r[1], "file_path", StubServer.img(r[2]), "link", r[3]));
				}
			}
			return ok(items);
		} else if (name.equals("goods.getRecommendList")) {
			final String code = p.get("code");
			if (rank(code, d.goods.values().iterator().next()) == null) {
				return fail("no recommend list " + code);
			}
			List<Goods> list = new ArrayList<Goods>(d.goods.values());
			Collections.sort(list, new Comparator<Goods>() {
				public int compare(Goods a, Goods b) {
					return rank(code, b).compareTo(rank(code, a));
				}
			});
			List<Object> items = Json.list();
			for (Goods g : list.subList(0, Math.min(20, list.size()))) {
				Map<String, Object> item = item(d, g);
				if (code.endsWith("PH")) {
					item.put("sales", rank(code, g)); // a ranking shows the sales of its period
				}
				items.add(item);
			}
			return ok(items);
		} else if (name.equals("goods.getGoodsListByKeyword")) {
			String keyword = String.valueOf(p.get("keyword")).trim().toLowerCase();
			List<Goods> list = new ArrayList<Goods>();
			for (Goods g : d.goods.values()) {
				if (!keyword.isEmpty() && g.name.toLowerCase().contains(keyword)) {
					list.add(g);
				}
			}
			return ok(items(d, page(list, p.get("page"), p.get("page_size"))));
		} else if (name.equals("category.getCateList")) {
			List<String[]> rows = new ArrayList<String[]>(d.rows("category"));
			Collections.sort(rows, new Comparator<String[]>() {
				public int compare(String[] a, String[] b) {
					return Integer.valueOf(a[3]).compareTo(Integer.valueOf(b[3]));
				}
			});
			List<Object> items = Json.list();
			for (String[] r : rows) {
				items.add(Json.obj("cate_id", r[0], "cate_name", r[1], "ico_img", StubServer.img(r[2]),
						"sort_order", r[3], "description", r[4]));
			}
			return Json.obj("status", 0, "item", items);
		} else if (name.equals("brand.getBrandList")) {
			List<Object> items = Json.list();
			for (String[] b : d.brands.values()) {
				if (b[3].equals(p.get("cate_id"))) {
					int count = 0;
					for (Goods g : d.goods.values()) {
						if (g.brand.equals(b[0]) && g.cate.equals(b[3])) {
							count++;
						}
					}
					items.add(Json.obj("brand_id", b[0], "brand_name", b[1], "goods_count", String.valueOf(count)));
				}
			}
			return ok(items);
		} else if (name.equals("goods.getGoodsList")) {
			List<Goods> list = new ArrayList<Goods>();
			for (Goods g : d.goods.values()) {
				if (matches(p.get("cate_id"), g.cate) && matches(p.get("brand_id"), g.brand)) {
					list.add(g);
				}
			}
			Comparator<Goods> order = sortOrder(p.get("sortby"));
			if (order != null) {
				String rule = p.get("rule");
				Collections.sort(list, rule != null && rule.startsWith("a") ? order : Collections.reverseOrder(order));
			}
			return ok(items(d, page(list, p.get("page"), p.get("page_size"))));
		} else if (name.equals("goods.getGoodsInfo") || name.equals("goods.getGoodsInfoByCode")) {
			Goods g = d.goods.get(p.get("goods_id"));
			if (name.endsWith("ByCode")) {
				for (Goods c : d.goods.values()) {
					if (c.code().equals(p.get("goods_number")) && matches(p.get("channel_id"), c.brand)) {
						g = c;
					}
				}
			}
			return g == null ? fail("no goods") : detail(d, g);
		} else if (name.equals("collect.addCollect")) {
			Goods g = d.goods.get(p.get("goods_id"));
			if (isEmpty(p.get("user_id")) || g == null) {
				return fail("收藏失败");
			}
			if (!d.favorites(p.get("user_id")).add(g.id)) {
				return Json.obj("status", "2", "message", "已收藏");
			}
			return Json.obj("status", "0", "message", "收藏成功");
		} else if (name.equals("collect.getCollectList")) {
			List<Goods> list = new ArrayList<Goods>();
			for (String id : d.favorites(String.valueOf(p.get("user_id")))) {
				list.add(d.goods.get(id));
			}
			return ok(items(d, list));
		} else if (name.equals("collect.delCollect")) {
			boolean existed = d.favorites(String.valueOf(p.get("user_id"))).remove(p.get("goods_id"));
			return ok(Json.obj("state", existed ? "1" : "0"));
		}
		return null;
	}

	private static Map<String, Object> ok(Object item) {
		return Json.obj("status", "0", "message", "", "item", item);
	}

	private static Map<String, Object> fail(String message) {
		return Json.obj("status", "1", "message", message);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.isEmpty();
	}

	/** An absent or empty filter matches everything. */
	private static boolean matches(String filter, String value) {
		return isEmpty(filter) || filter.equals(value);
	}

	/** One page of list (page from 1); all of it when no page size is given. */
	static <T> List<T> page(List<T> list, String page, String size) {
		if (isEmpty(size)) {
			return list;
		}
		int n = Integer.parseInt(size);
		int from = Math.max(0, (isEmpty(page) ? 0 : Integer.parseInt(page) - 1) * n);
		return list.subList(Math.min(from, list.size()), Math.min(from + n, list.size()));
	}

	/**
	 * What a recommend list ranks by, highest first: all-time sales (RMTJ, hot), views (KNXH, liked),
	 * newness (XPTJ, minus days since added), sales of today (JRPH), this week (BZPH), this month
	 * (BYPH); null for an unknown code.
	 */
	private static Integer rank(String code, Goods g) {
		int[] counts = {g.sales, g.moods, -g.age, g.day, g.week, g.month};
		int i = Arrays.asList("RMTJ", "KNXH", "XPTJ", "JRPH", "BZPH", "BYPH").indexOf(code);
		return i < 0 ? null : Integer.valueOf(counts[i]);
	}

	/** Ascending order for sortby moods, sales or mall_price; null for no sort. */
	private static Comparator<Goods> sortOrder(final String sortby) {
		if (!"moods".equals(sortby) && !"sales".equals(sortby) && !"mall_price".equals(sortby)) {
			return null;
		}
		return new Comparator<Goods>() {
			public int compare(Goods a, Goods b) {
				return "moods".equals(sortby) ? a.moods - b.moods
						: "sales".equals(sortby) ? a.sales - b.sales : Double.compare(a.mall, b.mall);
			}
		};
	}

	private static List<Object> items(MallData d, List<Goods> list) {
		List<Object> items = Json.list();
		for (Goods g : list) {
			items.add(item(d, g));
		}
		return items;
	}

	private static Map<String, Object> item(MallData d, Goods g) {
		List<Object> imgs = Json.list();
		for (String img : g.imgs) {
			imgs.add(StubServer.img(img));
		}
		return Json.obj("goods_id", g.id, "goods_name", g.name, "cate_id", g.cate, "brand_id", g.brand,
				"brand_name", d.brands.get(g.brand)[1], "mall_price", MallData.money(g.mall),
				"market_price", MallData.money(g.market), "onhand", onhand(g), "is_tejia", flag(g.sale()),
				"is_tuangou", flag(g.group()), "is_miaosha", flag(g.seckill()), "sales", g.sales,
				"img_path", imgs, "goods_introduce", g.intro, "action_starttime", time(g.start),
				"action_endtime", time(g.end));
	}

	private static Map<String, Object> detail(MallData d, Goods g) {
		Map<String, Object> item = item(d, g);
		String kind = g.seckill() ? "秒杀" : g.group() ? "团购" : g.sale() ? "特价" : "";
		item.put("brand_phone", d.brands.get(g.brand)[2]);
		item.put("action_id", g.actionId());
		item.put("action_name", kind.isEmpty() ? "" : "限时" + kind);
		item.put("action_describe", kind.isEmpty() ? "" : kind + "活动期间每人限购" + g.promoCount + "件，售完即止");
		item.put("promotion_count", g.promoCount);
		item.put("limit_count", g.limit);
		item.put("glob_allow_count", g.glob);
		item.put("promotion_price", MallData.money(g.promo));
		return Json.obj("status", "0", "message", "", "onhand", onhand(g), "item", item);
	}

	private static String onhand(Goods g) {
		return g.stock > 0 ? "有货" : "缺货";
	}

	private static String flag(boolean set) {
		return set ? "1" : "0";
	}

	/** "yyyy-MM-dd HH:mm:ss" in this machine's zone, as the app parses it; "" for no time. */
	static String time(long ms) {
		return ms == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}
}
