/*
 * Process-wide singleton that holds the cart lines and an order id. Callers fill datasAddToCart.
 * calcAmount totals the lines' minprice strings, and getSummaryCart rebuilds summaryCart with one
 * entry per distinct gid. Both lists are public and final, so every caller of getInstance reads
 * and writes the same lists, with no locking.
 */
package com.dratetec.usecase.life.common.user;

import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityPayShopCart {

	private String OrderId = "";
	public final List<AddToCartResponse.AddToCart> datasAddToCart = new ArrayList<AddToCartResponse.AddToCart>();
	public final List<AddToCartResponse.AddToCart> summaryCart = new ArrayList<AddToCartResponse.AddToCart>();

	/**
	 * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
	 * initialization runs that only once.
	 */
	private static class SingletonHolder {
		private static final ActivityPayShopCart INSTANCE = new ActivityPayShopCart();
	}

	public static final ActivityPayShopCart getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * Parses each line's minprice with Double.parseDouble, so a null or non-numeric price throws.
	 * An empty cart returns 0. Example: prices "1.5" and "2" sum to 3.5.
	 */
	public double calcAmount() {
		double sum = 0;
		for (int i = 0; i < datasAddToCart.size(); i++) {
			sum += Double.parseDouble(datasAddToCart.get(i).getMinprice());
		}
		return sum;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		this.OrderId = orderId;

	}

	public List<AddToCartResponse.AddToCart> getSummaryCart() {
		// Counts lines per gid first. Example: gids A, B, A give A=2 and B=1.
		HashMap<String, Integer> gidCount = new HashMap<String, Integer>();

		for (int i = 0; i < datasAddToCart.size(); i++) {
			String gid = datasAddToCart.get(i).getGid();
			if (gidCount.containsKey(gid)) {
				int currCount = gidCount.get(gid);
				currCount++;
				gidCount.put(gid, currCount);
			} else {
				gidCount.put(gid, 1);
			}
		}

		// Cleared before refilling so repeated calls don't pile up old entries. Entry order
		// follows HashMap iteration, not cart order.
		summaryCart.clear();
		// 获取所有的key,使用map.entrySet()
		Iterator iter = gidCount.entrySet().iterator();

		while (iter.hasNext()) {
			AddToCartResponse _cart = new AddToCartResponse();
			AddToCartResponse.AddToCart cart = _cart.new AddToCart();

			Map.Entry entry = (Map.Entry) iter.next();
			Object key = entry.getKey();
			Object value = entry.getValue();

			// Each summary entry is a fresh AddToCart that carries only its gid.
			cart.setGid(key.toString());
			summaryCart.add(cart);
		}

		return summaryCart;
	}
}
