/*
 * Lists groups ranked by position and lets the user apply to join one. getView binds each recycled
 * row, stores the current item in the shared group field, and shows the rank number, a hot image
 * for the first three rows, the member count and a join button whose look follows the joined flag.
 * A tap on the button queues a Volley apply request through addGroup and switches the button to
 * its joined look straight away, before any reply arrives. The reply only produces a toast and
 * dismisses the process dialog.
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

public class GroupListViewAdapter extends BaseAdapter{
	
	private Context context;
	private List<GroupListResponse.GroupList> datas;
	private ImageLoaderUtils ilu;
	/**
	 * Holds whichever item was bound last; it is read only within the same getView call.
	 */
	private GroupListResponse.GroupList group;
	
	public GroupListViewAdapter(Context context, List<GroupListResponse.GroupList> datas) {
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
		group = datas.get(position);
		final ViewHolder holder;
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_view_group_item, null, false);
			holder = new ViewHolder();
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_number);
			holder.rivHeader = (RoundedImageView) convertView.findViewById(R.id.riv_header);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ivLabel = (ImageView) convertView.findViewById(R.id.iv_label);
			holder.tvMember = (TextView) convertView.findViewById(R.id.tv_member);
			holder.tvJoin = (TextView) convertView.findViewById(R.id.tv_join);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Every row shows its one-based rank as text. Rows 0 to 2 also show hot_1 to hot_3 in the
		// label image, and later rows hide that image, e.g. position 2 shows "3" and hot_3.
		holder.tvNum.setText(String.valueOf(position+1));
		ilu.displayImage(group.getImageUrl(), holder.rivHeader);
		holder.tvName.setText(group.getGroupName());
		if(position > 2){
			holder.ivLabel.setVisibility(View.GONE);
		}else{
			holder.ivLabel.setVisibility(View.VISIBLE);
			switch (position) {
			case 0:
				holder.ivLabel.setImageResource(R.mipmap.hot_1);
				break;
			case 1:
				holder.ivLabel.setImageResource(R.mipmap.hot_2);
				break;
			case 2:
				holder.ivLabel.setImageResource(R.mipmap.hot_3);
				break;
			default:
				break;
			}
		}
		// The member count goes on a second line under the fixed label, through the \n in the
		// format.
		holder.tvMember.setText(String.format("成员\n%s", group.getFanCount()));
		if("1".equals(group.getJoined())){
			holder.tvJoin.setBackgroundResource(R.drawable.business_list_view_item_orange_bg);
			holder.tvJoin.setText("已加入");
		}else{
			holder.tvJoin.setBackgroundResource(R.drawable.business_list_view_item_black_bg);
			holder.tvJoin.setText("+加入");
		}
		// The listener is attached whatever the joined flag is, and it reads fid from the list at
		// the moment of the tap.
		holder.tvJoin.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				String fid = datas.get(position).getFid();
				addGroup(fid);
				// The joined look is set without waiting for the server, and a failed request does
				// not change it back.
				holder.tvJoin.setBackgroundResource(R.drawable.business_list_view_item_orange_bg);
				holder.tvJoin.setText("已加入");
			}
			
		});
		return convertView;
	}
	
	private static class ViewHolder {
		private TextView tvNum;
		private RoundedImageView rivHeader;
		private TextView tvName;
		private ImageView ivLabel;
		private TextView tvMember;
		private TextView tvJoin;
	}
	
	private void addGroup(final String fid){
		JsonRequest request = new JsonRequest("http://www.server.example:8080/GroupApply", GroupApplyResponse.class, new Response.Listener<GroupApplyResponse>() {

			@Override
			public void onResponse(GroupApplyResponse response) {
				CustomProcessDialog.dismiss();
				// Only a result of "1" is reported as success; both the success and the error
				// listener dismiss the process dialog.
				if ("1".equals(response.getResult())) {
					ToastUtils.show(context, "添加小组成功");
				} else {
					ToastUtils.show(context, "添加小组失败");
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(context, "添加小组失败");
			}
		}){

			@Override
			public int compareTo(Object another) {
				return 0;
			}
			
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The form parameters are the stored user name, the access token and the group's
				// fid.
				Map<String, String> params = new HashMap<String, String>();
				params.put("userName", BeinApplication.userName);
				params.put("accessToken", BeinApplication.accessToken);
				params.put("fid", fid);
				return params;
			}
		};
		FWApplication.getHttpQueues().add(request);
	}

}
