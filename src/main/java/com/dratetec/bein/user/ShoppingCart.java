/*
 * Holds one process-wide cart, reached through getInstance. A holder class creates the instance
 * the first time getInstance runs. Items live in datasAddToCart: calcAmount sums their minprice
 * strings as doubles, and getSummaryCart rebuilds summaryCart with one fresh entry for each
 * distinct gid. Both lists are public and final, so callers may change their contents but cannot
 * replace them.
 */
package com.dratetec.bein.user;

import com.dratetec.bein.bean.AddToCartResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ShoppingCart {
	public final List<AddToCartResponse.AddToCart> datasAddToCart = new ArrayList<AddToCartResponse.AddToCart>();
	public final List<AddToCartResponse.AddToCart> summaryCart = new ArrayList<AddToCartResponse.AddToCart>();
	private String OrderId = "";	

	private static class SingletonHolder {
		private static final ShoppingCart INSTANCE = new ShoppingCart();
	}
	
	private ShoppingCart(){
	}
	
	public static final ShoppingCart getInstance(){
		return SingletonHolder.INSTANCE;
	}
	
	/**
	 * Each entry counts once at its minprice, so two entries of 12.5 give 25.0. An empty cart
	 * gives 0, and a null or non-numeric price makes parseDouble throw.
	 */
	public double calcAmount() {
		double amount = 0;
		for(int i=0;i<datasAddToCart.size();i++){
			amount += Double.parseDouble(datasAddToCart.get(i).getMinprice());
		}
		return amount;
	}

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public List<AddToCartResponse.AddToCart> getSummaryCart() {
		// Counts the entries for each gid; for example, the gids A, B, A give A→2 and B→1.
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();

		for(int i=0; i < datasAddToCart.size(); i++){
			String gid = datasAddToCart.get(i).getGid();
			if(hashMap.containsKey(gid)){
				int  cnt = hashMap.get(gid);
				hashMap.put(gid, cnt+1);
			}else{
				hashMap.put(gid, 1);	
			}
		}

		// The list is cleared first so repeated calls do not append duplicates; a caller holding
		// an earlier returned list sees it change.
		summaryCart.clear();
		// Entries come out in HashMap order, not in the order the items were added.
		Iterator<Map.Entry<String, Integer>> iter = hashMap.entrySet().iterator();
		while (iter.hasNext()) { 
			AddToCartResponse _cart = new AddToCartResponse();
			// AddToCart is an inner class, so it can only be created through an outer
			// AddToCartResponse instance.
			AddToCartResponse.AddToCart cart = _cart.new AddToCart();
			Map.Entry<String, Integer> entry = iter.next(); 
			Object key = entry.getKey(); 
			entry.getValue(); 
			cart.setGid(key.toString());
			summaryCart.add(cart);
		}		
		return summaryCart;
	}
	
}
