/*
 * Lists groups, each with an icon, a name and a join label. Tapping the label sends a GroupApply
 * request for that row's fid through the shared queue from FWApplication. The label switches at
 * once to the orange background and the joined text, before the server answers. The response
 * toasts success when result is "1" and failure otherwise, and both the response and error paths
 * dismiss CustomProcessDialog.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.GroupApplyResponse;
import com.dratetec.bein.bean.GroupListResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddGroupAdapter extends BaseAdapter {
	private List<GroupListResponse.GroupList> datas;
	private Context context;
	private ImageLoaderUtils ilu;

	public AddGroupAdapter(Context context, List<GroupListResponse.GroupList> datas) {
		super();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.join_group_list_item, null);
			holder.tv_groupname = (TextView) convertView
					.findViewById(R.id.tv_groupname);
			holder.iv_icon = (RoundedImageView) convertView
					.findViewById(R.id.iv_photohead);
			holder.tvJoin = (TextView) convertView.findViewById(R.id.tv_join);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Image and name are set on every bind, because a recycled row still carries another
		// group's data.
		ilu.displayImage(datas.get(position).getImageUrl(), holder.iv_icon);
		holder.tv_groupname.setText(datas.get(position).getGroupName());

		// The label changes as soon as the request is queued, whatever the server later replies.
		holder.tvJoin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final String fid = datas.get(position).getFid();
				addGroup(fid);
				holder.tvJoin.setBackgroundResource(R.drawable.business_list_view_item_orange_bg);
				holder.tvJoin.setText("已加好友");

			}
		});

		return convertView;
	}
	/**
	 * fid identifies the group. userName and accessToken are read from BeinApplication's static
	 * fields when Volley asks for the params.
	 */
	private void addGroup(final String fid) {
		final String url = "http://www.app-server.example:8080/GroupApply";
		final Class<GroupApplyResponse> gsonResponseClass = GroupApplyResponse.class;
		JsonRequest request = new JsonRequest(url, gsonResponseClass,
				new Response.Listener<GroupApplyResponse>() {
					@Override
					public void onResponse(GroupApplyResponse response) {
						// Dismissed on both the response and the error path, so the dialog closes
						// whatever the outcome.
						CustomProcessDialog.dismiss();
						if (response.getResult().equals("1")) {
							ToastUtils.show(context, "添加小组成功");
						} else {
							ToastUtils.show(context, "添加小组失败");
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
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);
				params.put("fid", fid);
				return params;
			}

			@Override
			public int compareTo(Object another) {
				return 0;
			}
		};

		// Uses the application-wide queue instead of creating a queue per request.
		FWApplication.getHttpQueues()
				.add(request);
	}

	class ViewHolder {
		public TextView tv_groupname;
		public RoundedImageView iv_icon;
		public TextView tvJoin;
	}
}
