/*
 * A ListView adapter for a mixed feed in which each InfoRecommendResponse row's tag string picks
 * one of nine layouts: comment, orderable item, pay-on-arrival entry, coupon, header, menu name,
 * picture grid, empty filler and reply link. getView inflates or reuses a view through a matching
 * holder, binds the row's data and wires its click handlers. On the item and coupon rows, the plus
 * and minus buttons use ClickListener, which checks login, plays a fly-to-cart animation and sends
 * add or delete requests through the Volley queue. Each reply replaces the item list of the
 * ShoppingCart singleton, and then notifyDataSetChanged and refreshShopCart redraw row quantities,
 * the badge and the total. Comment rows open a popup through comment(), which publishes against
 * the tid field most recently set by getView.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddToCartResponse;
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.bean.DeleteFromCartResponse;
import com.dratetec.bein.bean.InfoRecommendResponse;
import com.dratetec.bein.city.ArrivalPayActivity;
import com.dratetec.bein.city.ShoppingCartActivity;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.FloatView;
import com.dratetec.bein.utils.FriendCircleReplyActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.MyGridView;
import com.dratetec.bein.utils.MyGridViewAdapter;
import com.dratetec.bein.utils.SysUtils;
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
 * Holds the host screen's cart bar, cart icon and price label so that cart requests started from
 * any row can update them directly.
 */
public class RecommendAdapter extends BaseAdapter {
    private Activity activity;
    private Context context;
    private ArrayList<InfoRecommendResponse> datas;
    private List<String> citiesPics;
    private RelativeLayout rela_shopCart;
    private ImageView iv_shopCart;
    private TextView tv_price;

    /**
     * Must equal the number of distinct values getItemViewType can return (0 to 8), because
     * ListView keeps one recycle pool per view type and uses this count to size them.
     */
    private static final int TYPE_COUNT = 9;
    private static final int ONE_TYPE = 0;
    private static final int TWO_TYPE = 1;
    private static final int THREE_TYPE = 2;
    private static final int FOUR_TYPE = 3;
    private static final int FIVE_TYPE = 4;
    private static final int SIX_TYPE = 5;
    private static final int SEVEN_TYPE = 6;
    private static final int EIGHT_TYPE = 7;
    private static final int NINE_TYPE = 8;

    /**
     * Overwritten on every getView call, so it only ever holds the type of the row bound last.
     */
    private int currentType;

    /**
     * Each holder field is reassigned on every bind of its type, so it points at the holder of the
     * most recently bound row, not at any particular row; ClickListener keeps its own reference
     * taken when it is built.
     */
    private ViewHolder1 viewHolder1 = null;
    private ViewHolder2 viewHolder2 = null;
    private ViewHolder3 viewHolder3 = null;
    private ViewHolder4 viewHolder4 = null;
    private ViewHolder5 viewHolder5 = null;
    private ViewHolder6 viewHolder6 = null;
    private ViewHolder7 viewHolder7 = null;
    private ViewHolder8 viewHolder8 = null;
    private ViewHolder9 viewHolder9 = null;

    private List<DeleteFromCartResponse.DeleteFromCart> datasDelete = new ArrayList<>();

    /**
     * Side length in pixels of one picture cell, set once in the constructor and used by
     * initInfoImages to size the grid.
     */
    private int wh;
    private ImageLoaderUtils ilu;
    /**
     * Badge anchored to iv_shopCart that shows how many entries the cart holds; both the animation
     * end handler and refreshShopCart rewrite it.
     */
    private FloatView buyNumView;
    private MyGridViewAdapter nearByInfoImgsAdapter;

    //float view param
    private ViewGroup anim_mask_layout;
    /**
     * Replaced by a new ImageView on every plus tap, so it only refers to the latest flying image.
     */
    private ImageView buyImg;

    //评论
    private String tid;
    /**
     * The send button reads et_comment into comment and publishes it for the tid field above; both
     * fields are reassigned on each comment() call, and getView overwrites tid with the tapped
     * row's tid just before calling comment().
     */
    private EditText et_comment;
    private String comment;
    private CommentList commentList;

    /**
     * datas is kept by reference, so changes the caller makes to that list appear after
     * notifyDataSetChanged; activity is used for window access, screen width and starting
     * activities, and context for inflation and toasts.
     */
    public RecommendAdapter(Activity activity, Context context, ArrayList<InfoRecommendResponse> datas, List<String> citiesPics, RelativeLayout rela_shopCart, ImageView iv_shopCart, TextView tv_price){
        this.activity = activity;
        this.context = context;
        this.datas = datas;
        this.citiesPics = citiesPics;
        this.rela_shopCart = rela_shopCart;
        this.iv_shopCart = iv_shopCart;
        this.tv_price = tv_price;
        // Three cells share the screen width left after SysUtils.Dp2Px(context, 99); with integer
        // division, a 1080 px screen where Dp2Px returns 297 gives wh = (1080 - 297) / 3 = 261.
        wh = (SysUtils.getScreenWidth(activity)-SysUtils.Dp2Px(context, 99))/3;
        ilu = new ImageLoaderUtils(context);
        // The badge is built once here and reused, so the colour and size settings below apply to
        // every later count shown.
        buyNumView = new FloatView(context, iv_shopCart);
        buyNumView.setTextColor(Color.WHITE);
        buyNumView.setBackgroundColor(Color.RED);
        buyNumView.setTextSize(12);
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
        // The position doubles as the id, so ids are not stable when rows are inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the tag against "0" through "8" with String.equals called on the literal, so a
        // null tag falls through without throwing; tag "6", for example, yields 6 (SEVEN_TYPE, the
        // picture grid). Any other tag yields -1, which matches no branch in getView.
        return "0".equals(datas.get(position).getTag()) ? 0 : "1".equals(datas.get(position).getTag()) ? 1 :"2".equals(datas.get(position).getTag()) ? 2 :"3".equals(datas.get(position).getTag()) ? 3 :"4".equals(datas.get(position).getTag()) ? 4 :"5".equals(datas.get(position).getTag()) ? 5 :"6".equals(datas.get(position).getTag()) ? 6 :"7".equals(datas.get(position).getTag()) ? 7 :"8".equals(datas.get(position).getTag()) ? 8 : -1;
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        final InfoRecommendResponse record = datas.get(position);
        final int type = getItemViewType(position);
        currentType = type;
        if (type == ONE_TYPE) {
            //评论
            if (convertView == null) {
                viewHolder1 = new ViewHolder1();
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
            }else {
                viewHolder1 = (ViewHolder1) convertView.getTag();
            }
            // Binding also sets the shared tid to this row's tid, so tid holds the last bound
            // comment row's id until a tap on a comment icon overrides it.
            ilu.displayImage(datas.get(position).getIconUrl(), viewHolder1.rivHeader);
            tid = datas.get(position).getTid();
            viewHolder1.tvNick.setText(datas.get(position).getNick());
            viewHolder1.tvTime.setText(datas.get(position).getDateline());
            viewHolder1.tvContent.setText(datas.get(position).getComment());
            viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
            viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());
            // Listeners are set again on every bind so a recycled view acts on the current record
            // captured in the final local, not on the row it was first built for.
            viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped icon itself to UserUtils.like together with this row's tid
                    // and the fixed "2" argument.
                    UserUtils.like(context, record.getTid(), "2", (ImageView) v);
                }
            });
            viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 评论针对被点击的这一条
                    tid = record.getTid();
                    // The clicked view is passed only as the anchor whose window the
                    // bottom-aligned popup is shown in.
                    comment(v);
                }
            });
        } else if (type == TWO_TYPE) {
            if (convertView == null) {
                viewHolder2 = new ViewHolder2();
                convertView = layoutInflater.inflate(R.layout.info_bussiness_menu_item, null, false);
                viewHolder2.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
                viewHolder2.tv_discountPrice = (TextView) convertView.findViewById(R.id.tv_discountPrice);
                viewHolder2.et_coupon = (EditText) convertView.findViewById(R.id.et_coupon);
                viewHolder2.tv_marketPrice = (TextView) convertView.findViewById(R.id.tv_marketPrice);
                viewHolder2.tv_menuNumber = (TextView) convertView.findViewById(R.id.tv_menuNumber);
                viewHolder2.iv_recommend = (ImageView) convertView.findViewById(R.id.iv_recommend);
                viewHolder2.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                viewHolder2.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                viewHolder2.lin_pay = (RelativeLayout) convertView.findViewById(R.id.lin_pay);
                // onClick tells the buttons apart by these tags: "1" means minus and "2" means
                // plus.
                viewHolder2.iv_minus.setTag("1");
                viewHolder2.iv_add.setTag("2");

                viewHolder2.et_menu = (EditText) convertView.findViewById(R.id.et_menu);
                // The quantity field accepts digits only; it is tagged with the row's gid because
                // ClickListener reads the goods id from this tag at click time.
                viewHolder2.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
                viewHolder2.et_menu.setText(String.valueOf(0));
                viewHolder2.et_menu.setTag(datas.get(position).getGid());
                // Listeners are attached only when the view is first inflated and keep this holder
                // and EditText; because the else branch retags et_menu with the current gid, a
                // recycled row's buttons still act on the goods it now shows.
                viewHolder2.iv_add.setOnClickListener(new ClickListener(viewHolder2, viewHolder2.et_menu));
                viewHolder2.iv_minus.setOnClickListener(new ClickListener(viewHolder2, viewHolder2.et_menu));

                // The displayed quantity is the number of cart entries whose gid matches this row,
                // each entry counting as one unit; for a cart holding gids A, B, A, row A shows 2
                // and row B shows 1.
                Integer goodsNums = 0;
                String gid = record.getGid();
                if (!ShoppingCart.getInstance().datasAddToCart.isEmpty()) {
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
                        if (ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)) {
                            goodsNums = goodsNums + 1;
                        }
                    }
                }
                viewHolder2.et_menu.setText(goodsNums.toString());
                convertView.setTag(viewHolder2);
            }else {
                viewHolder2 = (ViewHolder2) convertView.getTag();
                // 复用的行要换成当前商品的gid
                viewHolder2.et_menu.setTag(datas.get(position).getGid());
                viewHolder2.tv_menuName.setText(datas.get(position).getTitle());
                Integer goodsNums = 0;
                String gid = record.getGid();
                if (!ShoppingCart.getInstance().datasAddToCart.isEmpty()) {
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
                        if (ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)) {
                            goodsNums = goodsNums + 1;
                        }
                    }
                }
                viewHolder2.et_menu.setText(goodsNums.toString());
            }
            // Runs for both new and recycled views, so the title always matches the current row.
            viewHolder2.tv_menuName.setText(datas.get(position).getTitle());
        } else if (type == THREE_TYPE) {
            // Pay-on-arrival row with a title and a tappable area.
            if (convertView == null) {
                viewHolder3 = new ViewHolder3();
                convertView = layoutInflater.inflate(R.layout.info_business_arrival_pay_item, null, false);
                viewHolder3.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                viewHolder3.lin_arrivalPay = (LinearLayout) convertView.findViewById(R.id.lin_arrivalPay);
                convertView.setTag(viewHolder3);
            }else {
                viewHolder3 = (ViewHolder3) convertView.getTag();
            }
            viewHolder3.tv_title.setText(datas.get(position).getTitle());
            viewHolder3.lin_arrivalPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured, so the bid and shopName are read from whatever row
                    // sits at that position when the tap happens.
                    Intent intent = new Intent(context,
                            ArrivalPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("bid", datas.get(position).getBid());
                    bundle.putString("shopName", datas.get(position).getShopName());
                    intent.putExtras(bundle);
                    // The host activity gets request code 2308 back in its onActivityResult.
                    activity.startActivityForResult(intent, 2308);
                }
            });
        } else if (type == FOUR_TYPE) {
            // Coupon row that mirrors the orderable item row, but with et_coupon as the quantity
            // field; building ClickListener with a ViewHolder4 makes its requests use type "2"
            // instead of "1".
            if (convertView == null) {
                viewHolder4 = new ViewHolder4();
                convertView = layoutInflater.inflate(R.layout.info_business_coupon_item, null, false);
                viewHolder4.tv_menuName = (TextView) convertView.findViewById(R.id.tv_menuName);
                viewHolder4.et_coupon = (EditText) convertView.findViewById(R.id.et_coupon);
                viewHolder4.iv_minus = (ImageView) convertView.findViewById(R.id.iv_minus);
                viewHolder4.iv_add = (ImageView) convertView.findViewById(R.id.iv_add);
                viewHolder4.iv_minus.setTag("1");
                viewHolder4.iv_add.setTag("2");
                viewHolder4.et_coupon.setText(String.valueOf(0));
                viewHolder4.et_coupon.setTag(datas.get(position).getGid());
                viewHolder4.iv_add.setOnClickListener(new ClickListener(viewHolder4, viewHolder4.et_coupon));
                viewHolder4.iv_minus.setOnClickListener(new ClickListener(viewHolder4, viewHolder4.et_coupon));

                Integer goodsNums = 0;
                String gid = record.getGid();
                if (!ShoppingCart.getInstance().datasAddToCart.isEmpty()) {
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
                        if (ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)) {
                            goodsNums = goodsNums + 1;
                        }
                    }
                }
                viewHolder4.et_coupon.setText(goodsNums.toString());
                convertView.setTag(viewHolder4);
            }else {
                viewHolder4 = (ViewHolder4) convertView.getTag();
                // 复用的行要换成当前商品的gid
                viewHolder4.et_coupon.setTag(datas.get(position).getGid());
                Integer goodsNums = 0;
                String gid = record.getGid();
                if (!ShoppingCart.getInstance().datasAddToCart.isEmpty()) {
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
                        if (ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)) {
                            goodsNums = goodsNums + 1;
                        }
                    }
                }
                viewHolder4.et_coupon.setText(goodsNums.toString());
            }
            viewHolder4.tv_menuName.setText(datas.get(position).getTitle());
        } else if (type == FIVE_TYPE) {
            // Header row with an empty holder; nothing is bound, so its content is whatever the
            // layout defines.
            if (convertView == null) {
                viewHolder5 = new ViewHolder5();
                convertView = layoutInflater.inflate(R.layout.info_bussiness_other_recommend, null, false);
                convertView.setTag(viewHolder5);
            } else {
                viewHolder5 = (ViewHolder5) convertView.getTag();
            }
        } else if (type == SIX_TYPE) {
            // Shows the row's menu name only.
            if (convertView == null) {
                viewHolder6 = new ViewHolder6();
                convertView = layoutInflater.inflate(R.layout.recommend_menu_item, null, false);
                viewHolder6.tv_menu = (TextView) convertView.findViewById(R.id.tv_menu);
                convertView.setTag(viewHolder6);
            }else {
                viewHolder6 = (ViewHolder6) convertView.getTag();
            }
            viewHolder6.tv_menu.setText(datas.get(position).getMenuName());
        } else if (type == SEVEN_TYPE) {
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_listview, null, false);
                viewHolder7 = new ViewHolder7();
                viewHolder7.rl4 = (RelativeLayout) convertView.findViewById(R.id.rl4);
                viewHolder7.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
                convertView.setTag(viewHolder7);
            }else {
                viewHolder7 = (ViewHolder7) convertView.getTag();
            }
            // Every picture-grid row shows the same shared citiesPics list rather than per-row
            // data; with no pictures the whole rl4 block is hidden, otherwise the grid adapter is
            // rebuilt on each bind.
            if (citiesPics.size() > 0){
                viewHolder7.rl4.setVisibility(View.VISIBLE);
                initInfoImages(viewHolder7.gv_images, citiesPics);
            }else {
                viewHolder7.rl4.setVisibility(View.GONE);
            }
        } else if (type == EIGHT_TYPE) {
            // Filler row: inflated once with an empty holder and left unbound.
            if (convertView == null) {
                viewHolder8 = new ViewHolder8();
                convertView = layoutInflater.inflate(R.layout.listview_item_empty, null, false);
                convertView.setTag(viewHolder8);
            }else {
                viewHolder8 = (ViewHolder8) convertView.getTag();
            }
        } else if (type == NINE_TYPE) {
            if (convertView == null) {
                viewHolder9 = new ViewHolder9();
                convertView = layoutInflater.inflate(R.layout.listview_item_other_recommend, null, false);
                viewHolder9.rela_arrow = (RelativeLayout) convertView.findViewById(R.id.rela_arrow);
                convertView.setTag(viewHolder9);
            }else {
                viewHolder9 = (ViewHolder9) convertView.getTag();
            }
            // Opens FriendCircleReplyActivity with the tid of the row at this position, started
            // from context without waiting for a result.
            viewHolder9.rela_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, FriendCircleReplyActivity.class);
                    intent.putExtra("tid", datas.get(position).getTid());
                    context.startActivity(intent);
                }
            });
        }
        // For a type of -1 no branch runs, so convertView is returned exactly as it was passed in.
        return convertView;
    }

    /**
     * Caches the comment row's views so recycled rows skip findViewById on each bind.
     */
    private static class ViewHolder1 {
        private RoundedImageView rivHeader;
        private TextView tvNick;
        private TextView tvTime;
        private TextView tvContent;
        private TextView tvZan;
        private TextView tvCommentCount;
        private ImageView iv_like;
        private ImageView iv_comment;
    }

    /**
     * Holder for orderable item rows; a ClickListener built with one of these marks its add and
     * delete requests with type "1".
     */
    private static class ViewHolder2 {
        public TextView tv_menuName; // 菜名
        public TextView tv_discountPrice; // 折扣价
        public EditText et_coupon; // 使用优惠券
        public TextView tv_marketPrice; // 菜牌价
        public TextView tv_menuNumber; // 份数
        public ImageView iv_recommend; // 招牌标签
        public ImageView iv_minus; // -1
        public ImageView iv_add; // +1
        public RelativeLayout lin_pay; // 在线支付
        public EditText et_menu;
    }
    private static class ViewHolder3 {
        public TextView tv_title; // title
        public LinearLayout lin_arrivalPay;
        public TextView tv_condition;
    }
    /**
     * Holder for coupon rows; a ClickListener built with one of these sends type "2".
     */
    private static class ViewHolder4 {
        public TextView tv_menuName; // 菜名
        public EditText et_coupon; // 使用优惠券
        public ImageView iv_minus; // -1
        public ImageView iv_add; // +1
        public TextView tv_price;
        public TextView tv_number;
    }
    private static class ViewHolder5 {
        private LinearLayout lin_head;
        private ImageView iv_bg;
        public RoundedImageView riv_header;
        private ImageView iv_together;
        private ImageView iv_location;
        private ImageView iv_buy;
        private ImageView iv_share;
        private ImageView iv_collect;
        public TextView tv_title;
        public TextView tv_subTitle;
        public TextView tv_nickname;
        public TextView tv_like;
        public TextView tv_scan;
    }
    private static class ViewHolder6 {
        public TextView tv_menu;
    }
    /**
     * rl4 is the block whose visibility follows citiesPics, and gv_images is the grid that
     * initInfoImages fills.
     */
    private static class ViewHolder7 {
        RelativeLayout rl4;
        MyGridView gv_images;
        ImageView headphoto;
        TextView disName;
        TextView time;
        TextView content;
    }

    /**
     * Empty holder that only marks a filler view as belonging to this type when it is recycled.
     */
    private static class ViewHolder8 {
    }

    private static class ViewHolder9 {
        public RelativeLayout rela_arrow;
    }

    //图片adapter
    public void initInfoImages(final MyGridView gv_images, List<String> imgspath){
        // The grid width follows the picture count: 1 gives one column of width wh; 2 or 4 give
        // two columns, 2*wh plus one gap; 3 and 5 to 9 give three columns, 3*wh plus two gaps.
        // With wh = 261 and a 6 px gap, four pictures give a 528 px, 2x2 grid. Counts above 9
        // match no case, so w stays 0.
        int w = 0;
        if (imgspath.size() > 0){
            // Copies the paths into a new list, so the grid adapter does not share the list object
            // that the caller passed in.
            ArrayList<String> list = new ArrayList<String>();
            for (int i = 0; i < imgspath.size(); i++){
                list.add(imgspath.get(i));
            }
            switch (imgspath.size()){
                case 1:
                    w = wh;
                    gv_images.setNumColumns(1);
                    break;
                case 2:
                case 4:
                    w = wh*2+SysUtils.Dp2Px(context, 2);
                    gv_images.setNumColumns(2);
                    break;
                case 3:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                    w = wh*3+SysUtils.Dp2Px(context, 2)*2;
                    gv_images.setNumColumns(3);
                    break;
            }
            // Height wraps the content, so the number of rows decides the grid height while w
            // fixes its width.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT);
            gv_images.setLayoutParams(lp);
            // A new adapter is created on every call, and the field keeps only the last one built.
            nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, list);
            gv_images.setAdapter(nearByInfoImgsAdapter);
            gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // arg2 is the zero-based position, so tapping the first picture shows 1.
                    Toast.makeText(context, "点击了第" + (arg2 + 1) + "张图片", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    //评论
    public void comment(View v){
        // The popup spans the full display width, and the true flag makes it focusable so the
        // EditText inside can take keyboard input.
        View inflate = LayoutInflater.from(context).inflate(R.layout.popwindow_comment_menu, null);
        // 创建一个PopuWidow对象
        final PopupWindow pop = new PopupWindow(inflate, activity.getWindowManager()
                .getDefaultDisplay().getWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        pop.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED );
        // This call replaces the mode set on the line above, so only ADJUST_RESIZE stays in
        // effect.
        pop.setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
        // On older Android versions a PopupWindow responds to outside touches and the back key
        // only when it has a background, so an empty drawable is set.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        // 相对于手机屏幕（最底部）
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        // Looked up after the popup is shown; the send handler reads it at click time.
        et_comment = (EditText)inflate.findViewById(R.id.et_comment);
        inflate.findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                comment = et_comment.getText().toString();
                // Only an exactly empty string is rejected, so text made only of spaces passes
                // this check.
                if (comment.equals("")){
                    ToastUtils.show(context, "请输入评论内容");
                }else {
                    // A logged-out user gets a login prompt and the popup stays open with the text
                    // still in it; the comment is not sent.
                    if (!UserUtils.isLogin()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                context.startActivity(new Intent(context, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消",null);
                        builder.show();
                    }else {
                        // Publishes the text against the current tid with the fixed "0" and
                        // "pnick" arguments, then closes the popup.
                        UserUtils.commentPublish(context,tid, "0","pnick", comment);
                        pop.dismiss();
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard state, so it hides the keyboard when
                        // it is showing.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    //购物车
    private class ClickListener implements View.OnClickListener {
        /**
         * Only one of viewHolder and viewHolder4 is set, chosen by the constructor used, and
         * onClick uses whichever is non-null to choose request type "1" or "2".
         */
        private ViewHolder2 viewHolder;
        private EditText editText;
        private ViewHolder4 viewHolder4;

        public ClickListener(ViewHolder2 viewHolder, EditText editText){
            super();
            this.viewHolder = viewHolder;
            this.editText = editText;
            // Building any listener makes the cart bar visible, so the bar appears as soon as the
            // first item or coupon row is inflated.
            rela_shopCart.setVisibility(View.VISIBLE);
        }
        public ClickListener(ViewHolder4 viewHolder4, EditText editText){
            super();
            this.viewHolder4 = viewHolder4;
            this.editText = editText;
            rela_shopCart.setVisibility(View.VISIBLE);
        }

        @Override
        public void onClick(View v) {
            // Logged-out users only get the login prompt. Otherwise the goods id comes from the
            // EditText tag: plus animates and adds, while minus removes one cart entry. The field
            // itself is not edited here; its new count shows when the server reply triggers
            // notifyDataSetChanged.
            String cid = "";
            if (!UserUtils.isLogin()){
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("请先登录！");
                builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                });
                builder.setNegativeButton("取消",null);
                builder.show();
            }else {
                String gid = editText.getTag().toString();
                if (v.getTag().equals("2")){
                    int[] start_location = new int[2];
                    // The animation starts from the tapped button's position in window
                    // coordinates.
                    v.getLocationInWindow(start_location);
                    buyImg = new ImageView(context);// buyImg是动画的图片
                    buyImg.setImageResource(R.drawable.sign);
                    setAnim(buyImg, start_location);

                    long unixTime = System.currentTimeMillis();
                    // The token is MD5Encode.encode applied to the current time in milliseconds,
                    // so its value changes with the clock from tap to tap.
                    String token = MD5Encode.encode(String.valueOf(unixTime));
                    if (viewHolder != null) {// 订购
                        addToCart("1", gid, token);
                    } else if (viewHolder4 != null) {// 使用
                        addToCart("2", gid, token);
                    }
                }else if (v.getTag().equals("1") && !ShoppingCart.getInstance().getOrderId().equals("")){
                    for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++){
                        if (gid.equals(ShoppingCart.getInstance().datasAddToCart.get(i).getGid())){
                            cid = ShoppingCart.getInstance().datasAddToCart.get(i).getCid();
                            break;
                        }
                    }
                    if (!cid.equals("")){
                        if (viewHolder != null) {// 订购
                            deleteFromCart("1", cid);
                        } else if (viewHolder4 != null) {// 使用
                            deleteFromCart("2", cid);
                        }
                    }
                }
            }
        }
    }

    // 添加购物车动画
    private void setAnim(final View v, int[] start_location) {
        // Each call adds a new overlay layer to the decor view and places the image at the tap
        // point through margins. endX = 40 - startX, so the image always ends 40 px from the
        // window's left edge whatever the icon's x. For a start of (900, 1200) and an icon at y
        // 1800, it moves by -860 and 600 over 800 ms. Linear X and accelerating Y together give a
        // curved path.
        anim_mask_layout = null;
        anim_mask_layout = createAnimLayout();
        anim_mask_layout.addView(v);// 把动画小球添加到动画层
        final View view = addViewToAnimLayout(anim_mask_layout, v,
                start_location);
        int[] end_location = new int[2];// 存储动画结束位置的X，Y坐标
        iv_shopCart.getLocationInWindow(end_location);// iv_shopCart是购物车图标
        // 计算位移
        int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
        int endY = end_location[1] - start_location[1];// 动画位移的y坐标
        TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX, 0, 0);
        translateAnimationX.setInterpolator(new LinearInterpolator());
        translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
        translateAnimationX.setFillAfter(true);

        TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0, endY);
        translateAnimationY.setInterpolator(new AccelerateInterpolator());
        translateAnimationY.setRepeatCount(0);
        translateAnimationX.setFillAfter(true);

        AnimationSet set = new AnimationSet(false);
        // With fill-after off for the set, the view does not hold the final position;
        // onAnimationEnd hides it instead.
        set.setFillAfter(false);
        set.addAnimation(translateAnimationY);
        set.addAnimation(translateAnimationX);
        set.setDuration(800);// 动画的执行时间
        view.startAnimation(set);
        // 动画监听事件
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始时
                v.setVisibility(View.VISIBLE);
            }

            // 动画结束时
            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
                // Shows the cart size at the moment the animation ends; refreshShopCart rewrites
                // the badge when the server reply for this add arrives.
                int buyNum = ShoppingCart.getInstance().datasAddToCart.size();
                buyNumView.setText(String.valueOf(buyNum));
                // Passes the fixed value 2 to setBadgePosition.
                buyNumView.setBadgePosition(2);
                buyNumView.show();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    // 创建动画层
    private ViewGroup createAnimLayout() {
        // A transparent LinearLayout filling the decor view, given id Integer.MAX_VALUE, on which
        // the flying image is drawn above the whole screen.
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(Integer.MAX_VALUE);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);
        return animLayout;
    }

    /**
     * Places the view at the given window coordinates by using them as its left and top margins in
     * the overlay, and returns the same view.
     */
    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {
        int x = location[0];
        int y = location[1];
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /**
     * Rewrites the badge with the entry count and sums each entry's getMinprice as a BigDecimal;
     * entries priced "12.5" and "8" give ￥20.5. A minprice that does not parse as a double throws
     * NumberFormatException, and an empty cart shows ￥0.
     */
    public void refreshShopCart(){
        int buyNum = ShoppingCart.getInstance().datasAddToCart.size();
        buyNumView.setText(String.valueOf(buyNum));
        buyNumView.setBadgePosition(2);
        buyNumView.show();

        BigDecimal buyAmount = BigDecimal.ZERO;
        for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++){
            // Each price goes through Double first, so the BigDecimal is built from the double's
            // string form rather than from the raw text.
            buyAmount = buyAmount.add(BigDecimal.valueOf(Double.valueOf(ShoppingCart.getInstance().datasAddToCart.get(i).getMinprice().toString())));
        }
        tv_price.setText("￥"+ buyAmount.toPlainString());
    }

    // 添加商品到购物车
    public void addToCart(final String type, final String gid, final String token){
        // A reply with results replaces the whole cart with the server's list and takes the order
        // id from the first result; a null or empty reply leaves the cart, the rows and the totals
        // unchanged.
        JsonRequest request = new JsonRequest("http://shop-api.example:8080/AddToCart",AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {
                    @Override
                    public void onResponse(AddToCartResponse response) {
                        if (response.getResults() != null && response.getResults().size() != 0){
                            ShoppingCart.getInstance().datasAddToCart.clear();
                            ShoppingCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
                            ShoppingCart.getInstance().datasAddToCart.addAll(response.getResults());
                            notifyDataSetChanged();
                            refreshShopCart();
                        }
                    }
                }){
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
                // Volley calls getParams when it sends the request, so oid carries whatever order
                // id an earlier reply has stored by then, and is empty before the first add.
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                return params;
            }
        };
        // Queued on the shared Volley queue; the listener runs on the main thread, where it can
        // safely touch the views.
        FWApplication.getHttpQueues().add(request);
    }

    // 从购物车中删除商品
    public void deleteFromCart(final String type, final String cid){
        // The reply is parsed as AddToCartResponse. Results replace the cart, and an empty or null
        // result clears it; either way the order id is kept, and the rows and totals are redrawn.
        JsonRequest request = new JsonRequest("http://shop-api.example:8080/DeleteFromCart", AddToCartResponse.class,
                new Response.Listener<AddToCartResponse>() {
                    @Override
                    public void onResponse(AddToCartResponse response) {
                        if (response.getResults() != null && response.getResults().size() != 0){
                            ShoppingCart.getInstance().datasAddToCart.clear();
                            ShoppingCart.getInstance().datasAddToCart.addAll(response.getResults());
                        }else {
                            ShoppingCart.getInstance().datasAddToCart.clear();
                        }
                        notifyDataSetChanged();
                        refreshShopCart();
                    }
                }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("userName", BeinApplication.userName);
                params.put("accessToken", BeinApplication.accessToken);
                params.put("cid", cid);
                // Sends the stored order id together with the entry's cid, both read at send time.
                params.put("oid", ShoppingCart.getInstance().getOrderId());
                params.put("type", type);
                return params;
            }
        };
        FWApplication.getHttpQueues().add(request);
    }

    /**
     * Opens ShoppingCartActivity with an empty bundle and request code 1794, which comes back to
     * the host activity's onActivityResult.
     */
    public void showShoppingCart() {
        Intent intent = new Intent(activity.getBaseContext(), ShoppingCartActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1794);
    }
}
