/*
 * Binds recommended items to rows of the collection item layout, reusing views through a
 * ViewHolder kept in each row's tag. Each bind loads the item image, or a placeholder when its URL
 * is empty, and loads the poster's icon. It then fills title, business name, group, intro, counts
 * and nick. An inside badge is shown only when the insider flag is "1". getIndex returns the
 * position of the row bound most recently.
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
import com.dratetec.bein.bean.RecommendMyListResponse;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.List;

public class MyRecommendAdapter extends BaseAdapter {
	private Context context;
	private List<RecommendMyListResponse.RecommendMyList> datas;
	private ImageLoaderUtils ilu;
	/**
	 * Overwritten with the position on every getView call, so its value follows which row the list
	 * last bound, not any user choice.
	 */
	private int index;

	public MyRecommendAdapter(Context context, List<RecommendMyListResponse.RecommendMyList> datas) {
		super();
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}
	
	public int getIndex() {
		return index;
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
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.mycollection_item, null);
			holder.iv_imageUrl = (ImageView) convertView
					.findViewById(R.id.iv_imageUrl);
			holder.iv_photo = (RoundedImageView) convertView
					.findViewById(R.id.iv_photo);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
			holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
			holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
			holder.tv_content = (TextView) convertView
					.findViewById(R.id.tv_title);
			holder.tv_intro = (TextView) convertView.findViewById(R.id.tv_subtitle);
			holder.tv_buy = (TextView) convertView.findViewById(R.id.tv_buy);
			holder.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
            holder.iv_inside = (ImageView) convertView.findViewById(R.id.iv_inside);
            
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		index=position;
		ilu = new ImageLoaderUtils(context);
		String imageUrl = datas.get(position).getImageUrl();
		// A null or empty URL gets the placeholder drawable, which also replaces an image a
		// recycled row showed before.
		if (!TextUtils.isEmpty(imageUrl)) {
			ilu.displayImage(imageUrl, holder.iv_imageUrl);
		} else {
			holder.iv_imageUrl
					.setImageResource(R.drawable.myactiv_itemicon);
		}

		String iconUrl = datas.get(position).getIconUrl();
		ilu.displayImage(iconUrl, holder.iv_photo);

		// tv_title is the view with id tv_bio and gets the title, while tv_content, the view with
		// id tv_title, gets the nick further down.
		holder.tv_title.setText(datas.get(position).getTitle());
		String buy = datas.get(position).getSellCount();
		// The sell count string is placed before a fixed suffix, so a null count prints as "null".
		holder.tv_buy.setText(String.format("%s次购买", buy));
		holder.tv_nick.setText(datas.get(position).getBussinessName());
		holder.tv_group.setText(datas.get(position).getGroupName());
		// Four spaces are put before the intro text on every row.
		holder.tv_intro.setText(String.format("    %s", datas.get(position).getIntro()));
		holder.tv_scan.setText(datas.get(position).getWatchCount());
		holder.tv_like.setText(datas.get(position).getLikeCount());
		holder.tv_content.setText(datas.get(position).getNick());
		// 要根据返回数据判断
		String insider=datas.get(position).getInsider();
		// Calling equals on the literal copes with a null flag, which hides the badge; setting
		// visibility both ways stops a recycled row from keeping the badge.
		if("1".equals(insider)){
			holder.iv_inside.setVisibility(View.VISIBLE);
		} else {
			holder.iv_inside.setVisibility(View.GONE);
		}

		return convertView;
	}

	class ViewHolder {
		public ImageView iv_imageUrl;
		public ImageView iv_inside;
		public RoundedImageView iv_photo;
		public TextView tv_nick;
		public TextView tv_title;
		public TextView tv_scan;
		public TextView tv_intro;
		public TextView tv_like;
		public TextView tv_content;
		public TextView tv_group;
		public TextView tv_buy;
	}
}
