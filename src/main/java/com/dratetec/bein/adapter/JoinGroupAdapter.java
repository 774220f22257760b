/*
 * Lists the groups the user belongs to, showing each group's image and name, and lets the user
 * open a group's detail screen or leave it. getView binds a recycled row and attaches two click
 * listeners. The exit icon calls ExitGroup, which posts a form request to the server through the
 * application's shared Volley queue. When the server answers with result "1", that group is
 * removed from the list passed to the constructor and the view is refreshed, so the caller's list
 * and this adapter change together.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.GroupApplyResponse;
import com.dratetec.bein.bean.GroupMyResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.discovery.InfoGroupActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JoinGroupAdapter extends BaseAdapter{
	private Context context;
	private List<GroupMyResponse.GroupMy> datas;
	private ImageLoaderUtils ilu;
	/**
	 * The list is stored by reference, not copied, so removals made here are visible to whoever
	 * supplied it, and changes made outside need notifyDataSetChanged.
	 */
	public JoinGroupAdapter(Context context,List<GroupMyResponse.GroupMy> datas){
		this.context = context;
		this.datas = datas;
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
	public View getView(final int position, View convertView ,ViewGroup parent ) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.join_group_item, null);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.iv_infoGroup = (ImageView) convertView.findViewById(R.id.iv_infoGroup);
			holder.iv_exit = (ImageView) convertView.findViewById(R.id.iv_exit);
			holder.iv_photoHead = (RoundedImageView) convertView.findViewById(R.id.iv_photohead);
			holder.rela_join = (RelativeLayout) convertView.findViewById(R.id.rela_join);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}	
		
		// 小组头像加载
		String imageUrl = datas.get(position).getImageUrl();
		ilu.displayImage(imageUrl, holder.iv_photoHead);
		// 小组昵称加载
		holder.tv_nick.setText(datas.get(position).getGroupName());
		holder.iv_exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String fid = datas.get(position).getFid();
				ExitGroup(fid, position);
			}
		});
		// 点击每一个小组进入详情
		holder.rela_join.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				// The detail screen receives only the group id, under the key "fid".
				bundle.putString("fid", datas.get(position).getFid());
				intent.putExtras(bundle);
				intent.setClass(context, InfoGroupActivity.class);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	class ViewHolder {
		public TextView tv_nick;
		public RoundedImageView iv_photoHead;
		private ImageView iv_infoGroup;
		private ImageView iv_exit;
		private RelativeLayout rela_join;
	}
	
	// 退出小组请求接口
	private void ExitGroup(final String fid,final int position){
		// The item object is captured now so the success handler removes that exact group with
		// remove(Object). By the time the reply arrives the list may have shifted, for example
		// after another row was removed first, and position could then point to a different group.
		final GroupMyResponse.GroupMy item = datas.get(position);
		JsonRequest request = new JsonRequest(
				"http://www.server.example:8080/GroupApply",
				GroupApplyResponse.class,
				new Response.Listener<GroupApplyResponse>() {

					@Override
					public void onResponse(GroupApplyResponse response) {
						CustomProcessDialog.dismiss();
						// Only the result string "1" removes the row; any other value, or a
						// network error below, leaves the list unchanged and only shows a toast.
						if (response.getResult().equals("1")) {
							datas.remove(item);
							notifyDataSetChanged();
							ToastUtils.show(context, "退出小组成功");
						}else {
							ToastUtils.show(context, "退出小组失败");
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						CustomProcessDialog.dismiss();
						ToastUtils.show(context, "请求数据失败");
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userName", BeinApplication.userName);
				map.put("accessToken", BeinApplication.accessToken);
				map.put("fid", fid);
				map.put("type", "2");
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
