/*
 * Holds, for the whole process, the cart items being paid for and the order id. It does this
 * through one lazily created instance. calcAmount totals the items, and getSummaryCart collapses
 * them into one entry per distinct gid.
 */
package com.dratetec.bein.user;

import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.bean.AddToCartResponse.AddToCart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

/**
 * 购物车付款订单的临时变量
 */
public class ActivityPayShopCart {

	public final List<AddToCart> datasAddToCart = new ArrayList<AddToCart>();

	public final List<AddToCart> summaryCart = new ArrayList<AddToCart>();

	private String OrderId = "";

	public static final ActivityPayShopCart getInstance() {
		return SingletonHolder.INSTANCE;
	}

	/**
	 * The holder class is initialised on the first getInstance call, so the single instance is
	 * created once, at that moment.
	 */
	private static class SingletonHolder {
		private static final ActivityPayShopCart INSTANCE = new ActivityPayShopCart();
	}

	public double calcAmount() {
		double amount = 0;
		for (int i = 0; i < datasAddToCart.size(); i++) {
			// Each getMinprice string must parse as a double; for example "12.5" and "3" give
			// 15.5. An empty cart gives 0, and a non-numeric price throws NumberFormatException.
			amount += Double.parseDouble(datasAddToCart.get(i).getMinprice());
		}
		return amount;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		this.OrderId = orderId;
	}

	public List<AddToCart> getSummaryCart() {
		// Counts each gid; for example, gids A, B, A give A=2 and B=1.
		HashMap<String, Integer> map = new HashMap<String, Integer>();
		for (int i = 0; i < datasAddToCart.size(); i++) {
			String gid = datasAddToCart.get(i).getGid();
			if (map.containsKey(gid)) {
				int qty = map.get(gid);
				map.put(gid, qty + 1);
			} else {
				map.put(gid, 1);
			}
		}
		// The same list object is cleared and refilled on every call, so references returned
		// earlier see the new contents.
		summaryCart.clear();
		Iterator<Entry<String, Integer>> iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			// Each summary entry carries only the gid, and entries follow HashMap iteration order,
			// not cart order.
			AddToCart _cart = new AddToCartResponse().new AddToCart();
			Entry<String, Integer> entry = iter.next();
			Object key = entry.getKey();
			entry.getValue();
			_cart.setGid(key.toString());
			summaryCart.add(_cart);
		}
		return summaryCart;
	}
}
