/*
 * Feeds a list with mixed rows chosen by each record's tag string: user comments, menu items with
 * plus and minus buttons, an arrival-pay entry, coupons, recommendation cards, empty spacers and
 * section headers. Plus and minus clicks on menu and coupon rows send add or delete requests
 * through the Volley queue. Each response refills the cart list shared with the ShoppingCart
 * singleton, then notifyDataSetChanged redraws the per-row quantities and refreshShopCart updates
 * the badge and the total price. An add click also flies a small icon toward the cart on an
 * overlay attached to the window's decor view. The constructor already calls refreshShopCart, so
 * the cart views it receives must be usable from the start.
 */
package com.dratetec.bein.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.bean.InfoBussinessResponse;
import com.dratetec.bein.city.ArrivalPayActivity;
import com.dratetec.bein.city.InfoRecommendActivity;
import com.dratetec.bein.city.ReservateSeatActivity;
import com.dratetec.bein.city.ShoppingCartActivity;
import com.dratetec.usecase.life.guide.ui.activity.TogetherActivity;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.FloatView;
import com.dratetec.bein.utils.FriendCircleReplyActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.MD5Encode;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter whose row layout, holder type and click handling all depend on the type that
 * getItemViewType derives from the record's tag.
 */
public class InfoBussinessAdapter extends BaseAdapter {
    /**
     * Used for activity-only calls: startActivityForResult, the window for the animation overlay
     * and the window manager for the popup width.
     */
    private Activity activity;
    /**
     * Used for inflating layouts, image loading, toasts and plain startActivity calls.
     */
    private Context context;
    /**
     * The caller's list, stored by reference and read by position on every bind and click, so any
     * change the caller makes needs notifyDataSetChanged.
     */
    private ArrayList<InfoBussinessResponse> datas;
    /**
     * Holder fields are overwritten on every getView call, so each one only refers to the row
     * bound most recently; listeners capture a local copy instead.
     */
    private ViewHolder1 viewHolder1 = null;
    private ViewHolder2 viewHolder2 = null;
    private ViewHolder3 viewHolder3 = null;
    private ViewHolder4 viewHolder4 = null;
    private ViewHolder5 viewHolder5 = null;
    private ViewHolder6 viewHolder6 = null;
    private ViewHolder7 viewHolder7 = null;
    /**
     * Cart bar that is made visible as soon as any menu or coupon row creates its click listener.
     */
    private RelativeLayout rela_shopCart;
    private ImageView iv_shopCart;
    /**
     * Badge drawn over the cart icon that shows how many entries the cart list holds.
     */
    private FloatView buyNumView;
    private TextView tv_price;
    /**
     * The very list object owned by the ShoppingCart singleton; responses clear and refill it in
     * place so every holder of the reference sees the same entries.
     */
    private List<AddToCartResponse.AddToCart> datasAddToCart = ShoppingCart.getInstance().datasAddToCart;
    private ImageView buyImg;
    /**
     * Replaced by a fresh overlay on every add animation.
     */
    private ViewGroup anim_mask_layout;
    /**
     * Must equal the number of distinct values getItemViewType can return for recycling, here 0 to
     * 6; tags "6" and "7" share one type.
     */
    private static final int TYPE_COUNT = 7;
    private static final int ONE_TYPE = 0;
    private static final int TWO_TYPE = 1;
    private static final int THREE_TYPE = 2;
    private static final int FOUR_TYPE = 3;
    private static final int FIVE_TYPE = 4;
    private static final int SIX_TYPE = 5;
    private static final int SEVEN_TYPE = 6;
    /**
     * Written at the start of each getView call and read only within that call.
     */
    private int currentType;
    private EditText et_comment;
    private String comment;
    private ImageLoaderUtils ilu;
    private String shopName;
    private String imageUrl;
    /**
     * Adapter-wide id sent with likes and published comments, as opposed to the per-record tid
     * used by recommendation and header rows.
     */
    private String tid;

    /**
     * Keeps the views of the hosting screen, creates the red badge over the cart icon and then
     * fills the badge and total from the current cart.
     */
    public InfoBussinessAdapter(Activity activity, Context context, ArrayList<InfoBussinessResponse> datas, RelativeLayout rela_shopCart, ImageView iv_shopCart, TextView tv_price,String shopName,String imageUrl,String tid) {
        this.activity = activity;
        this.context = context;
        this.datas = datas;
        this.rela_shopCart = rela_shopCart;
        this.iv_shopCart = iv_shopCart;
        this.tv_price = tv_price;
        this.shopName = shopName;
        this.imageUrl = imageUrl;
        this.tid = tid;
        ilu = new ImageLoaderUtils(context);
        buyNumView = new FloatView(context, iv_shopCart);
        buyNumView.setTextColor(Color.WHITE);
        buyNumView.setBackgroundColor(Color.RED);
        buyNumView.setTextSize(12);
        // Has to run after buyNumView is built, because it writes to the badge and to tv_price.
        refreshShopCart();
    }

    /**
     * Opens the cart screen for the current shop; the caller's onActivityResult would match
     * request code 2305.
     */
    public void showShoppingCart() {
        Intent intent = new Intent(activity.getBaseContext(), ShoppingCartActivity.class);
        intent.putExtra("shopName",shopName);
        intent.putExtra("imageUrl",imageUrl);
        Bundle bundle = new Bundle();
        // The bundle is empty, so this adds no extras beyond the two strings above.
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 2305);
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
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Tags "0" to "5" map to types 0 to 5, and both "6" and "7" map to SEVEN_TYPE because they
        // share the header layout; for example tag "7" gives 6. Because equals is called on the
        // literal, a null tag or any other tag safely yields -1.
        int type = ("0".equals(datas.get(position).getTag())) ? ONE_TYPE :
                ("1".equals(datas.get(position).getTag())) ? TWO_TYPE :
                        ("2".equals(datas.get(position).getTag())) ? THREE_TYPE :
                                ("3".equals(datas.get(position).getTag())) ? FOUR_TYPE :
                                        ("4".equals(datas.get(position).getTag())) ? FIVE_TYPE :
                                                ("5".equals(datas.get(position).getTag())) ? SIX_TYPE :
                                                        ("6".equals(datas.get(position).getTag())) ? SEVEN_TYPE :
                                                                ("7".equals(datas.get(position).getTag())) ? SEVEN_TYPE : -1;
        return type;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    /**
     * Inflates a layout when no recycled view is given and otherwise reuses the holder stored in
     * the view's tag, then binds the record at this position. Reuse is sound because the list only
     * passes a convertView of the same view type.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final InfoBussinessResponse record = datas.get(position);
        currentType = getItemViewType(position);
        if (currentType == ONE_TYPE) {
            if (convertView == null) {
                viewHolder1 = new ViewHolder1();
                // Inflates with no parent and without attaching; the list attaches the row itself.
                convertView = layoutInflater.inflate(R.layout.list_view_item_comment_list, null, false);
                viewHolder1 = new ViewHolder1();
                viewHolder1.rivHeader = (RoundedImageView) convertView.findViewById(R.id.riv_header);
                viewHolder1.tvNick = (TextView) convertView.findViewById(R.id.tv_nick);
                viewHolder1.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
                viewHolder1.tvContent = (TextView) convertView.findViewById(R.id.tv_comment);
                viewHolder1.tvZan = (TextView) convertView.findViewById(R.id.tv_zan);
                viewHolder1.tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
                viewHolder1.iv_like = (ImageView) convertView.findViewById(R.id.iv_like);
                viewHolder1.iv_comment = (ImageView) convertView.findViewById(R.id.iv_comment);
                convertView.setTag(viewHolder1);
            } else {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            }
            // Comment rows show the author's icon, nick, time, text, like count and reply count
            // straight from the record.
            ilu.displayImage(datas.get(position).getIconUrl(), viewHolder1.rivHeader);
            viewHolder1.tvNick.setText(datas.get(position).getNick());
            viewHolder1.tvTime.setText(datas.get(position).getDateline());
            viewHolder1.tvContent.setText(datas.get(position).getComment());
            viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
            viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());
            // the holder of this row, not the one bound last
            final ViewHolder1 rowHolder1 = viewHolder1;
            viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like request uses the adapter-wide tid with type "2" and passes this
                    // row's like icon.
                    UserUtils.like(context,tid,"2", rowHolder1.iv_like);
                }
            });
            viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the comment popup anchored to the clicked icon's window.
                    comment(v);
                }
            });
        } else if (currentType == TWO_TYPE) {
            if (convertView == null) {
                viewHolder2 = new ViewHolder2();
                convertView = layoutInflater.inflate(R.layout.info_bussiness_menu_item, null, false);
                viewHolder2.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
                viewHolder2.tv_discountPrice = (TextView) convertView.findViewById(R.id.tv_discountPrice);
                viewHolder2.tv_marketPrice = (TextView) convertView.findViewById(R.id.tv_marketPrice);
                viewHolder2.tv_menuNumber = (TextView) convertView.findViewById(R.id.tv_menuNumber);
                viewHolder2.iv_recommend = (ImageView) convertView.findViewById(R.id.iv_recommend);
                viewHolder2.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                viewHolder2.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                viewHolder2.lin_pay = (RelativeLayout) convertView.findViewById(R.id.lin_pay);
                viewHolder2.iv_add.setTag("add");
                viewHolder2.iv_minus.setTag("minus");
                viewHolder2.et_menu = (EditText) convertView.findViewById(R.id.et_menu);
                viewHolder2.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
                convertView.setTag(viewHolder2);
            } else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
            }
            // Clears any quantity left over from a recycled row before the real count is computed
            // below.
            viewHolder2.et_menu.setText(String.valueOf(0));
            // Each bind creates new listeners for this row's gid, and each constructor also shows
            // the cart bar.
            viewHolder2.iv_add.setOnClickListener(new GoodsClickListener(datas.get(position).getGid()));
            viewHolder2.iv_minus.setOnClickListener(new GoodsClickListener(datas.get(position).getGid()));
            viewHolder2.tv_menuName.setText(datas.get(position).getTitle());
            viewHolder2.tv_marketPrice.setText(String.format("门市价：¥%s",datas.get(position).getPrice()));
            viewHolder2.tv_discountPrice.setText(String.format("¥%s",datas.get(position).getMinPrice()));
            // The quantity is the number of cart entries whose gid equals this record's gid; for
            // example, a cart with gids [A, B, A] shows 2 on row A and 1 on row B.
            Integer goodsNums = 0;
            String gid = record.getGid();
            if(!datasAddToCart.isEmpty()) {
                for (int i = 0; i < datasAddToCart.size(); i++) {
                    if (datasAddToCart.get(i).getGid().equals(gid)) {
                        // Adds one per matching entry.
                        goodsNums = ++goodsNums;
                    }
                }
            }
            viewHolder2.et_menu.setText(goodsNums.toString());
        } else if (currentType == THREE_TYPE) {
            if (convertView == null) {
                viewHolder3 = new ViewHolder3();
                convertView = layoutInflater.inflate(R.layout.info_business_arrival_pay_item, null, false);
                viewHolder3.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder3.lin_arrivalPay = (LinearLayout) convertView.findViewById(R.id.lin_arrivalPay);
                convertView.setTag(viewHolder3);
            } else {
                viewHolder3 = (ViewHolder3) convertView.getTag();
            }
            viewHolder3.tv_title.setText(datas.get(position).getTitle());
            viewHolder3.lin_arrivalPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads datas at click time, so the click uses whatever record sits at this
                    // position then.
                    Intent intent = new Intent(context, ArrivalPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid",datas.get(position).getBid());
                    bundle.putString("shopName",datas.get(position).getShopName());
                    bundle.putString("imageUrl",datas.get(position).getImageUrl());
                    intent.putExtras(bundle);
                    // Passes the record's bid, shop name and image, with 2308 as the request code.
                    activity.startActivityForResult(intent,2308);
                }
            });
        } else if (currentType == FOUR_TYPE) {
            if (convertView == null) {
                viewHolder4 = new ViewHolder4();
                convertView = layoutInflater.inflate(R.layout.info_business_coupon_item, null, false);
                viewHolder4.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
                viewHolder4.tv_minPrice = (TextView) convertView.findViewById(R.id.tv_minPrice);
                viewHolder4.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
                viewHolder4.et_coupon = (EditText) convertView.findViewById(R.id.et_coupon);
                viewHolder4.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                viewHolder4.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                viewHolder4.iv_minus.setTag("minus");
                viewHolder4.iv_add.setTag("add");
                convertView.setTag(viewHolder4);
            } else {
                viewHolder4 = (ViewHolder4) convertView.getTag();
            }
            // Coupon rows count their quantity the same way as menu rows, by matching the record's
            // gid against each cart entry's gid.
            Integer goodsNums = 0;
            String cid = record.getGid();
            if(!datasAddToCart.isEmpty()) {
                for (int i = 0; i < datasAddToCart.size(); i++) {
                    if (datasAddToCart.get(i).getGid().equals(cid)) {
                        goodsNums = ++goodsNums;
                    }
                }
            }
            viewHolder4.et_coupon.setText(goodsNums.toString());
            viewHolder4.tv_menuName.setText(datas.get(position).getTitle());
            viewHolder4.tv_price.setText(String.format("门市价：¥%s",datas.get(position).getPrice()));
            viewHolder4.tv_minPrice.setText(String.format("¥%s",datas.get(position).getMinPrice()));
            // The record's gid is what CouponClickListener holds as its cid.
            viewHolder4.iv_add.setOnClickListener(new CouponClickListener(datas.get(position).getGid()));
            viewHolder4.iv_minus.setOnClickListener(new CouponClickListener(datas.get(position).getGid()));
        } else if (currentType == FIVE_TYPE) {
            if (convertView == null) {
                viewHolder5 = new ViewHolder5();
                convertView = layoutInflater.inflate(R.layout.info_bussiness_other_recommend, null, false);
                viewHolder5.riv_header = (RoundedImageView) convertView.findViewById(R.id.riv_header);
                viewHolder5.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
                viewHolder5.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder5.tv_subTitle = (TextView) convertView.findViewById(R.id.tv_content);
                viewHolder5.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
                viewHolder5.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
                viewHolder5.iv_collect = (ImageView) convertView.findViewById(R.id.iv_collect);
                viewHolder5.iv_buy = (ImageView) convertView.findViewById(R.id.iv_buy);
                viewHolder5.iv_together = (ImageView) convertView.findViewById(R.id.iv_together);
                viewHolder5.iv_location = (ImageView) convertView.findViewById(R.id.iv_location);
                viewHolder5.iv_share = (ImageView) convertView.findViewById(R.id.iv_share);
                viewHolder5.lin_head = (LinearLayout) convertView.findViewById(R.id.lin_head);
                viewHolder5.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
                convertView.setTag(viewHolder5);
            } else {
                viewHolder5 = (ViewHolder5) convertView.getTag();
            }
            // Recommendation cards load two images, the author icon and the background.
            ilu.displayImage(datas.get(position).getIconUrl(), viewHolder5.riv_header);
            ilu.displayImage(datas.get(position).getImageUrl(), viewHolder5.iv_bg);
            viewHolder5.tv_title.setText(datas.get(position).getTitle());
            viewHolder5.tv_subTitle.setText(datas.get(position).getSubTitle());
            viewHolder5.tv_nickname.setText(datas.get(position).getNick());
            viewHolder5.tv_like.setText("666");
            viewHolder5.tv_like.setText("888");
            // Tapping the card head opens the recommendation detail with the record's tid, bid,
            // shop name and image, using request code 2309.
            viewHolder5.lin_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoRecommendActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("tid",datas.get(position).getTid());
                    bundle.putString("bid",datas.get(position).getBid());
                    bundle.putString("shopName",datas.get(position).getShopName());
                    bundle.putString("imageUrl",datas.get(position).getImageUrl());
                    intent.putExtras(bundle);
                    activity.startActivityForResult(intent,2309);
                }
            });
            // the holder of this row, not the one bound last
            final ViewHolder5 rowHolder5 = viewHolder5;
            viewHolder5.iv_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = "1";
                    // Collect uses this record's own tid with type "1" and passes this row's
                    // collect icon.
                    UserUtils.collect(context,datas.get(position).getTid(),rowHolder5.iv_collect,type);
                }
            });
            viewHolder5.iv_together.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the screen without any extras, so nothing about this record is passed
                    // on.
                    Intent intentTogether = new Intent();
                    intentTogether.setClass(context, TogetherActivity.class);
                    context.startActivity(intentTogether);
                }
            });
            viewHolder5.iv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the reservation screen without any extras.
                    Intent intentOrder = new Intent();
                    intentOrder.setClass(context, ReservateSeatActivity.class);
                    context.startActivity(intentOrder);

                }
            });
            viewHolder5.iv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserUtils.showShare(context);
                }
            });
        } else if (currentType == SIX_TYPE) {
            // Spacer rows inflate an empty layout and bind nothing.
            if (convertView == null) {
                viewHolder6=new ViewHolder6();
                convertView=layoutInflater.inflate(R.layout.listview_item_empty,null,false);
                convertView.setTag(viewHolder6);
            } else {
                viewHolder6=(ViewHolder6)convertView.getTag();
            }
        } else if (currentType == SEVEN_TYPE) {
            if (convertView == null) {
                viewHolder7 = new ViewHolder7();
                convertView = layoutInflater.inflate(R.layout.listview_item_other_recommend, null, false);
                viewHolder7.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder7.rela_arrow = (RelativeLayout) convertView.findViewById(R.id.rela_arrow);
                viewHolder7.iv_arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                convertView.setTag(viewHolder7);
            } else {
                viewHolder7 = (ViewHolder7) convertView.getTag();
            }
            // Tag "6" only sets the header title.
            if (datas.get(position).getTag().equals("6")) {
                viewHolder7.tv_title.setText("此商户的其它推荐");
            }
            // Tag "7" sets the comments title and makes the arrow open the reply list for the
            // record's tid.
            if (datas.get(position).getTag().equals("7")) {
                viewHolder7.tv_title.setText("吃货们的评论");
                viewHolder7.rela_arrow.setOnClickListener(new View.OnClickListener() {
                                                              @Override
                                                              public void onClick(View v) {
                                                                  Intent intent = new Intent(context, FriendCircleReplyActivity.class);
                                                                  intent.putExtra("tid",datas.get(position).getTid());
                                                                  context.startActivity(intent);

                                                              }
                                                          }
                );
            }
        }
        return convertView;
    }

    /**
     * Click handler for menu rows, tied to one gid. Logged-out users get a login prompt. Logged-in
     * users either animate the icon and add the item as type "1", or delete one cart entry for the
     * gid.
     */
    private class GoodsClickListener implements View.OnClickListener {
        private String gid;

        public GoodsClickListener(String gid) {
            this.gid = gid;
            // Constructing any listener makes the cart bar visible, so binding a menu row is
            // enough to show it.
            rela_shopCart.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // The login check comes before any cart request, so requests are only sent with a
            // logged-in user's credentials.
            if (!UserUtils.isLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("请先登录！");
                builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            } else {
                // One listener class serves both buttons; it tells them apart by the "add" and
                // "minus" tags set when the row was inflated.
                if (v.getTag().equals("add")) {
                    int[] start_location = new int[2];
                    v.getLocationInWindow(start_location);
                    buyImg = new ImageView(context);
                    buyImg.setImageResource(R.drawable.sign);
                    setAnim(buyImg, start_location);
                    // The request token is the MD5Encode digest of the current time in
                    // milliseconds, written as a decimal string, so each click in a different
                    // millisecond sends a different token.
                    long unixTime = System.currentTimeMillis();
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    addToCart("1",gid,token);
                } else if (v.getTag().equals("minus")) {
                    // With no order id yet there is no order to delete from, so no request is
                    // sent.
                    if (ShoppingCart.getInstance().getOrderId().equals("")) {
                        return;
                    }
                    //判断订单中是否包括这个gid的商品
                    String cart_id = "";
                    // Takes the first matching entry, so one minus click removes one entry; with
                    // two entries for gid A, only the first entry's cid is sent.
                    for(int i=0; i< datasAddToCart.size(); i++){
                        if(gid.equals(datasAddToCart.get(i).getGid())){
                            cart_id = datasAddToCart.get(i).getCid();
                            break;
                        }
                    }
                    // No cart entry for this gid means there is nothing to delete.
                    if(cart_id.equals("")){
                        return;
                    }
                    deleteFromCart("1",cart_id);
                }
            }
        }
    }

    /**
     * Coupon counterpart of GoodsClickListener that sends type "2". It holds the record's gid,
     * looks it up against each cart entry's gid, and deletes using that entry's cid.
     */
    private class CouponClickListener implements View.OnClickListener {
        private String cid;

        public CouponClickListener(String cid) {
            this.cid = cid;
            rela_shopCart.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            if (!UserUtils.isLogin()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("请先登录！");
                builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
            } else {
                // Same add path as menu rows, apart from the type.
                if (v.getTag().equals("add")) {
                    int[] start_location = new int[2];
                    v.getLocationInWindow(start_location);
                    buyImg = new ImageView(context);
                    buyImg.setImageResource(R.drawable.sign);
                    setAnim(buyImg, start_location);
                    long unixTime = System.currentTimeMillis();
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    addToCart("2",cid,token);
                } else if (v.getTag().equals("minus")) {
                    if (ShoppingCart.getInstance().getOrderId().equals("")) {
                        return;
                    }
                    //判断订单中是否包括这个cid的商品
                    String cart_id = "";
                    for(int i=0; i< datasAddToCart.size(); i++){
                        // Matches on the entry's gid, not its cid, because the field holds the
                        // record's gid.
                        if(cid.equals(datasAddToCart.get(i).getGid())){
                            cart_id = datasAddToCart.get(i).getCid();
                            break;
                        }
                    }
                    if(cart_id.equals("")){
                        return;
                    }
                    deleteFromCart("2",cart_id);
                }
            }
        }
    }

    /**
     * Shows a focusable popup, as wide as the display, at the bottom of the clicked view's window.
     * It resizes for the soft keyboard, and thanks to the background drawable with outside touch
     * enabled, a touch outside closes it. Submitting publishes the comment under the adapter-wide
     * tid.
     */
    public void comment(View v){
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_comment_menu,null);
        // The final true makes the popup focusable so its text field can receive input.
        final PopupWindow pop = new PopupWindow(inflate,activity.getWindowManager().getDefaultDisplay().getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT ,true);
        pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        et_comment = (EditText) inflate.findViewById(R.id.et_comment);
        View btn_comment = inflate.findViewById(R.id.btn_comment);
        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = et_comment.getText().toString();
                // Empty text shows a toast and leaves the popup open; text made only of spaces
                // still goes through.
                if (comment.equals("")) {
                    ToastUtils.show(context, "请输入评论内容");
                    return;
                }
                if (UserUtils.isLogin()) {
                    // Publishes with the adapter tid and the fixed arguments "0" and "pnick", then
                    // closes the popup.
                    UserUtils.commentPublish(context,tid,"0","pnick",comment);
                    pop.dismiss();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the soft keyboard that was opened for the popup's field.
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    // When logged out, the popup stays open while the login prompt is shown.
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
                }
            }
        });
    }

    /**
     * Flies the icon from the clicked button: a linear horizontal move and an accelerating
     * vertical move run together for 800 ms, which gives a curved path. AnimationSet(false) lets
     * each translation keep its own interpolator.
     */
    private void setAnim(final View v, int[] start_location) {
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);
        // Places the icon at the button's window position using margins.
        final View view = addViewToAnimLayout(anim_mask_layout, v, start_location);
        int[] end_location = new int[2];
        iv_shopCart.getLocationInWindow(end_location);

        // The horizontal target is window x 40, computed from the start x alone, while the
        // vertical target comes from the cart icon. For example, a start of (600, 900) with the
        // cart at y 1700 gives endX -560 and endY 800.
        int endX = 0 - start_location[0] + 40;
        int endY = end_location[1] - start_location[1];
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        // A duration set on the set applies to both translations.
        set.setDuration(800);
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                v.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the icon and refreshes the badge from the list size at that moment, so it
                // reflects whatever addToCart's response has stored by then.
                v.setVisibility(View.GONE);
                int buyNum = datasAddToCart.size();
                buyNumView.setText(String.valueOf(buyNum));
                buyNumView.setBadgePosition(2);
                buyNumView.show();
            }
        });
    }

    /**
     * Adds a new transparent overlay covering the decor view and returns it; each call adds
     * another one.
     */
    private ViewGroup createAnimLayout() {
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        // Integer.MAX_VALUE serves as the overlay's view id.
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * The overlay starts at the window origin, so left and top margins equal to the window
     * coordinates put the view right over the clicked button. The same view is returned.
     */
    private View addViewToAnimLayout(ViewGroup vg, View view, int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);

        return view;
    }

    /**
     * Re-reads the singleton's list reference, shows its size on the badge and sums each entry's
     * min price. For example, prices "12.5" and "8.3" give "￥20.8", and an empty cart gives "￥0".
     */
    public void refreshShopCart() {
        datasAddToCart = ShoppingCart.getInstance().datasAddToCart;
        final int buyNum = datasAddToCart.size();
        buyNumView.setText(String.valueOf(buyNum));
        buyNumView.setBadgePosition(2);
        buyNumView.show();
        BigDecimal buyAmount = BigDecimal.ZERO;
        for (int i = 0; i < datasAddToCart.size(); i++) {
            // Going through Double.valueOf and BigDecimal.valueOf uses the shortest decimal form
            // of each double, so 12.5 stays 12.5; a price that is not numeric throws
            // NumberFormatException.
            buyAmount = buyAmount.add(BigDecimal.valueOf(Double.valueOf(datasAddToCart.get(i).getMinprice().toString())));
        }
        // toPlainString keeps large or small totals out of exponent notation.
        tv_price.setText("￥" + buyAmount.toPlainString());
    }

    /**
     * Asks the server to add one unit of gid, with type "1" for menu items or "2" for coupons. A
     * non-empty result replaces the whole cart with the server's entries and records the order id.
     * A null or empty result changes nothing, and an error only shows a toast.
     */
    public void addToCart(final String type, final String gid, final String token) {

        JsonRequest request = new JsonRequest("http://api.shop.example:8080/AddToCart", AddToCartResponse.class, new Response.Listener<AddToCartResponse>() {
            @Override
            public void onResponse(AddToCartResponse response) {
                if (response.getResults() != null && response.getResults().size() != 0) {
                    //添加订单ID
                    datasAddToCart.clear();
                    // The order id comes from the first result and is sent as oid by every later
                    // add and delete.
                    ShoppingCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                    datasAddToCart.addAll(response.getResults());
                    // Redraws the rows so quantities are counted from the new cart, then updates
                    // the badge and total.
                    notifyDataSetChanged();
                    refreshShopCart();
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
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("gid", gid);
                params.put("token", token);
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                return params;
            }
        };
        // Volley delivers the response listeners on the main thread by default, which is what lets
        // them touch views and the shared list.
        FWApplication.getHttpQueues().add(request);
    }

    /**
     * Asks the server to remove the cart entry with this cid. Unlike addToCart, every successful
     * response redraws; a null or empty result empties the local cart, so deleting the last entry
     * brings quantities to 0 and the total to "￥0". The order id is left unchanged.
     */
    public void deleteFromCart(final String type, String cid) {
        // A final copy lets the anonymous request class capture the cid.
        final String delete_cid = cid;
        JsonRequest request = new JsonRequest("http://api.shop.example:8080/DeleteFromCart", AddToCartResponse.class, new Response.Listener<AddToCartResponse>() {
            @Override
            public void onResponse(AddToCartResponse response) {
                if (response.getResults() != null && response.getResults().size() != 0) {
                    datasAddToCart.clear();
                    datasAddToCart.addAll(response.getResults());
                } else {
                    datasAddToCart.clear();
                }
                notifyDataSetChanged();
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
                // The server receives the cart entry's cid, not the record's gid.
                params.put("cid", delete_cid);
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                return params;
            }
        };
        FWApplication.getHttpQueues().add(request);
    }


    /**
     * Caches the views of a comment row; it is stored as the row's tag.
     */
    private static class ViewHolder1 {
        private RoundedImageView rivHeader;
         private TextView tvNick, tvTime, tvContent, tvZan, tvCommentCount;
         private ImageView iv_like, iv_comment;
     }

    /**
     * Caches the views of a menu row; et_menu shows the quantity counted from the cart.
     */
    private static class ViewHolder2 {
        public TextView tv_menuName;
        public TextView tv_marketPrice;
        public TextView tv_discountPrice;
        public TextView tv_menuNumber;
        public ImageView iv_recommend;
        public RelativeLayout lin_pay;
        public ImageView iv_minus;
        public EditText et_menu;
        public ImageView iv_add;
    }

    /**
     * Caches the title and the clickable area of the arrival-pay row.
     */
    private static class ViewHolder3{
        public TextView tv_title;
        public TextView tv_condition;
        public LinearLayout lin_arrivalPay;
    }

    /**
     * Caches the views of a coupon row; et_coupon shows the quantity counted from the cart.
     */
    private static class ViewHolder4{
        public TextView tv_menuName;
        public TextView tv_minPrice;
        public TextView tv_price;
        public EditText et_coupon;
        public ImageView iv_minus;
        public ImageView iv_add;
    }

    /**
     * Caches the views of a recommendation card, including its action icons.
     */
    private static class ViewHolder5{
        public TextView tv_nickname;
        public TextView tv_title;
        public TextView tv_subTitle;
        public TextView tv_scan;
        public TextView tv_like;
        private ImageView iv_buy;
        private ImageView iv_collect;
        private ImageView iv_together;
        private ImageView iv_location;
        private ImageView iv_share;
        public RoundedImageView riv_header;
        private LinearLayout lin_head;
        private ImageView iv_bg;
    }

   /**
    * Holds no views; it only gives spacer rows a tag of their own holder type.
    */
   private static class ViewHolder6{
    }

    /**
     * Caches the title and arrow area shared by the two header tags.
     */
    private static class ViewHolder7{
        public RelativeLayout rela_arrow;
        public TextView tv_title;
        public ImageView iv_arrow;
    }
}
