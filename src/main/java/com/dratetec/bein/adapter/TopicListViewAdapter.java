/*
 * Binds one topic per row: background image and avatar through ImageLoaderUtils, view, reply and
 * like counts, nickname, title and subtitle, plus badges shown only when the topic's flags equal
 * "1". The share, collect and like icons hand off to UserUtils, and collect and like pass the
 * topic's uid and the tapped icon.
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
import com.dratetec.bein.bean.Topic;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.List;

/**
 * 分享话题
 */
public class TopicListViewAdapter extends BaseAdapter {

	private Context context;
	private List<Topic> datas;
	private ImageLoaderUtils ilu;
	
	public TopicListViewAdapter(Context context,List<Topic> datas) {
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
		Topic data = datas.get(position);
		// holder is final so the click listeners below act on this row's own icons.
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_view_topic_item, null, false);
			holder = new ViewHolder();
			holder.ivBg = (ImageView) convertView.findViewById(R.id.iv_bg);

			holder.rivHeader = (RoundedImageView) convertView
					.findViewById(R.id.riv_header);
			holder.tvReserve = (TextView) convertView.findViewById(R.id.tv_reserve);
			holder.tvZan = (TextView) convertView.findViewById(R.id.tv_like);
			holder.tvScan = (TextView) convertView.findViewById(R.id.tv_scan);
			holder.tvNickname = (TextView) convertView
					.findViewById(R.id.tv_nickname);

			holder.ivCert = (ImageView) convertView.findViewById(R.id.iv_cert);
			holder.ivHot = (ImageView) convertView.findViewById(R.id.iv_hot);

			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tvContent = (TextView) convertView
					.findViewById(R.id.tv_content);

			holder.ivShare = (ImageView) convertView
					.findViewById(R.id.iv_share);
			holder.ivCollect = (ImageView) convertView.findViewById(R.id.iv_collect);
			holder.ivLike = (ImageView) convertView.findViewById(R.id.iv_like);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		ilu.displayImage(data.getImageUrl(), holder.ivBg);
		ilu.displayImage(data.getIconUrl(), holder.rivHeader);
		// Counts are inserted as given through %s, so a null count shows as "null" before the
		// suffix.
		holder.tvScan.setText(String.format("%s次浏览", data.getWatchCount()));
		holder.tvReserve.setText(String.format("%s个回复", data.getReplyCount()));
		holder.tvZan.setText(String.format("%s个点赞", data.getLikeCount()));
		holder.tvNickname.setText(data.getNick());
		
		// Any value other than "1", including null, hides the badge with INVISIBLE, which keeps
		// its space in the layout.
		holder.ivCert.setVisibility("1".equals(data.getInsider()) ? View.VISIBLE : View.INVISIBLE);
		holder.ivHot.setVisibility("1".equals(data.getHot()) ? View.VISIBLE : View.INVISIBLE);
		holder.tvTitle.setText(data.getTitle());
		holder.tvContent.setText(data.getSubTitle());
		
		holder.ivShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//分享
				UserUtils.showShare(context);
			}
		});
		holder.ivCollect.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//收藏
				String type="1";
				// The uid is read from datas by position at tap time, not from the data captured
				// at bind time; collect uses type "1".
				UserUtils.collect(context,datas.get(position).getUid(),holder.ivCollect,type);
			}
		});
		
		// Like passes kind "1" here, while the thread adapter passes "2" for comments.
		holder.ivLike.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//点赞
				UserUtils.like(context,datas.get(position).getUid(),"1",holder.ivLike);
			}
		});
		
		return convertView;
	}

	/**
	 * Views looked up once per inflated row and reused through the row's tag.
	 */
	private static class ViewHolder {
		private ImageView ivBg;
		private RoundedImageView rivHeader;
		private TextView tvReserve;
		private TextView tvZan;
		private TextView tvScan;
		private TextView tvNickname;
		private ImageView ivCert;
		private ImageView ivHot;
		private TextView tvTitle;
		private TextView tvContent;
		private ImageView ivShare;
		private ImageView ivCollect;
		private ImageView ivLike;
		private RoundedImageView rivGroupHeader;
		private TextView tvGroupName;
		private TextView tvBuy;
	}

}
