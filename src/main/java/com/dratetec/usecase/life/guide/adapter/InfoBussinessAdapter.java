/*
 * Binds a mixed-type ListView for a shop detail screen. Each InfoBussinessResponse row's tag picks
 * one of thirteen view types, and getView either inflates that type's layout or recycles it
 * through a per-type view holder, then fills it from the row. Row controls can open other screens,
 * show a bottom popup whose text comment() posts through UserUtils, or, on menu rows, install
 * GoodsClickListener on the checkbox. That listener checks login, plays the fly-to-cart animation
 * built by setAnim, createAnimLayout and addViewToAnimLayout, and calls addToCart or
 * deleteFromCart, whose Volley replies rewrite the cart list shared with the ShoppingCart
 * singleton and refresh this adapter. recommendItem carries menu-picture JSON to
 * startImagePagerActivity, so it must be set just before that call.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.shopcart.ShoppingCartActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.usecase.life.guide.model.bean.AddToCartResponse;
import com.dratetec.usecase.life.guide.model.bean.BzActivityListResponse;
import com.dratetec.usecase.life.guide.model.bean.BzRecommendListResponse;
import com.dratetec.usecase.life.guide.model.bean.InfoBussinessResponse;
import com.dratetec.usecase.life.guide.model.bean.RecommendItem;
import com.dratetec.usecase.life.guide.ui.activity.ArrivalPay1Activity;
import com.dratetec.usecase.life.guide.ui.activity.BusinessListActivity;
import com.dratetec.usecase.life.guide.ui.activity.BuyCouponActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivityActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.usecase.life.guide.ui.fragment.ImageTextPagerFragment;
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
 * Keeps one shared set of holder fields and scratch fields (currentType, recommendItem,
 * recommendPics), so binding code and click handlers read whatever the last bound or clicked row
 * left there.
 */
public class InfoBussinessAdapter extends BaseAdapter {
	/**
	 * Must match the number of distinct types getItemViewType returns for real rows. ONE_TYPE
	 * through THIRTEEN_TYPE are 0 to 12, so 13 gives ListView one recycle pool per type.
	 */
	private static final int TYPE_COUNT = 13;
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
	private static final int ELEVEN_TYPE = 10;
	private static final int TWELVE_TYPE = 11;
	private static final int THIRTEEN_TYPE = 12;
	private ArrayList<InfoBussinessResponse> datas;
	private Activity activity;
	/**
	 * Set at the top of each getView call and read only within that call. After a call it holds
	 * the type of the last bound row.
	 */
	private int currentType;
	/**
	 * Points at the text box of the most recently opened comment popup, and the send button reads
	 * from it.
	 */
	private EditText et_comment;

	/**
	 * A new image is made on each add click in the click listeners, and it is the view that
	 * setAnim moves and then hides.
	 */
	private ImageView buyImg;
	/**
	 * Each setAnim call replaces this with a fresh overlay from createAnimLayout.
	 */
	private ViewGroup anim_mask_layout;

	/**
	 * shopName and imageUrl are only forwarded to ShoppingCartActivity. tid is the id posted with
	 * every comment sent from comment().
	 */
	private String shopName;
	private String imageUrl;
	private String tid;

	/**
	 * Each holder field is overwritten whenever a row of its type is bound, so it refers to the
	 * last bound row's views. Listeners take per-row data from datas by position, not from these
	 * fields.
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
	private ViewHolder11 viewHolder11 = null;
	private ViewHolder12 viewHolder12 = null;
	private ViewHolder13 viewHolder13 = null;

	/**
	 * Raw menu-picture JSON. startImagePagerActivity sends whatever this holds at the moment it is
	 * called, so both callers assign it first.
	 */
	private String recommendItem;
	/**
	 * Parsed form of recommendItem, rebuilt before each use in getView and in the menu-row click.
	 */
	private List<RecommendItem> recommendPics;
	private String comment;
	private MyGridViewAdapter nearByInfoImgsAdapter;
	/**
	 * Size unit for the picture grid. The constructor computes it once from the screen width, and
	 * initInfoImages uses it.
	 */
	private int wh;
	/**
	 * The very list object the ShoppingCart singleton held when this adapter was built. addToCart
	 * and deleteFromCart change it in place with clear and addAll, so the singleton sees the new
	 * cart contents.
	 */
	private List<AddToCartResponse.AddToCart> datasAddToCart = ShoppingCart
			.getInstance().datasAddToCart;

	public InfoBussinessAdapter(Activity activity,
			ArrayList<InfoBussinessResponse> datas, String shopName,
			String imageUrl, String tid) {
		this.activity = activity;
		this.datas = datas;
		this.shopName = shopName;
		this.imageUrl = imageUrl;
		this.tid = tid;
		// Screen width minus SysUtils.Dp2Px(activity, 99), split in three with integer division.
		// If the width is 1080 and Dp2Px returns 297, wh is 783 / 3 = 261.
		wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(activity, 99)) / 3;
	}

	/**
	 * Opens the cart screen with the shop name and image URL as extras under request code 2305, so
	 * the result reaches the activity's onActivityResult with that code. The added Bundle is empty
	 * and contributes no extras.
	 */
	public void showShoppingCart() {
		Intent intent = new Intent(activity.getBaseContext(),
				ShoppingCartActivity.class);
		intent.putExtra("shopName", shopName);
		intent.putExtra("imageUrl", imageUrl);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		activity.startActivityForResult(intent, 2305);
	}

	/**
	 * One list row per response object. datas is the caller's list held by reference, so changes
	 * to it appear after notifyDataSetChanged.
	 */
	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	/**
	 * Ids are plain positions, so an item's id changes when rows before it are inserted or
	 * removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps the row's string tag to a type by chained equality checks. "0" to "5" map to types 0 to
	 * 5; "6", "7" and "10" all map to SEVEN_TYPE; "8" and "9" map to EIGHT_TYPE and NINE_TYPE;
	 * "11" to "14" map to TEN_TYPE through THIRTEEN_TYPE. For example, tag "12" gives ELEVEN_TYPE,
	 * value 10. Any other tag, including null, gives -1.
	 */
	@Override
	public int getItemViewType(int position) {
		return "0".equals(datas.get(position).getTag()) ? ONE_TYPE
				: "1".equals(datas.get(position).getTag()) ? TWO_TYPE
						: "2".equals(datas.get(position).getTag()) ? THREE_TYPE
								: "3".equals(datas.get(position).getTag()) ? FOUR_TYPE
										: "4".equals(datas.get(position)
												.getTag()) ? FIVE_TYPE
												: "5".equals(datas
														.get(position).getTag()) ? SIX_TYPE
														: "6".equals(datas.get(
																position)
																.getTag()) ? SEVEN_TYPE
																: "7".equals(datas
																		.get(position)
																		.getTag()) ? SEVEN_TYPE
																		: "8".equals(datas
																				.get(position)
																				.getTag()) ? EIGHT_TYPE
																				: "9".equals(datas
																						.get(position)
																						.getTag()) ? NINE_TYPE
																						: "10".equals(datas
																								.get(position)
																								.getTag()) ? SEVEN_TYPE
																								: "11".equals(datas
																										.get(position)
																										.getTag()) ? TEN_TYPE
																										: "12".equals(datas
																												.get(position)
																												.getTag()) ? ELEVEN_TYPE
																												: "13".equals(datas
																														.get(position)
																														.getTag()) ? TWELVE_TYPE
																														: "14".equals(datas
																																.get(position)
																																.getTag()) ? THIRTEEN_TYPE
																																: -1;
	}

	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}

	/**
	 * Each branch handles one type. A null convertView is inflated with a null parent and gets a
	 * new holder stored as its tag; otherwise the holder is read back from the tag. The cast
	 * relies on ListView handing back recycled views only of the same type, which depends on
	 * getItemViewType and getViewTypeCount agreeing.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(activity);
		final InfoBussinessResponse record = datas.get(position);
		// Stored in a field, but every branch below is chosen from this value within the same
		// call.
		currentType = getItemViewType(position);

		if (currentType == ONE_TYPE) {
			// list_item that contains user's comment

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

			// Glide loads the avatar into the recycled ImageView. All texts are set on every bind,
			// so a reused view never keeps the previous row's values.
			Glide.with(activity).load(datas.get(position).getIconUrl())
					.into(viewHolder1.rivHeader);
			viewHolder1.tvNick.setText(datas.get(position).getNick());
			viewHolder1.tvTime.setText(datas.get(position).getDateline());
			viewHolder1.tvContent.setText(datas.get(position).getComment());
			viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
			viewHolder1.tvCommentCount
					.setText(datas.get(position).getReplyCount());

			viewHolder1.iv_like.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});

			// Passes the tapped icon as the anchor, and comment() uses it only to place the popup
			// at the bottom of that icon's window.
			viewHolder1.iv_comment.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					comment(v);
				}
			});

		}

		else if (currentType == TWO_TYPE) {
			// list_item that contains menu list
			if (convertView == null) {
				viewHolder2 = new ViewHolder2();
				convertView = layoutInflater
						.inflate(R.layout.bein_list_view_item_recommend_menu,
								null, false);
				viewHolder2.tv_menuName = (TextView) convertView
						.findViewById(R.id.tv_menuName);
				viewHolder2.tv_discountPrice = (TextView) convertView
						.findViewById(R.id.tv_minPrice);
				viewHolder2.tv_marketPrice = (TextView) convertView
						.findViewById(R.id.tv_price);
				viewHolder2.iv_recommend = (ImageView) convertView
						.findViewById(R.id.iv_imageUrl);
				viewHolder2.cb_sel = (CheckBox) convertView
						.findViewById(R.id.cb_select);
				convertView.setTag(viewHolder2);
			} else {
				viewHolder2 = (ViewHolder2) convertView.getTag();
			}
			Glide.with(activity).load(datas.get(position).getIconUrl())
					.into(viewHolder2.iv_recommend);
			viewHolder2.tv_menuName.setText(datas.get(position).getTitle());
			// The minimum price goes into the view held as tv_marketPrice with the current-price
			// label, and getPrice goes into tv_discountPrice with the original-price label.
			viewHolder2.tv_marketPrice.setText(String.format("现价：¥%s", datas.get(
					position).getMinPrice()));
			viewHolder2.tv_discountPrice.setText(String.format("原价：%s", datas.get(
					position).getPrice()));

			// Stores this row's menu JSON in the shared field. Later rows overwrite it, which is
			// why the row click below reads it again.
			recommendItem = datas.get(position).getMenuPics();

			// Checking sets the tag "add" and unchecking sets "minus"; either way a new
			// GoodsClickListener for this row's gid replaces the click listener. CompoundButton
			// toggles before it calls its click listener, so the listener installed here sees the
			// new tag on the same tap.
			viewHolder2.cb_sel
					.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (isChecked) {
								buttonView.setTag("add");
								buttonView
										.setOnClickListener(new GoodsClickListener(
												datas.get(position).getGid()));
							} else {
								buttonView.setTag("minus");
								buttonView
										.setOnClickListener(new GoodsClickListener(
												datas.get(position).getGid()));
							}
						}
					});

			// A row tap re-parses this row's menu pictures and opens the pager, passing the list
			// position as the start index.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					recommendPics = new ArrayList<RecommendItem>();
					recommendItem = datas.get(position).getMenuPics();
					recommendPics = JSON.parseArray(recommendItem,
							RecommendItem.class);
					startImagePagerActivity(position);
				}
			});

			Integer goodsNums = 0;
			final String gid = record.getGid();
			if (!datasAddToCart.isEmpty()) {
				for (int i = 0; i < datasAddToCart.size(); i++) {
					if (datasAddToCart.get(i).getGid().equals(gid)) {
						goodsNums++;
					}
				}
			}
		}

		else if (currentType == THREE_TYPE) {
			if (convertView == null) {
				viewHolder3 = new ViewHolder3();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_business_arrival_pay_item, null,
						false);
				viewHolder3.tv_arrivalPay = (TextView) convertView
						.findViewById(R.id.tv_arrivalpay);
				convertView.setTag(viewHolder3);
			} else {
				viewHolder3 = (ViewHolder3) convertView.getTag();
			}
			// Opens ArrivalPay1Activity with no extras, because this row carries no data of its
			// own.
			viewHolder3.tv_arrivalPay.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,
							ArrivalPay1Activity.class);
					activity.startActivity(intent);
				}
			});

		}

		else if (currentType == FOUR_TYPE) {
			if (convertView == null) {
				viewHolder4 = new ViewHolder4();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_business_coupon_item, null, false);
				viewHolder4.tv_coupon = (TextView) convertView
						.findViewById(R.id.tv_coupon);
				convertView.setTag(viewHolder4);
			} else {
				viewHolder4 = (ViewHolder4) convertView.getTag();
			}
			// Opens BuyCouponActivity with no extras.
			viewHolder4.tv_coupon.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity,
							BuyCouponActivity.class);
					activity.startActivity(intent);
				}
			});
		}

		else if (currentType == FIVE_TYPE) {
			// list_item that contains other recommendations
			if (convertView == null) {
				viewHolder5 = new ViewHolder5();
				convertView = layoutInflater.inflate(
						R.layout.bein_listview_other_activity1, null, false);
				viewHolder5.galleryItem = (GalleryItem) convertView
						.findViewById(R.id.item_gallery);
				convertView.setTag(viewHolder5);
			} else {
				viewHolder5 = (ViewHolder5) convertView.getTag();
			}

			// Each lookup below reduces the gallery position modulo the list size, so any position
			// maps into the list. With three entries, position 7 reads entry 1.
			final List<BzRecommendListResponse.BzRecommendList> recommendList = datas
					.get(position).getRecommendList();
			viewHolder5.galleryItem
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// Opens the chosen shop's detail screen with its tid, bid, title and
							// image URL, under request code 2309.
							Intent intent = new Intent(activity,
									InfoBussiness1Activity.class);
							Bundle bundle = new Bundle();
							bundle.putString("tid",
									recommendList.get(
											position % recommendList.size())
											.getTid());
							bundle.putString("bid",
									recommendList.get(
											position % recommendList.size())
											.getBid());
							bundle.putString("shopName",
									recommendList.get(
											position % recommendList.size())
											.getTitle());
							bundle.putString("imageUrl",
									recommendList.get(
											position % recommendList.size())
											.getImageUrl());

							intent.putExtras(bundle);
							activity.startActivityForResult(intent, 2309);
						}
					});
		}

		else if (currentType == SIX_TYPE) {

			if (convertView == null) {
				viewHolder6 = new ViewHolder6();
				convertView = layoutInflater.inflate(
						R.layout.bein_listview_item_empty, null, false);
				convertView.setTag(viewHolder6);
			} else {
				viewHolder6 = (ViewHolder6) convertView.getTag();
			}
		}

		else if (currentType == SEVEN_TYPE) {
			// list_item that contains other recommendation
			if (convertView == null) {
				viewHolder7 = new ViewHolder7();
				convertView = layoutInflater.inflate(
						R.layout.bein_listview_item_other_recommend, null,
						false);
				viewHolder7.tv_title = (TextView) convertView
						.findViewById(R.id.tv_title);
				viewHolder7.rela_arrow = (RelativeLayout) convertView
						.findViewById(R.id.rela_arrow);
				viewHolder7.iv_arrow = (ImageView) convertView
						.findViewById(R.id.iv_arrow);
				convertView.setTag(viewHolder7);
			} else {
				viewHolder7 = (ViewHolder7) convertView.getTag();
			}
			// Tags "6", "7" and "10" share this layout. Each check sets both the title and the
			// arrow listener, so a recycled view is fully rebound. Tag "6" opens
			// BusinessListActivity with cateid "2" and tag "10" with cateid "1", both for this
			// row's bid.
			if (datas.get(position).getTag().equals("6")) {
				viewHolder7.tv_title.setText("此商户的其它推荐");
				viewHolder7.rela_arrow.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								BusinessListActivity.class);
						intent.putExtra("cateid", "2");
						intent.putExtra("bid", datas.get(position).getBid());
						activity.startActivity(intent);
					}
				});
			}
			// Tag "7" opens the reply list for this row's tid.
			if (datas.get(position).getTag().equals("7")) {
				viewHolder7.tv_title.setText("吃货们的评论");
				viewHolder7.rela_arrow.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								FriendCircleReplyActivity.class);
						intent.putExtra("tid", datas.get(position).getTid());
						activity.startActivity(intent);
					}
				});
			}
			if (datas.get(position).getTag().equals("10")) {
				viewHolder7.tv_title.setText("此商户的其它活动");
				viewHolder7.rela_arrow.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(activity,
								BusinessListActivity.class);
						intent.putExtra("cateid", "1");
						intent.putExtra("bid", datas.get(position).getBid());
						activity.startActivity(intent);
					}
				});
			}

		}

		else if (currentType == EIGHT_TYPE) {
			if (convertView == null) {
				datas.get(position).getMenuPics();
				viewHolder8 = new ViewHolder8();
				convertView = layoutInflater.inflate(
						R.layout.bein_recommend_menu_item, null, false);
				viewHolder8.tv_menu = (TextView) convertView
						.findViewById(R.id.tv_menu);
				convertView.setTag(viewHolder8);
			} else {
				viewHolder8 = (ViewHolder8) convertView.getTag();
			}
			// Set outside the null check, so reused views show this row's menu name.
			viewHolder8.tv_menu.setText(datas.get(position).getMenuName());
		}

		else if (currentType == NINE_TYPE) {
			// list_item that contains menu pictures

			if (convertView == null) {
				convertView = layoutInflater.inflate(
						R.layout.bein_item_listview, null, false);
				viewHolder9 = new ViewHolder9();
				viewHolder9.rl4 = (RelativeLayout) convertView
						.findViewById(R.id.rl4);
				viewHolder9.gv_images = (MyGridView) convertView
						.findViewById(R.id.gv_images);
				convertView.setTag(viewHolder9);
			} else {
				viewHolder9 = (ViewHolder9) convertView.getTag();
			}

			// fastjson parses the row's menu JSON into RecommendItem objects. A null or empty
			// result hides the rl4 block instead of filling the grid.
			recommendPics = new ArrayList<RecommendItem>();
			recommendItem = datas.get(position).getMenuPics();
			recommendPics = JSON.parseArray(recommendItem, RecommendItem.class);
			if (recommendPics != null && recommendPics.size() > 0) {

				viewHolder9.rl4.setVisibility(View.VISIBLE);
				initInfoImages(viewHolder9.gv_images, recommendPics);
			} else {
				viewHolder9.rl4.setVisibility(View.GONE);
			}

		}

		else if (currentType == TEN_TYPE) {
			// list_item that contains other activities
			if (convertView == null) {
				viewHolder10 = new ViewHolder10();
				convertView = layoutInflater.inflate(
						R.layout.bein_listview_other_activity1, null, false);
				viewHolder10.galleryItem = (GalleryItem) convertView
						.findViewById(R.id.item_gallery);
				convertView.setTag(viewHolder10);
			} else {
				viewHolder10 = (ViewHolder10) convertView.getTag();
			}

			// Uses the same modulo lookup as the recommendation gallery, but passes only the
			// activity's tid to InfoActivityActivity.
			final List<BzActivityListResponse.BzActivityList> activityList = datas
					.get(position).getActivityList();

			viewHolder10.galleryItem
					.setOnItemClickListener(new OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							Intent intent = new Intent(activity,
									InfoActivityActivity.class);
							Bundle bundle = new Bundle();
							bundle.putString(
									"tid",
									activityList
											.get(position
													% activityList
															.size()).getTid());
							intent.putExtras(bundle);
							activity.startActivity(intent);
						}
					});
		}

		else if (currentType == ELEVEN_TYPE) {
			if (convertView == null) {
				viewHolder11 = new ViewHolder11();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_bussiness_prompt, null, false);

				viewHolder11.lin_prompt = (LinearLayout) convertView
						.findViewById(R.id.lin_prompt);
				viewHolder11.tv_prompt = (TextView) convertView
						.findViewById(R.id.tv_prompt);
				convertView.setTag(viewHolder11);
			} else {
				viewHolder11 = (ViewHolder11) convertView.getTag();
			}

			// 判断控件中数据是否为空
			if (!TextUtils.isEmpty(datas.get(position).getPrompt())) {
				// The prompt is stored base64 encoded and is decoded by UserUtils.base64Decode
				// before display; an empty value hides the whole block.
				viewHolder11.lin_prompt.setVisibility(View.VISIBLE);
				viewHolder11.tv_prompt.setText(UserUtils.base64Decode(datas
						.get(position).getPrompt()));
			} else {
				viewHolder11.lin_prompt.setVisibility(View.GONE);
			}
		}

		else if (currentType == TWELVE_TYPE) {
			if (convertView == null) {
				viewHolder12 = new ViewHolder12();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_bussiness_service, null, false);

				viewHolder12.lin_service = (LinearLayout) convertView
						.findViewById(R.id.lin_service);
				viewHolder12.tv_service = (TextView) convertView
						.findViewById(R.id.tv_service);
				convertView.setTag(viewHolder12);
			} else {
				viewHolder12 = (ViewHolder12) convertView.getTag();
			}

			// 判断服务内容中的内容是否为空
			if (!TextUtils.isEmpty(datas.get(position).getService())) {

				// The service text is decoded the same way, and an empty value hides lin_service.
				viewHolder12.lin_service.setVisibility(View.VISIBLE);
				viewHolder12.tv_service.setText(UserUtils.base64Decode(datas
						.get(position).getService()));
			} else {
				viewHolder12.lin_service.setVisibility(View.GONE);
			}
		}

		else if (currentType == THIRTEEN_TYPE) {
			if (convertView == null) {
				viewHolder13 = new ViewHolder13();
				convertView = layoutInflater.inflate(
						R.layout.bein_info_bussiness_operation_period, null,
						false);

				viewHolder13.lin_operationPeriod = (LinearLayout) convertView
						.findViewById(R.id.lin_period);
				viewHolder13.tv_launchStartTime = (TextView) convertView
						.findViewById(R.id.tv_launchStartTime);
				viewHolder13.tv_launchendTime = (TextView) convertView
						.findViewById(R.id.tv_launchendTime);

				viewHolder13.tv_dinnerStartTime = (TextView) convertView
						.findViewById(R.id.tv_dinnerStartTime);
				viewHolder13.tv_dinnerendTime = (TextView) convertView
						.findViewById(R.id.tv_dinnerendTime);
				convertView.setTag(viewHolder13);
			} else {
				viewHolder13 = (ViewHolder13) convertView.getTag();
			}

			// The decoded period is a JSON array read by index: entries 0 and 1 fill the lunch
			// start and end, and 2 and 3 fill the dinner start and end, so it needs at least four
			// entries. For example, ["11:00","14:00","17:00","21:00"] shows lunch 11:00 to 14:00
			// and dinner 17:00 to 21:00.
			String period = UserUtils.base64Decode(datas.get(position)
					.getOperationPeriod());
			if (!TextUtils.isEmpty(period)) {
				// The double cast views fastjson's List<Object> as List<String>. Each element is
				// cast to String when read, so the entries must be JSON strings.
				List<String> periodDatas = (List<String>) (List) JSON.parseArray(period);
				viewHolder13.lin_operationPeriod.setVisibility(View.VISIBLE);
				viewHolder13.tv_launchStartTime.setText(periodDatas.get(0));
				viewHolder13.tv_launchendTime.setText(periodDatas.get(1));
				viewHolder13.tv_dinnerStartTime.setText(periodDatas.get(2));
				viewHolder13.tv_dinnerendTime.setText(periodDatas.get(3));
			} else {
				viewHolder13.lin_operationPeriod.setVisibility(View.GONE);
			}
		}

		// Returns the inflated or recycled view. For type -1 no branch runs and convertView is
		// returned as passed in.
		return convertView;
	}

	/**
	 * Collects the items' image URLs, sizes the grid from their count and wh, then installs a
	 * MyGridViewAdapter and a click listener that reopens the pager. An empty list does nothing.
	 */
	public void initInfoImages(MyGridView gv_images, List<RecommendItem> imgspath) {
		if (imgspath.size() > 0) {
			ArrayList<String> list = new ArrayList<String>();
			// Captured now, while recommendItem still holds the JSON that getView parsed imgspath
			// from.
			final String pics = recommendItem;

			for (int i = 0; i < imgspath.size(); i++) {
				list.add(imgspath.get(i).getImageUrl());
			}

			int w = 0;
			// Column count and width follow the picture count, with a Dp2Px(activity, 2) gap
			// between columns. One picture uses 1 column and width 2 × wh; two or four use 2
			// columns; three and five to nine use 3. With wh 261 and a gap of 6, four pictures
			// give 2 × 261 + 6 = 528 and six give 3 × 261 + 2 × 6 = 795.
			switch (imgspath.size()) {
			case 1:
				w = wh * 2;
				gv_images.setNumColumns(1);
				break;
			case 2:
				w = wh * 2 + SysUtils.Dp2Px(activity, 2);
				gv_images.setNumColumns(2);
				break;
			case 3:
				w = wh * 3 + SysUtils.Dp2Px(activity, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 4:
				w = wh * 2 + SysUtils.Dp2Px(activity, 2);
				gv_images.setNumColumns(2);
				break;
			case 5:
				w = wh * 3 + SysUtils.Dp2Px(activity, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 6:
				w = wh * 3 + SysUtils.Dp2Px(activity, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 7:
				w = wh * 3 + SysUtils.Dp2Px(activity, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 8:
				w = wh * 3 + SysUtils.Dp2Px(activity, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			case 9:
				w = wh * 3 + SysUtils.Dp2Px(activity, 2) * 2;
				gv_images.setNumColumns(3);
				break;
			// Above nine pictures, w stays 0 and the column count is left as it was.
			default:
				break;
			}
			// Built as RelativeLayout params, which suit a RelativeLayout parent. The height wraps
			// the grid's rows.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					w, RelativeLayout.LayoutParams.WRAP_CONTENT);
			gv_images.setLayoutParams(lp);
			// A new grid adapter is made on every bind, with the activity passed as both of its
			// first two arguments.
			nearByInfoImgsAdapter = new MyGridViewAdapter(activity, activity,
					list);
			gv_images.setAdapter(nearByInfoImgsAdapter);
			gv_images.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// arg2 is the index within this grid's pictures and becomes the pager's start
					// position; this grid's own pictures are put back in recommendItem first.
					recommendItem = pics;
					startImagePagerActivity(arg2);
				}
			});
		}
	}

	/**
	 * Shows a full-width, focusable popup with a text box and a send button at the bottom of v's
	 * window. Send rejects empty text with a toast and asks users who are not logged in to log in.
	 * Otherwise it posts the text with the adapter's tid and pid "0".
	 */
	public void comment(View v) {
		View inflate = LayoutInflater.from(activity).inflate(
				R.layout.bein_popwindow_comment_menu, null);
		final PopupWindow pop = new PopupWindow(inflate, activity
				.getWindowManager().getDefaultDisplay().getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// The second call replaces the mode set by the first, so SOFT_INPUT_ADJUST_RESIZE is the
		// one that stays.
		pop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 点击其他地方消失
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		// Kept in a field because the send listener reads it, and opening another popup repoints
		// it.
		et_comment = (EditText) inflate.findViewById(R.id.et_comment);
		inflate.findViewById(R.id.btn_comment).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only an exactly empty string is rejected, so text made only of spaces is
						// sent.
						comment = et_comment.getText().toString();
						if (comment.equals("")) {
							ToastUtils.show(activity, "请输入评论内容");
						} else {
							if (!UserUtils.isLogin()) {
								AlertDialog.Builder builder = new AlertDialog.Builder(
										activity);
								builder.setMessage("请先登录！");
								builder.setPositiveButton("登录",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												activity.startActivity(new Intent(
														activity,
														LoginActivity.class));
											}
										});
								builder.setNegativeButton("取消", null);
								builder.show();
							} else {
								// Posts through UserUtils.commentPublish. The popup closes and the
								// keyboard is toggled as soon as that call returns.
								Map<String, String> params = new HashMap<String, String>();
								params.put("tid", tid);
								params.put("pid", "0");
								params.put("content", comment);
								UserUtils.commentPublish(activity, params);
								pop.dismiss();

								InputMethodManager imm = (InputMethodManager) activity
										.getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.toggleSoftInput(0,
										InputMethodManager.HIDE_NOT_ALWAYS);
							}

						}
					}

				});
	}

	/**
	 * 播放商品飞向购物车的动画
	 * 
	 * @param v
	 * @param start_location
	 */
	private void setAnim(final View v, int[] start_location) {
		// Builds a new transparent overlay on the decor view and puts v in it at start_location,
		// so the image can travel across the whole window instead of staying inside the list row.
		anim_mask_layout = null;
		anim_mask_layout = createAnimLayout();
		anim_mask_layout.addView(v);
		// addViewToAnimLayout only sets margins. v was already added above, so the new params take
		// effect on the next layout pass.
		final View view = addViewToAnimLayout(anim_mask_layout, v,
				start_location);

		// The target is read from the cart icon held by the ShoppingCart singleton, in window
		// coordinates like start_location.
		int[] end_location = new int[2];
		ShoppingCart.getInstance().getIv_shopCart()
				.getLocationInWindow(end_location);

		// The horizontal end is fixed at 40 px from the window's left edge and does not use
		// end_location[0]; the vertical end is the icon's top. Starting at (600, 900) with the
		// icon at y = 1700 gives endX = -560 and endY = 800.
		int endX = 0 - start_location[0] + 40;
		int endY = end_location[1] - start_location[1];

		// TranslateAnimation 创建一个位移的动画
		TranslateAnimation translateAnimationX = new TranslateAnimation(0, endX,
				0, 0);

		// X moves at constant speed while Y accelerates, so together the image follows a curve
		// that bends down toward the cart.
		translateAnimationX.setInterpolator(new LinearInterpolator());

		// 设置动画执行的次数，-1表示一直进行
		translateAnimationX.setRepeatCount(0);

		// setFillAfter:动画执行完后，是否停留在执行完的状态
		// setFillAfter(true)停留在完成的状态
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0, 0,
				endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 只执行一次
		translateAnimationX.setFillAfter(true);

		// AnimationSet动画集合
		AnimationSet set = new AnimationSet(false);
		// 是否使用同一个插值器，默认值是FALSE。 动画效果保持一致
		// setFillAfter： 当动画结束后，控件是否停留在动画执行后的位置，指的是动画结束后保持最终的状态
		set.setFillAfter(false);
		// new AnimationSet(false) lets each child keep its own interpolator. The set's 800 ms
		// duration is pushed to both children, so they run side by side.
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);

		// setDuration 动画在多长时间内执行完成
		set.setDuration(800);// 动画的执行时间

		// 开始动画
		view.startAnimation(set);

		// 动画后监听事件
		set.setAnimationListener(new AnimationListener() {

			// 动画开始
			@Override
			public void onAnimationStart(Animation animation) {
				// 显示图标
				v.setVisibility(View.VISIBLE);
			}

			// 动画重复后
			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			// 动画结束
			@Override
			public void onAnimationEnd(Animation animation) {
				// Hides the flying image when the set ends; onAnimationStart made it visible when
				// the run began.
				v.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * 创建ViewGroup为放置动画view的布局
	 * 
	 * @return
	 */
	private ViewGroup createAnimLayout() {
		// The overlay is MATCH_PARENT inside the window's decor view, so its origin is the window
		// origin and margins in it line up with getLocationInWindow coordinates.
		ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(activity);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);// 创建LinearLayout并设置大小

		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);// 设置布局的id为最高
		animLayout.setBackgroundResource(android.R.color.transparent);// 设置背景色
		rootView.addView(animLayout);

		return animLayout;
	}

	/**
	 * 将动画view添加到创建的animLayout后放在指定位置
	 * 
	 * @param vg
	 * @param view
	 * @param location
	 * @return
	 */
	private View addViewToAnimLayout(ViewGroup vg, View view, int[] location) {
		// Using the window coordinates as left and top margins places the view over the tapped
		// control inside the full-window overlay.
		int x = location[0];// 控件在当前窗口坐标系的X位置
		int y = location[1];// 控件在当前窗口坐标系的Y位置

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);// 创建LinearLayout并设置大小
		lp.leftMargin = x;// 设置向左的距离
		lp.topMargin = y;// 设置向上的距离

		view.setLayoutParams(lp);// 设置属性

		return view;
	}

	/**
	 * Posts an add-to-cart request through Volley. A reply with at least one result replaces the
	 * shared cart list, stores the first result's order id in ShoppingCart, refreshes this adapter
	 * and tells ShoppingCart the cart changed. A null or empty result list changes nothing, and an
	 * error only shows a toast.
	 */
	public void addToCart(final String type, final String gid, final String token) {
		String url = "https://www.shop.example/app2/rest/shop/neworder/addToCart";

		JsonRequest request = new JsonRequest(url, AddToCartResponse.class,
				new Response.Listener<AddToCartResponse>() {

					@Override
					public void onResponse(AddToCartResponse response) {
						if (response.getResults() != null
								&& response.getResults().size() != 0) {
							datasAddToCart.clear();
							// This order id is what later getParams calls send as oid.
							ShoppingCart.getInstance().setOrderId(
									response.getResults().get(0).getOrderid());
							datasAddToCart.addAll(response.getResults());
							notifyDataSetChanged();
							ShoppingCart.getInstance().shoppingCartChanged();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.show(activity, "请求数据失败");
					}

				}) {
			// Every request compares equal here, so this method ranks none ahead of another.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			// Fields are built when getParams is called, so oid is the order id ShoppingCart holds
			// at that moment, not when addToCart was called. token comes from the caller, and
			// typeid is always "1".
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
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
		// Each call creates its own RequestQueue from the activity.
		RequestQueue queue = Volley.newRequestQueue(activity);
		queue.add(request);
	}

	/**
	 * Posts a single-item removal for gid under the current order id. Unlike addToCart, any
	 * successful reply updates the cart: results replace the shared list, and a null or empty
	 * result list empties it. Both paths refresh the adapter and notify ShoppingCart.
	 */
	public void deleteFromCart(final String type, final String gid) {
		String url = "https://www.shop.example/v2/app2/rest/shop/cart/single/remove";
		JsonRequest request = new JsonRequest(url, AddToCartResponse.class,
				new Response.Listener<AddToCartResponse>() {

					@Override
					public void onResponse(AddToCartResponse response) {
						// results有数据则清空数据存放进去新数据，没有则清空
						if (response.getResults() != null
								&& response.getResults().size() != 0) {
							datasAddToCart.clear();
							datasAddToCart.addAll(response.getResults());
						} else {
							datasAddToCart.clear();
						}
						notifyDataSetChanged();
						ShoppingCart.getInstance().shoppingCartChanged();

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.show(activity, "请求数据失败");
					}

				}) {

			@Override
			public int compareTo(Object another) {
				return 0;
			}

			// Sends the same fields as addToCart except the token.
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				params.put("gid", gid);
				params.put("oid", ShoppingCart.getInstance().getOrderId());
				params.put("type", type);
				params.put("typeid", "1");
				return params;
			}

		};
		RequestQueue queue = Volley.newRequestQueue(activity);
		queue.add(request);
	}

	/*
	 * all viewHolders of different type
	 */
	private static class ViewHolder1 {
		private ImageView rivHeader;
		private ImageView iv_like;
		private ImageView iv_comment;
		private TextView tvNick;
		private TextView tvTime;
		private TextView tvContent;
		private TextView tvZan;
		private TextView tvCommentCount;
	}

	private static class ViewHolder2 {
		public TextView tv_menuName;
		public TextView tv_menuNumber;
		public TextView tv_discountPrice;
		public TextView tv_marketPrice;
		public ImageView iv_recommend;
		public CheckBox cb_sel;
	}

	private static class ViewHolder3 {
		public TextView tv_arrivalPay;
	}

	private static class ViewHolder4 {
		public TextView tv_coupon;
	}

	private static class ViewHolder5 {
		public GalleryItem galleryItem;
		private ImageView iv_bg;
		private ImageView iv_together;
		private ImageView iv_location;
		private LinearLayout lin_head;
		public ImageView riv_header;
		private ImageView iv_collect;
		private ImageView iv_buy;
		private ImageView iv_share;
		public TextView tv_title;
		public TextView tv_subTitle;
		public TextView tv_nickname;
		public TextView tv_like;
		public TextView tv_scan;
	}

	private static class ViewHolder6 {
	}

	private static class ViewHolder7 {
		public TextView tv_title;
		public RelativeLayout rela_arrow;
		public ImageView iv_arrow;
	}

	private static class ViewHolder8 {
		public TextView tv_menu;
	}

	private static class ViewHolder9 {
		ImageView headphoto;
		TextView disName;
		TextView time;
		TextView content;
		MyGridView gv_images;
		RelativeLayout rl4;
	}

	private static class ViewHolder10 {
		public GalleryItem galleryItem;
		public ImageView iv_bg;
		public ImageView iv_isd;
		public LinearLayout lin_sign;
		public ImageView riv_header;
		public TextView tv_title;
		public TextView tv_address;
		public TextView tv_time;
		public TextView tv_nickname;
		public TextView tv_person;
		public TextView tv_advise;
	}

	private static class ViewHolder11 {
		public LinearLayout lin_prompt;
		public TextView tv_prompt;
	}

	private static class ViewHolder12 {
		public LinearLayout lin_service;
		public TextView tv_service;
	}

	private static class ViewHolder13 {
		public LinearLayout lin_operationPeriod;
		public TextView tv_launchStartTime;
		public TextView tv_launchendTime;
		public TextView tv_dinnerStartTime;
		public TextView tv_dinnerendTime;
	}

	/**
	 * Opens SimpleImageActivity with the current recommendItem JSON, the start index as pos and
	 * ImageTextPagerFragment.INDEX as frIndex. Callers must assign recommendItem first, because
	 * every row shares the field.
	 */
	protected void startImagePagerActivity(int position) {
		Intent intent = new Intent(activity, SimpleImageActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("recommendItem", recommendItem);
		bundle.putInt("pos", position);
		bundle.putInt("frIndex", ImageTextPagerFragment.INDEX);
		intent.putExtras(bundle);
		activity.startActivity(intent);
	}

	/*
	 * the listener about adding coupons to shopping cart or minus from cart
	 */
	private class CouponClickListener implements OnClickListener {
		private String gid;

		public CouponClickListener(String gid) {
			this.gid = gid;

		}

		/**
		 * Follows the same flow as GoodsClickListener but sends type "2" in both cart calls. The
		 * view's tag must be set before a click. Only "add" and "minus" lead to action, and any
		 * other tag does nothing.
		 */
		@Override
		public void onClick(View v) {

			if (!UserUtils.isLogin()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("请先登录！");
				builder.setPositiveButton("登录",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								activity.startActivity(new Intent(activity,
										LoginActivity.class));
							}
						});
				builder.setNegativeButton("取消", null);
				builder.show();
			} else {
				if (v.getTag().equals("add")) {

					ShoppingCart.getInstance().displayShoppingCart();

					int[] start_location = new int[2];
					v.getLocationInWindow(start_location);
					buyImg = new ImageView(activity);
					buyImg.setImageResource(R.drawable.bein_sign);
					setAnim(buyImg, start_location);

					// The token is MD5Encode.encode of the current millisecond time as a decimal
					// string.
					long unixTime = System.currentTimeMillis();
					String token = String.valueOf(unixTime);
					token = MD5Encode.encode(token);
					addToCart("2", gid, token);

				} else if (v.getTag().equals("minus")) {
					ShoppingCart.getInstance().displayShoppingCart();
					// A removal is requested only when ShoppingCart already has an order id. With
					// an empty id the cart is still shown but nothing is sent.
					if (!ShoppingCart.getInstance().getOrderId().equals("")) {
						String cid = "";
						for (int i = 0; i < datasAddToCart.size(); i++) {
							if (gid.equals(datasAddToCart.get(i).getGid())) {
								cid = datasAddToCart.get(i).getCid();
								break;
							}
						}
						if (!gid.equals("")) {
							deleteFromCart("2", gid);
						}
					}

				}

			}
		}

	}

	/*
	 * the listener about adding to shopping cart or minus from cart
	 */
	private class GoodsClickListener implements OnClickListener {
		private String gid;

		public GoodsClickListener(String gid) {
			this.gid = gid;
		}

		/**
		 * getView installs this on the menu-row checkbox. Without login it offers LoginActivity
		 * and does nothing else. Otherwise "add" shows the cart, flies a bein_sign image from the
		 * checkbox to the cart and calls addToCart with type "1"; "minus" shows the cart and calls
		 * deleteFromCart with type "1" if an order id exists.
		 */
		@Override
		public void onClick(View v) {

			if (!UserUtils.isLogin()) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setMessage("请先登录！");
				builder.setPositiveButton("登录",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								activity.startActivity(new Intent(activity,
										LoginActivity.class));
							}
						});
				builder.setNegativeButton("取消", null);
				builder.show();
			} else {

				if (v.getTag().equals("add")) {

					ShoppingCart.getInstance().displayShoppingCart();

					int[] start_location = new int[2];
					// start_location is the checkbox's top-left corner in window coordinates,
					// which setAnim uses as the starting margins.
					v.getLocationInWindow(start_location);
					buyImg = new ImageView(activity);
					buyImg.setImageResource(R.drawable.bein_sign);
					setAnim(buyImg, start_location);

					long unixTime = System.currentTimeMillis();
					String token = String.valueOf(unixTime);
					token = MD5Encode.encode(token);
					addToCart("1", gid, token);

				} else if (v.getTag().equals("minus")) {
					ShoppingCart.getInstance().displayShoppingCart();
					// An empty order id means no removal is requested.
					if (!ShoppingCart.getInstance().getOrderId().equals("")) {
						String cid = "";
						for (int i = 0; i < datasAddToCart.size(); i++) {
							if (gid.equals(datasAddToCart.get(i).getGid())) {
								cid = datasAddToCart.get(i).getCid();
								break;
							}
						}
						if (!gid.equals("")) {
							deleteFromCart("1", gid);
						}
					}
				}
			}

		}

	}

}
