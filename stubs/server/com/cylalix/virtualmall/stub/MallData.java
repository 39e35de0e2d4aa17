package com.cylalix.virtualmall.stub;

import com.cylalix.virtualmall.stub.StubServer.Order;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Part of the mall API stand-in (see StubServer): the data file stubdata/mall.txt read into
 * goods, brands and categories, plus the state of one run (favourites, orders, group joins).
 * File format: "[section]" lines start a section, each further line is one row whose fields are
 * separated by "|"; blank lines and lines starting with "#" are skipped.
 */
final class MallData {

	static final String FILE = "stubdata/mall.txt";

	/** One goods row; start/end are absolute times in ms (0 when the goods has no action). */
	static final class Goods {
		String id, name, cate, brand, flags, intro;
		String[] imgs;
		double mall, market, promo;
		int stock, limit, glob, promoCount, sales, moods, age, day, week, month, joined;
		long start, end;

		String code() {
			return "SP" + id;
		}

		boolean seckill() {
			return flags.contains("m");
		}

		boolean group() {
			return flags.contains("g");
		}

		boolean sale() {
			return flags.contains("t");
		}

		/** The action id of the goods' seckill, group buy or sale; "" when it has none. */
		String actionId() {
			return seckill() || group() || sale() ? "A" + id : "";
		}

		boolean running(long now) {
			return start <= now && now < end;
		}
	}

	final Map<String, List<String[]>> sections = new HashMap<String, List<String[]>>();
	final Map<String, Goods> goods = new LinkedHashMap<String, Goods>();
	final Map<String, String[]> brands = new LinkedHashMap<String, String[]>();
	/** Load time: the data file's action times are seconds from here. */
	final long base = System.currentTimeMillis();
	final Map<String, Set<String>> favorites = new HashMap<String, Set<String>>();
	final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	final Map<String, Set<String>> joins = new HashMap<String, Set<String>>();
	private int orderCount;

	static MallData load() {
		MallData data = new MallData();
		InputStream in = MallData.class.getClassLoader().getResourceAsStream(FILE);
		if (in == null) {
			throw new IllegalStateException("no " + FILE + " on the class path");
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
			List<String[]> rows = null;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("[")) {
					rows = new ArrayList<String[]>();
					data.sections.put(line.substring(1, line.length() - 1), rows);
				} else {
					String[] row = line.split("\\|", -1);
					for (int i = 0; i < row.length; i++) {
						row[i] = row[i].trim();
					}
					rows.add(row);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		data.fill();
		return data;
	}

	List<String[]> rows(String section) {
		List<String[]> rows = sections.get(section);
		return rows != null ? rows : new ArrayList<String[]>();
	}

	private void fill() {
		for (String[] r : rows("brand")) {
			brands.put(r[0], r);
		}
		// id|name|cate|brand|mall|market|promo|stock|limit|glob|promoCount|flags|start|end|sales|moods|age|day|week|month|joined|imgs|intro
		for (String[] r : rows("goods")) {
			Goods g = new Goods();
			g.id = r[0];
			g.name = r[1];
			g.cate = r[2];
			g.brand = r[3];
			g.mall = Double.parseDouble(r[4]);
			g.market = Double.parseDouble(r[5]);
			g.promo = r[6].isEmpty() ? g.mall : Double.parseDouble(r[6]);
			g.stock = Integer.parseInt(r[7]);
			g.limit = Integer.parseInt(r[8]);
			g.glob = Integer.parseInt(r[9]);
			g.promoCount = Integer.parseInt(r[10]);
			g.flags = r[11];
			g.start = r[12].isEmpty() ? 0 : base + Long.parseLong(r[12]) * 1000;
			g.end = r[13].isEmpty() ? 0 : base + Long.parseLong(r[13]) * 1000;
			g.sales = Integer.parseInt(r[14]);
			g.moods = Integer.parseInt(r[15]);
			g.age = Integer.parseInt(r[16]);
			g.day = Integer.parseInt(r[17]);
			g.week = Integer.parseInt(r[18]);
			g.month = Integer.parseInt(r[19]);
			g.joined = Integer.parseInt(r[20]);
			g.imgs = r[21].split(",");
			g.intro = r[22];
			goods.put(g.id, g);
		}
		for (String[] r : rows("favorite")) {
			favorites(r[0]).add(r[1]);
		}
		// id|user|phone|goods|number|flow_status
		for (String[] r : rows("order")) {
			Goods g = goods.get(r[3]);
			orders.put(r[0], new Order(r[0], r[1], r[2], g, Integer.parseInt(r[4]), g.mall, "", r[5]));
		}
	}

	Set<String> favorites(String userId) {
		Set<String> set = favorites.get(userId);
		if (set == null) {
			set = new LinkedHashSet<String>();
			favorites.put(userId, set);
		}
		return set;
	}

	Set<String> joins(String goodsId) {
		Set<String> set = joins.get(goodsId);
		if (set == null) {
			set = new LinkedHashSet<String>();
			joins.put(goodsId, set);
		}
		return set;
	}

	/** Records a new order with status "1" (waiting for payment) and takes its number from stock. */
	Order order(String userId, String phone, Goods g, int number, double price, String actionId) {
		String id = "VM" + (100001 + orderCount++);
		Order order = new Order(id, userId, phone, g, number, price, actionId, "1");
		orders.put(id, order);
		g.stock -= number;
		g.sales += number;
		g.day += number;
		g.week += number;
		g.month += number;
		return order;
	}

	/** Whether the user has an order of this goods under this action. */
	boolean bought(String userId, Goods g, String actionId) {
		for (Order o : orders.values()) {
			if (o.userId.equals(userId) && o.goodsId.equals(g.id) && o.actionId.equals(actionId)) {
				return true;
			}
		}
		return false;
	}

	static String money(double value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
