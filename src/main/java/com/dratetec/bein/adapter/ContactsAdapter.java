/*
 * Backs a list of contacts. Each row shows a contact's nickname and avatar, opens that contact's
 * profile screen when tapped, and has a button that asks the server to end the friendship. The
 * adapter keeps the caller's list by reference. After a successful server reply, cancelFriend
 * removes the matching entry from that same list and refreshes the view, so the caller's list
 * changes too.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.AddFriendResponse;
import com.dratetec.bein.bean.ContactsResponse;
import com.dratetec.bein.dialogs.CustomProcessDialog;
import com.dratetec.bein.discovery.InfoPersonActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsAdapter extends BaseAdapter{

	private Context context;
	private List<ContactsResponse.ContactsList> datas;
	private ImageLoaderUtils ilu;
	
	public ContactsAdapter(Context context, List<ContactsResponse.ContactsList> datas) {
		super();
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

	/**
	 * Reuses the ViewHolder stored in a recycled row's tag, or else inflates the row layout and
	 * caches its child views. Both click listeners are set again on every call, because a recycled
	 * row would otherwise keep listeners that captured the position it showed before.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder=null;
		if(convertView==null){
			holder=new ViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.activity_contacts_item, null);
			holder.tv_nick=(TextView) convertView.findViewById(R.id.tv_nick);
			holder.btn_cancelFriend=(Button) convertView.findViewById(R.id.btn_cancelFriend);
			holder.iv_photo=(RoundedImageView) convertView.findViewById(R.id.iv_photo);
			holder.rela_all=(RelativeLayout) convertView.findViewById(R.id.rela_all);
			
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		holder.rela_all.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setClass(context, InfoPersonActivity.class);
				// Passes the contact's uid under the key "uid" so the profile screen knows which
				// user to show.
				intent.putExtra("uid",datas.get(position).getUid());
				context.startActivity(intent);
			}
		});
		holder.btn_cancelFriend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cancelFriend(datas.get(position).getUid());
			}
		});
		holder.tv_nick.setText(datas.get(position).getNick());
		ilu=new ImageLoaderUtils(context);
		// Avatar loading is skipped when the contact has no icon URL.
		if(datas.get(position).getIconUrl()!=null){
			String iconUrl=datas.get(position).getIconUrl();
			ilu.displayImage(iconUrl, holder.iv_photo);
		}
		return convertView;
	}
	class ViewHolder{
		public TextView tv_nick;
		public RoundedImageView iv_photo;
		public Button btn_cancelFriend;
		public RelativeLayout rela_all;
	}
	
	/**
	 * Adds an asynchronous POST-style form request to the shared Volley queue. The list changes
	 * only later, in onResponse, and only when the result is "1". The progress dialog is dismissed
	 * whether the call succeeds or fails.
	 */
	public void cancelFriend(final String fuid){
		JsonRequest jr2=new JsonRequest("http://www.server.example:8080/Friends", AddFriendResponse.class, new Response.Listener<AddFriendResponse>() {

			@Override
			public void onResponse(AddFriendResponse response) {
				CustomProcessDialog.dismiss();
				// Any result other than "1", including null, counts as failure and leaves the list
				// untouched.
				if (!"1".equals(response.getResult())) {
					ToastUtils.show(context,"取消好友失败");
					return;
				}
				// Removes only the first entry whose uid matches fuid. With duplicate uids, each
				// successful call removes one row. notifyDataSetChanged then redraws the list.
				for(int i=0;i<datas.size();i++){
					if(fuid.equals(datas.get(i).getUid())){
						datas.remove(i);
						break;
					}
				}
				notifyDataSetChanged();
				ToastUtils.show(context, "取消好友成功");
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				CustomProcessDialog.dismiss();
				ToastUtils.show(context,"取消好友失败");
			}
		}){
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				// Form fields sent with the request: the signed-in user name and access token held
				// statically in BeinApplication, the friend's uid and the fixed type value "2".
				Map<String, String> map=new HashMap<String, String>();
				map.put("userName", BeinApplication.userName);
				map.put("accessToken", BeinApplication.accessToken);
				map.put("fuid", fuid);
				map.put("type", "2");
				return map;
			}

		};
		RequestQueue mQueue=FWApplication.getHttpQueues();
		mQueue.add(jr2);
	}
}
