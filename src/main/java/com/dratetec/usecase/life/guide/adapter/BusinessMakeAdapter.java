/*
 * Renders a feed of posts. Each row shows the poster's avatar, nickname, a relative time, the
 * text, attached images and the like state. A delete option appears only on the signed-in user's
 * own posts. One attached image goes into a single ImageView and several go into a grid; tapping
 * either opens SimpleImageActivity at that index. A like tap calls UserUtils.doLike and, on
 * success, flips the entry's liked flag and redraws. Delete asks for confirmation, then sends a
 * Volley request and removes the matching entry when the server reports success. Both flows change
 * datas, the caller's list, in place.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.model.bean.RecommendRsp;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessMakeAdapter extends BaseAdapter {

	private Context context;
	private List<RecommendRsp.DataBean.FeedListBean> datas;
	/**
	 * The list is kept by reference: likes and deletions write straight into it.
	 */
	public BusinessMakeAdapter(Context context,List<RecommendRsp.DataBean.FeedListBean> List) {
		this.context=context;
		this.datas=List;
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
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bein_business_mark_item, null);
			holder.iv_iconUrl=(ImageView)convertView.findViewById(R.id.bein_feed_item_photo);
			holder.iv_like_sel = (ImageView) convertView.findViewById(R.id.iv_like_sel);
			holder.tv_nick=(TextView) convertView.findViewById(R.id.bein_feed_item_username);
			holder.tv_like = (TextView) convertView.findViewById(R.id.item_feed_tv_like_num);
			
			holder.tv_dateline=(TextView) convertView.findViewById(R.id.bein_feed_item_time);
			holder.tv_content=(TextView) convertView.findViewById(R.id.bein_feed_item_content);
			holder.btn_delete=(TextView) convertView.findViewById(R.id.bein_feed_item_delete);
			
			holder.gv_images= (MyGridView) convertView.findViewById(R.id.gv_images);
			holder.rela_gv_images= (RelativeLayout) convertView.findViewById(R.id.bein_feed_item_images);
			holder.ll_go_like = (LinearLayout) convertView.findViewById(R.id.item_feed_lin_like);
			holder.ll_go_comment = (LinearLayout) convertView.findViewById(R.id.item_feed_lin_comment);
			holder.images_one=(ImageView) convertView.findViewById(R.id.bein_make_iamge_one);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Compares the post's uid with the signed-in uid held in BeinLocalUserDataModel; getUid
		// must not return null.
		if(datas.get(position).getUid().equals(BeinLocalUserDataModel.uid)){
			holder.btn_delete.setVisibility(View.VISIBLE);
		}else {
			holder.btn_delete.setVisibility(View.GONE);
		}

		// dateline must be a numeric string; it is parsed to a long before getPeriodDate turns it
		// into display text.
		String dataline=UserUtils.getPeriodDate(Long.valueOf(datas.get(position).getDateline()));

		holder.tv_dateline.setText(dataline);
		holder.tv_dateline.setTextColor(context.getResources().getColor(R.color.bein_text_aaaaaa));
		holder.tv_nick.setText(datas.get(position).getNick());
		holder.tv_content.setText(datas.get(position).getContent());
		Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_iconUrl);
		final List<String> imageUrl=datas.get(position).getImages();

		// With no images the container is hidden. With one image, images_one shows it
		// centre-cropped. With two or more, the grid gets a new MyGridViewAdapter on each bind.
		// The cast to Activity needs this adapter to have been built with an Activity context.
		if(imageUrl.size()>0){
			if(imageUrl.size()==1){
				Glide.with(context).load(imageUrl.get(0)).centerCrop().into(holder.images_one);
				holder.images_one.setVisibility(View.VISIBLE);
				holder.gv_images.setVisibility(View.GONE);
				holder.images_one.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Index 0 is passed because the single image is the first and only entry
						// of imageUrl.
						startImagePagerActivity(0,imageUrl);
					}
				});
			}else{
				holder.gv_images.setVisibility(View.VISIBLE);
				holder.images_one.setVisibility(View.GONE);
				holder.gv_images.setAdapter(new MyGridViewAdapter((Activity) context,context,imageUrl));
				holder.gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> arg0, View arg1,
											int arg2, long arg3) {
						// arg2 is the tapped grid position, so tapping the third thumbnail opens
						// the pager at index 2.
						startImagePagerActivity(arg2,imageUrl);

					}
				});
			}

			holder.rela_gv_images.setVisibility(View.VISIBLE);
		}else{

			holder.rela_gv_images.setVisibility(View.GONE);
		}

		holder.iv_iconUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent toPerson = new Intent(context,PersonPageActivity.class);
				toPerson.putExtra("uid",datas.get(position).getUid());
				context.startActivity(toPerson);
			}
		});

		holder.btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("是否确定删除");
				builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by the feed id captured when this row was bound.
						feedDelete(datas.get(position).getFeedid(),position);
					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		});

		// A liked value of "1" shows the liked icon, the red-ish colour and the cancel label; any
		// other value shows the like label. getLiked must not return null.
		if(datas.get(position).getLiked().equals("1")){
			holder.iv_like_sel.setImageResource(R.drawable.bein_like_sel);
			holder.tv_like.setTextColor(context.getResources().getColor(R.color.greyRed));
			holder.tv_like.setText("取消");
		}else{
			holder.tv_like.setText("赞");
			holder.tv_like.setTextColor(context.getResources().getColor(R.color.nick_blue));
			holder.iv_like_sel.setImageResource(R.drawable.bein_comment_like_unsel);
		}

		// Both names refer to the same holder, which the callback below uses to update the row.
		final ViewHolder finalHolder2 = holder;
		final ViewHolder finalHolder3 = holder;
		holder.ll_go_like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Map<String,String> params=new HashMap<String, String>();
				params.put("feedid",datas.get(position).getFeedid());
				params.put("type","2");
				UserUtils.doLike(context, params, new BeinCallBackListener() {
					@Override
					public void onSuccess(String data) {
						// The branch reads the liked flag when the server replies, not when the
						// tap happened. Example: with "1" stored, the row switches to the unliked
						// look and the flag becomes "0". notifyDataSetChanged then rebinds the
						// visible rows from datas, so each row ends up matching its stored flag.
						if(datas.get(position).getLiked().equals("1")){
							ToastUtils.show(context,"取消成功");
							finalHolder2.iv_like_sel.setImageResource(R.drawable.bein_comment_like_unsel);
							finalHolder2.tv_like.setText("赞");
							finalHolder2.tv_like.setTextColor(context.getResources().getColor(R.color.nick_blue));
							datas.get(position).setLiked("0");
						}else{
							finalHolder3.iv_like_sel.setImageResource(R.drawable.bein_like_sel);
							finalHolder3.tv_like.setText("取消");
							finalHolder3.tv_like.setTextColor(context.getResources().getColor(R.color.greyRed));
							ToastUtils.show(context,"点赞成功");
							datas.get(position).setLiked("1");
						}
						notifyDataSetChanged();
					}
				});
			}
		});
		return convertView;
	}
	/**
	 * The images are copied into a new ArrayList because putStringArrayList accepts only an
	 * ArrayList. The tapped index goes in as "pos", along with "frIndex" fixed at 2.
	 */
	protected void startImagePagerActivity(int position,List<String> list) {
		Intent intent = new Intent(context, SimpleImageActivity.class);
		Bundle bundle= new Bundle();
		ArrayList<String> datasPass = new ArrayList<String>();
		for(int i=0;i<list.size();i++){
			datasPass.add(list.get(i));
		}
		bundle.putStringArrayList("datas", datasPass);
		bundle.putInt("pos", position);
		bundle.putInt("frIndex", 2);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * Sends username, accesstoken and the feed id tid as request params. A true result shows a
	 * success toast and removes the entry. A false result shows the server's message, and a
	 * network error shows a generic failure toast. The position argument is not read.
	 */
	private void feedDelete(final String tid, final int position) {
		JsonRequest request = new JsonRequest("https://www.service-host.example/token/service/feed/delfeed", CommonBean.class,
				new Response.Listener<CommonBean>() {
					@Override
					public void onResponse(CommonBean response) {

						if(response.isResult()){
							ToastUtils.show(context,"印记删除成功");
							// Removes the entry with this feed id, then redraws the list.
							for (int i = 0; i < datas.size(); i++) {
								// Matching by feed id rather than position removes the right entry
								// even if the list has shifted since the dialog opened; only the
								// first match is removed.
								if (datas.get(i).getFeedid().equals(tid)) {
									datas.remove(i);
									break;
								}
							}
							notifyDataSetChanged();
						}else{
							ToastUtils.show(context,response.getMessage());
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtils.show(context,"请求数据失败");

					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", BeinLocalUserDataModel.userName);
				params.put("accesstoken",BeinLocalUserDataModel.accessToken);
				params.put("feedid",tid);
				return params;
			}
		};
		// Initial timeout is 5000 ms with one retry; with backoff 1.0 the retry waits 5000 + 5000
		// × 1.0 = 10000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		// The request is sent once it is added to the request queue held in FWApplication.queues.
		FWApplication.queues.add(request);
	}

	/**
	 * Caches a row's views, looked up once when the row is inflated and reused whenever the row is
	 * recycled.
	 */
	class ViewHolder {
		public ImageView iv_iconUrl,iv_like_sel,images_one;
		public TextView tv_nick,tv_dateline,tv_content,tv_title, tv_like;
		public TextView btn_delete;
		public MyGridView gv_images;
		public RelativeLayout rela_gv_images;
		public LinearLayout ll_go_like, ll_go_comment;
	}
}
