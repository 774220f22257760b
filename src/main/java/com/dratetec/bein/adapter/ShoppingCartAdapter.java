/*
 * Shows the shopping cart as a list whose rows come from getSummaryCart() on the ShoppingCart
 * singleton, while each row's title, price, type and quantity are looked up by gid in the separate
 * item list given to the constructor. The plus and minus buttons send add or delete requests
 * through the shared Volley queue. Each successful response replaces the singleton's
 * datasAddToCart, re-reads the summary into datas, redraws the list and recomputes the total shown
 * in the caller's price view. A logged-out user gets a login prompt instead of a request.
 */
package com.dratetec.bein.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.bean.AddToCartResponse.AddToCart;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.MD5Encode;
import com.telribex.libs.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartAdapter extends BaseAdapter {

	/**
	 * Rows to draw, and the source of getCount; replaced with a fresh getSummaryCart() result
	 * after every successful add or delete.
	 */
	private List<AddToCart> datas;
	private Context context;
	/**
	 * Item entries searched by gid in getView for each row's name, price, type and quantity; this
	 * class only reads it.
	 */
	private List<AddToCart> _datas;
	
	/**
	 * Total-price view owned by the caller; refreshShopCart writes the cart sum into it.
	 */
	TextView tv_price;

	public ShoppingCartAdapter(Context context, List<AddToCart> _datas,TextView tv_price) {
		this.context = context;
		this._datas = _datas;
		datas = ShoppingCart.getInstance().getSummaryCart();
		this.tv_price=tv_price;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		String gid = "";
		ViewHolder holder;
		String name = "";
		String price = "";
		String token = "";
		// The row's gid is the key into _datas; it and the looked-up type are handed to this row's
		// ClickListener.
		gid = datas.get(position).getGid();
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.shopping_cart_item, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_price = (TextView) convertView
					.findViewById(R.id.tv_price);
			holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
			holder.et_menu = (EditText) convertView.findViewById(R.id.et_menu);
			holder.iv_minus = (ImageView) convertView
					.findViewById(R.id.iv_minus);
			// The tags let the single ClickListener class tell the plus button from the minus
			// button.
			holder.iv_add.setTag("add");
			holder.iv_minus.setTag("minus");

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Takes the first entry with this gid; if none matches, name, price and type stay empty
		// strings and the row shows "￥" alone.
		for (int i = 0; i < _datas.size(); i++) {
			if (_datas.get(i).getGid().equals(gid)) {
				name = _datas.get(i).getTitle();
				price = _datas.get(i).getMinprice();
				token = _datas.get(i).getType();
				break;
			}
		}
		holder.tv_name.setText(name);
		holder.tv_price.setText("￥" + price);

		// The quantity is the number of _datas entries sharing the gid, so gids [A, B, A] show 2
		// on row A and 1 on row B.
		Integer goodsNums = 0;
		for (int i = 0; i < _datas.size(); i++) {
			if (_datas.get(i).getGid().equals(gid)) {
				goodsNums = goodsNums+ 1;
			}
		}
		holder.et_menu.setText(String.valueOf(goodsNums));

		// New listeners are set on every bind, so a recycled row's buttons act on the gid it
		// currently shows.
		holder.iv_add.setOnClickListener(new ClickListener(gid, token));
		holder.iv_minus.setOnClickListener(new ClickListener(gid, token));

		return convertView;
	}

	class ViewHolder {
		public EditText et_menu;
		public TextView tv_price;
		public TextView tv_name;
		public ImageView iv_add;
		public ImageView iv_minus;
	}

	/**
	 * Handles both buttons of one row; gid and type are fixed when the row is bound.
	 */
	private class ClickListener implements View.OnClickListener {

		private String gid;
		private String type;

		public ClickListener(String gid, String type) {
			this.gid = gid;
			this.type = type;
		}

		@Override
		public void onClick(View v) {
			// When logged out, no request is sent: the dialog's positive button opens
			// LoginActivity and the negative button only closes it.
			if(!UserUtils.isLogin()){
				AlertDialog.Builder builder = new AlertDialog.Builder(context);	
    			builder.setMessage("请先登录！"); 			 					
    			builder.setPositiveButton("登录", new DialogInterface.OnClickListener()    
    			{    
    				@Override     
    				public void onClick(DialogInterface dialog, int which) 
    				{   
    					context.startActivity(new Intent(context, LoginActivity.class));
    				}    
    			});   		   		
    			builder.setNegativeButton("取消",null);    			    
    	 		builder.show();    			
			}else{
				if (v.getTag().equals("add")) {
					//加菜					
					long unixTime = System.currentTimeMillis();
					// Each add sends a fresh token made by MD5-hashing the current time in
					// milliseconds.
					String token = MD5Encode.encode(String.valueOf(unixTime));
					addToCart(type, gid, token);
				} else if (v.getTag().equals("minus")) {
					//减菜
					if(!ShoppingCart.getInstance().getOrderId().equals("")) {
						// Removal runs only when the cart already has a non-empty order id; it
						// deletes the first datasAddToCart entry whose gid matches, using that
						// entry's cid, and does nothing if none matches.
						String cart_id = "";
						for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
							if (gid.equals(ShoppingCart.getInstance().datasAddToCart.get(i).getGid())) {
								cart_id = ShoppingCart.getInstance().datasAddToCart.get(i).getCid();
								break;
							}
						}
						if(!cart_id.equals("")) deleteFromCart(type, cart_id);
					}
				}
			}

		}

	}
	
	/**
	 * Sends gid, type, token, the user credentials and the current order id. A non-empty result
	 * list becomes the new cart contents and the first result's order id becomes the cart's order
	 * id. A null or empty list leaves everything unchanged, and a network error only shows a
	 * toast.
	 */
	public void addToCart(final String type, final String gid, final String token) {
    	JsonRequest request = new JsonRequest("http://api.example:8080/AddToCart",AddToCartResponse.class, 
                new Response.Listener<AddToCartResponse>() {                        	    
                    @Override
                    public void onResponse(AddToCartResponse response) {                    	
                    	if(response.getResults() != null && response.getResults().size() != 0){
                    		ShoppingCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                    		ShoppingCart.getInstance().datasAddToCart.clear();    
                    		ShoppingCart.getInstance().datasAddToCart.addAll(response.getResults());
                    		datas = ShoppingCart.getInstance().getSummaryCart();
                    		notifyDataSetChanged();
                    		//更新金额
                    		refreshShopCart();
                    	}                    	
                    }  
                    
                }, new Response.ErrorListener() {  
                    
                    @Override  
                    public void onErrorResponse(VolleyError error) {  
                    	ToastUtils.show(context, "请求数据失败");  
                    }  
                }) {
    		// Volley orders queued requests with compareTo; returning 0 gives this request no
    		// precedence over any other.
    		@Override
    		public int compareTo(Object another) {
    			return 0;
    		}

    		@Override
    		protected Map<String, String> getParams() throws AuthFailureError { 
                // oid is read from ShoppingCart when Volley asks for the parameters, not when
                // addToCart is called.
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("gid",gid);
                params.put("token", token);
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                return params;
            }
    	};
    	RequestQueue mQueue = FWApplication.getHttpQueues();   
        mQueue.add(request);   	
    }
	
	/**
	 * Unlike adding, a null or empty result list is treated as an emptied cart and clears
	 * datasAddToCart. The list and total are refreshed in both cases, and the order id is left as
	 * it is.
	 */
	public void deleteFromCart(final String type, final String cid) {
    	JsonRequest request = new JsonRequest("http://api.example:8080/DeleteFromCart",AddToCartResponse.class, 
                new Response.Listener<AddToCartResponse>() {                        	    
                    @Override
                    public void onResponse(AddToCartResponse response) {                    	
                    	if(response.getResults() != null && response.getResults().size() != 0){                    		                    		
                    		ShoppingCart.getInstance().datasAddToCart.clear();    
                    		ShoppingCart.getInstance().datasAddToCart.addAll(response.getResults());
                    		datas = ShoppingCart.getInstance().getSummaryCart();
                    	}
                    	else
                    	{
                    		ShoppingCart.getInstance().datasAddToCart.clear();    
                    		datas = ShoppingCart.getInstance().getSummaryCart();
                    	}
                    	
                    	notifyDataSetChanged();
                    	//更新金额
                		refreshShopCart();
                    	
                    }  
                    
                }, new Response.ErrorListener() {  
                    
                    @Override  
                    public void onErrorResponse(VolleyError error) {  
                    	ToastUtils.show(context, "请求数据失败");  
                    }  
                }) {
    		@Override
    		public int compareTo(Object another) {
    			return 0;
    		}

    		@Override
    		protected Map<String, String> getParams() throws AuthFailureError { 
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("cid",cid);
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                return params;
            }
    	};
    	RequestQueue mQueue = FWApplication.getHttpQueues();   
        mQueue.add(request);   	
    }
	
	/**
	 * Sums getMinprice over every entry in datasAddToCart. BigDecimal.valueOf(double) goes through
	 * Double.toString, so entries "12.5" and "3" give 12.5 + 3.0 = 15.5 and show "￥15.5", and an
	 * empty cart shows "￥0". A price that Double cannot parse throws NumberFormatException.
	 */
	private void refreshShopCart()
	{
		//更新金额
		BigDecimal buyAmount = BigDecimal.ZERO;
		for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
			buyAmount = buyAmount.add(BigDecimal.valueOf(Double.valueOf(ShoppingCart.getInstance().datasAddToCart.get(i).getMinprice()
					.toString())));
		}
		tv_price.setText("￥" + buyAmount.toPlainString());
	}

}
