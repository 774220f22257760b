/*
 * Binds merchant recommendations into list rows and wires each row's share, collect and
 * reservation icons. getView stores the item it is binding in the recommend field and fills
 * images, counts and texts. It then shows or hides badges by the forum id fid given to the
 * constructor, which is the same for every row. Taps open the share dialog, make a favorite call
 * through UserUtils, or open the seat reservation screen. collect builds its own favorite request
 * from the tid in recommend and adds it to the app's shared Volley queue.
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
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.FavoriteResponse;
import com.dratetec.bein.bean.Recommend;
import com.dratetec.bein.city.ReservateSeatActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 返回商家推荐
 * */
public class RecommendListViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<Recommend> datas;
	private ImageLoaderUtils ilu;
	/**
	 * Holds the item most recently bound by getView; collect reads its tid from here.
	 */
	private Recommend recommend;
	private Request queue;
	private String fid;

	/**
	 * fid must be non-null, because getView calls fid.equals on every bind.
	 */
	public RecommendListViewAdapter(Context context,
			ArrayList<Recommend> datas,String fid) {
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
		recommend = datas.get(position);

		ViewHolder viewHolder;

		if (convertView == null) {
			// Inflating with a null parent and attachToRoot false returns the row view itself, not
			// yet added to any parent.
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
			viewHolder.tvBuy = (TextView) convertView.findViewById(R.id.tv_buy);
			viewHolder.tvReserve = (TextView) convertView
					.findViewById(R.id.tv_reserve);
			viewHolder.tvNickname = (TextView) convertView
					.findViewById(R.id.tv_nickname);
			viewHolder.tvBusinessName = (TextView) convertView
					.findViewById(R.id.tv_business_name);
			viewHolder.tvGroupName = (TextView) convertView
					.findViewById(R.id.tv_group);
			viewHolder.ivCert = (ImageView) convertView
					.findViewById(R.id.iv_cert);// 认证标识
			viewHolder.tvScan = (TextView) convertView
					.findViewById(R.id.tv_scan);
			viewHolder.tvZan = (TextView) convertView.findViewById(R.id.tv_zan);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.tv_title);
			viewHolder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);
			viewHolder.iv_recommend_wine = (ImageView) convertView
					.findViewById(R.id.iv_recommend);
			viewHolder.iv_together = (ImageView) convertView
					.findViewById(R.id.iv_together);
			viewHolder.iv_recommendItem = (ImageView) convertView
					.findViewById(R.id.iv_recommend_item);
			viewHolder.iv_yearCard = (ImageView) convertView
					.findViewById(R.id.iv_yearCard);
			viewHolder.iv_location= (ImageView) convertView
					.findViewById(R.id.iv_location);
			viewHolder.iv_recommend_single = (ImageView) convertView
					.findViewById(R.id.iv_recommend_single);
			viewHolder.ivShare = (ImageView) convertView
					.findViewById(R.id.iv_share);
			viewHolder.ivCollect = (ImageView) convertView
					.findViewById(R.id.iv_collect);
			viewHolder.ivBuy = (ImageView) convertView
					.findViewById(R.id.iv_buy);
			// ivOrder is looked up with the same id as iv_location, so both fields hold one view.
			// Hiding iv_location for fids 91 to 93 and 96 to 97 also hides this tap target.
			viewHolder.ivOrder = (ImageView) convertView.findViewById(R.id.iv_location);
			convertView.setTag(viewHolder);
		} else {

			viewHolder = (ViewHolder) convertView.getTag();
		}

		ilu.displayImage(recommend.getImageUrl(), viewHolder.ivBg);
		ilu.displayImage(recommend.getIconUrl(), viewHolder.rivHeader);
		// Counts go through %s, so a sell count of 5 shows as 5人购买 and a null one as null人购买.
		viewHolder.tvBuy.setText(String.format("%s人购买",
				recommend.getSellCount()));
		viewHolder.tvReserve.setText(String.format("%s次预定",
				recommend.getReserveCount()));
		viewHolder.tvScan.setText(String.format("%s次浏览",
				recommend.getWatchCount()));
		viewHolder.tvNickname.setText(recommend.getNick());
		// Only "1" in the insider field shows the certification icon. Any other value, including
		// null, hides it with INVISIBLE.
		viewHolder.ivCert.setVisibility("1".equals(recommend.getInsider()) ? View.VISIBLE
				: View.INVISIBLE);
		viewHolder.tvTitle.setText(recommend.getTitle());
		viewHolder.tvContent.setText(recommend.getIntro());
		// The fid checks are separate ifs, but they test distinct ids, so at most one block runs.
		// For fid 78 only the wine badge is shown and the together icon is hidden. A fid that
		// matches none of them leaves these icons as the layout set them.
		if (fid.equals("78")) {
			viewHolder.iv_recommend_wine.setVisibility(View.VISIBLE);
			viewHolder.iv_together.setVisibility(View.GONE);
		}
		if (fid.equals("91") || fid.equals("92") || fid.equals("93")) {
			viewHolder.iv_recommendItem.setVisibility(View.VISIBLE);
			// For fids 91 to 93 the coupon flag drives the year-card badge rather than ivCoupon.
			// The reservation count and location icon are also hidden.
			viewHolder.iv_yearCard.setVisibility("1".equals(recommend.getCoupon())?View.VISIBLE:View.GONE);

			viewHolder.iv_together.setVisibility(View.GONE);
			viewHolder.iv_location.setVisibility(View.GONE);
			viewHolder.tvReserve.setVisibility(View.GONE);
		}
		if (fid.equals("94") || fid.equals("95")) {
			viewHolder.iv_recommendItem.setVisibility(View.VISIBLE);

			viewHolder.ivCoupon.setVisibility("1".equals(recommend.getCoupon())?View.VISIBLE:View.GONE);//显示优惠券
			viewHolder.iv_together.setVisibility(View.GONE);
		}
		// Fids 96 and 97 use the single-recommend badge plus the coupon icon. As in the 91 to 93
		// case, they hide the reservation count and the location icon.
		if (fid.equals("96") || fid.equals("97")) {
			viewHolder.iv_recommend_single.setVisibility(View.VISIBLE);
			viewHolder.ivCoupon.setVisibility("1".equals(recommend.getCoupon())?View.VISIBLE:View.GONE);
			viewHolder.iv_together.setVisibility(View.GONE);
			viewHolder.tvReserve.setVisibility(View.GONE);
			viewHolder.iv_location.setVisibility(View.GONE);
		}
		// Listeners are set anew on every bind, so a recycled row acts on its current position.
		viewHolder.ivShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				UserUtils.showShare(context);
			}
		});
		// The click reads datas.get(position) at tap time, so it sends the tid of the item at this
		// row's position together with this row's collect icon.
		viewHolder.ivCollect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String type = "1";
				// use the item of this row, not the last bound one
				UserUtils.collect(context,datas.get(position).getTid(),viewHolder.ivCollect,type);
			}
		});
		viewHolder.ivBuy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});
		// Opens ReservateSeatActivity with an explicit intent and no extras, so the screen gets no
		// data about the row that was tapped.
		viewHolder.ivOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, ReservateSeatActivity.class);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	
	
	/**
	 * 收藏
	 * */
	public void collect(){
		// The reply is parsed into FavoriteResponse. Nothing is sent until the request is added to
		// the shared queue at the end.
		JsonRequest<FavoriteResponse> request = new JsonRequest<FavoriteResponse>(
				"http://api.example:8080/Favorite",FavoriteResponse.class,
				new Response.Listener<FavoriteResponse>() {
					@Override
					public void onResponse(FavoriteResponse respone) {
						// A result of "1" counts as success and any other value shows the failure
						// toast. A null result would throw here, since equals is called on it.
						if (respone.getResult().equals("1")) {
							ToastUtils.show(context, "收藏成功");
						} else {
							ToastUtils.show(context, "收藏失败");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Network or parsing failures reported by Volley land here and only show a
						// toast; no retry is made.
						ToastUtils.show(context, "请求数据失败");
					}
				}) {
					@Override
					public int compareTo(Object another) {
						return 0;
					}

					@Override
					protected Map<String, String> getParams()
							throws AuthFailureError {
						// Volley asks for these parameters when it sends the request, so tid comes
						// from whatever recommend holds at that moment. The user name and access
						// token come from BeinApplication.
						Map<String, String> params = new HashMap<String, String>();
						params.put("userName", BeinApplication.userName);
						params.put("accessToken", BeinApplication.accessToken);
						params.put("tid", recommend.getTid());
						return params;
					}
				};
				// add returns the request it was given, so queue ends up holding this request.
				queue = FWApplication.getHttpQueues().add(request);
	}
	
	/**
	 * Static, so a holder keeps no reference to the adapter instance.
	 */
	private static class ViewHolder {
		private ImageView ivBg;
		private RoundedImageView rivHeader;
		private ImageView ivCoupon, ivArrivalPay, ivRecommendMenu;
		private ImageView ivGroup, ivHot;
		private TextView tvBuy, tvReserve;
		private TextView tvNickname, tvBusinessName, tvGroupName;
		private ImageView ivCert;
		private TextView tvScan, tvZan, tvTitle, tvContent;
		private ImageView iv_recommend_wine, iv_together,iv_recommendItem,iv_yearCard,iv_location,
				iv_recommend_single,ivShare,ivCollect,ivBuy,ivOrder;
		private RoundedImageView rivGroupHeader;
				
	}

}
