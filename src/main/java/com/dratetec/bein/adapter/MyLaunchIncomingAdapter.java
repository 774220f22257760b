/*
 * Binds the user's activities to list rows, reusing each row's views through a ViewHolder stored
 * in the row's tag. Each bind fills the nick, title and count fields from the entry. It then loads
 * the entry's icon into two round image views, using one ImageLoaderUtils made in the constructor.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.ActivityMyListResponse;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.List;

public class MyLaunchIncomingAdapter extends BaseAdapter {
	private List<ActivityMyListResponse.ActivityMyList> datas;
	private Context context;
	private ImageLoaderUtils ilu;
	
	public MyLaunchIncomingAdapter(Context context, List<ActivityMyListResponse.ActivityMyList> datas) {
		super();
		this.context = context;
		this.datas = datas;
		// One loader is made here and serves every row this adapter binds.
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
		ViewHolder holder;
		if(convertView == null) {
			holder = new ViewHolder();
			// Inflating with a null parent means the root attributes of the row layout are not
			// applied, and the list gives the row default layout parameters.
			convertView = LayoutInflater.from(context).inflate(R.layout.mylaunchincoming_item, null);
			holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
			holder.tv_title = (TextView) convertView.findViewById(R.id.tv_bio);
			holder.tv_adress = (TextView) convertView.findViewById(R.id.tv_locate);
			holder.tv_spical = (TextView) convertView.findViewById(R.id.tv_spical);
			holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
			holder.iv_iconUrl = (RoundedImageView) convertView.findViewById(R.id.iv_photo);
			holder.iv_iconUrlSmall = (RoundedImageView) convertView.findViewById(R.id.iv_photoSmall);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_title);
			holder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
			holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);
			holder.btn_detail = (Button) convertView.findViewById(R.id.btn_detail);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every text view is set on each bind, so a recycled row keeps no text from an earlier
		// entry.
		holder.tv_nick.setText(datas.get(position).getNick());
		holder.tv_title.setText(datas.get(position).getTitle());
		// tv_adress, tv_spical, tv_time and tv_scan are all filled with the watch count string.
		holder.tv_adress.setText(datas.get(position).getWatchCount());
		holder.tv_spical.setText(datas.get(position).getWatchCount());
		// The %S conversion upper-cases its argument, so a null watch count is printed as "NULL".
		holder.tv_count.setText(String.format("剩余%S个名额", datas.get(position).getWatchCount()));
		holder.tv_time.setText(datas.get(position).getWatchCount());
		
		// tv_content, found by id tv_title, shows the same title as tv_title, which is found by id
		// tv_bio.
		holder.tv_content.setText(datas.get(position).getTitle());
		holder.tv_scan.setText(datas.get(position).getWatchCount());
		holder.tv_like.setText(datas.get(position).getLikeCount());
		
		String iconUrl = datas.get(position).getIconUrl();
		// The same icon URL goes into both the large and the small round image view.
		ilu.displayImage(iconUrl, holder.iv_iconUrl);
		ilu.displayImage(iconUrl, holder.iv_iconUrlSmall);
		
		return convertView;
	}
	
	/**
	 * Holds the views found once at inflation, so later binds of a recycled row skip findViewById.
	 */
	class ViewHolder {
		public RoundedImageView iv_iconUrl;
		public RoundedImageView iv_iconUrlSmall;
		public TextView tv_nick;
		public TextView tv_title;
		public TextView tv_adress;
		public TextView tv_spical;
		public TextView tv_count;
		public TextView tv_time;
		public TextView tv_content;
		public TextView tv_scan;
		public TextView tv_like;
		public ImageView iv_imageUrl;
		public Button btn_detail;
	}
}
