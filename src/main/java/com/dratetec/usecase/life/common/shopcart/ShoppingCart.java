/*
 * Holds one app-wide cart that forwards item changes to the server and to observers. addToCart,
 * removeToCart and deleteFromCart each build a one-off token from the current time, queue a Volley
 * request through the matching ...Sub method, then call shoppingCartChanged, which hands the
 * BuyBean to every registered Observer without waiting for the server reply. Server failures
 * surface only as toasts. The view fields are shared state set through initControls or the
 * setters, and they must be set before displayShoppingCart touches them.
 */
package com.dratetec.usecase.life.common.shopcart;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.AddResonse;
import com.dratetec.usecase.life.guide.model.bean.BuyBean;
import com.dratetec.usecase.life.guide.model.bean.RemoveResonse;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class ShoppingCart extends Observable{
	
	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares this cart and its observers.
	 */
	private static  ShoppingCart instance=new ShoppingCart();
	/**
	 * Keyed by an id string; getOrder, getOrderId and the per-shop helpers read it, and clearCart
	 * empties it.
	 */
	private Map<String, Order> Orders=new HashMap<String, Order>();
	private FrameLayout rela_shopCart;
	private ImageView iv_shopCart;
	private TextView tv_price;
	private TextView tv_buynum;
	
	// 单例
	public static ShoppingCart getInstance() {
		return instance;
	}
	
	
	/**
	 * Stores only the container and the count view; iv_shopCart and tv_price stay null unless
	 * their own setters are called.
	 */
	public void initControls(FrameLayout rela_shopCart,TextView tv_buynum){
		setRela_shopCart(rela_shopCart);
		setTv_buynum(tv_buynum);
	}
	
	public Order getOrder(String orderId){
		return Orders.get(orderId);
	}
	
	/**
	 * 购物车添加成员
	 */
	public void addToCart(final String gid ,final String typeid,BuyBean buyBean,final String tagid) throws IllegalAccessException, ClassNotFoundException, InstantiationException{
		// The token sent with the request is the MD5Encode digest of the decimal millisecond
		// clock, e.g. a clock of 1000 ms hashes the string "1000", so two calls within the same
		// millisecond send the same token.
		long unixTime = System.currentTimeMillis();
		String s = MD5Encode.encode(String.valueOf(unixTime));
		addToCatSub(gid, typeid,s,tagid);
		// Observers are notified right after the request is queued, before any reply, so they see
		// the change even if the server later rejects it.
		shoppingCartChanged(buyBean);
	}

	/**
	 * Mirrors addToCart but queues the single-item removal request, building the same kind of
	 * time-based token first.
	 */
	public void removeToCart(final String gid ,final String typeid,BuyBean buyBean,final String tagid) throws IllegalAccessException, ClassNotFoundException, InstantiationException{
		long unixTime = System.currentTimeMillis();
		String s = MD5Encode.encode(String.valueOf(unixTime));
		removeToCatSub(gid, typeid,s,tagid);
		shoppingCartChanged(buyBean);
	}
	
	/**
	 * 数量添加（+）
	 * 
	 * @throws ClassNotFoundException 
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 */
	public void add(final String cid,BuyBean buyBean) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
		// Only notifies observers; no request is sent and cid is not read.
		shoppingCartChanged(buyBean);
	}

	/**
	 * 数量减少
	 * @throws ClassNotFoundException 
	 * @throws InstantiationException 
	 * @throws IllegalAccessException 
	 */
	public void minus(final String cid,BuyBean buyBean) throws IllegalAccessException, ClassNotFoundException, InstantiationException {
		// Like add, this only notifies observers and sends nothing to the server.
		shoppingCartChanged(buyBean);
	}

	/**
	 * 购物车删除
	 */
	public void deleteFromCart(String gid ,String typeid,BuyBean buyBean){
		long unixTime = System.currentTimeMillis();
		String s = MD5Encode.encode(String.valueOf(unixTime));
		// Unlike the add and remove paths, this request carries no num or tagid.
		deleteFromCartSub(gid, typeid,s);
		shoppingCartChanged(buyBean);
	}

	/**
	 * 获取订单编号
	 */
	public String getOrderId() {
		// Returns "" when no order is stored under that key, so callers can compare the result
		// with "" instead of checking for null.
		Order order = Orders.get("");
		return order == null ? "" : order.getOrderId();
	}

	/**
	 * 清空购物车
	 */
	public void clearCart(String userId, String shopId) {
		// Drops every order, whatever userId and shopId are passed.
		Orders.clear();
	}

	/**
	 * 购物车条目列表
	 */
	public void getGoodsList(String userId, String shopId) {
		// getOrder returns null for a shopId with no entry, and the next line then throws
		// NullPointerException.
		Order order = getOrder(shopId);
		order.getGoodsList();
	}

	/**
	 * 获得信息摘要列表
	 */
	public void getSummaryGoodsList(String userId, String shopId) {
		// Same precondition as getGoodsList: shopId must already have an order in the map.
		Order order = getOrder(shopId);
		order.getSummaryGoodsList();
	}

	/**
	 * 结算
	 */
	public void settleCart(String userId, String shopId) {
		// Same precondition: an order must exist for shopId, or settle is called on null.
		Order order = getOrder(shopId);
		order.settle();
	}

	public void payCart(String userId, String shopId) {
	}

	/**
	 * 支付成功的处理
	 */
	public void onPaySuccess() {
	}

	/**
	 * 支付取消的处理
	 */
	public void onPayCancel() {

	}

	/**
	 * 支付失败的处理
	 */
	public void onPayFail() {

	}
	
	/**
	 * 通知购物车更改了
	 */
	public void shoppingCartChanged(BuyBean buyBean) {
		// setChanged must come first, because java.util.Observable.notifyObservers does nothing
		// unless the changed flag is set and clears it afterwards, so each call delivers one
		// notification with buyBean as its argument.
		this.setChanged();
		this.notifyObservers(buyBean);
	}
	
	
		public FrameLayout getRela_shopCart() {
			return rela_shopCart;
		}
	
		public void setRela_shopCart(FrameLayout rela_shopCart) {
			this.rela_shopCart = rela_shopCart;
		}
	
		public ImageView getIv_shopCart() {
			return iv_shopCart;
		}
	
		public void setIv_shopCart(ImageView iv_shopCart) {
			this.iv_shopCart = iv_shopCart;
		}
	
		public TextView getTv_price() {
			return tv_price;
		}
	
		public void setTv_price(TextView tv_price) {
			this.tv_price = tv_price;
		}
	
	
		/**
		 * Returns tv_buynum despite its name.
		 */
		public TextView gv_buynum() {
			return tv_buynum;
		}
	
		public void setTv_buynum(TextView tv_buynum) {
			this.tv_buynum = tv_buynum;
		}
	
	  // 控制购物车可见
    public void displayShoppingCart() {
        // Throws NullPointerException unless initControls, or both setters, ran first.
        rela_shopCart.setVisibility(View.VISIBLE);
        tv_buynum.setVisibility(View.VISIBLE);
    }
    

    // 请求服务端加入购物车
    public void addToCatSub(final String gid ,final String typeid,final String token,final String tagid){
		// 网络请求
		
		JsonRequest request = new JsonRequest("https://shop.example/app2/rest/shop/neworder/addToCart", AddResonse.class,
		            new Response.Listener<AddResonse>() {
		                @Override
		                public void onResponse(AddResonse response) {
		                	// A reply whose result flag is false shows the server's message as a
		                	// toast; a successful reply changes nothing locally.
		                	if(!response.isResult()){
		        				ToastUtils.show(FWApplication.getContext(), response.getMessage());
		        				return;
		        			}
		                }
		            }, new Response.ErrorListener() {
		                @Override
		                public void onErrorResponse(VolleyError error) {
		                	// Network or parse errors show a fixed failure toast and leave local
		                	// state as it is.
		                	ToastUtils.show(FWApplication.getContext(),"请求数据失败");
		                }
		            }){
		        @Override
		        protected Map<String, String> getParams() throws AuthFailureError {
		            // getParams supplies the request fields when the request is sent, so username
		            // and accesstoken hold whatever BeinLocalUserDataModel holds at that moment;
		            // num is fixed at 1, so each call moves exactly one unit.
		            Map<String, String> params = new HashMap<String, String>();
		            params.put("username",BeinLocalUserDataModel.userName);
		            params.put("accesstoken",BeinLocalUserDataModel.accessToken);
		            params.put("num","1");
		            params.put("gid",gid);
		            params.put("token",token);
		            params.put("typeid",typeid);
		            params.put("tagid",tagid);
		            return params;
		        }

				@Override
				public int compareTo(Object another) {
					// Returning 0 makes this request compare equal to any other.
					return 0;
				}
		    };
			// Queues on the application's shared queue and returns at once; the listeners run
			// later.
			FWApplication.queues.add(request);
	}
    
    /*
     * 从购物车中移除单件商品
     * */
    public void removeToCatSub(final String gid ,final String typeid,final String token,final String tagid){
		// 网络请求
		
		JsonRequest request = new JsonRequest("https://shop.example/v2/app2/rest/shop/cart/single/remove", RemoveResonse.class,
		            new Response.Listener<RemoveResonse>() {
		                @Override
		                public void onResponse(RemoveResonse response) {
		                	// Handled like the add reply, but parsed as RemoveResonse.
		                	if(!response.isResult()){
		        				ToastUtils.show(FWApplication.getContext(), response.getMessage());
		        				return;
		        			}
		                }
		            }, new Response.ErrorListener() {
		                @Override
		                public void onErrorResponse(VolleyError error) {
		                	ToastUtils.show(FWApplication.getContext(),"请求数据失败");
		                }
		            }){
		        @Override
		        protected Map<String, String> getParams() throws AuthFailureError {
		            Map<String, String> params = new HashMap<String, String>();
		            params.put("username",BeinLocalUserDataModel.userName);
		            params.put("accesstoken",BeinLocalUserDataModel.accessToken);
		            params.put("num","1");
		            params.put("gid",gid);
		            params.put("token",token);
		            params.put("typeid",typeid);
		            params.put("tagid",tagid);
		            return params;
		        }

				@Override
				public int compareTo(Object another) {
					return 0;
				}
		    };
			FWApplication.queues.add(request);
	}
    

    /*
     * 从购物车中删除商品
     * */
    
    public void deleteFromCartSub(final String gid ,final String typeid,final String token){
		// 网络请求
		
		JsonRequest request = new JsonRequest("https://shop.example/v2/app2/rest/shop/cart/single/remove", CommonBean.class,
		            new Response.Listener<CommonBean>() {
		                @Override
		                public void onResponse(CommonBean response) {
		                	// Parsed as CommonBean; only its result flag and message are used.
		                	if(!response.isResult()){
		        				ToastUtils.show(FWApplication.getContext(), response.getMessage());
		        				return;
		        			}
		                }
		            }, new Response.ErrorListener() {
		                @Override
		                public void onErrorResponse(VolleyError error) {
		                	ToastUtils.show(FWApplication.getContext(),"请求数据失败");
		                }
		            }){
		        @Override
		        protected Map<String, String> getParams() throws AuthFailureError {
		            // Posts to the same endpoint as removeToCatSub, but without num and tagid.
		            Map<String, String> params = new HashMap<String, String>();
		            params.put("username",BeinLocalUserDataModel.userName);
		            params.put("accesstoken",BeinLocalUserDataModel.accessToken);
		            params.put("token",token);
		            params.put("gid",gid);
		            params.put("typeid",typeid);
		            return params;
		        }

				@Override
				public int compareTo(Object another) {
					return 0;
				}
		    };
			FWApplication.queues.add(request);
	}
	
}
