/*
 * Lists menu items with plus and minus buttons that change a cart shared through the ShoppingCart
 * singleton. Each row's quantity is not stored; getView counts the cart entries whose gid matches
 * the row. A plus click plays a fly-to-cart animation and posts AddToCart through Volley, while a
 * minus click posts DeleteFromCart for one matching entry. Server replies replace the cart list's
 * contents in place, then notifyDataSetChanged recounts the rows and refreshShopCart redraws the
 * badge and total. Both buttons require a login, and minus only acts once an order id has been
 * stored by an add reply.
 */
package com.dratetec.bein.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.bean.MenuListResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.FloatView;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.MD5Encode;
import com.telribex.libs.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc : 购买菜单列表的适配器
 */
public class BuyAdapter extends BaseAdapter {
    /**
     * Used for inflation, dialogs, toasts and starting the login screen.
     */
    private Context context;
    /**
     * Needed for its window's decor view, which hosts the animation layer.
     */
    private Activity activity;
    private List<MenuListResponse.MenuList> datas;
    /**
     * Replaced with a fresh ImageView on every add click.
     */
    private ImageView buyImg;   //用于动画的图片
    private ImageView iv_shopCart;  //购物车的图标

    private TextView tv_price;
    /**
     * Badge attached to the cart icon; it shows the number of cart entries, each entry counting as
     * one unit.
     */
    private FloatView buyNumView;  //图标旁边的红色数字（商品数目）
    /**
     * A new overlay is created for every animation, and this field only keeps the latest one.
     */
    private ViewGroup anim_mask_layout; //动画层
    private RelativeLayout rela_shopCart;
    /**
     * Points at the singleton's list, so clear and addAll here change the cart that other screens
     * read as well.
     */
    private List<AddToCartResponse.AddToCart> datasAddToCart = ShoppingCart.getInstance().datasAddToCart;

    /**
     * Sets up the badge, then draws the current cart count and total before any click happens.
     */
    public BuyAdapter(Activity activity, Context context, List<MenuListResponse.MenuList> datas, ImageView iv_shopCart, TextView tv_price) {
        super();
        this.activity = activity;
        this.context = context;
        this.datas = datas;
        this.iv_shopCart = iv_shopCart;
        this.tv_price = tv_price;
        //设置购买数量提示
        buyNumView = new FloatView(context, iv_shopCart);
        //设置文本
        buyNumView.setTextColor(Color.WHITE);
        //设置背景
        buyNumView.setBackgroundColor(Color.RED);
        //设置文字大小
        buyNumView.setTextSize(12);

        refreshShopCart();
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
        // Position used as id; ids are not tied to a menu item.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //布局填充
        final ViewHolder holder;
        // Setup done once per inflated row; the "add" and "minus" tags tell the shared
        // ClickListener which button fired.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.buy_list_view_item, null);
            holder.tv_menuName = convertView.findViewById(R.id.tv_menuName);
            holder.tv_discountPrice = convertView.findViewById(R.id.tv_minPrice);
            holder.tv_marketPrice = convertView.findViewById(R.id.tv_price);
            holder.et_menu = convertView.findViewById(R.id.et_coupon);
            holder.iv_minus = convertView.findViewById(R.id.iv_minus);
            holder.iv_add = convertView.findViewById(R.id.iv_add);
            holder.iv_add.setTag("add");
            holder.iv_minus.setTag("minus");
            // Starting value only; every bind overwrites it with the counted quantity.
            holder.et_menu.setText(String.valueOf(0));
            // Opens a numeric keyboard when the quantity field is edited.
            holder.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        // The quantity equals the number of cart entries with this row's gid; with cart gids A, B,
        // A, row A shows 2, row B shows 1 and any other row shows 0.
        Integer goodsNums = 0;

        String gid = datas.get(position).getGid();

        if (!datasAddToCart.isEmpty()) {
            for (int i = 0; i < datasAddToCart.size(); i++) {
                if (datasAddToCart.get(i).getGid().equals(gid)) {
                    goodsNums += 1;

                }
            }

        }

        holder.et_menu.setText(goodsNums.toString());

        // New listeners are made on each bind and carry the row's current gid, so recycled rows
        // act on the item they now show.
        holder.iv_add.setOnClickListener(new ClickListener(datas.get(position).getGid()));
        holder.iv_minus.setOnClickListener(new ClickListener(datas.get(position).getGid()));
        holder.tv_menuName.setText(datas.get(position).getTitle());
        // The market price carries a label, and the discount line shows getMinPrice.
        holder.tv_marketPrice.setText(String.format("门市价：¥%s", datas.get(position).getPrice()));
        holder.tv_discountPrice.setText(String.format("¥%s", datas.get(position).getMinPrice()));
        return convertView;

    }

    /**
     * 设置并执行动画
     *
     * @param v
     * @param start_location
     */
    private void setAnim(final View v, int[] start_location) {
        // Each call builds and attaches a new full-window layer to the decor view, so overlapping
        // animations do not share one.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        // The image is added first, and addViewToAnimLayout then places it by setting margins
        // equal to the button's window coordinates.
        anim_mask_layout.addView(v);//把动画小图片imageview添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        int[] end_location = new int[2];//存储动画结束位置的X，Y坐标
        // Window coordinates match the layer, which covers the whole window from its origin.
        iv_shopCart.getLocationInWindow(end_location);//shopCart是那个购物车

        //计算位移的偏移量，
        int endX = 0 - start_location[0] + 40;
        // The vertical travel runs from the button to the cart icon. The horizontal travel,
        // computed just above, ignores the icon's x and ends 40 px from the window's left edge; a
        // start at x=600 gives endX=-560.
        int endY = end_location[1] - start_location[1];
        // Linear horizontal motion combined with an accelerating vertical drop makes the image
        // fall along a curve.
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);


        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);//动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        // Passing false lets each child keep its own interpolator; the 800 ms duration set below
        // applies to both.
        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        //设置动画
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        //动画的执行时间
        set.setDuration(800);
        view.startAnimation(set);
        //动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            private int buyNum;

            // 动画的开始
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            // 动画的结束
            @Override
            public void onAnimationEnd(Animation animation) {
                // The badge takes the cart size when the animation ends, which includes a server
                // reply only if one has already arrived; refreshShopCart sets it again when the
                // reply lands.
                v.setVisibility(View.GONE);
                buyNum = datasAddToCart.size();

                buyNumView.setText(String.valueOf(buyNum));

                //设置 Badge 的位置
                buyNumView.setBadgePosition(2);
                //显示 Badge
                buyNumView.show();


            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * @return 创建动画层
     */
    private ViewGroup createAnimLayout() {
        // The decor view is the window's root, so the layer draws above all activity content.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * 将小球添加到动画层
     *
     * @param vg
     * @param view
     * @param location
     * @return
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        // Window coordinates become left and top margins inside the MATCH_PARENT layer, placing
        // the image over the tapped button.
        int x = location[0];
        int y = location[1];

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,

                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The image keeps its natural size and is only offset by these margins.
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * 显示购物车里面的信息
     */
    public void refreshShopCart() {
        // The singleton's list is fetched again before counting and summing.
        datasAddToCart = ShoppingCart.getInstance().datasAddToCart;
        int buyNum = datasAddToCart.size();
        buyNumView.setText(String.valueOf(buyNum));
        //设置 Badge 的位置
        buyNumView.setBadgePosition(2);
        //显示 Badge
        buyNumView.show();

        // The total is the sum of each entry's minprice, parsed through its string form; prices
        // 12.5 and 8 give "￥20.5". A non-numeric price makes Double.valueOf throw
        // NumberFormatException.
        BigDecimal buyAmount = BigDecimal.ZERO;
        for (int i = 0; i < datasAddToCart.size(); i++) {
            buyAmount = buyAmount.add(BigDecimal.valueOf(Double.valueOf(datasAddToCart.get(i).getMinprice().toString())));

        }

        tv_price.setText("￥" + buyAmount.toPlainString());
    }

    /**
     * 监听事件（监听点击+—时的事件）
     */
    private class ClickListener implements View.OnClickListener {

        /**
         * Gid of the row whose button created this listener.
         */
        private String gid;

        public ClickListener(String gid) {
            this.gid = gid;
        }

        @Override
        public void onClick(View v) {

            // A logged-out user only gets a dialog offering the login screen; nothing is animated
            // or sent.
            if (!UserUtils.isLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("请先登录！");
                builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        context.startActivity(new Intent(context, LoginActivity.class));

                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                return;
            }
            // Tags set in getView choose the branch; the animation starts before the server
            // answers.
            if (v.getTag().equals("add")) {
                int[] start_location = new int[2];
                v.getLocationInWindow(start_location);//这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）

                buyImg = new ImageView(context);//buyImg是动画的图片（R.drawable.sign）
                buyImg.setImageResource(R.drawable.sign);//设置buyImg的图片

                setAnim(buyImg, start_location); //开始执行动画

                // The token sent with the add request is the MD5 of the current time in
                // milliseconds.
                long unixTime = System.currentTimeMillis();

                String token = MD5Encode.encode(String.valueOf(unixTime));

                addToCart("1", gid, token);

            } else if (v.getTag().equals("minus") && !ShoppingCart.getInstance().getOrderId().equals("")) {
                // Only the first cart entry with this gid is removed, so each click takes away one
                // unit; when no entry matches, no request is sent.
                String cart_id = "";
                for (int i = 0; i < datasAddToCart.size(); i++) {
                    if (gid.equals(datasAddToCart.get(i).getGid())) {
                        cart_id = datasAddToCart.get(i).getCid();
                        break;
                    }

                }
                if (!cart_id.equals("")) {
                    deleteFromCart("1", cart_id);

                }

            }

        }

    }

    /**
     * 添加商品到购物车
     *
     * @param type
     * @param gid
     * @param token
     */
    public void addToCart(final String type, final String gid, final String token) {

        // 请求结果的监听器
        Response.Listener<AddToCartResponse> listener = new Response.Listener<AddToCartResponse>() {
            // Only a non-empty result replaces the cart. A null or empty result leaves the cart
            // and the screen as they were.
            @Override
            public void onResponse(AddToCartResponse response) {

                if (response.getResults() != null && response.getResults().size() != 0) {

                    // Clearing and refilling in place keeps the singleton's list as the same
                    // object that other holders reference.
                    datasAddToCart.clear();
                    // The first result's order id is stored, sent as oid on later requests, and is
                    // what enables the minus button.
                    ShoppingCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                    datasAddToCart.addAll(response.getResults());

                    // The recount updates every row's quantity, and refreshShopCart updates the
                    // badge and total.
                    notifyDataSetChanged();
                    refreshShopCart();
                }
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // On failure only a toast appears; the cart stays unchanged even though the
                // animation has already played.
                ToastUtils.show(context, "请求数据失败");
            }
        };

        JsonRequest request = new JsonRequest("http://shop.example:8080/AddToCart", AddToCartResponse.class, listener, errorListener) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Volley calls getParams when it builds the request body, so the user name, token
                // and order id are read at send time rather than when addToCart was called.
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinApplication.userName);
                map.put("accessToken", BeinApplication.accessToken);
                map.put("gid", gid);
                map.put("token", token);
                map.put("oid", ShoppingCart.getInstance().getOrderId());
                map.put("type", type);
                return map;
            }
        };

        //使用volley请求数据
        FWApplication.getHttpQueues().add(request);

    }

    /**
     * 删除购物车内的商品
     *
     * @param type
     * @param cid
     */
    public void deleteFromCart(final String type, final String cid) {

        // 请求结果的监听器
        Response.Listener<AddToCartResponse> listener = new Response.Listener<AddToCartResponse>() {
            @Override
            public void onResponse(AddToCartResponse response) {

                // Unlike an add reply, an empty or null result here empties the cart, and the UI
                // is refreshed in both cases.
                if (response.getResults() != null && response.getResults().size() != 0) {

                    datasAddToCart.clear();
                    datasAddToCart.addAll(response.getResults());

                } else {
                    datasAddToCart.clear();

                }

                notifyDataSetChanged();
                refreshShopCart();
            }
        };

        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtils.show(context, "请求数据失败");
            }
        };

        JsonRequest request = new JsonRequest("http://shop.example:8080/DeleteFromCart", AddToCartResponse.class, listener, errorListener) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                // Removal is identified by cart entry id (cid) within the current order.
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinApplication.userName);
                map.put("accessToken", BeinApplication.accessToken);
                map.put("cid", cid);
                map.put("oid", ShoppingCart.getInstance().getOrderId());
                map.put("type", type);
                return map;
            }
        };

        //使用volley请求数据
        FWApplication.getHttpQueues().add(request);

    }

    /**
     * Cached child views of one menu row, stored in that row's tag.
     */
    class ViewHolder {
        public TextView tv_menuName;
        public TextView tv_discountPrice;
        public TextView tv_marketPrice;
        public EditText et_menu;
        public ImageView iv_minus;
        public ImageView iv_add;
    }
}
