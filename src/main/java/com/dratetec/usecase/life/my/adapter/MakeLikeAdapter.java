/*
 * Lists like messages, one row per MakeMessageRsp.DataBean. Each row shows the liker's avatar,
 * nickname, like content and time, plus the first image of the liked post. getView reuses recycled
 * rows through a ViewHolder kept in the tag and refills every view from the item at the position.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.MakeMessageRsp;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class MakeLikeAdapter extends BaseAdapter{
	private Context context;
	private List<MakeMessageRsp.DataBean> datas;

	public MakeLikeAdapter(Context context, List<MakeMessageRsp.DataBean> datas) {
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_make_like_list_item, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		MakeMessageRsp.DataBean makeLike = datas.get(position);
		String feedimgurl = makeLike.getFeedimgurl();
		// feedimgurl holds comma-separated image URLs and only the first one is shown; for
		// "a.jpg,b.jpg" the row loads "a.jpg".
		if (!TextUtils.isEmpty(feedimgurl)) {
			String[] split = feedimgurl.split(",");
			// 图片
			Glide.with(context).load(split[0]).into(holder.ivIconUrl);
		} else {
			// Loading null on the empty path replaces any image a recycled row still shows from
			// its earlier item.
			Glide.with(context).load((String) null).into(holder.ivIconUrl);
		}
		// 头像
		Glide.with(context).load(makeLike.getIconurl()).into(holder.ivImageUrl);
		// 昵称
		holder.tvNick.setText(makeLike.getNick());
		// 点赞内容
		holder.tvContent.setText(makeLike.getContent());
		// 点赞时间
		String time = makeLike.getDateline();
		// dateline must be a decimal number string because Long.valueOf parses it; a non-numeric
		// value throws NumberFormatException here.
		holder.tvTime.setText(UserUtils.unixToTime(Long.valueOf(time),"yyyy年MM月dd日 HH:mm"));
		return convertView;
	}
	static class ViewHolder {
		@InjectView(R.id.iv_imageUrl)
		ImageView ivImageUrl;
		@InjectView(R.id.tv_nick)
		TextView tvNick;
		@InjectView(R.id.tv_content)
		TextView tvContent;
		@InjectView(R.id.tv_time)
		TextView tvTime;
		@InjectView(R.id.iv_iconUrl)
		ImageView ivIconUrl;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}	
}
