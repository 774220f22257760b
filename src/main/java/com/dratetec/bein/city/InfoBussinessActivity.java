/*
 * Shows one business's detail page. The page has a header with shop info and HTML content, and a
 * pull-to-refresh list that mixes menu items, pay-on-arrival offers, coupons, recommendations and
 * comments. onCreate reads the "bid" extra and queues five requests. The business-info response
 * supplies tid, which the comment request needs, so comments load only after it. Each list
 * response stores its results in its own list, then prepareDatas rebuilds the shared datas list in
 * a fixed order and the adapter is created or notified. Pulling up loads the next comment page,
 * and bottom-bar taps start paying, reserving, grouping, sharing and commenting.
 */
package com.dratetec.bein.city;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.InfoBussinessAdapter;
import com.dratetec.bein.bean.ArrivalPayResponse;
import com.dratetec.bein.bean.BusinessInfoResponse;
import com.dratetec.bein.bean.BzRecommendListResponse;
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.bean.CommentListResponse;
import com.dratetec.bein.bean.CouponListResponse;
import com.dratetec.bein.bean.InfoBussinessResponse;
import com.dratetec.bein.bean.MenuListResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.user.ShoppingCart;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.SwipeBackActivity;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.utils.ZlibUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import com.dratetec.usecase.life.guide.ui.activity.PayActivity;
import com.dratetec.usecase.life.guide.ui.activity.TogetherActivity;

/**
 * Handles taps on the bottom-bar icons and the together/order panels through onClick. Other views
 * get their own anonymous listeners.
 */
public class InfoBussinessActivity extends SwipeBackActivity implements
		OnClickListener {

	private PullToRefreshListView mPullToRefreshListView;
	private ListView listView;
	private View header;
	private ImageView ivBg;
	private RoundedImageView rivHeader;
	private TextView tvNick;
	private ImageView ivGroup;
	private TextView tvGroup;
	private ImageView ivIsd;
	private ImageView ivFocus;
	private TextView tvHead;
	private WebView webView;
	private ImageView ivPhone;
	private TextView tvShopName;
	private TextView tvAdress;
	private LinearLayout lin_address;
	private LinearLayout lin_menu;
	private TextView tvLine3;
	/**
	 * Zero-based comment page sent to the comment request. A pull-up increments it before
	 * requesting, and an empty or failed pull-up response decrements it again.
	 */
	private int page = 0;
	private LinearLayout lin_comment;
	private ImageView ivCollect;
	private ImageView ivComment;
	private ImageView ivLike;
	private ImageView ivShare;
	private EditText et_comment;
	private Button btn_comment;
	private RelativeLayout rela_shoppingCart;
	private ImageView iv_shoppingCart;
	private TextView tv_price;
	private InfoBussinessAdapter adapter;
	private ImageLoaderUtils ilu;
	/**
	 * Business id from the launching intent's extras. Every business request sends it, and it
	 * stays null if the intent carried no extras.
	 */
	private String bid;
	private String uid;
	/**
	 * Id returned by the business-info response and null until it arrives. Comment paging,
	 * collect, like and comment publishing all send it.
	 */
	private String tid;
	private String imageUrl;
	private RelativeLayout rela_together;
	private RelativeLayout rela_order;
	private String address;
	/**
	 * Backing list handed to every adapter instance. prepareDatas clears and refills this same
	 * object, so notifyDataSetChanged shows the rebuilt rows.
	 */
	private ArrayList<InfoBussinessResponse> datas = new ArrayList<InfoBussinessResponse>();
	/**
	 * Raw results of the side requests, one list per source. prepareDatas flattens all of them
	 * into datas.
	 */
	private ArrayList<MenuListResponse.MenuList> datasMenuList = new ArrayList<MenuListResponse.MenuList>();
	private ArrayList<CouponListResponse.CouponList> datasCouponlList = new ArrayList<CouponListResponse.CouponList>();
	private ArrayList<ArrivalPayResponse.ArrivalPay> datasArrivalList = new ArrayList<ArrivalPayResponse.ArrivalPay>();
	private ArrayList<BzRecommendListResponse.BzRecommendList> datasBzRecommendList = new ArrayList<BzRecommendListResponse.BzRecommendList>();
	private ArrayList<CommentList> datasCommentList = new ArrayList<CommentList>();
	private String comment;
	private String shopName;
	private ArrayList<String> box;
	private ArrayList<String> parking;
	/**
	 * Filled from the business-info response and dialled by the popup's business entry.
	 */
	private String phoneNumber; 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_bussiness_detail);
		findViewById(R.id.back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// getExtras returns null when the intent has no extras, so bid is only read when a bundle
		// exists.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			bid = bundle.getString("bid");
		}
		// initViews must run before setListeners, because the listeners are attached to the views
		// it looks up.
		initViews();
		setListeners();

		// Comments are not requested here: getContentData requests them once tid is known.
		getContentData();
		getMenuList();
		getCoupon();
		getArrivalPay();
		getBzRecommendList();

	}

	@Override
	public void setListeners() {
		super.setListeners();
		ivCollect.setOnClickListener(this);
		ivComment.setOnClickListener(this);
		ivLike.setOnClickListener(this);
		ivShare.setOnClickListener(this);
		rela_together.setOnClickListener(this);
		rela_order.setOnClickListener(this);
		// 拨打电话
		ivPhone.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Inflated with a null parent, so the popup supplies the layout size: half the
				// screen width, wrapping its content in height.
				View view = LayoutInflater.from(getContext()).inflate(
						R.layout.popwindow_phone_menu, null);// 加载菜单布局
				DisplayMetrics dm = new DisplayMetrics();
				final PopupWindow pop = new PopupWindow(view,
						getWindowManager().getDefaultDisplay().getWidth() / 2,
						ViewGroup.LayoutParams.WRAP_CONTENT, true);// 实例化菜单列表
				// A background drawable is set so that, with outside touch enabled, tapping
				// outside the focusable popup dismisses it.
				pop.setBackgroundDrawable(new BitmapDrawable());
				pop.setOutsideTouchable(true);
				pop.showAtLocation(v, Gravity.CENTER, 0, 0);// 设置菜单在中央弹出
				view.findViewById(R.id.tv_bein).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										Intent.ACTION_DIAL,
										Uri.parse("tel:" + "4000 000 000"));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								pop.dismiss();
							}
						});
				view.findViewById(R.id.tv_business).setOnClickListener(
						new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent = new Intent(
										Intent.ACTION_DIAL,
										Uri.parse("tel:" + phoneNumber));
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								pop.dismiss();
							}
						});

			}
		});
		mPullToRefreshListView
				.setOnRefreshListener(new OnRefreshListener2<ListView>() {

					// Pull-down does nothing; only pull-up, which pages through comments, triggers
					// a request.
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Incremented first so that getParams, which runs when the request is
						// built for sending, sends the new page number.
						page++;
						getCommentDatas();
					}
				});

		iv_shoppingCart.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (adapter != null) {
					// The adapter is only set once a response has arrived, so taps before that are
					// ignored.
					adapter.showShoppingCart();
				}
			}
		});
		findViewById(R.id.btn_pay).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// 付款
				Intent intent = new Intent(InfoBussinessActivity.this,
						PayActivity.class);
				// Order id and amount come from the ShoppingCart singleton, so the payment covers
				// whatever the adapter put in the cart.
				intent.putExtra("orderid", ShoppingCart.getInstance()
						.getOrderId());
				intent.putExtra("type", "1");
				intent.putExtra("amount",
						String.valueOf(ShoppingCart.getInstance()
								.calcAmount()));

				intent.putExtra("shopName", shopName);
				intent.putExtra("imageUrl", imageUrl);
				Bundle bundle = new Bundle();
				intent.putExtras(bundle);
				// Request code 2306 makes onActivityResult refresh the list and cart when payment
				// returns.
				InfoBussinessActivity.this.startActivityForResult(intent, 2306);
			}
		});

		lin_address.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InfoBussinessActivity.this,
						MapActivity.class);
				startActivity(intent);
			}
		});

	}

	@Override
	public void initViews() {
		super.initViews();
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
		// The header views are looked up inside this inflated header rather than through the
		// activity. The bottom-bar views below come from the activity layout.
		header = LayoutInflater.from(this).inflate(
				R.layout.info_thread_rich_header, null);
		ivBg = (ImageView) header.findViewById(R.id.iv_imageUrl);
		rivHeader = (RoundedImageView) header.findViewById(R.id.iv_photo);
		tvNick = (TextView) header.findViewById(R.id.tv_nick);
		ivGroup = (ImageView) header.findViewById(R.id.iv_spicalPan);
		tvGroup = (TextView) header.findViewById(R.id.tv_group);
		ivIsd = (ImageView) header.findViewById(R.id.iv_isd);
		ivFocus = (ImageView) header.findViewById(R.id.iv_focus);

		tvHead = (TextView) header.findViewById(R.id.tv_head);
		webView = (WebView) header.findViewById(R.id.wv);
		ivPhone = (ImageView) header.findViewById(R.id.iv_phone);
		tvShopName = (TextView) header.findViewById(R.id.tv_shopName);
		tvAdress = (TextView) header.findViewById(R.id.tv_address);
		lin_address = (LinearLayout) header.findViewById(R.id.lin_address);
		lin_menu = (LinearLayout) header.findViewById(R.id.lin_menu);
		tvLine3 = (TextView) header.findViewById(R.id.tv_line3);
		ivCollect = (ImageView) findViewById(R.id.iv_collect);
		ivComment = (ImageView) findViewById(R.id.iv_comment);
		ivLike = (ImageView) findViewById(R.id.iv_like);
		ivShare = (ImageView) findViewById(R.id.iv_share);
		lin_comment = (LinearLayout) findViewById(R.id.lin_comment);
		btn_comment = (Button) findViewById(R.id.btn_comment);
		et_comment = (EditText) findViewById(R.id.et_comment);
		rela_shoppingCart = (RelativeLayout) findViewById(R.id.rela_shopping_cart);
		iv_shoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
		tv_price = (TextView) findViewById(R.id.tv_price);

		// 设置自适应屏幕
		webView.getSettings().setLayoutAlgorithm(
				WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The header is added here, before any adapter is set. Adapters are only set later, in the
		// response callbacks, so this order always holds.
		listView.addHeaderView(header);

		ilu = new ImageLoaderUtils(InfoBussinessActivity.this);

		rela_together = (RelativeLayout) findViewById(R.id.rela_together);
		rela_order = (RelativeLayout) findViewById(R.id.rela_order);

		// 关注
		ivFocus.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// uid is null until the business-info response arrives, so a tap before then
				// follows with a null id.
				UserUtils.follow(getContext(), uid, ivFocus);
			}
		});

		tvLine3.setVisibility(View.GONE);

	}

	/**
	 * Loads the header data. Its response also fills fields that later adapters and intents read:
	 * tid, uid, shopName, imageUrl, phoneNumber, address, box and parking.
	 */
	private void getContentData() {
		JsonRequest<BusinessInfoResponse> request = new JsonRequest<BusinessInfoResponse>(
				"http://www.server.example:8080/BussinessInfo",
				BusinessInfoResponse.class,
				new Response.Listener<BusinessInfoResponse>() {

					@Override
					public void onResponse(BusinessInfoResponse response) {
						if (response != null) {
							tid = response.getTid();
							// Started as soon as tid is known, because the comment request's only
							// key is tid.
							getCommentDatas();
							imageUrl = response.getImageUrl();
							ilu.displayImage(imageUrl, ivBg);
							uid = response.getUid();
							shopName = response.getName();
							phoneNumber = response.getPhoneNumber();
							tvShopName.setText(shopName);
							ilu.displayImage(response.getIconUrl(), rivHeader);
							tvNick.setText(response.getNick());
							address = response.getAddress();
							tvAdress.setText(address);
							ivIsd.setVisibility(("1".equals(response
									.getInsider())) ? View.VISIBLE : View.GONE);
							tvHead.setText(response.getTitle());
							box = response.getBox();
							parking = response.getParking();
							// The content arrives compressed, is decompressed with ZlibUtils, then
							// prepared by htmlPrepare before the WebView loads it.
							String data = ZlibUtils.decompress(response
									.getContent());
							data = UserUtils.htmlPrepare(data);

							webView.loadDataWithBaseURL(null, data,
									"text/html", "utf8", null);
							// When no list data has arrived yet, a single tag "5" row is added so
							// the list has something to show. The next prepareDatas call clears
							// it.
							if (adapter == null && datas.size() == 0) {
								InfoBussinessResponse info = new InfoBussinessResponse();
								info.setTag("5");
								datas.add(info);
							}
							// A new adapter is always built here, replacing one a faster list
							// response may have created. Earlier adapters received null shopName,
							// imageUrl and tid, while this one gets the loaded values.
							adapter = new InfoBussinessAdapter(
									InfoBussinessActivity.this,
									getContext(), datas, rela_shoppingCart,
									iv_shoppingCart, tv_price, shopName,
									imageUrl, tid);
							listView.setAdapter(adapter);

						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils
								.show(InfoBussinessActivity.this, "请求数据失败");

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> map = new HashMap<String, String>();
				// Credentials are sent only when both userName and accessToken are non-empty;
				// otherwise the request carries bid alone.
				if (!TextUtils.isEmpty(BeinApplication.userName)
						&& !TextUtils.isEmpty(BeinApplication.accessToken)) {
					map.put("userName", BeinApplication.userName);
					map.put("accessToken", BeinApplication.accessToken);
				}
				map.put("bid", bid);
				return map;
			}
		};
		addRequest(request);
	}

	/**
	 * Fetches one page of comments for tid and appends them, so pages accumulate in
	 * datasCommentList across pull-ups.
	 */
	private void getCommentDatas() {
		JsonRequest<CommentListResponse> request = new JsonRequest<CommentListResponse>(
				"http://www.server.example:8080/CommentList",
				CommentListResponse.class,
				new Response.Listener<CommentListResponse>() {

					@Override
					public void onResponse(CommentListResponse response) {
						// The refresh spinner is closed before any early return, so an empty page
						// never leaves the list stuck refreshing.
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response == null || response.getResults() == null
								|| response.getResults().size() == 0) {
							// Only a pull-up rolls page back. For example, page 0 is loaded, a
							// pull-up asks for page 1, the reply is empty, and page returns to 0
							// so the next pull-up asks for page 1 again.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),
										R.string.load_completed);
								page--;
							}
							return;
						}
						if (response != null && response.getResults() != null
								&& response.getResults().size() != 0) {
							datasCommentList.addAll(response.getResults());
							prepareDatas();
							if (adapter == null) {
								adapter = new InfoBussinessAdapter(
										InfoBussinessActivity.this,
										getContext(), datas, rela_shoppingCart,
										iv_shoppingCart, tv_price, shopName,
										imageUrl, tid);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						} else {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),
										R.string.load_completed);
								page--;
							}
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						// On failure page is rolled back the same way, so the failed page is
						// requested again on the next pull-up.
						if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
							page--;
						}

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("tid", tid);
				map.put("page", String.valueOf(page));
				// Page size is fixed at 10 comments.
				map.put("count", "10");
				return map;
			}
		};
		addRequest(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_collect:
			// Collect, like and comment all act on tid, so they only have an id once the
			// business-info response has set it.
			UserUtils.collect(getContext(), tid, ivCollect, "0");

			break;

		case R.id.iv_comment:
			comment(v);
			break;
		case R.id.iv_like:
			UserUtils.like(getContext(), tid, "1", ivLike);
			break;
		case R.id.iv_share:
			UserUtils.showShare(getContext());
			break;
		case R.id.rela_together:

			Intent intentTogether = new Intent();
			intentTogether.setClass(InfoBussinessActivity.this,
					TogetherActivity.class);
			// The together screen receives only shopName and address, both null until business
			// info has loaded.
			Bundle bundle = new Bundle();
			bundle.putString("shopName", shopName);
			bundle.putString("address", address);
			intentTogether.putExtras(bundle);
			startActivity(intentTogether);

			break;
		case R.id.rela_order:

			Intent intentOrder = new Intent();
			intentOrder.putExtra("bid", bid);
			// box and parking are the lists from the business-info response, passed on to the
			// reservation screen.
			intentOrder.putStringArrayListExtra("box", box);
			intentOrder.putStringArrayListExtra("parking", parking);
			intentOrder.setClass(InfoBussinessActivity.this,
					ReservateSeatActivity.class);
			startActivity(intentOrder);

			break;
		}
	}

	/**
	 * Opens a full-width popup at the bottom of the screen with its own comment field.
	 * INPUT_METHOD_NEEDED and ADJUST_RESIZE let the soft keyboard show and push the popup up.
	 */
	public void comment(View v) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.popwindow_comment_menu, null);// 加载菜单布局
		final PopupWindow pop = new PopupWindow(view,
				getWindowManager().getDefaultDisplay().getWidth(),
				ViewGroup.LayoutParams.WRAP_CONTENT, true);// 实例化菜单列表
		pop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);// 设置菜单在底部弹出
		// Replaces the field looked up in initViews with the popup's field, which is the one the
		// submit button reads.
		et_comment = (EditText) view.findViewById(R.id.et_comment);
		Button btnSubmit = (Button) view.findViewById(R.id.btn_comment);

		btnSubmit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				comment = et_comment.getText().toString();
				// Only an exact empty string is rejected; text of only spaces passes this check.
				if (comment.equals("")) {
					ToastUtils.show(InfoBussinessActivity.this, "请输入评论内容");
				} else {
					// Logged-out users get a dialog offering LoginActivity, and their text is
					// neither sent nor cleared.
					if (!UserUtils.isLogin()) {
						Builder builder = new AlertDialog.Builder(
								InfoBussinessActivity.this);
						builder.setMessage("请先登录！");
						builder.setPositiveButton("登录",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										startActivity(new Intent(
												InfoBussinessActivity.this,
												LoginActivity.class));
									}
								});
						builder.setNegativeButton("取消", null);
						builder.show();
					} else {
						UserUtils.commentPublish(InfoBussinessActivity.this,
								tid, "0", "pnick", comment);
						pop.dismiss();
						// toggleSoftInput with HIDE_NOT_ALWAYS hides the keyboard the popup opened
						// after the comment is sent.
						InputMethodManager m = (InputMethodManager) getSystemService(
								Context.INPUT_METHOD_SERVICE);
						m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}
			}
		});
	}

	/**
	 * Rebuilds datas from scratch in a fixed order, with distinct tag values marking each kind of
	 * row. Menu rows (tag 1) come first, then arrival-pay (tag 2), then coupons (tag 3). A tag 6
	 * header with tag 4 recommendations follows, then a tag 7 header with tag 0 comments. For
	 * example, 2 menu items, 1 coupon, 3 recommendations and 10 comments give 2+1+(1+3)+(1+10)=18
	 * rows.
	 */
	public void prepareDatas() {
		datas.clear();
		if (datasMenuList.size() > 0) {
			for (int i = 0; i < datasMenuList.size(); i++) {
				InfoBussinessResponse info = new InfoBussinessResponse();
				info.setBid(datasMenuList.get(i).getBid());
				info.setGid(datasMenuList.get(i).getGid());
				info.setTitle(datasMenuList.get(i).getTitle());
				info.setMinPrice(datasMenuList.get(i).getMinPrice());
				info.setPrice(datasMenuList.get(i).getPrice());
				info.setType("1"); // 1代表商品
				info.setTag("1");
				datas.add(info);
			}
		}
		if (datasArrivalList.size() > 0) {
			for (int i = 0; i < datasArrivalList.size(); i++) {
				InfoBussinessResponse info = new InfoBussinessResponse();
				// Arrival-pay rows take bid, shopName and imageUrl from the activity rather than
				// the response, so they hold nulls if business info has not loaded yet.
				info.setBid(bid);
				info.setShopName(shopName);
				info.setImageUrl(imageUrl);
				info.setTitle(datasArrivalList.get(i).getTitle());
				info.setTag("2");
				datas.add(info);
			}
		}

		if (datasCouponlList.size() > 0) {
			for (int i = 0; i < datasCouponlList.size(); i++) {
				InfoBussinessResponse info = new InfoBussinessResponse();
				info.setBid(datasCouponlList.get(i).getBid());
				// A coupon's cid is stored in the gid field, in the same slot a menu item's gid
				// uses.
				info.setGid(datasCouponlList.get(i).getCid());
				info.setTitle(datasCouponlList.get(i).getTitle());
				info.setMinPrice(datasCouponlList.get(i).getMinprice());
				info.setPrice(datasCouponlList.get(i).getPrice());
				info.setType("2"); // 2代表卡劵
				info.setTag("3");
				datas.add(info);
			}
		}

		if (datasBzRecommendList.size() > 0) {
			// Section header rows are added only when their list is non-empty, so an empty section
			// shows no header.
			InfoBussinessResponse _info = new InfoBussinessResponse();
			_info.setTag("6");
			datas.add(_info);

			for (int i = 0; i < datasBzRecommendList.size(); i++) {
				InfoBussinessResponse info = new InfoBussinessResponse();
				info.setTitle(datasBzRecommendList.get(i).getTitle());
				info.setSubTitle(datasBzRecommendList.get(i).getSubTitle());
				info.setImageUrl(datasBzRecommendList.get(i).getImageUrl());
				info.setBid(datasBzRecommendList.get(i).getBid());
				info.setTid(datasBzRecommendList.get(i).getTid());
				info.setTag("4");
				datas.add(info);
			}
		}

		if (datasCommentList.size() > 0) {
			InfoBussinessResponse _info = new InfoBussinessResponse();
			// The comment header carries the first comment's tid.
			_info.setTid(datasCommentList.get(0).getTid());
			_info.setTag("7");
			datas.add(_info);
			for (int i = 0; i < datasCommentList.size(); i++) {
				InfoBussinessResponse info = new InfoBussinessResponse();
				info.setIconUrl(datasCommentList.get(i).getIconUrl());
				info.setNick(datasCommentList.get(i).getNick());
				info.setDateline(datasCommentList.get(i).getDateline());
				info.setComment(datasCommentList.get(i).getComment());
				info.setLikeCount(datasCommentList.get(i).getLikeCount());
				info.setReplyCount(datasCommentList.get(i).getReplyCount());
				info.setTag("0");
				datas.add(info);
			}
		}

	}

	/**
	 * Loads the menu for bid. It clears datasMenuList before adding, so a repeated response
	 * replaces the menu instead of duplicating it.
	 */
	public void getMenuList() {
		JsonRequest<MenuListResponse> request = new JsonRequest<MenuListResponse>(
				"http://www.server.example:8080/MenuList", MenuListResponse.class,
				new Response.Listener<MenuListResponse>() {

					@Override
					public void onResponse(MenuListResponse response) {
						if (response == null || response.getResults() == null
								|| response.getResults().size() == 0) {

							return;
						}
						// The refresh spinner is only completed after a non-empty response; an
						// empty one returns before reaching here.
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response != null && response.getResults() != null
								&& response.getResults().size() != 0) {
							datasMenuList.clear();
							datasMenuList.addAll(response.getResults());
							prepareDatas();
							if (adapter == null) {
								adapter = new InfoBussinessAdapter(
										InfoBussinessActivity.this,
										getContext(), datas, rela_shoppingCart,
										iv_shoppingCart, tv_price, shopName,
										imageUrl, tid);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils
								.show(InfoBussinessActivity.this, "请求数据失败");

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> map = new HashMap<String, String>();
				map.put("bid", bid);
				return map;
			}
		};
		addRequest(request);
	}

	public void getBzRecommendList() {
		JsonRequest<BzRecommendListResponse> request = new JsonRequest<BzRecommendListResponse>(
				"http://www.server.example:8080/BzRecommendList",
				BzRecommendListResponse.class,
				new Response.Listener<BzRecommendListResponse>() {

					@Override
					public void onResponse(BzRecommendListResponse response) {
						if (response == null || response.getResults() == null
								|| response.getResults().size() == 0) {

							return;
						}
						if (response != null && response.getResults() != null
								&& response.getResults().size() != 0) {
							// Results are appended without clearing first, unlike the menu and
							// coupon lists.
							datasBzRecommendList.addAll(response.getResults());
							prepareDatas();
							if (adapter == null) {
								adapter = new InfoBussinessAdapter(
										InfoBussinessActivity.this,
										getContext(), datas, rela_shoppingCart,
										iv_shoppingCart, tv_price, shopName,
										imageUrl, tid);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils
								.show(InfoBussinessActivity.this, "请求数据失败");

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> map = new HashMap<String, String>();
				map.put("bid", bid);
				return map;
			}
		};
		addRequest(request);
	}

	public void getArrivalPay() {
		JsonRequest<ArrivalPayResponse> request = new JsonRequest<ArrivalPayResponse>(
				"http://www.server.example:8080/ArrivalPayment",
				ArrivalPayResponse.class,
				new Response.Listener<ArrivalPayResponse>() {

					@Override
					public void onResponse(ArrivalPayResponse response) {
						if (response == null || response.getResults() == null
								|| response.getResults().size() == 0) {

							return;
						}
						if (response != null && response.getResults() != null
								&& response.getResults().size() != 0) {
							// Also appended without clearing; each entry becomes one tag 2 row in
							// prepareDatas.
							datasArrivalList.addAll(response.getResults());
							prepareDatas();
							if (adapter == null) {
								adapter = new InfoBussinessAdapter(
										InfoBussinessActivity.this,
										getContext(), datas, rela_shoppingCart,
										iv_shoppingCart, tv_price, shopName,
										imageUrl, tid);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils
								.show(InfoBussinessActivity.this, "请求数据失败");

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> map = new HashMap<String, String>();
				map.put("bid", bid);
				return map;
			}
		};
		addRequest(request);
	}

	public void getCoupon() {
		JsonRequest<CouponListResponse> request = new JsonRequest<CouponListResponse>(
				"http://www.server.example:8080/CouponList",
				CouponListResponse.class,
				new Response.Listener<CouponListResponse>() {

					@Override
					public void onResponse(CouponListResponse response) {
						// Here the spinner is completed before the empty check, so it closes even
						// when no coupons come back.
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response == null || response.getResults() == null
								|| response.getResults().size() == 0) {

							return;
						}

						if (response != null && response.getResults() != null
								&& response.getResults().size() != 0) {
							// Cleared first, so the coupon rows reflect only the latest response.
							datasCouponlList.clear();
							datasCouponlList.addAll(response.getResults());
							prepareDatas();
							if (adapter == null) {
								adapter = new InfoBussinessAdapter(
										InfoBussinessActivity.this,
										getContext(), datas, rela_shoppingCart,
										iv_shoppingCart, tv_price, shopName,
										imageUrl, tid);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils
								.show(InfoBussinessActivity.this, "请求数据失败");

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {

				Map<String, String> map = new HashMap<String, String>();
				map.put("bid", bid);
				return map;
			}
		};
		addRequest(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_CANCELED is accepted as well as RESULT_OK, so leaving the returned screen with
		// back still refreshes the list and cart. Nothing happens while no adapter exists.
		if (adapter != null && (resultCode == RESULT_OK || resultCode == Activity.RESULT_CANCELED)) { // 返回时刷新列表和购物车
			// All three request-code branches do the same thing: redraw the rows and call
			// refreshShopCart.
			if (requestCode == 2305) {
				adapter.notifyDataSetChanged();
				adapter.refreshShopCart();
			} else if (requestCode == 2306) { // 支付界面返回
				adapter.notifyDataSetChanged();
				adapter.refreshShopCart();
			} else if (requestCode == 2308
					|| requestCode == 2309) {
				adapter.notifyDataSetChanged();
				adapter.refreshShopCart();
			}
		}
	}
}
