/*
 * Feeds the user's own topics into a list view, using the same mytopic_item row layout and the
 * same row fields as the favorites list. getView reuses a recycled row through the ViewHolder in
 * its tag, or inflates a new row and looks up its views, then fills every field from the item at
 * that position. The cover image falls back to a local drawable when the item has no image URL. A
 * new ImageLoaderUtils is created on each call to getView.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.TopicMyListResponse;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.List;

/**
 * 我的话题主题适配器
 * */
public class MyTopicAdapter extends BaseAdapter {

	private Context context;
	private List<TopicMyListResponse.TopicMyList> datas;
	private ImageLoaderUtils ilu;

	/**
	 * ilu is not set here. It stays null until getView assigns it, which happens before its first
	 * use.
	 */
	public MyTopicAdapter(Context context,List<TopicMyListResponse.TopicMyList> datas) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if(convertView!=null){
			holder = (ViewHolder) convertView.getTag();
		}else{
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.mytopic_item, null);  
			holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
			holder.iv_photo = (RoundedImageView) convertView.findViewById(R.id.iv_photo);
			holder.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);
			holder.iv_hot = (ImageView) convertView.findViewById(R.id.iv_hot);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_buy);
			holder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
			holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_subtitle);
			
			convertView.setTag(holder);
		}
		ilu = new ImageLoaderUtils(context);
		
		String imageUrl = datas.get(position).getImageUrl();
		// TextUtils.isEmpty treats both null and an empty string as empty. In that case the row
		// shows myactiv_itemicon instead, which also replaces any image a recycled row still held.
		if(!TextUtils.isEmpty(imageUrl)){
			ilu.displayImage(imageUrl, holder.iv_imageUrl);
		}else{
			holder.iv_imageUrl.setImageResource(R.drawable.myactiv_itemicon);
		}
		
		String iconUrl = datas.get(position).getIconUrl();
		// The avatar has no fallback: the URL goes to the loader as it is, even when null or
		// empty.
		ilu.displayImage(iconUrl, holder.iv_photo);
		
		holder.tv_nick.setText(datas.get(position).getNick());
		holder.tv_title.setText(datas.get(position).getTitle());
		holder.tv_scan.setText(String.format("%s次观看", datas.get(position).getWatchCount()));
		holder.tv_reply.setText(String.format("%s个回复", datas.get(position).getReplyCount()));
		holder.tv_like.setText(String.format("%s个点赞", datas.get(position).getLikeCount()));
		holder.tv_content.setText(datas.get(position).getSubTitle());
		// Visibility is set on every bind, VISIBLE only for "1", so badges left by the previous
		// item on a recycled row are cleared.
		holder.iv_isd.setVisibility("1".equals(datas.get(position).getInsider())?ImageView.VISIBLE:ImageView.INVISIBLE);
		holder.iv_hot.setVisibility("1".equals(datas.get(position).getHot())?ImageView.VISIBLE:ImageView.INVISIBLE);
		
		return convertView;
	}
	
	class ViewHolder {
		private ImageView iv_imageUrl;
		private RoundedImageView iv_photo;
		public ImageView iv_isd,iv_hot;
		public TextView tv_nick,tv_title,tv_scan,tv_reply,tv_like,tv_content;
	}

}
