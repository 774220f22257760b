/*
 * Binds a list of group feed posts to list rows, each showing the author icon, nick, relative
 * time, like count, Base64-decoded text and a grid of up to nine images, with a delete button
 * shown only on the current user's posts. Row buttons build form requests that go onto the
 * application's shared Volley queue: a confirmed delete removes the item from the caller's list
 * and redraws, while the top and display buttons send a type code with the group id and relabel
 * the row on success. Tapping a grid image opens SimpleImageActivity on that image.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.bean.ResultResponse;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.usecase.life.publish.model.LaunchFeedResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyGroupFeedAdapter extends BaseAdapter {

	/** 上下文、小组帖子 */
	private Context context;
	/**
	 * The caller's list itself is kept, not a copy, so a successful delete also removes the post
	 * from the caller's list.
	 */
	private List<FeedListResponse.DataBean> datas;
	/** 解析 */
	private String content = "";
	/** 图片宽度、图片适配器 */
	private int wh;
	/**
	 * Overwritten on every bound row that has images, so it holds only the adapter of the row
	 * bound last.
	 */
	private MyGridViewAdapter nearByInfoImgsAdapter;
	private String uid;
	/** 小组id、activity */
	private String groupId;
	private Activity activity;

	/**
	 * The image cell width is fixed once here; for example a 1080 px screen with
	 * SysUtils.Dp2Px(context, 99) returning 297 gives (1080 - 297) / 3 = 261 px, using integer
	 * division.
	 */
	public MyGroupFeedAdapter(Context context, List<FeedListResponse.DataBean> datas, Activity activity, String groupId) {
		super();
		this.context = context;
		this.datas = datas;
		this.activity = activity;
		this.groupId = groupId;
		wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99)) / 3;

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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_group_feed_item, null);
			holder.iv_iconUrl = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_dateline = (TextView) convertView.findViewById(R.id.tv_dateline);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_share = (TextView) convertView.findViewById(R.id.tv_share);
			holder.tv_likeCount = (TextView) convertView.findViewById(R.id.tv_like);
			holder.tv_replyCount = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.tv_top = (TextView) convertView.findViewById(R.id.tv_top);
			holder.tv_display = (TextView) convertView.findViewById(R.id.tv_display);
			holder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);
			holder.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
			holder.rela_gv_images = (RelativeLayout) convertView.findViewById(R.id.rela_gv_images);
			holder.rela_delete = (RelativeLayout) convertView.findViewById(R.id.rela_delete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The delete area is shown only when the post's uid matches the static uid of the local
		// user, and hidden otherwise so a recycled row does not keep it.
		if (datas.get(position).getUid().equals(BeinLocalUserDataModel.uid)) {
			holder.rela_delete.setVisibility(View.VISIBLE);
		} else {
			holder.rela_delete.setVisibility(View.GONE);
		}

		// The dateline must be a decimal number string, since Long.valueOf throws
		// NumberFormatException on anything else.
		String periodDate = UserUtils.getPeriodDate(Long.valueOf(datas.get(position).getDateline()));
		holder.tv_dateline.setText(periodDate);
		Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_iconUrl);
		holder.tv_nick.setText(datas.get(position).getNick());
		final String likeCount = datas.get(position).getLikeCount();
		holder.tv_likeCount.setText(String.format("赞 %s", likeCount));
		/** 解析 */
		content = datas.get(position).getContent();
		// Content is stored as Base64 of UTF-8 text; Android's Base64.decode throws
		// IllegalArgumentException on malformed input, and the UTF-8 catch never runs because
		// every Java runtime supports that charset.
		byte[] data = Base64.decode(content, Base64.DEFAULT);
		String text = null;
		try {
			text = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		/** 图片 */
		List<String> imageUrl = datas.get(position).getImages();

		// getImages must not return null; an empty list hides the image area.
		if (imageUrl.size() > 0) {
			holder.rela_gv_images.setVisibility(View.VISIBLE);
			initInfoImages(holder.gv_images, imageUrl);
		} else {
			holder.rela_gv_images.setVisibility(View.GONE);
		}

		String iconUrl = datas.get(position).getIconurl();
		Glide.with(context).load(iconUrl).into(holder.iv_iconUrl);
		holder.tv_content.setText(text);

		uid = datas.get(position).getUid();
		// A new listener is attached on each bind so a recycled row deletes the post it now shows,
		// not the one it showed before.
		holder.btn_delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("是否确定删除");
				builder.setPositiveButton("删除",new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Runs only after the user confirms; the negative button has no listener
						// and just closes the dialog.
						feedDelete(datas.get(position).getFeedid(),position);

					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		});
		/** 判断是否置顶、显示 */
		final String topType = datas.get(position).getFeedid();
		final String displayType = datas.get(position).getFeedid();
		final String tid = datas.get(position).getFeedid();
		// Only one label is set per bind: codes 1 and 2 set the top label, codes 3 and 4 set the
		// display label.
		if (topType.equals("1")) {
			holder.tv_top.setText("取消置顶");
			holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
		} else if (topType.equals("2")) {
			holder.tv_top.setText("置顶");
			holder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
		} else if (displayType.equals("3")) {
			holder.tv_display.setText("显示");
			holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
		} else if (displayType.equals("4")) {
			holder.tv_display.setText("禁止显示");
			holder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
		}

		// Copied into a final variable because holder is assigned in two branches and the
		// anonymous listeners below cannot capture it directly.
		final ViewHolder itemHolder = holder;
		holder.tv_top.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the top state: code 1 sends type 2, while codes 2 and 0 send type 1.
				if (topType.equals("1")) {
					groupContentManage(tid, groupId, "2", itemHolder);
				} else if (topType.equals("2") || topType.equals("0")) {
					groupContentManage(tid, groupId, "1", itemHolder);
				}
			}
		});
		holder.tv_display.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Toggles the display state the same way: code 3 sends type 4, while codes 4 and 0
				// send type 3.
				if (displayType.equals("3")) {
					groupContentManage(tid, groupId, "4", itemHolder);
				} else if (displayType.equals("4") || displayType.equals("0")) {
					groupContentManage(tid, groupId, "3", itemHolder);
				}
			}
		});
		return convertView;

	}
	/**删除、取消帖子*/
	private void feedDelete(final String tid, final int position) {
		// Taken before the request is sent so the response removes this exact object, even if
		// earlier rows were removed while the request was in flight.
		final FeedListResponse.DataBean item = datas.get(position);
		String url = "https://www.feedhost.example/token/app/feed/feedPublish";
		JsonRequest request = new JsonRequest(url, LaunchFeedResponse.class, new Response.Listener<LaunchFeedResponse>() {
			@Override
			public void onResponse(LaunchFeedResponse response) {
				// Success is the result string "1"; any other value keeps the list as it is and
				// shows the failure toast.
				if (response.getResult().equals("1")){
					ToastUtils.show(context,"删除印记成功");
					// Removes the feed that was at this position when the delete was sent, then redraws the list.
					datas.remove(item);
					MyGroupFeedAdapter.this.notifyDataSetChanged();
				}else {
					ToastUtils.show(context,"删除印记失败");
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
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				params.put("tid", tid);
				params.put("type", "0");
				return params;
			}
		};
		// All calls share one request queue.
		FWApplication.getHttpQueues().add(request);
	}
	/**
	 * Copies the paths so the grid adapter and the click listener share one list of their own,
	 * then sizes the grid to the image count.
	 */
	public void initInfoImages(MyGridView gv_images, List<String> imgspath) {
		if (imgspath.size() > 0) {
			final ArrayList<String> list = new ArrayList<>();
			for (int i = 0; i < imgspath.size(); i++) {
				list.add(imgspath.get(i));
			}
			int w = 0;
			// One image gives one column of width wh; two or four give two columns; three and five
			// to nine give three. With wh = 261 and Dp2Px(context, 2) returning 6, two columns are
			// 261 * 2 + 6 = 528 px wide and three are 261 * 3 + 12 = 795 px.
			switch (imgspath.size()) {
				case 1:
					w = wh;
					gv_images.setNumColumns(1);
					break;
				case 2:
				case 4:
					w = wh * 2 + SysUtils.Dp2Px(context, 2);
					gv_images.setNumColumns(2);
					break;
				case 3:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					w = wh * 3 + SysUtils.Dp2Px(context, 2) * 2;
					gv_images.setNumColumns(3);
					break;
				default:
					break;
			}
			// The height wraps its content, so it follows the rows.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, RelativeLayout.LayoutParams.WRAP_CONTENT);
			gv_images.setLayoutParams(lp);
			nearByInfoImgsAdapter = new MyGridViewAdapter(activity, context, list);
			gv_images.setAdapter(nearByInfoImgsAdapter);
			gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Position is the index of the tapped cell, which matches the index in list
					// because the grid adapter was built from that same list.
					startImagePagerActivity(position, list);
				}
			});
		}
	}

	protected void startImagePagerActivity(int position, List<String> list) {
		Intent intent = new Intent(context, SimpleImageActivity.class);
		Bundle bundle = new Bundle();
		// Copied into an ArrayList because Bundle.putStringArrayList accepts only that type,
		// whatever List the caller passed.
		ArrayList<String> datasPass = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			datasPass.add(list.get(i));
		}

		bundle.putStringArrayList("datas", datasPass);
		bundle.putInt("pos", position);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Type codes: 1 and 2 change the top state, 3 and 4 the display state. The response updates
	 * the viewHolder given at click time, so the labels change on the row that was clicked.
	 */
	public void groupContentManage(final String tid, final String groupId, final String type, final ViewHolder viewHolder) {
		String url = "https://www.feedhost.example/GroupContentManager";
		JsonRequest request = new JsonRequest(url, ResultResponse.class, new Response.Listener<ResultResponse>() {
			@Override
			public void onResponse(ResultResponse response) {
				// On success each type sets the label and background to the state it requested and
				// redraws the list; a false result shows that type's failure toast, and a type
				// outside 1 to 4 does nothing.
				if (type.equals("1")) {
					if (response.isResult()) {
						viewHolder.tv_top.setText("取消置顶");
						viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
						MyGroupFeedAdapter.this.notifyDataSetChanged();
					} else {
						ToastUtils.show(context, "置顶失败");
					}

				} else if (type.equals("2")) {
					if (response.isResult()) {
						viewHolder.tv_top.setText("置顶");
						viewHolder.tv_top.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
						MyGroupFeedAdapter.this.notifyDataSetChanged();
					} else {
						ToastUtils.show(context, "取消置顶失败");
					}

				} else if (type.equals("3")) {
					if (response.isResult()) {
						viewHolder.tv_display.setText("显示");
						viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_orange_bg);
						MyGroupFeedAdapter.this.notifyDataSetChanged();
					} else {
						ToastUtils.show(context, "禁止显示失败");
					}

				} else if (type.equals("4")) {
					if (response.isResult()) {
						viewHolder.tv_display.setText("禁止显示");
						viewHolder.tv_display.setBackgroundResource(R.drawable.bein_business_list_view_item_black_bg);
						MyGroupFeedAdapter.this.notifyDataSetChanged();
					} else {
						ToastUtils.show(context, "显示失败");
					}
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
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<>();
				params.put("userName", BeinLocalUserDataModel.userName);
				params.put("accessToken", BeinLocalUserDataModel.accessToken);
				params.put("tid", tid);
				params.put("groupId", groupId);
				params.put("type", type);
				return params;
			}
		};
		FWApplication.getHttpQueues().add(request);
	}
	/**
	 * Holds a row's child views, found once when the row is inflated and kept as the row's tag so
	 * recycled rows skip the lookups.
	 */
	class ViewHolder {
		public ImageView iv_iconUrl;
		public TextView tv_dateline;
		public TextView tv_title;
		public TextView tv_nick;
		public TextView tv_top;
		public TextView tv_display;
		public TextView tv_likeCount;
		public TextView tv_replyCount;
		public TextView tv_content;
		public TextView tv_share;
		public Button btn_delete;
		public MyGridView gv_images;
		public RelativeLayout rela_gv_images;
		public RelativeLayout rela_delete;
	}


}
