/*
 * Renders a mixed list for one business page, choosing one of ten row layouts from each record's
 * tag string: comments, menu and coupon items with plus/minus buttons, a pay-on-arrival row, menu
 * names, an image grid, blank spacers, section headings and activity cards. The plus and minus
 * buttons post add or remove requests, and each reply replaces the list held by the ShoppingCart
 * singleton. The adapter then rebinds every row and updates the badge and total price beside the
 * cart icon. Per-item counts are not stored in the rows; each bind recounts them from that
 * singleton list. Rows share several mutable fields (tid, recommendItem, the viewHolder fields),
 * which click handlers copy or overwrite before they use them.
 */
package com.dratetec.usecase.life.guide.adapter;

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

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.shopcart.ShoppingCartActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity;
import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.usecase.life.guide.model.bean.DeleteFromCartResponse;
import com.dratetec.usecase.life.guide.model.bean.InfoRecommendResponse;
import com.dratetec.usecase.life.guide.model.bean.RecommendItem;
import com.dratetec.usecase.life.guide.ui.activity.ArrivalPayActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivityActivity;
import com.dratetec.usecase.life.guide.ui.activity.SignUpActivity;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.usecase.life.guide.ui.fragment.ImageTextPagerFragment;
import com.dratetec.utils.FloatView;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MD5Encode;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One adapter instance owns the cart badge and the fly-to-cart animation as well as the row views,
 * so its cart methods can also be called from outside by the hosting screen.
 */
public class RecommendAdapter extends BaseAdapter {

	// 数据
	private ArrayList<InfoRecommendResponse> datas;

	/**
	 * Used to start screens, read window and decor views for the popup and animation layer, and
	 * finish the current screen after some row clicks.
	 */
	private Activity activity;

	/**
	 * Inflates rows and builds views; the comment popup's login dialog and input-method service
	 * also come from it.
	 */
	private Context context;

	/**
	 * Holds the most recently created flying image; each add click replaces it with a new one.
	 */
	private ImageView buyImg;
	private ViewGroup anim_mask_layout;
	/**
	 * Last text typed into the comment popup; it is overwritten on each send attempt.
	 */
	private String comment;

	/**
	 * Set at the start of every getView call and used only to pick the branch for that row.
	 */
	private int currentType;

	private MyGridViewAdapter nearByInfoImgsAdapter;

	private CommentList commentList;

	/**
	 * Row id read by comment() when the popup opens; any bind of a comment row may overwrite it.
	 */
	private String tid;
	/**
	 * Side length in pixels of one grid image cell, computed once in the constructor and used by
	 * initInfoImages for the grid width.
	 */
	private int wh;

	private EditText et_comment;
	private List<RecommendItem> recommendPics;
	/**
	 * Raw JSON of the image list most recently bound or clicked; startImagePagerActivity sends
	 * this exact string on.
	 */
	private String recommendItem;
	private RelativeLayout rela_shopCart;
	/**
	 * Badge drawn over iv_shopCart; its number is always the size of the cart list, not a sum of
	 * quantities.
	 */
	private FloatView buyNumView;
	private ImageView iv_shopCart;
	/**
	 * Receives the cart total text written by refreshShopCart.
	 */
	private TextView tv_price;
	private RelativeLayout rela_pay;

	/**
	 * The ten type constants run from 0 to 9 with no gaps, matching TYPE_COUNT, so each one is a
	 * valid recycle-bin index for ListView.
	 */
	private static final int ONE_TYPE = 0;

	private static final int TWO_TYPE = 1;

	private static final int THREE_TYPE = 2;

	private static final int FOUR_TYPE = 3;

	private static final int FIVE_TYPE = 4;

	private static final int SIX_TYPE = 5;

	private static final int SEVEN_TYPE = 6;

	private static final int EIGHT_TYPE = 7;
	private static final int NINE_TYPE = 8;
	private static final int TEN_TYPE = 9;
	// 总共有几种
	private static final int TYPE_COUNT = 10;

	/**
	 * These holders are shared fields rather than locals, so each holds only the row bound most
	 * recently; ClickListener captures the holder current at the moment it is constructed.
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
	private ViewHolder10 viewHolder10 = null;
	private List<DeleteFromCartResponse.DeleteFromCart> datasDelete = new ArrayList<DeleteFromCartResponse.DeleteFromCart>();
	/**
	 * The datas reference is stored as given, so changes the caller makes to that list appear here
	 * after notifyDataSetChanged.
	 */
	public RecommendAdapter(Activity activity, Context context,
			ArrayList<InfoRecommendResponse> datas,RelativeLayout rela_shopCart,ImageView iv_shopCart,TextView tv_price) {
		
		this.activity = activity;
		this.context = context;
		this.datas = datas;
		this.rela_shopCart = rela_shopCart;
		this.iv_shopCart = iv_shopCart;
		this.tv_price = tv_price;
		// Example: a 1080 px wide screen at density 3 makes 99 dp equal 297 px, so wh = (1080 -
		// 297) / 3 = 261 px per cell.
		this.wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context,
				99)) / 3;
		// The badge is created once here and attached to the cart icon; it stays hidden until
		// show() is first called on it.
		buyNumView = new FloatView(context, iv_shopCart);
		buyNumView.setTextColor(Color.WHITE);
		buyNumView.setBackgroundColor(Color.RED);
		buyNumView.setTextSize(12);
	}

	@Override
	public int getCount() {
		// One list position per record; getView looks records up by the same index.
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position itself serves as the id, so ids are not stable when records are inserted or
		// removed.
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Tags "0" to "8" map one-to-one onto the type constants. "9" and "10" share NINE_TYPE
		// with "8" because all three render the same heading row, with the title chosen later in
		// getView. "11" maps to TEN_TYPE. Every value returned here must stay within 0 to
		// TYPE_COUNT-1, because ListView keeps its recycled views per type index.
		return "0".equals(datas.get(position).getTag()) ? ONE_TYPE : "1"
				.equals(datas.get(position).getTag()) ? TWO_TYPE : "2"
				.equals(datas.get(position).getTag()) ? THREE_TYPE : "3"
				.equals(datas.get(position).getTag()) ? FOUR_TYPE : "4"
				.equals(datas.get(position).getTag()) ? FIVE_TYPE : "5"
				.equals(datas.get(position).getTag()) ? SIX_TYPE : "6"
				.equals(datas.get(position).getTag()) ? SEVEN_TYPE : "7"
				.equals(datas.get(position).getTag()) ? EIGHT_TYPE : "8"
				.equals(datas.get(position).getTag()) ? NINE_TYPE : "9"
				.equals(datas.get(position).getTag()) ? NINE_TYPE : "10"
				.equals(datas.get(position).getTag()) ? NINE_TYPE : "11"
				.equals(datas.get(position).getTag()) ? TEN_TYPE : -1;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Each branch either inflates its layout and stores a new holder in the view's tag, or
		// takes the holder back from a recycled view. It then binds data from the record at this
		// position. A recycled view always comes from the same type, which makes the cast of
		// getTag() to that type's holder valid.
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		InfoRecommendResponse record = datas.get(position);

		currentType = getItemViewType(position);
		if (currentType == ONE_TYPE) {
			if (convertView == null) {
				viewHolder1 = new ViewHolder1();
				convertView = layoutInflater.inflate(
						R.layout.bein_list_view_item_comment_list, null, false);
				viewHolder1 = new ViewHolder1();
				viewHolder1.rivHeader = (ImageView) convertView
						.findViewById(R.id.riv_header);
				viewHolder1.tvNick = (TextView) convertView
						.findViewById(R.id.tv_nick);
				viewHolder1.tvTime = (TextView) convertView
						.findViewById(R.id.tv_time);
				viewHolder1.tvContent = (TextView) convertView
						.findViewById(R.id.tv_comment);
				viewHolder1.tvZan = (TextView) convertView
						.findViewById(R.id.tv_zan);
				viewHolder1.tvCommentCount = (TextView) convertView
						.findViewById(R.id.tv_comment_count);

				viewHolder1.iv_like = (ImageView) convertView
						.findViewById(R.id.iv_like);
				viewHolder1.iv_comment = (ImageView) convertView
						.findViewById(R.id.iv_comment);
				convertView.setTag(viewHolder1);

			} else {
				viewHolder1 = (ViewHolder1) convertView.getTag();
			}

			// Glide loads the avatar asynchronously and binds the load to the target view, so a
			// recycled view shows the new row's image, not an older request.
			Glide.with(context).load(datas.get(position).getIconUrl())
					.into(viewHolder1.rivHeader);

			// The tid field is shared. The comment button stores its own row's tid here before
			// opening the popup, and comment() posts with the value stored when it was opened.
			tid = datas.get(position).getTid();
			// Nickname and comment text come base64-encoded and are decoded before display; like
			// and reply counts are shown as they arrive.
			viewHolder1.tvNick.setText(UserUtils.base64Decode(datas.get(position).getNick()));
			viewHolder1.tvTime.setText(datas.get(position).getDateline());
			viewHolder1.tvContent.setText(UserUtils.base64Decode(datas.get(position).getComment()));
			viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
			viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());

			viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					tid = datas.get(position).getTid();
					comment(v);
				}
			});

		} else if (currentType == TWO_TYPE) {

			if (convertView == null) {
				viewHolder2 = new ViewHolder2();
				// Plus/minus menu item. The listeners and initial count are set only when the view
				// is first inflated; on reuse, only the tag, title and count are refreshed.
				convertView = layoutInflater.inflate(R.layout.bein_info_bussiness_menu_item, null,false);
				viewHolder2.tv_menuName = (TextView) convertView
						.findViewById(R.id.tv_menuName);
				viewHolder2.tv_discountPrice = (TextView) convertView
						.findViewById(R.id.tv_discountPrice);
				viewHolder2.et_coupon = (EditText) convertView
						.findViewById(R.id.et_coupon);
				viewHolder2.tv_marketPrice = (TextView) convertView
						.findViewById(R.id.tv_marketPrice);
				viewHolder2.tv_menuNumber = (TextView) convertView
						.findViewById(R.id.tv_menuNumber);

				viewHolder2.iv_recommend = (ImageView) convertView
						.findViewById(R.id.iv_recommend);
				viewHolder2.iv_minus = (ImageView) convertView
						.findViewById(R.id.iv_minus);
				viewHolder2.iv_add = (ImageView) convertView
						.findViewById(R.id.iv_add);
				viewHolder2.lin_pay = (RelativeLayout) convertView
						.findViewById(R.id.lin_pay);
				// These tags tell ClickListener which button was pressed: "1" means remove one,
				// "2" means add one.
				viewHolder2.iv_minus.setTag("1");
				viewHolder2.iv_add.setTag("2");

				viewHolder2.et_menu = (EditText) convertView
						.findViewById(R.id.et_menu);
				viewHolder2.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
				viewHolder2.et_menu.setText(String.valueOf(0));
				// The EditText tag carries the row's gid, and ClickListener reads it at click
				// time. Because reuse rewrites this tag, a recycled view's listeners always act on
				// the item shown now.
				viewHolder2.et_menu.setTag(datas.get(position).getGid());
				// Both buttons get their own listener built around this holder. Building each one
				// also makes the cart bar visible.
				viewHolder2.iv_add.setOnClickListener(new ClickListener(
						viewHolder2, viewHolder2.et_menu));
				viewHolder2.iv_minus.setOnClickListener(new ClickListener(
						viewHolder2, viewHolder2.et_menu));
				//刷新页面，仍保持未刷新之前的操作结果
				Integer goodsNums = 0;
				String gid = record.getGid();
				// The count is the number of cart entries whose gid matches this row. Example: a
				// cart holding gids A, B, A shows "2" on row A and "1" on row B.
				if(!ShoppingCart.getInstance().datasAddToCart.isEmpty()){
					for(int i = 0;i<ShoppingCart.getInstance().datasAddToCart.size();i++){
						if(ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)){
							goodsNums++;
						}
					}
				}
				viewHolder2.et_menu.setText(goodsNums.toString());
				convertView.setTag(viewHolder2);
			} else {
				viewHolder2 = (ViewHolder2) convertView.getTag();
				// The gid tag is refreshed on reuse so the old listeners target the new row's
				// item.
				viewHolder2.et_menu.setTag(datas.get(position).getGid());
				viewHolder2.tv_menuName.setText(datas.get(position).getTitle());
				//刷新页面，仍保持未刷新之前的操作结果，停留在View界面上，未被清除的此类View
				Integer goodsNums = 0;
				String gid = record.getGid();
				if(!ShoppingCart.getInstance().datasAddToCart.isEmpty()){
					for(int i = 0;i<ShoppingCart.getInstance().datasAddToCart.size();i++){
						if(ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)){
							goodsNums++;
						}
					}
				}
				viewHolder2.et_menu.setText(goodsNums.toString());
			}
			// Runs for both the new and the reused path, so the title is always the current row's.
			viewHolder2.tv_menuName.setText(datas.get(position).getTitle());
		} else if (currentType == THREE_TYPE) {

			if (convertView == null) {
				viewHolder3 = new ViewHolder3();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_business_arrival_pay_item, null,
						false);
				viewHolder3.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				viewHolder3.lin_arrivalPay = (LinearLayout) convertView
						.findViewById(R.id.lin_arrivalPay);
				convertView.setTag(viewHolder3);
			} else {
				viewHolder3 = (ViewHolder3) convertView.getTag();
			}
			// Only the title comes from this record; the pay screen's shop data is taken from the
			// row above.
			viewHolder3.tv_title.setText(datas.get(position).getTitle());
			viewHolder3.lin_arrivalPay
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							Intent intent = new Intent(context,
									ArrivalPayActivity.class);
							Bundle bundle = new Bundle();
							// bid and shopName come from position-1, the record just above this
							// row.
							bundle.putString("bid", datas.get(position-1).getBid());
							bundle.putString("shopName", datas.get(position-1).getShopName());
							intent.putExtras(bundle);
							// The result code lets the hosting activity know which screen is
							// returning; the adapter itself does not handle the result.
							activity.startActivityForResult(intent, 1794);
						}
					});
		} else if (currentType == FOUR_TYPE) {

			if (convertView == null) {
				viewHolder4 = new ViewHolder4();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_business_coupon_item, null, false);
				viewHolder4.tv_menuName = (TextView) convertView
						.findViewById(R.id.tv_menuName);
				viewHolder4.et_coupon = (EditText) convertView
						.findViewById(R.id.et_coupon);

				viewHolder4.iv_minus = (ImageView) convertView
						.findViewById(R.id.iv_minus);
				viewHolder4.iv_add = (ImageView) convertView
						.findViewById(R.id.iv_add);
				viewHolder4.iv_minus.setTag("1");
				viewHolder4.iv_add.setTag("2");
				viewHolder4.et_coupon.setText(String.valueOf(0));
				// Coupon row. It mirrors the menu row, but its count is kept in et_coupon, and the
				// ViewHolder4 constructor makes add/remove requests use type "2" instead of "1".
				viewHolder4.et_coupon.setTag(datas.get(position).getGid());
				viewHolder4.iv_add.setOnClickListener(new ClickListener(
						viewHolder4, viewHolder4.et_coupon));
				viewHolder4.iv_minus.setOnClickListener(new ClickListener(
						viewHolder4, viewHolder4.et_coupon));
				//刷新页面，仍保持未刷新之前的操作结果
				Integer goodsNums = 0;
				String gid = record.getGid();
				if(!ShoppingCart.getInstance().datasAddToCart.isEmpty()){
					for(int i = 0;i<ShoppingCart.getInstance().datasAddToCart.size();i++){
						if(ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)){
							goodsNums++;
						}
					}
				}
				viewHolder4.et_coupon.setText(goodsNums.toString());
				convertView.setTag(viewHolder4);
			} else {
				viewHolder4 = (ViewHolder4) convertView
						.getTag();
				// Reuse refreshes the gid tag and the count; the title is set after the branch for
				// both paths.
				viewHolder4.et_coupon.setTag(datas.get(position).getGid());
				//刷新页面，仍保持未刷新之前的操作结果，停留在View界面上，未被清除的此类View
				Integer goodsNums = 0;
				String gid = record.getGid();
				if(!ShoppingCart.getInstance().datasAddToCart.isEmpty()){
					for(int i = 0;i<ShoppingCart.getInstance().datasAddToCart.size();i++){
						if(ShoppingCart.getInstance().datasAddToCart.get(i).getGid().equals(gid)){
							goodsNums++;
						}
					}
				}
				viewHolder4.et_coupon.setText(goodsNums.toString());
			}
			viewHolder4.tv_menuName.setText(datas.get(position).getTitle());
		} else if (currentType == FIVE_TYPE) {

			if (convertView == null) {
				viewHolder5 = new ViewHolder5();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_bussiness_other_recommend, null,
						false);
				// This layout is inflated but nothing in it is bound from the record.
				convertView.setTag(viewHolder5);
			} else {
				viewHolder5 = (ViewHolder5) convertView.getTag();
			}
			
		} else if (currentType == SIX_TYPE) {
			if (convertView == null) {

				viewHolder6 = new ViewHolder6();
				convertView = layoutInflater.inflate(R.layout.bein_recommend_menu_item, null,false);
				viewHolder6.tv_menu = (TextView) convertView.findViewById(R.id.tv_menu);
				convertView.setTag(viewHolder6);
			}else{
				viewHolder6 = (ViewHolder6) convertView.getTag();
			}
			// Shows only the record's menu name.
			viewHolder6.tv_menu.setText(datas.get(position).getMenuName());
		}else if (currentType == SEVEN_TYPE) {
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.bein_item_listview,null, false);
				viewHolder7 = new ViewHolder7();
				viewHolder7.rl4 =  (RelativeLayout) convertView.findViewById(R.id.rl4);
				viewHolder7.gv_images = (MyGridView) convertView
						.findViewById(R.id.gv_images);
				convertView.setTag(viewHolder7);
			} else {
				viewHolder7 = (ViewHolder7) convertView
						.getTag();
			}
			// menuPics holds a JSON array of image entries. The raw string is kept in
			// recommendItem so startImagePagerActivity can pass it on; each grid's click listener
			// restores its own row's text there first.
			recommendPics = new ArrayList<RecommendItem>();
			recommendItem = datas.get(position).getMenuPics();
			// The record's menuPics is parsed on every bind, so the grid always reflects this
			// row's data, not whatever a recycled view held.
			recommendPics = JSON.parseArray(recommendItem, RecommendItem.class);

			// A row with no images hides its grid container, so no empty gap remains.
			if (recommendPics.size() > 0) {
				viewHolder7.rl4.setVisibility(View.VISIBLE);
				initInfoImages(viewHolder7.gv_images,recommendPics);
			}else{
				viewHolder7.rl4.setVisibility(View.GONE);
			}
		}else if(currentType == EIGHT_TYPE){
			if(convertView == null){
				viewHolder8 = new ViewHolder8();
				// Spacer row: the layout has nothing to bind, and its holder is empty.
				convertView = layoutInflater.inflate(R.layout.bein_listview_item_empty, null,false);
				convertView.setTag(viewHolder8);
			}else{
				viewHolder8 = (ViewHolder8) convertView.getTag();
			}
		}else if(currentType == NINE_TYPE){
			if(convertView == null){
				viewHolder9 = new ViewHolder9();
				convertView = layoutInflater.inflate(R.layout.bein_listview_item_other_recommend, null,false);
				viewHolder9.rela_arrow = (RelativeLayout) convertView.findViewById(R.id.rela_arrow);
				viewHolder9.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				convertView.setTag(viewHolder9);
			}else{
				viewHolder9 = (ViewHolder9) convertView.getTag();
			}
			// Tags "8", "9" and "10" all arrive here and differ only in the heading text, plus the
			// arrow click used by tag "8".
			if (datas.get(position).getTag().equals("9")) {
				viewHolder9.tv_title.setText("此商户的其它推荐");
			}
			if (datas.get(position).getTag().equals("8")) {
				viewHolder9.tv_title.setText("吃货们的评论");
				
				// Tag "8" heads the comment section; tapping its arrow opens the reply screen for
				// this record's tid.
				viewHolder9.rela_arrow.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity, FriendCircleReplyActivity.class);
						intent.putExtra("tid", datas.get(position).getTid());
						activity.startActivity(intent);
						
					}
				});
			}
			if (datas.get(position).getTag().equals("10")) {
				viewHolder9.tv_title.setText("近期活动推荐");
			}
		}else if(currentType == TEN_TYPE){
			if(convertView == null){
				viewHolder10 = new ViewHolder10();
				convertView = layoutInflater.inflate(R.layout.bein_listview_other_activity, null,false);
				viewHolder10.riv_header = (ImageView) convertView.findViewById(R.id.riv_header);
				viewHolder10.tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
				viewHolder10.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
				viewHolder10.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
				viewHolder10.tv_advise = (TextView) convertView.findViewById(R.id.tv_advice);
				viewHolder10.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
				viewHolder10.tv_person = (TextView) convertView.findViewById(R.id.tv_person);
				viewHolder10.lin_sign = (LinearLayout) convertView.findViewById(R.id.lin_sign);
				viewHolder10.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);
				viewHolder10.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
				
				convertView.setTag(viewHolder10);
			}else{
				viewHolder10 = (ViewHolder10) convertView.getTag();
			}

			// Activity card: avatar and background image load asynchronously through Glide.
			Glide.with(context).load(datas.get(position).getIconUrl())
			.into(viewHolder10.riv_header);
			Glide.with(context).load(datas.get(position).getImageUrl())
			.into(viewHolder10.iv_bg);
					
			viewHolder10.tv_title.setText(datas.get(position).getTitle());
			viewHolder10.tv_nickname.setText(datas.get(position).getNick());
			viewHolder10.tv_address.setText(datas.get(position).getAddress());
			viewHolder10.tv_advise.setText(datas.get(position).getAdvise());
			String fromTime = datas.get(position).getFromTime();
			
			// fromTime is read as a unix timestamp and formatted with a year-month-day hour-minute
			// pattern in Chinese units.
			String time = UserUtils.unixToTime(Long.valueOf(fromTime), "yyyy年MM月dd日 HH时mm分");
			viewHolder10.tv_time.setText(time);
			
			// remain fills the %s slot, so a value of "3" becomes "仅剩3个名额".
			viewHolder10.tv_person.setText(String.format("仅剩%s个名额", datas.get(position).getRemain()));
			// The marker icon shows only when insider is exactly "1"; any other value, including
			// null, hides it.
			viewHolder10.iv_isd.setVisibility("1".equals(datas.get(position).getInsider())? View.VISIBLE:View.GONE);
			
			// Tapping the card opens the activity detail for this tid and finishes the current
			// screen.
			convertView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,InfoActivityActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("tid", datas.get(position).getTid());
					intent.putExtras(bundle);
					activity.startActivity(intent);
					activity.finish();
				}
			});
			
			// The sign-up button passes tid, price, shop name and image URL to the sign-up screen,
			// then finishes the current screen as well.
			viewHolder10.lin_sign.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,SignUpActivity.class);
					intent.putExtra("tid", datas.get(position).getTid());
					intent.putExtra("price", datas.get(position).getPrice());
					intent.putExtra("shopName", datas.get(position).getShopName());
					intent.putExtra("imageUrl", datas.get(position).getImageUrl());
					activity.startActivity(intent);
					activity.finish();
				}
			});
		}

		return convertView;
	}

	// init image
	public void initInfoImages(MyGridView gv_images, List<RecommendItem> imgspath) {
		// Sets up one image grid: its column count and pixel width come from the image count, and
		// it gets a fresh adapter over the image URLs. Callers must set recommendItem to this
		// grid's JSON before calling, since the click handler captures it from there.
		if (imgspath.size() > 0) {
			final ArrayList<String> list = new ArrayList<String>();
			// The JSON for this grid is copied into a local so a later bind of another row cannot
			// change what this grid's clicks open.
			final String pics = recommendItem;

			for (int i = 0; i < imgspath.size(); i++) {
				list.add(imgspath.get(i).getImageUrl());
			}
			int w = 0;

			// 1 image: 1 column, width 2*wh. 2 or 4: 2 columns, width 2*wh plus one 2 dp gap. 3
			// and 5 to 9: 3 columns, width 3*wh plus two gaps. Example: wh = 261 and 2 dp = 6 px
			// make a 3-column grid 789 px wide. For any other count w stays 0.
			switch (imgspath.size()) {
			case 1:
				w = this.wh * 2;
				gv_images.setNumColumns(1);
				break;
			case 2:
			case 4:
				w = (this.wh * 2)
						+ SysUtils.Dp2Px(context, 2);
				gv_images.setNumColumns(2);
				break;
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				w = this.wh * 3
						+ (SysUtils.Dp2Px(context, 2) * 2);
				gv_images.setNumColumns(3);
				break;
			}
			// The grid gets a fixed width and wraps its height, and it is centered in its
			// RelativeLayout parent.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					w, RelativeLayout.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);

			gv_images.setLayoutParams(lp);
			// A new grid adapter is built on each bind, so the grid always shows the URLs
			// collected for this row.
			this.nearByInfoImgsAdapter = new MyGridViewAdapter(activity, activity,
					list);
			gv_images.setAdapter(nearByInfoImgsAdapter);

			// Before opening the pager, the click restores this grid's own JSON into the shared
			// field, so the pager receives the images of the grid that was tapped.
			gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							recommendItem = pics;
							startImagePagerActivity(position);
						}
					});
		}
	}

	/**
	 * One listener serves both plus/minus buttons of a row. Which constructor was used, and so
	 * which holder field is non-null, fixes the cart request type: "1" for menu rows, "2" for
	 * coupon rows.
	 */
	private class ClickListener implements View.OnClickListener {
		private ViewHolder2 viewHolder;
		private EditText editText;
		private ViewHolder4 viewHolder4;

		/**
		 * Building the listener makes the cart bar visible, so the bar appears as soon as any menu
		 * or coupon row is first inflated.
		 */
		public ClickListener(ViewHolder2 viewHolder, EditText editText) {

			this.viewHolder = viewHolder;
			this.editText = editText;
			rela_shopCart.setVisibility(View.VISIBLE);
		}
		public ClickListener(ViewHolder4 viewHolder4, EditText editText) {

			this.viewHolder4 = viewHolder4;
			this.editText = editText;
			rela_shopCart.setVisibility(View.VISIBLE);
		}

		@Override
		public void onClick(View v) {
			
			//开始判断用户是否登录
			if(!UserUtils.isLogin()){
				// A logged-out user gets only a dialog offering the login screen; no cart request
				// is sent.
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
			}else{
				// The gid is read from the EditText tag at click time, which reuse keeps in step
				// with the row now shown.
				String gid = editText.getTag().toString();
				// Add path: the fly-to-cart animation starts at the button's window position while
				// the request is sent at the same time, with no wait for the reply.
				if (v.getTag().equals("2")) {
					int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
					v.getLocationInWindow(start_location);// 这是获取购买按钮的在屏幕的X、Y坐标（这也是动画开始的坐标）
					
					buyImg = new ImageView(context);// buyImg是动画的图片
					buyImg.setImageResource(R.drawable.bein_sign);// 设置buyImg的图片
					setAnim(buyImg, start_location);// 开始执行动画
					long unixTime = System.currentTimeMillis();
					// The token is the MD5 of the current time in milliseconds, so two adds in the
					// same millisecond send the same token.
					String token = MD5Encode.encode(String.valueOf(unixTime));

					if (viewHolder != null) {
						addToCart("1", gid,token);
					}else if(viewHolder4 != null){
						addToCart("2", gid,token);
					}
				} else if (v.getTag().equals("1")) {
					// Remove path: with no order id yet, nothing has been added, so the click is
					// ignored.
					if(ShoppingCart.getInstance().getOrderId().equals("")){
						return;
					}else{
						for(int i=0;i<ShoppingCart.getInstance().datasAddToCart.size();i++){
							if(gid.equals(ShoppingCart.getInstance().datasAddToCart.get(i).getGid())){
								gid = ShoppingCart.getInstance().datasAddToCart.get(i).getGid();
								break;
							}
						}

						// A remove request is sent only when the gid is non-empty, using the same
						// type rule as adding.
						if(!gid.equals("")){
							if (viewHolder != null) {
								deleteFromCart("1", gid);
							}else if(viewHolder4 != null){
								deleteFromCart("2", gid);
							}
						}else{
							return;
						}
					}
				}
			}
			
		}

	}

	/**
	 * Each holder caches the child views of one layout so a rebind needs no findViewById calls.
	 */
	private static class ViewHolder1 {

		private ImageView rivHeader;
		private TextView tvNick;
		private TextView tvTime;
		private TextView tvContent;
		private TextView tvZan;
		private TextView tvCommentCount;
		private ImageView iv_like;
		private ImageView iv_comment;
	}

	private static class ViewHolder2 {
		public TextView tv_menuName;
		public TextView tv_discountPrice;
		public EditText et_coupon;
		public TextView tv_marketPrice;
		public TextView tv_menuNumber;
		public ImageView iv_recommend;
		public ImageView iv_minus;
		public ImageView iv_add;
		public RelativeLayout lin_pay;
		public EditText et_menu;

	}

	private static class ViewHolder3 {
		public TextView tv_title;
		public TextView tv_condition;
		public LinearLayout lin_arrivalPay;

	}

	private static class ViewHolder4 {

		public TextView tv_menuName;
		public EditText et_coupon;
		public TextView tv_price;
		public TextView tv_number;
		public ImageView iv_minus;
		public ImageView iv_add;

	}

	private static class ViewHolder5 {

		public TextView tv_title;
		public TextView tv_subTitle;

		public ImageView riv_header;
		public TextView tv_like;
		public TextView tv_scan;
		public TextView tv_nickname;
		private ImageView iv_buy;
		private ImageView iv_share;
		private ImageView iv_collect;

		private ImageView iv_location;
		private LinearLayout lin_head;
		private ImageView iv_together;
		private ImageView iv_bg;
	}
	private static class ViewHolder6 {
		public TextView tv_menu;
		
	}

	private static class ViewHolder7 {
		MyGridView gv_images;
		ImageView headphoto;
		TextView disName;
		TextView content;
		TextView time;
		RelativeLayout rl4;
	}
	/**
	 * Carries no views; it exists so the spacer row stores a holder in its tag like every other
	 * type.
	 */
	private static class ViewHolder8 {

	}
	private static class ViewHolder9 {
		public TextView tv_title;

		public RelativeLayout rela_arrow;

	}
	private static class ViewHolder10 {
		public ImageView riv_header;
		public TextView tv_nickname;
		public TextView tv_title;
		public TextView tv_address;
		public TextView tv_advise;
		public TextView tv_time;
		public TextView tv_person;
		public LinearLayout lin_sign;
		public ImageView iv_isd;
		public ImageView iv_bg;

	}
	/**
	 * Opens a full-width comment popup at the bottom of the window. The send button posts its text
	 * as a top-level reply (pid "0") to the tid recorded when the popup opened.
	 */
	public void comment(final View v) {
		final View inflate = LayoutInflater.from(context).inflate(R.layout.bein_popwindow_comment_menu, null);
		// tid is copied here because another row's bind or click can change the field while the
		// popup is open.
		final String commentTid = tid;

		// The final true makes the popup focusable, which the EditText inside it needs to receive
		// keyboard input.
		final PopupWindow pop = new PopupWindow(inflate, activity
				.getWindowManager().getDefaultDisplay().getWidth(),
				LinearLayout.LayoutParams.WRAP_CONTENT, true);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// With a background set and outside touch enabled, a tap outside the popup dismisses it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		// Bottom gravity with zero offsets places the popup along the bottom edge of the window
		// that holds v.
		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		et_comment = (EditText) inflate.findViewById(R.id.et_comment);

		inflate.findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Map<String, String> params = new HashMap<String, String>();
				comment = et_comment.getText().toString();
				// Empty input only shows a toast and keeps the popup open; text made of spaces is
				// not empty and is sent.
				if (comment.equals("")) {
					ToastUtils.show(context, "请输入评论内容");
					return;
				}

				// A logged-out user gets a login dialog and the popup stays open, so the typed
				// text is kept.
				if(!UserUtils.isLogin()){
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
				}else{
					// The post goes out through UserUtils; this method does not wait for its
					// result before dismissing the popup.
					params.put("tid", commentTid);
					params.put("pid", "0");
					params.put("content", comment);
					UserUtils.commentPublish(context,params);
					pop.dismiss();
					// toggleSoftInput with HIDE_NOT_ALWAYS is used here to close the keyboard the
					// popup raised.
					InputMethodManager imm = (InputMethodManager)
							context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.toggleSoftInput(0,
							InputMethodManager.HIDE_NOT_ALWAYS);
					
				}
			}
		});
	}

	/**
	 * Moves the view from the pressed button toward the cart. It is added to a new overlay layer
	 * at the start position, then translated by a set of two animations: a linear horizontal one
	 * and an accelerating vertical one. Together they make a curved path, and when the set ends
	 * the view hides and the badge refreshes.
	 */
	private void setAnim(final View v, int[] start_location) {
		
		anim_mask_layout = null;
		// Each call adds a new transparent full-window layer to the decor view, so the animated
		// view can move over the whole screen, outside the list's bounds.
		anim_mask_layout = createAnimLayout();
		anim_mask_layout.addView(v);// 把动画小球添加到动画层
		final View view = addViewToAnimLayout(anim_mask_layout, v,
				start_location);
		int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
		// The cart icon's window position gives the vertical end point; the horizontal end is
		// fixed instead.
		iv_shopCart.getLocationInWindow(end_location);// shopCart是购物车

		// 计算位移
		int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
		// Horizontal travel is -startX + 40, which ends the view 40 px from the window's left edge
		// whatever the cart's x. Example: a start at (900, 1500) with the cart at y = 1800 gives
		// endX = -860 and endY = 300.
		int endY = end_location[1] - start_location[1];// 动画位移的y坐标
		TranslateAnimation translateAnimationX = new TranslateAnimation(0,
				endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,
				0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		// The false argument lets each child keep its own interpolator, so x moves evenly while y
		// speeds up, which draws the arc.
		AnimationSet set = new AnimationSet(false);
		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		// The 800 ms set on the set applies to both children, so both axes finish together.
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

			// 动画的结束
			@Override
			public void onAnimationEnd(Animation animation) {
				// The badge shows the cart size at the moment the animation ends. The add reply,
				// whenever it arrives, refreshes the badge again through refreshShopCart.
				v.setVisibility(View.GONE);
				
				int buyNum = ShoppingCart.getInstance().datasAddToCart.size(); //要显示的数字
				buyNumView.setText(String.valueOf(buyNum));		
				buyNumView.setBadgePosition(2);
				buyNumView.show();
				
				
			}
		});

	}

	/**
	 * 创建动画层
	 */
	private ViewGroup createAnimLayout() {
		// Builds a transparent LinearLayout the size of its parent and attaches it to the window's
		// decor view, so children placed by margins use window coordinates.
		ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(context);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		animLayout.setLayoutParams(lp);
		// A fixed id of Integer.MAX_VALUE is assigned to every layer this method creates.
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);

		return animLayout;
	}

	/**
	 * 将View添加到动画层
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view,
			int[] location) {
		// The view is placed by its left and top margins, so inside the full-window LinearLayout
		// it appears at the window coordinates in location.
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

	//刷新购物车
	public void refreshShopCart(){
		// Syncs the badge and price label with the cart singleton. The badge shows the entry
		// count, and the price is the sum of each entry's minprice parsed as a double. Example:
		// entries priced "12.5" and "8" give "￥20.5".
		int buyNum = ShoppingCart.getInstance().datasAddToCart.size(); //要显示的数字
		buyNumView.setText(String.valueOf(buyNum));
		buyNumView.setBadgePosition(2);
		buyNumView.show();
		//计算价格
		double buyAmount = 0;
		for(int i =0;i<ShoppingCart.getInstance().datasAddToCart.size();i++){
			buyAmount +=Double.valueOf(ShoppingCart.getInstance().datasAddToCart.get(i).getMinprice().toString());
		}
		tv_price.setText("￥"+Double.toString(buyAmount));
	}
	//商家优惠券和优惠活动加入购物车
	public void addToCart(final String type,final String gid, final String token) {
		
		// Posts one add for gid. On a non-empty reply, the cart list and order id are replaced
		// with the server's, and the rows and badge are refreshed. A null or empty result leaves
		// all cart state untouched.
		JsonRequest request = new JsonRequest("https://www.shop.example/app2/rest/app/neworder/addToCart", AddToCartResponse.class,new Response.Listener<AddToCartResponse>() {

			@Override
			public void onResponse(AddToCartResponse response) {
				if (response.getResults() != null&& response.getResults().size() != 0) {
					// The reply holds the full cart, so the local list is cleared and refilled,
					// not appended, which keeps it from counting entries twice.
					ShoppingCart.getInstance().datasAddToCart.clear();
					// The order id from the first entry is reused by later adds and removes
					// through the oid parameter; remove clicks are ignored while it is empty.
					ShoppingCart.getInstance().setOrderId(response.getResults().get(0).getOrderid());
					ShoppingCart.getInstance().datasAddToCart.addAll(response.getResults());
					// Rebinding all rows makes every plus/minus count recount itself from the new
					// cart list.
					notifyDataSetChanged();
					refreshShopCart();
				}
			}
		}){

			// Returning 0 makes this request compare equal to any other one.
			@Override
			public int compareTo(Object another) {
				return 0;
			}
			
			// The parameters are built when the request asks for them, so oid is read from the
			// singleton then, not when addToCart was called.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> params = new HashMap<String, String>();
				params.put("userName",  BeinLocalUserDataModel.userName);
				params.put("accessToken",  BeinLocalUserDataModel.accessToken);
				params.put("gid", gid);
				params.put("token", token);
				params.put("oid", ShoppingCart.getInstance().getOrderId());
				params.put("type", type);
				params.put("typeid", "1");
				return params;
			}
		};
		// The request is queued on the application-wide queue and its reply arrives later through
		// the listener above.
		FWApplication.queues.add(request);
	}

	//商家优惠券和优惠活动删除购物车
	public void deleteFromCart(final String type,final String gid) {
		// Posts the removal of one gid from the current order. A non-empty reply replaces the cart
		// list; a null or empty one clears it. Unlike addToCart, the order id is left as it was,
		// and the rows and badge are refreshed in both cases.
		JsonRequest request = new JsonRequest("https://www.shop.example/v2/app2/rest/app/cart/single/remove",
				AddToCartResponse.class,
				new Response.Listener<AddToCartResponse>() {

					@Override
					public void onResponse(AddToCartResponse response) {
						if (response.getResults() != null&& response.getResults().size() != 0) {

							ShoppingCart.getInstance().datasAddToCart.clear();
							ShoppingCart.getInstance().datasAddToCart.addAll(response.getResults());
						}else{
							// An empty reply means nothing remains in the cart, so clearing it
							// makes the badge read 0 and the total ￥0.0.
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
				params.put("userName",  BeinLocalUserDataModel.userName);
				params.put("accessToken",  BeinLocalUserDataModel.accessToken);
				params.put("gid", gid);
				params.put("oid", ShoppingCart.getInstance().getOrderId());
				params.put("type", type);
				params.put("typeid", "1");
				return params;
			}
		};
		FWApplication.queues.add(request);
	}

	//显示购物车
	public void showShoppingCart(){
		// Opens the cart screen with an empty bundle, using the same request code as the
		// pay-on-arrival row.
		Intent intent = new Intent(activity.getBaseContext(),ShoppingCartActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 1794);
	}
	/**
	 * Opens the image viewer with the JSON string in recommendItem, the tapped index and the
	 * fragment index. Callers must set recommendItem to the tapped grid's JSON first, as the
	 * grid's click handler does.
	 */
	protected void startImagePagerActivity(int position) {
		Intent intent = new Intent(activity, SimpleImageActivity.class);

		Bundle bundle = new Bundle();
		// The whole JSON list is passed on, not only the tapped URL, so the viewer can page
		// through every image of that grid starting at pos.
		bundle.putString("recommendItem", recommendItem);
		bundle.putInt("pos", position);
		bundle.putInt("frIndex", ImageTextPagerFragment.INDEX);
		intent.putExtras(bundle);
		activity.startActivity(intent);

	}
}
