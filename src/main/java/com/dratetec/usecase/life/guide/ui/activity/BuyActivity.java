/*
 * Lists a merchant's menu items for online purchase. A shared ShoppingCart instance is bound to
 * this screen's cart views and keeps the total and count. The pay button sends the cart's order id
 * and computed amount to PayActivity. When PayActivity returns, the list and cart display are
 * refreshed. onCreate must read the extras and find the views before it hands them to ShoppingCart
 * and starts the first load.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.guide.adapter.BuyAdapter;
import com.dratetec.usecase.life.guide.model.bean.MenuListResponse;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @描述 在线购买
 */
public class BuyActivity extends BaseActivity {
	private BuyAdapter adapter;
	private ListView listView;
	private PullToRefreshListView mPullToRefreshListView;
	private ArrayList<MenuListResponse.MenuList> datas = new ArrayList<>();
	private RelativeLayout rela_shoppingCart;
	private ImageView iv_shoppingCart;
	private TextView tv_price;
	private TextView tv_buynum;
	/**
	 * Pull-down resets this to 0 and pull-up raises it. getParams sends only bid, so each load
	 * fetches the same list and replaces datas.
	 */
	private int page = 0;
	private String bid;
	private String shopName;
	private String imageUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bein_activity_buy);
		Bundle bundle = getIntent().getExtras();
		// The extras are read only when all three keys exist. Otherwise bid, shopName and imageUrl
		// stay null.
		if (bundle != null && bundle.containsKey("bid") && bundle.containsKey("shopName") && bundle.containsKey("imageUrl") ) {
			bid = bundle.getString("bid");
			shopName = bundle.getString("shopName");
			imageUrl= bundle.getString("imageUrl");
		}
		initViews();
		setListeners();
		// This must follow initViews, because the cart receives the views that initViews looked
		// up. refreshDisplay then shows the cart's current state at once.
		ShoppingCart.getInstance().initControls(rela_shoppingCart, iv_shoppingCart, tv_price, tv_buynum);
		ShoppingCart.getInstance().refreshDisplay();
		getDatas();
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void initViews() {
		super.initViews();

		rela_shoppingCart = (RelativeLayout) findViewById(R.id.rela_shopping_cart);
		iv_shoppingCart = (ImageView) findViewById(R.id.iv_shopping_cart);
		tv_price = (TextView) findViewById(R.id.tv_price);
		tv_buynum = (TextView) findViewById(R.id.tv_buynum);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();


	}

	/**
	 * 设置监听
	 */
	@Override
	public void setListeners() {
		super.setListeners();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.btn_pay).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(BuyActivity.this, PayActivity.class);
				Bundle bundle = new Bundle();
				// PayActivity gets the cart's order id, type "1" and the amount as a string from
				// calcAmount.
				intent.putExtra("orderid", ShoppingCart.getInstance().getOrderId());
				intent.putExtra("type", "1");
				intent.putExtra("amount", String.valueOf(ShoppingCart.getInstance().calcAmount()));
				// A null or empty shop name or image URL is sent as "" so the extra is always
				// present.
				if (TextUtils.isEmpty(shopName)) {
					shopName = "";
				}
				if (TextUtils.isEmpty(imageUrl)) {
					imageUrl = "";
				}
				intent.putExtra("shopName", shopName);
				intent.putExtra("imageUrl", imageUrl);
				intent.putExtras(bundle);
				// Request code 1793 is checked in onActivityResult to decide whether to redraw the
				// list.
				startActivityForResult(intent, 1793);
			}
		});

		mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 0;
				getDatas();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page++;
				getDatas();

			}
		});
	}

	/**
	 * 获取数据
	 */
	@Override
	public void getDatas() {
		super.getDatas();

		JsonRequest request = new JsonRequest(
				"http://www.shop.examplemenuList", MenuListResponse.class,
				new Response.Listener<MenuListResponse>() {
					@Override
					public void onResponse(MenuListResponse response) {
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						// An empty or missing result leaves the previous list on screen unchanged.
						if (response.getResults() != null && response.getResults().size() != 0) {

							if (response != null && response.getResults() != null && response.getResults().size() != 0) {
								// Each successful load replaces the whole list instead of
								// appending a page.
								datas.clear();
								datas.addAll(response.getResults());

								// The adapter is built once, on the first non-empty load. It
								// shares datas, so later loads need only notifyDataSetChanged.
								if (adapter == null) {
									adapter = new BuyAdapter(BuyActivity.this, getContext(), datas);
									listView.setAdapter(adapter);
								} else {
									adapter.notifyDataSetChanged();
								}
							}
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// A failed request shows a toast and stops the spinner, and the current list is
				// kept.
				ToastUtils.show(BuyActivity.this, "请求数据失败");
				if (mPullToRefreshListView.isRefreshing()) {
					mPullToRefreshListView.onRefreshComplete();
				}

			}
		}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("bid", bid);
				return params;
			}
		};
		addRequest(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both completed and cancelled payments refresh the cart, since PayActivity may have
		// changed it either way. Any other result code leaves the screen as it is.
		if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
			// The rows are redrawn only for the pay request, and only if a list has already
			// loaded.
			if (requestCode == 1793 && adapter != null) {
				adapter.notifyDataSetChanged();
			}
			// Asks the shared cart to refresh its display.
			ShoppingCart.getInstance().shoppingCartChanged();// 刷新显示购物车信息
		}
	}

}
