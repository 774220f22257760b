/*
 * Process-wide cart: one shared instance holds the added items in datasAddToCart and keeps
 * references to the cart bar's views. It pushes changes to those views and to java.util.Observer
 * listeners. Callers pass the views once through initControls, change the public item list, then
 * call shoppingCartChanged, which rewrites the count and price text and notifies observers.
 * getSummaryCart and calcAmount derive a per-product list and a numeric total from the same list.
 */
package com.dratetec.usecase.life.common.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class ShoppingCart extends Observable {

    /**
     * One element per unit added, so the same gid can appear several times; the count shown is
     * this list's size and the price is the sum of each element's minprice.
     */
    public final List<AddToCartResponse.AddToCart> datasAddToCart = new ArrayList<AddToCartResponse.AddToCart>();
    public final List<AddToCartResponse.AddToCart> summaryCart= new ArrayList<AddToCartResponse.AddToCart>();
    /**
     * Set by initControls; displayShoppingCart and refreshDisplay dereference these views, so
     * initControls must run first.
     */
    private RelativeLayout rela_shopCart;
    private ImageView iv_shopCart;
    private TextView tv_price;
    private TextView tv_buynum;
    private String OrderId="";

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization runs that creation once.
     */
    private static class SingletonHolder {
        private static final ShoppingCart INSTANCE = new ShoppingCart();
    }
    private ShoppingCart() {
    }
    public void initControls(RelativeLayout _rela_shopCart,ImageView _iv_shopCart,TextView _tv_price,TextView _tv_buynum) {
        this.setRela_shopCart(_rela_shopCart);
        this.setIv_shopCart(_iv_shopCart);
        this.setTv_buynum(_tv_buynum);
        this.setTv_price(_tv_price);
    }


    public RelativeLayout getRela_shopCart() {
        return rela_shopCart;
    }

    public void setRela_shopCart(RelativeLayout rela_shopCart) {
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

    public TextView gv_buynum() {
        return tv_buynum;
    }

    public void setTv_buynum(TextView tv_buynum) {
        this.tv_buynum = tv_buynum;
    }


    public static final ShoppingCart getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Sums each item's minprice parsed as a double; an empty cart gives 0.0, and a price that does
     * not parse makes Double.parseDouble throw NumberFormatException.
     */
    public double calcAmount(){
        double amount=0.0;
        for(int i=0;i<this.datasAddToCart.size();i++){
            amount+=Double.parseDouble(datasAddToCart.get(i).getMinprice());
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

        // Counts units per gid; for example gids A, B, A give {A=2, B=1}.
        HashMap<String, Integer> map = new HashMap();
        for(int i=0;i<this.datasAddToCart.size();i++){
            String gid=this.datasAddToCart.get(i).getGid();
            if (map.containsKey(gid)) {
                int cnt=map.get(gid);
                map.put(gid, cnt+1);
            } else {
                map.put(gid, 1);
            }
        }
        // summaryCart is reused, so a list returned by an earlier call is refilled by this one.
        summaryCart.clear();


        Iterator<Map.Entry<String, Integer>> iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            AddToCartResponse _cart=new AddToCartResponse();
            // AddToCart is an inner class, so it needs an enclosing AddToCartResponse instance.
            AddToCartResponse.AddToCart cart=_cart.new AddToCart();
            Map.Entry<String, Integer> entry = iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            // Only the gid is copied, giving one entry per distinct gid, in HashMap iteration
            // order rather than the order items were added.
            cart.setGid(key.toString());
            summaryCart.add(cart);

        }

        return summaryCart;
    }

    public void displayShoppingCart() {
        this.rela_shopCart.setVisibility(View.VISIBLE);
    }

    public void refreshDisplay() {
        Integer buyNum=datasAddToCart.size();
        String num=Integer.toString(buyNum);
        this.tv_buynum.setText(num);
        BigDecimal buyAmount=BigDecimal.ZERO;
        for(int i=0;i<datasAddToCart.size();i++){
            // Adds each minprice through BigDecimal.valueOf(double); for example "12.5" and "3"
            // sum to 15.5, shown as ￥15.5.
            buyAmount=buyAmount.add(BigDecimal.valueOf(Double.valueOf(datasAddToCart.get(i).getMinprice().toString())));
        }

        tv_price.setText("￥"+buyAmount.toPlainString());
    }

    public void shoppingCartChanged() {
        // notifyObservers does nothing unless setChanged was called first; the views are refreshed
        // before observers run, and each observer receives a fresh Object carrying no data.
        this.setChanged();
        this.refreshDisplay();
        this.notifyObservers(new Object());
    }
}
