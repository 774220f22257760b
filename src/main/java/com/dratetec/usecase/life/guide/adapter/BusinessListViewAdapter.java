/*
 * Renders recommended business entries from RecommendResponse.DataBean. Glide loads the
 * background, cover and type images, and the row also shows the title, business name, type name
 * and a grade icon. Tapping the cover icon, the enter button or anywhere on the row opens
 * InfoBussiness1Activity with the entry's bid. ViewHolder fields are filled through ButterKnife by
 * the generated injector.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.dratetec.usecase.life.guide.model.bean.RecommendResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.ArrayList;

public class BusinessListViewAdapter extends BaseAdapter {

	private Context context;
	private ArrayList<RecommendResponse.DataBean> datas;
	private String favorited;

	public BusinessListViewAdapter(Context context,
			ArrayList<RecommendResponse.DataBean> datas) {
		this.context = context;
		this.datas = datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int pos) {
		return datas.get(pos);
	}

	@Override
	public long getItemId(int pos) {
		return pos;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			// Passing parent with attach set to false lets the inflated row take its layout params
			// from the list without being added to it yet.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.bein_listview_city_type5, parent, false);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A new Glide load is issued on every bind, so a recycled row's image views are pointed at
		// the current entry's URLs.
		Glide.with(context).load(datas.get(pos).getImageurl())
				 .into(viewHolder.iv_bg);
		Glide.with(context).load(datas.get(pos).getBcoverurl())
				 .into(viewHolder.iv_icon);
		Glide.with(context).load(datas.get(pos).getTypeimageurl())
				 .into(viewHolder.type_imagurl);
		viewHolder.tv_title.setText(datas.get(pos).getTitle());
		viewHolder.tv_bname.setText(datas.get(pos).getBizname());
		viewHolder.tv_btype.setText(datas.get(pos).getTypename());

		// Grades "1" to "3" choose a level icon, and any other value clears the image so a
		// recycled row does not keep an old level. getGrade must not return null, because equals
		// is called on it.
		if(datas.get(pos).getGrade().equals("1")){
			viewHolder.iv_level.setImageResource(R.drawable.level1);
		}else if(datas.get(pos).getGrade().equals("2")){
			viewHolder.iv_level.setImageResource(R.drawable.level2);
		}else if(datas.get(pos).getGrade().equals("3")){
			viewHolder.iv_level.setImageResource(R.drawable.level3);
		}else{
			viewHolder.iv_level.setImageDrawable(null);
		}
		

		// The three click listeners are replaced on each bind and each captures the final pos, so
		// a recycled view opens the entry it currently shows.
		viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, InfoBussiness1Activity.class);
				Bundle bundle = new Bundle();
				bundle.putString("bid", datas.get(pos).getBid());
				i.putExtras(bundle);
				context.startActivity(i);
			}
		});
		viewHolder.btn_into.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(context, InfoBussiness1Activity.class);
				Bundle bundle = new Bundle();
				bundle.putString("bid", datas.get(pos).getBid());
				i.putExtras(bundle);
				context.startActivity(i);
			}
		});
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(context, InfoBussiness1Activity.class);
				Bundle bundle = new Bundle();
				bundle.putString("bid", datas.get(pos).getBid());
				i.putExtras(bundle);
				context.startActivity(i);
			}
		});
		return convertView;

	}

	static class ViewHolder {
		@InjectView(R.id.tv_title)
		TextView tv_title;
		@InjectView(R.id.bein_item_business_url)
		ImageView iv_icon;
		@InjectView(R.id.bein_item_business_name)
		TextView tv_bname;
		@InjectView(R.id.bein__horizontal_shops_type)
		TextView tv_btype;
		@InjectView(R.id.bein__horizontal_button)
		ImageView btn_into;
		@InjectView(R.id.bein_main_top_loc)
		TextView tv_loc;
		@InjectView(R.id.iv_bg)
		ImageView iv_bg;
		@InjectView(R.id.type_level)
		ImageView iv_level;
		@InjectView(R.id.type_imagurl)
		ImageView type_imagurl;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
