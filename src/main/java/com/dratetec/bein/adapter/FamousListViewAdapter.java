/*
 * Feeds a ranked list of people to an Android list view and lets the user send a friend request
 * from each row. getView fills a recycled row through its ViewHolder, picks a medal image or a
 * number for the rank, and wires the join button only for people who are not yet friends. A tap
 * passes that row's uid to addFriend, which either opens a login prompt or queues a Volley request
 * on the shared application queue. The reply listener then switches the same button to its added
 * look. The list given to the constructor is held as passed, not copied.
 */
package com.dratetec.bein.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.dratetec.bein.bean.AddFriendResponse;
import com.dratetec.bein.bean.FamousResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamousListViewAdapter extends BaseAdapter{
	
	private Context context;
	private List<FamousResponse.Famous> datas;
	private ImageLoaderUtils ilu;
	
	public FamousListViewAdapter(Context context, List<FamousResponse.Famous> datas) {
		super();
		this.context = context;
		this.datas = datas;
		// One image loader is made per adapter and reused for every row's avatar.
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
		// The row id is just the position, so ids do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		FamousResponse.Famous famous = datas.get(position);
		// A row is inflated only when no recycled view is offered; the holder caches the child
		// lookups on the view's tag so later binds skip findViewById.
		if(convertView == null){
			convertView = LayoutInflater.from(context).inflate(R.layout.list_view_famous_item, null, false);
			holder = new ViewHolder();
			holder.tvNum = (TextView) convertView.findViewById(R.id.tv_number);
			holder.ivNum = (ImageView) convertView.findViewById(R.id.iv_number);
			holder.rivHeader = (RoundedImageView) convertView.findViewById(R.id.riv_header);
			holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			holder.ivLabel = (ImageView) convertView.findViewById(R.id.iv_label);
			holder.tvMember = (TextView) convertView.findViewById(R.id.tv_member);
			holder.tvJoin = (TextView) convertView.findViewById(R.id.tv_join);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		ilu.displayImage(famous.getIconUrl(), holder.rivHeader);
		holder.tvName.setText(famous.getNick());
		// Ranks come from zero-based positions: positions 0 to 2 show the hot_1 to hot_3 images,
		// and any later row shows its position plus one as text, e.g. position 3 shows "4". Both
		// branches set both visibilities, because a recycled view may come from the other kind of
		// row.
		if(position > 2){
			holder.tvNum.setText(String.valueOf(position+1));
			holder.tvNum.setVisibility(View.VISIBLE);
			holder.ivNum.setVisibility(View.GONE);
		}else{
			holder.tvNum.setVisibility(View.GONE);
			holder.ivNum.setVisibility(View.VISIBLE);
			switch (position) {
			case 0:
				holder.ivNum.setImageResource(R.mipmap.hot_1);
				break;
			case 1:
				holder.ivNum.setImageResource(R.mipmap.hot_2);
				break;
			case 2:
				holder.ivNum.setImageResource(R.mipmap.hot_3);
				break;
			default:
				break;
			}
		}
		// The insider badge appears only when the flag is exactly "1"; null or any other value
		// hides it.
		holder.ivLabel.setVisibility("1".equals(famous.getInsider())?View.VISIBLE:View.GONE);
		// Friends get the added look and a null listener, which also clears a listener left on a
		// recycled row.
		if("1".equals(famous.getFriend())){
			holder.tvJoin.setBackgroundResource(R.drawable.business_list_view_item_orange_bg);
			holder.tvJoin.setText("已加好友");
			holder.tvJoin.setOnClickListener(null);
		}else{
			holder.tvJoin.setBackgroundResource(R.drawable.business_list_view_item_black_bg);
			holder.tvJoin.setText("+加好友");
			holder.tvJoin.setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View v) {
					// The uid is read from the list when the button is tapped, not when the row
					// was bound.
					String uid = datas.get(position).getUid();
					addFriend(uid, holder.tvJoin);
				}
				
			});
		}
		return convertView;
	}
	
	private static class ViewHolder {
		private TextView tvNum;
		private ImageView ivNum;
		private RoundedImageView rivHeader;
		private TextView tvName;
		private ImageView ivLabel;
		private TextView tvMember;
		private TextView tvJoin;
	}
	
	private void addFriend(final String uid, final TextView tv){
		// Without a login no request is sent; the positive button opens LoginActivity and the
		// negative one only closes the dialog.
		if(!UserUtils.isLogin()){
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setMessage("请先登录！");
			builder.setPositiveButton("登录", new DialogInterface.OnClickListener(){

				@Override
				public void onClick(DialogInterface dialog, int which) {
					context.startActivity(new Intent(context, LoginActivity.class));
				}
				
			});
			builder.setNegativeButton("取消", null);
			builder.show();
		}else{
			JsonRequest request = new JsonRequest("http://www.server.example:8080/Friends", AddFriendResponse.class, new Response.Listener<AddFriendResponse>() {

				@Override
				public void onResponse(AddFriendResponse response) {
					CustomProcessDialog.dismiss();
					// Any result other than "1" counts as failure and leaves the button as it was.
					if (!"1".equals(response.getResult())) {
						ToastUtils.show(context, "添加好友失败");
						return;
					}
					tv.setBackgroundResource(R.drawable.business_list_view_item_orange_bg);
					tv.setText("已加好友");
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					ToastUtils.show(context, "添加好友失败");
				}
			}){

				@Override
				public int compareTo(Object another) {
					return 0;
				}
				
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					// Volley reads these as the request's form parameters: the stored user name
					// and access token, the target uid as fuid, and type fixed to "1".
					Map<String, String> params = new HashMap<String, String>();
					params.put("userName", BeinApplication.userName);
					params.put("accessToken", BeinApplication.accessToken);
					params.put("fuid", uid);
					params.put("type", "1");
					return params;
				}
			};
			FWApplication.getHttpQueues().add(request);
		}
	}
}
