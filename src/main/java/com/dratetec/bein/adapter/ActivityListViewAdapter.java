/*
 * Binds a list of Activity beans to rows inflated from list_view_business_item. Each row loads its
 * background and header images through ImageLoaderUtils and shows the price, view and purchase
 * counters, nickname, title and intro. The fid given to the constructor decides which action icons
 * getView hides. The share, collect and together icons get click handlers that call UserUtils or
 * open SignUpActivity with the row's data. The activity field is state shared between methods:
 * getView overwrites it with the row being bound, and collect() reads its tid when it builds a
 * Volley request to the Favorite endpoint.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.Activity;
import com.dratetec.bein.bean.FavoriteResponse;
import com.dratetec.bein.city.SignUpActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ActivityListViewAdapter extends BaseAdapter {

	private Context context;
	private ImageLoaderUtils ilu;
	/**
	 * Every getView call sets this to the row being bound, so collect() acts on whichever row was
	 * bound most recently.
	 */
	private Activity activity;
	private ArrayList<Activity> datas;
	/**
	 * Holds the Request that RequestQueue.add returned in the most recent collect() call.
	 */
	private Request queue;
	/**
	 * Compared against fixed id strings in getView to choose which icons to hide; equals is called
	 * on it, so it must not be null.
	 */
	private String fid;

	public ActivityListViewAdapter(Context context, ArrayList<Activity> datas,
			String fid) {
		this.context = context;
		this.datas = datas;
		this.fid = fid;

		ilu = new ImageLoaderUtils(context);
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

		activity = datas.get(position);
		ViewHolder viewHolder;
		// Views are inflated and looked up only when no recycled row is passed in. The holder is
		// stored as the view's tag, so reused rows skip findViewById.
		if (convertView == null) {
			// With a null root, the inflater does not apply the parent's layout params to the
			// row's root view.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_view_business_item, null, false);
			viewHolder = new ViewHolder();
			viewHolder.ivBg = (ImageView) convertView.findViewById(R.id.iv_bg);
			viewHolder.rivHeader = (RoundedImageView) convertView
					.findViewById(R.id.riv_header);

			viewHolder.ivCoupon = (ImageView) convertView
					.findViewById(R.id.iv_coupon);
			viewHolder.ivArrivalPay = (ImageView) convertView
					.findViewById(R.id.iv_arrivalpay);
			viewHolder.ivRecommendMenu = (ImageView) convertView
					.findViewById(R.id.iv_recommend_menu);
			viewHolder.ivGroup = (ImageView) convertView
					.findViewById(R.id.iv_group);
			viewHolder.ivHot = (ImageView) convertView
					.findViewById(R.id.iv_hot);

			viewHolder.tvBuy = (TextView) convertView
					.findViewById(R.id.tv_buy);
			viewHolder.tvReserve = (TextView) convertView
					.findViewById(R.id.tv_reserve);
			viewHolder.tvNickname = (TextView) convertView
					.findViewById(R.id.tv_nickname);
			viewHolder.tvBusinessName = (TextView) convertView
					.findViewById(R.id.tv_business_name);
			viewHolder.tvGroupName = (TextView) convertView
					.findViewById(R.id.tv_group);
			viewHolder.ivCert = (ImageView) convertView
					.findViewById(R.id.iv_cert);
			viewHolder.tvScan = (TextView) convertView
					.findViewById(R.id.tv_scan);
			viewHolder.tvZan = (TextView) convertView.findViewById(R.id.tv_zan);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.tvPrice = (TextView)convertView.findViewById(R.id.tv_price);
			viewHolder.ivLocation = (ImageView)convertView.findViewById(R.id.iv_location);
			viewHolder.ivTogether = (ImageView)convertView.findViewById(R.id.iv_together);
			viewHolder.ivBuy =(ImageView)convertView.findViewById(R.id.iv_buy);
			viewHolder.ivShare = (ImageView)convertView.findViewById(R.id.iv_share);
			viewHolder.ivCollect = (ImageView)convertView.findViewById(R.id.iv_collect);
			viewHolder.ivTogether = (ImageView)convertView.findViewById(R.id.iv_together);



			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		ilu.displayImage(activity.getImageUrl(), viewHolder.ivBg);
		ilu.displayImage(activity.getIconUrl(), viewHolder.rivHeader);

		// Price is made visible and reserve hidden on every bind, so recycled rows start from this
		// state.
		viewHolder.tvPrice.setVisibility(View.VISIBLE);
		viewHolder.tvReserve.setVisibility(View.GONE);
		// A min price of 99 shows as "99元". The watch and favor counts get their own suffixes the
		// same way, and a null value prints as "null".
		viewHolder.tvPrice.setText(String.format("%s元", activity.getMinPrice()));
		viewHolder.tvScan.setText(String.format("%s次浏览",activity.getWatchCount()));
		viewHolder.tvBuy.setText(String.format("%s次购买", activity.getFavorCount()));
		viewHolder.tvNickname.setText(activity.getNick());
		// The cert badge shows only when insider is exactly the string "1". INVISIBLE keeps the
		// badge's space in the layout.
		viewHolder.ivCert.setVisibility("1".equals(activity.getInsider()) ?
				View.VISIBLE: View.INVISIBLE);
		viewHolder.tvTitle.setText(activity.getTitle());
		viewHolder.tvContent.setText(activity.getIntro());
		// fid 77 or 79 hides the location and together icons, and fids 128 through 135 hide
		// location and buy instead. For any other fid, getView does not touch these icons.
		if(fid.equals("77") || fid.equals("79")){
			viewHolder.ivLocation.setVisibility(View.GONE);
			viewHolder.ivTogether.setVisibility(View.GONE);
		}else if(fid.equals("128") || fid.equals("129") || fid.equals("130") || fid.equals("131") ||
				fid.equals("132")  || fid.equals("133") || fid.equals("134") || fid.equals("135") ){
			viewHolder.ivLocation.setVisibility(View.GONE);
			viewHolder.ivBuy.setVisibility(View.GONE);
		}
		
		viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UserUtils.showShare(context);
			}
		});

		viewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The tid is read by position rather than from the activity field, so a tap acts
				// on this row even after other rows have been bound. The type "1" and the icon are
				// passed to UserUtils.collect.
				String type = "1";
				UserUtils.collect(context, datas.get(position).getTid(), viewHolder.ivCollect, type);
			}
		});
		
		viewHolder.ivTogether.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The tid, price, shopName and imageUrl extras all come from the tapped row's
				// bean. Writing tid a second time with the same value leaves it unchanged.
				Intent intent = new Intent();
				intent.putExtra("tid", datas.get(position).getTid());
				intent.putExtra("price", datas.get(position).getMinPrice());
				intent.putExtra("tid", datas.get(position).getTid());
				intent.putExtra("shopName", datas.get(position).getBussinessName());
				intent.putExtra("imageUrl",datas.get(position).getImageUrl());
				
				intent.setClass(context, SignUpActivity.class);
				context.startActivity(intent);
			}
		});
		
		
		return convertView;
	}


	/**
	 * Sends the global userName and accessToken with the activity field's tid. A result of "1"
	 * toasts success and anything else toasts failure, while network errors show a request-failed
	 * toast. Volley.newRequestQueue creates and starts a new queue on every call.
	 */
	public void collect() {

		Request request = new JsonRequest("http://www.app-server.example:8080/Favorite",
				FavoriteResponse.class, new Response.Listener<FavoriteResponse>() {
					@Override
					public void onResponse(FavoriteResponse response) {
						if (response.getResult().equals("1")) {
							ToastUtils.show(context, "收藏成功");
						} else {
							ToastUtils.show(context, "收藏失败");
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						ToastUtils.show(context, "请求数据失败");
					}
				}){

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName",BeinApplication.userName);
				params.put("accessToken",BeinApplication.accessToken);
				params.put("tid",activity.getTid());
				return params;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}
		};

		queue = Volley.newRequestQueue(context)
				.add(request);
	}


	/**
	 * Caches the child views of one inflated row and is attached to that row as its tag.
	 */
	private static class ViewHolder {
		private ImageView ivBg;
		private RoundedImageView rivHeader;
		private ImageView ivCoupon;
		private ImageView ivArrivalPay;
		private ImageView ivRecommendMenu;
		private ImageView ivGroup;
		private ImageView ivHot;
		private TextView tvBuy;
		private TextView tvReserve;
		private TextView tvNickname;
		private TextView tvBusinessName;
		private TextView tvGroupName;
		private ImageView ivCert;
		private TextView tvScan;
		private TextView tvZan;
		private TextView tvTitle;
		private TextView tvContent;
		private TextView tvPrice;
		private ImageView ivLocation;
		private ImageView ivTogether;
		private ImageView ivBuy;
		private ImageView ivShare;
		private ImageView ivCollect;
		private ImageView getIvTogether;
		private RoundedImageView rivGroupHeader;

	}
}
