/*
 * Lists the people the user follows, with avatar, nickname and a cancel control on each row. A
 * badge appears only when the person's insider flag is "1". Tapping cancel calls cancelFocus,
 * which posts the user's credentials and the person's uid to the follow endpoint on the shared
 * Volley queue. On a "1" result the person is removed from the list given to the constructor and
 * the view is refreshed. Other results and network errors only show a toast.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.FollowListResponse;
import com.dratetec.bein.bean.FollowResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCommunityAdapter extends BaseAdapter{
	private Context context;
	private List<FollowListResponse.FollowList> datas;
	private ImageLoaderUtils ilus;
	/**
	 * Set to each position as it is bound; nothing in this class reads it.
	 */
	private int index;
	public MyCommunityAdapter(Context context,List<FollowListResponse.FollowList> datas){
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
	public View getView(final int position, View convertView ,ViewGroup parent ) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mycircle_item_likeperson, null);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_cancel = (TextView) convertView.findViewById(R.id.tv_cancel);
			holder.iv_photo = (RoundedImageView) convertView.findViewById(R.id.photo);
			holder.iv_insider = (ImageView) convertView.findViewById(R.id.iv_isd);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// 图片加载
		ilus = new ImageLoaderUtils(context);
		String iconUrl = datas.get(position).getIconUrl();
		ilus.displayImage(iconUrl, holder.iv_photo);
		// 昵称加载
		holder.tv_nick.setText(datas.get(position).getNick());
		//判断是否是达人
		String insider = datas.get(position).getInsider();
		index = position;
		// getInsider must return a non-null string, since equals is called on it. Any value other
		// than "1", including an empty one, hides the badge.
		if (insider.equals("1")) {
			holder.iv_insider.setVisibility(View.VISIBLE);
		}else {
			holder.iv_insider.setVisibility(View.GONE);
		}
		// The listener is replaced on each bind, so a recycled row cancels the person it currently
		// shows.
		holder.tv_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			   String uid = datas.get(position).getUid();
			   cancelFocus(uid, position);
			}
		});
		return convertView;
	}
	class ViewHolder {
		public TextView tv_nick;
		public TextView tv_cancel;
		public RoundedImageView iv_photo;
		public ImageView iv_insider;
	}
	
	/*
	 * 取消关注
	 */
	private void cancelFocus(final String uid, final int position){
		// Captured before the request so the success handler removes this object rather than
		// whatever sits at position once the reply arrives, which may differ if other rows were
		// removed meanwhile.
		final FollowListResponse.FollowList item = datas.get(position);
		JsonRequest request = new JsonRequest(
				"http://www.server.example:8080/Follow",
				FollowResponse.class,
				new Response.Listener<FollowResponse>() {

					@Override
					public void onResponse(FollowResponse response) {
						CustomProcessDialog.dismiss();
						if (response.getResult().equals("1")) {
							ToastUtils.show(context, "取消关注成功");
							datas.remove(item);
							notifyDataSetChanged();
						}else {
							ToastUtils.show(context, "取消关注失败");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(context, "取消好友失败");
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userName", BeinApplication.userName);
				map.put("accessToken", BeinApplication.accessToken);
				map.put("uid", uid);
				map.put("type", "0");
				return map;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}
		};
		FWApplication.getHttpQueues().add(request);
	}
}
