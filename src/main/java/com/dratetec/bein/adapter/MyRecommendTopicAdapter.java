/*
 * Feeds a list of favorited threads into a list view, one row per ThreadFavorList entry, every row
 * inflated from the mytopic_item layout. getView reuses a recycled row when the list passes one
 * in, reading back the ViewHolder stored in its tag, and only inflates the layout and looks up its
 * child views for a new row. Images go through one ImageLoaderUtils made in the constructor, and
 * the count fields are turned into Chinese labels with String.format.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.ThreadFavorListResponse;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.List;

/**
 * 我的收藏主题适配器
 * */
public class MyRecommendTopicAdapter extends BaseAdapter {

	private Context context;
	private List<ThreadFavorListResponse.ThreadFavorList> datas;
	private ImageLoaderUtils ilu;
	
	/**
	 * The list is kept by reference, not copied, so a caller that changes it must call
	 * notifyDataSetChanged before the view shows the change.
	 */
	public MyRecommendTopicAdapter(Context context,List<ThreadFavorListResponse.ThreadFavorList> datas) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A non-null convertView was inflated by this method earlier, so its tag already holds the
		// ViewHolder set below and the view lookups are skipped.
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mytopic_item, null);
			holder.iv_imageUrl = (ImageView) convertView
					.findViewById(R.id.iv_imageUrl);// 图片
			holder.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);// 经销商认证
			holder.iv_hot = (ImageView) convertView.findViewById(R.id.iv_hot);// 热帖
			holder.iv_photo = (RoundedImageView) convertView.findViewById(R.id.iv_photo);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);// 昵称
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);// 标题
			// The view-count text goes into the view with id tv_buy, which the holder keeps as
			// tv_scan.
			holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_buy);//观看次数
			holder.tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);// 评论次数
			holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);// 点赞次数
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_subtitle);// 大干啥呢

			convertView.setTag(holder);
		}

		String imageUrl = datas.get(position).getImageUrl();
		ilu.displayImage(imageUrl, holder.iv_imageUrl);

		String iconUrl = datas.get(position).getIconUrl();
		ilu.displayImage(iconUrl, holder.iv_photo);

		holder.tv_nick.setText(datas.get(position).getNick());

		holder.tv_title.setText(datas.get(position).getTitle());

		// %s formats the count whatever its type, so a count of 12 shows as 12次观看 and a null count
		// shows as null次观看.
		holder.tv_scan.setText(String.format("%s次观看",
				datas.get(position).getWatchCount()));

		holder.tv_reply.setText(String.format("%s个回复",
				datas.get(position).getReplyCount()));

		holder.tv_like.setText(String.format("%s个点赞",
				datas.get(position).getLikeCount()));

		holder.tv_content.setText(datas.get(position).getSubTitle());

		// Only the exact string "1" shows the badge. Null or any other value hides it with
		// INVISIBLE, which keeps its space in the row. Because every bind sets the state, a
		// recycled row never keeps the previous item's badge.
		holder.iv_isd
							.setVisibility("1".equals(datas.get(position).getInsider()) ? View.VISIBLE
									: View.INVISIBLE);

		holder.iv_hot.setVisibility("1".equals(datas.get(position).getHot()) ? View.VISIBLE
				: View.INVISIBLE);

		return convertView;
	}

	class ViewHolder {
		public ImageView iv_imageUrl;// 图片
		public ImageView iv_isd; // 经销商认证
		public ImageView iv_hot; // 热帖
		public RoundedImageView iv_photo; // 拥有者头像
		public TextView tv_nick; // 昵称
		public TextView tv_title; // 主题内容
		public TextView tv_scan; // 观看次数
		public TextView tv_reply; // 回复次数
		public TextView tv_like; // 点赞次数
		public TextView tv_content; // 用户正在干啥
	}
}
