/*
 * Shows global search results, one row per result with its nick, intro, two images and an insider
 * badge, bound through a ViewHolder cached on the row's tag.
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
import com.dratetec.bein.bean.GlobalSearchListResponse;
import com.telribex.libs.utils.ImageLoaderUtils;

import java.util.List;

public class GlobalSearchAdapter extends BaseAdapter{
	private Context context;
	private List<GlobalSearchListResponse.GlobalSearchList> datas;
	private ImageLoaderUtils ilu;
	
	/**
	 * No image loader is made here; getView creates a new one each time it binds a row.
	 */
	public GlobalSearchAdapter(Context context, List<GlobalSearchListResponse.GlobalSearchList> datas) {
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
		// The row id is the position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.global_search_item, null);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_intro = (TextView) convertView.findViewById(R.id.tv_intro);
			holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
			holder.iv_photo = (ImageView) convertView.findViewById(R.id.iv_photo);
			holder.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_nick.setText(datas.get(position).getNick());
		holder.tv_intro.setText(datas.get(position).getIntro());
		
		ilu = new ImageLoaderUtils(context);
		String imageUrl = datas.get(position).getImageUrl();
		String iconUrl = datas.get(position).getIconUrl();
		String isd = datas.get(position).getInsider();
		// Images and the badge are set only when imageUrl, iconUrl and the insider flag are all
		// non-empty. If any of them is null or empty, both images are cleared and the badge is
		// hidden, so a recycled row never keeps another result's pictures.
		if(!TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(iconUrl) && !TextUtils.isEmpty(isd)){
			ilu.displayImage(imageUrl, holder.iv_imageUrl);
			ilu.displayImage(iconUrl, holder.iv_photo);
			// In this adapter the badge shows when the flag is "0" and hides for every other
			// value.
			if(isd.equals("0")){
				holder.iv_isd.setVisibility(View.VISIBLE);
			}else{
				holder.iv_isd.setVisibility(View.GONE);
			}
		}else{
			holder.iv_imageUrl.setImageDrawable(null);
			holder.iv_photo.setImageDrawable(null);
			holder.iv_isd.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class ViewHolder{
		public TextView tv_nick;
		public TextView tv_intro;
		public ImageView iv_imageUrl;
		public ImageView iv_photo;
		public ImageView iv_isd;
	}
}
