/*
 * Binds a user's activity records to list rows and caches each row's child views in a ViewHolder
 * kept as the row's tag. For each position it decodes the nick, title and address through
 * UserUtils.base64Decode, turns the stored unix time into formatted text and chooses images or
 * fallback drawables. A fromType of 1, fixed when the adapter is built, hides the row's top block.
 * A row click opens the info screen with the record's tid. The index field follows the most
 * recently bound position.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ActivityMyListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivityActivity;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class PersonActivityAdapter extends BaseAdapter {

	private Context context;
	private List<ActivityMyListResponse.ActivityMyList> datas;
	/**
	 * index is overwritten on every bind, so it holds the last position the list view asked for,
	 * not a selection. Rows bind in scroll order.
	 */
	private int index = 0;
	private int fromType;

	public PersonActivityAdapter(int fromType, Context context, List<ActivityMyListResponse.ActivityMyList> datas) {
		super();
		this.context = context;
		this.datas = datas;
		this.fromType = fromType;
	}

	@Override
	public int getCount() {
		// datas is used as passed and must not be null.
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

		// Rows are inflated only when no recycled view is offered; otherwise the cached holder is
		// reused.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_person_activity_item, null);
			holder.iv_imageUrl = (ImageView) convertView.findViewById(R.id.iv_imageUrl);
			holder.tv_suggest = (TextView) convertView.findViewById(R.id.tv_suggest);
			holder.tv_title = (TextView) convertView.findViewById(R.id.item_activity_title);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_locate);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_like = (TextView) convertView.findViewById(R.id.tv_like);

			holder.iv_v = (ImageView) convertView.findViewById(R.id.bein_info_v);
			holder.iv_headPhoto = (ImageView) convertView.findViewById(R.id.bein_info_head);
			holder.tv_content = (TextView) convertView.findViewById(R.id.bein_info_content);
			holder.tv_username = (TextView) convertView.findViewById(R.id.bein_info_username);
			holder.lin_top = (LinearLayout) convertView.findViewById(R.id.bein_activity_lin_top);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		index = position;
		// Any fromType other than 1 shows the top block. It is set on every bind because a
		// recycled row keeps its old visibility.
		if (fromType == 1) {
			holder.lin_top.setVisibility(View.GONE);
		} else {
			holder.lin_top.setVisibility(View.VISIBLE);
		}

		holder.tv_username.setText(UserUtils.base64Decode(datas.get(position).getNick()));
		holder.tv_content.setText(UserUtils.base64Decode(datas.get(position).getNick()));

		String imageUrl = datas.get(position).getImageUrl();
		// An empty or null URL falls back to a bundled drawable, so a recycled row never keeps
		// another record's picture.
		if (!TextUtils.isEmpty(imageUrl)) {
			Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
		} else {
			holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
		}

		if (!TextUtils.isEmpty(datas.get(position).getIconUrl())) {
			Glide.with(context).load(datas.get(position).getIconUrl()).into(holder.iv_headPhoto);
		} else {
			holder.iv_headPhoto.setImageResource(R.drawable.ic_launcher);
		}

		// The badge shows only when insider is exactly "1". equals is called on the value, so it
		// must not be null.
		if (datas.get(position).getInsider().equals("1")) {
			holder.iv_v.setVisibility(View.VISIBLE);
		} else {
			holder.iv_v.setVisibility(View.GONE);
		}

		// Title, address and time are written when present and cleared otherwise.
		String title = UserUtils.base64Decode(datas.get(position).getTitle());
		if (!TextUtils.isEmpty(title)) {
			holder.tv_title.setText(title);
		} else {
			holder.tv_title.setText("");
		}

		// Unlike the title, the address is tested for emptiness before decoding.
		String address = datas.get(position).getAddress();
		if (!TextUtils.isEmpty(address)) {
			holder.tv_address.setText(UserUtils.base64Decode(address));
		} else {
			holder.tv_address.setText("");
		}

		String time = datas.get(position).getTime();
		if (!TextUtils.isEmpty(time)) {
			// The time text must parse as a long, or parseLong throws NumberFormatException. The
			// pattern yields a four-digit year, then month and day separated by dots, then hours
			// and minutes.
			holder.tv_time.setText(UserUtils.unixToTime(Long.parseLong(time), "yyyy.MM.dd HH:mm"));
		} else {
			holder.tv_time.setText("");
		}

		holder.tv_like.setText(datas.get(position).getLikeCount());

		// The listener is replaced on each bind and reads the tid for this position when clicked.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(context, InfoActivityActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("tid", datas.get(position).getTid());
				intent.putExtras(bundle);
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}

	/**
	 * Being non-static, the holder keeps a reference to its adapter.
	 */
	class ViewHolder {
		public ImageView iv_imageUrl;
		public TextView tv_suggest;
		public TextView tv_title;//标题
		public TextView tv_address;//地址
		public TextView tv_time;
		public TextView tv_like;//收藏

		public ImageView iv_v;
		public ImageView iv_headPhoto;
		public TextView tv_content;
		public TextView tv_username;

		public LinearLayout lin_top;
	}

}
