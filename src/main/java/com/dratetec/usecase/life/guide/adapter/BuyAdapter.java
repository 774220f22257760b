/*
 * Binds a list of menu goods to rows that show name, prices, icon and how many cart entries share
 * each good's gid, and lets a logged-in user add or remove one unit with the add and minus
 * buttons. An add click plays a fly-to-cart animation from the button toward the cart icon held by
 * the ShoppingCart singleton, then posts an add request. A minus click posts a remove request only
 * once an order id is known. Both responses refill the cart list shared with ShoppingCart in
 * place, redraw these rows and tell ShoppingCart the cart changed.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;
import com.dratetec.usecase.life.guide.model.bean.MenuListResponse;
import com.dratetec.utils.FloatView;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyAdapter extends BaseAdapter {

    private List<MenuListResponse.MenuList> datas;
    /**
     * Same list object as ShoppingCart's datasAddToCart, not a copy; the network callbacks clear
     * and refill it in place so both sides see one cart, and getView counts entries in it per gid.
     */
    private List<AddToCartResponse.AddToCart> datasAddToCart = ShoppingCart.getInstance().datasAddToCart;
    private Context context;
    private Activity activity;
    /**
     * Holds the flying image made by the latest add click; each add click replaces it with a new
     * ImageView.
     */
    private ImageView buyImg;
    private RelativeLayout rela_shopCart;
    /**
     * Set anew by setAnim on every add click, since each call builds a fresh full-window layer on
     * the decor view.
     */
    private ViewGroup anim_mask_layout;// 动画层
    private ImageView iv_shopCart;
    private TextView tv_price;
    private FloatView buyNumView;

    /**
     * activity is needed for its window's decor view in createAnimLayout; context drives
     * inflation, image loading, dialogs and request queues. datas is kept by reference, so a
     * caller that changes it must call notifyDataSetChanged.
     */
    public BuyAdapter(Activity activity, Context context, List<MenuListResponse.MenuList> datas) {
        this.activity = activity;
        this.context = context;
        this.datas = datas;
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_buy_list_view_item, null);
            holder.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
            holder.tv_discountPrice = (TextView) convertView.findViewById(R.id.tv_minPrice);
            holder.tv_marketPrice = (TextView) convertView.findViewById(R.id.tv_price);
            holder.et_menu = (EditText) convertView.findViewById(R.id.et_coupon);
            holder.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
            holder.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
            holder.iv_imageurl = (ImageView) convertView.findViewById(R.id.iv_recommend);
            holder.iv_add.setTag("add");
            holder.iv_minus.setTag("minus");
            // Only a starting value; the cart count set further down overwrites it on every bind.
            holder.et_menu.setText(String.valueOf(0));
            holder.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
            convertView.setTag(holder);
        } else { // 复用已存在的view
            holder = (ViewHolder) convertView.getTag();
        }
        // Counts cart entries, not quantities: each cart item whose gid matches adds one, so three
        // entries with gid "g1" show 3 and an empty cart shows 0.
        Integer goodsNums = 0;
        //统计购物车中与gid 匹配的商品数量
        String gid = datas.get(position).getGid();
        if (!datasAddToCart.isEmpty()) {
            for (int i = 0; i < datasAddToCart.size(); i++) {
                if (datasAddToCart.get(i).getGid().equals(gid)) {
                    goodsNums = goodsNums+1;
                }
            }
        }
        Glide.with(context).load(datas.get(position).getIconUrl()).into(holder.iv_imageurl);
        holder.et_menu.setText(goodsNums.toString());
        // A new listener on each bind makes a recycled row act on the gid of its current position;
        // each construction also calls displayShoppingCart on the singleton.
        holder.iv_add.setOnClickListener(new ClickListener(datas.get(position).getGid()));
        holder.iv_minus.setOnClickListener(new ClickListener(datas.get(position).getGid()));
        // Titles arrive base64-encoded and are decoded for display.
        holder.tv_menuName.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
        // The market price goes into the view with id tv_price, while tv_minPrice shows the
        // discounted minimum price.
        holder.tv_marketPrice.setText(String.format("门市价：¥%s", datas.get(position).getPrice()));
        holder.tv_discountPrice.setText(String.format("¥%s", datas.get(position).getMinPrice()));
        return convertView;
    }


    /**
     * One handler class serves both buttons of a row; it carries the gid it was bound with and
     * branches on the clicked view's tag.
     */
    private class ClickListener implements View.OnClickListener {
        private String gid;

        public ClickListener(String gid) {
            this.gid = gid;
            ShoppingCart.getInstance().displayShoppingCart();
        }

        @Override
        public void onClick(View v) {
            // Without a login neither button sends anything; the dialog's positive button opens
            // LoginActivity and the negative one just closes.
            if (UserUtils.isLogin() == false) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("请先登录！");
                builder.setPositiveButton("登录",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        });
                builder.setNegativeButton("取消", null);
                builder.show();
            } else if (v.getTag().equals("add")) {//add+
                //创建需要动画的view
                int[] start_location = new int[2];
                v.getLocationInWindow(start_location);//获取点击按钮的位置
                buyImg = new ImageView(context);
                buyImg.setImageResource(R.drawable.bein_sign);
                setAnim(buyImg, start_location);
                // The request token is MD5Encode applied to the current time in milliseconds, so
                // clicks at different milliseconds get different tokens.
                long unixTime = System.currentTimeMillis();
                String token = MD5Encode.encode(String.valueOf(unixTime));
                // Type "1" with this row's gid; the oid parameter is read from ShoppingCart when
                // the request builds its params, not here.
                addToCart("1", gid, token);
            } else if (v.getTag().equals("minus")) {//minus-
                // While ShoppingCart's order id is empty, minus does nothing; addToCart's response
                // is what stores an order id.
                if (!ShoppingCart.getInstance().getOrderId().equals("")) {
                    for (int i = 0; i < datasAddToCart.size(); i++) {
                        if (gid.equals(datasAddToCart.get(i).getGid())) {
                            datasAddToCart.get(i).getCid();
                            break;
                        }
                    }
                    // An empty gid ends the click without a request.
                    if (!gid.equals("")) {
                        deleteFromCart("1", gid);
                    } else {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Moves v along a curve over 800 ms by combining a linear horizontal translation with an
     * accelerating vertical one; v is made visible when the set starts and set to GONE when it
     * ends.
     */
    private void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);//把动画小球添加到动画层
        // Returns the same object as v; addViewToAnimLayout only gives it margins that place it at
        // the tapped button.
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        int[] end_location = new int[2];// 存储动画结束位置的X、Y坐标
        // ShoppingCart must already hold a cart icon, since the end point is read from that icon's
        // window position.
        ShoppingCart.getInstance().getIv_shopCart().getLocationInWindow(end_location);// shopCart是那个购物车
        // 计算位移
        int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
        // Vertical travel is the gap to the cart icon, e.g. a button at y=300 and the cart at
        // y=1200 give endY = 900.
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标

        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);
        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        // false lets each translation keep its own interpolator, which is what bends the path
        // instead of moving in a straight line.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // The set's duration is applied to both child translations.
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds a transparent LinearLayout that fills the activity's decor view and returns it as the
     * layer the flying image is drawn in; each call adds one more such layer.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Uses the window coordinates of the tapped button as left and top margins, so the view starts
     * over the button inside a layer that fills the window.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Posts an add request through a new Volley queue. On a non-empty result it stores the first
     * entry's order id in ShoppingCart, replaces the shared cart list with the returned entries,
     * redraws the rows and notifies ShoppingCart; an empty or missing result leaves the cart as it
     * was, and a failure only shows a toast.
     */
    public void addToCart(final String type, final String gid, final String token) {
        JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/shop/neworder/addToCart", AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {
                    @Override
                    public void onResponse(AddToCartResponse response) {
                        if (response.getResults() == null || response.getResults().size() == 0) {
                            return;
                        } else {
                            // Cleared and refilled rather than reassigned, so ShoppingCart, which
                            // holds the same list, sees the new contents.
                            datasAddToCart.clear();
                            ShoppingCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());

                            datasAddToCart.addAll(response.getResults());
                            notifyDataSetChanged();
                            ShoppingCart.getInstance().shoppingCartChanged();
                        }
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
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("gid", gid);
                params.put("token", token);
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                params.put("typeid", "1");
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }

    /**
     * Posts a one-unit removal. Unlike addToCart, an empty or missing result empties the whole
     * shared cart list, and in both cases the rows are redrawn and ShoppingCart is notified; the
     * order id is left unchanged.
     */
    public void deleteFromCart(final String type, final String gid) {
        JsonRequest request = new JsonRequest("https://www.shop.example/v2/app2/rest/shop/cart/single/remove", AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {
                    @Override
                    public void onResponse(AddToCartResponse response) {
                        if (response.getResults() == null || response.getResults().size() == 0) {
                            datasAddToCart.clear();
                        } else {
                            datasAddToCart.clear();
                            datasAddToCart.addAll(response.getResults());
                        }
                        notifyDataSetChanged();
                        ShoppingCart.getInstance().shoppingCartChanged();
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
                Map<String, String> params = new HashMap<>();
                params.put("userName", BeinLocalUserDataModel.userName);
                params.put("accessToken", BeinLocalUserDataModel.accessToken);
                params.put("gid", gid);
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                params.put("typeid", "1");
                return params;
            }
        };
        Volley.newRequestQueue(context).add(request);
    }


    /**
     * Caches one row's views so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        public TextView tv_menuName;
        public TextView tv_discountPrice;
        public TextView tv_marketPrice;
        public EditText et_menu;
        public ImageView iv_minus;
        public ImageView iv_add;
        public ImageView iv_imageurl;


    }

}
