/*
 * Backs the list of the user's collected activities, turning each DataBean into one row with a
 * cover, an icon, a nickname, a place name, a relative time and a shortened title. getView
 * inflates item_collect_topic_my only when no row is being recycled, and keeps the bound
 * ViewHolder in the row's tag. The item's show flag decides whether the checkbox appears, and
 * ticking it writes the checked flag back into the item and reports the item to the listener.
 * Tapping a row opens InfoActivity1Activity with the item's aid.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.my.model.CollectActivityResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class CollectActivityAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the caller's list object itself, and getCount and getView read it at call time, so the
	 * caller's edits appear after notifyDataSetChanged.
	 */
	private List<CollectActivityResponse.DataBean> datas;
	/**
	 * Every checkbox change calls this without a null check, so it must be set before any box can
	 * be toggled.
	 */
	private OnShowItemClickListener onShowItemClickListener;
	public CollectActivityAdapter(Context context, List<CollectActivityResponse.DataBean> datas) {
		this.context=context;
		this.datas=datas;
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
		// The position doubles as the id, so an id names an item only while the list keeps its
		// order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView,ViewGroup parent) {
		ViewHolder holder=null;
		// Only rows that are not being recycled are inflated and bound; a recycled row brings its
		// holder back through its tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_collect_topic_my, null);
			holder=new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(ViewHolder) convertView.getTag();
		}
		String imageUrl = datas.get(position).getCoverurl();
		Glide.with(context).load(imageUrl).into(holder.ivImageUrl);
		Glide.with(context).load(datas.get(position).getIconurl()).into(holder.ivIcon);
		holder.tvNick.setText(datas.get(position).getNick());
		holder.tvAddress.setText(datas.get(position).getBname());
        // The item's dateline goes through Long.valueOf and then UserUtils.getPeriodDate to become
        // the time text.
        String periodDate = UserUtils.getPeriodDate(Long.valueOf(datas.get(position).getDateline()));
		holder.tvTime.setText(periodDate);
		String title=datas.get(position).getTitle();
		if(datas.get(position).isShow()){
			holder.cb.setVisibility(View.VISIBLE);
		}else{
			holder.cb.setVisibility(View.GONE);
		}
		// The old listener is removed before setChecked so that restoring a recycled row's state
		// does not fire the previous item's handler and overwrite that item's flag.
		holder.cb.setOnCheckedChangeListener(null);
		holder.cb.setChecked(datas.get(position).isChecked());
		holder.linItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,InfoActivity1Activity.class);
				// position is final and captured here, so the tap opens the item at this row's
				// position in the list when it is clicked.
				intent.putExtra("aid",datas.get(position).getAid());
				context.startActivity(intent);
			}
		});
		holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					datas.get(position).setChecked(true);
				}else{
					datas.get(position).setChecked(false);
				}
				// The callback runs after the item's flag is updated, so the listener sees the new
				// checked state.
				onShowItemClickListener.onShowItemClick(datas.get(position));
			}
		});
		// A title over 10 characters keeps its first 10 and gets "..." appended, so a 14-character
		// title shows as 13 characters. An empty or null title leaves tvContent as it was.
		if (!TextUtils.isEmpty(title)) {
			if(title.length()>10){
			title=title.substring(0, 10);
				title=title+"...";
			}
			holder.tvContent.setText(title);
		}
			return convertView;
	}
	static class ViewHolder {
		@InjectView(R.id.item_collect_topic_image)
		ImageView ivImageUrl;
		@InjectView(R.id.item_collect_topic_icon)
		ImageView ivIcon;
		@InjectView(R.id.item_collect_topic_insider)
		ImageView ivInsider;
		@InjectView(R.id.item_collect_topic_cb)
		CheckBox cb;
		@InjectView(R.id.item_collect_topic_content)
		TextView tvContent;
		@InjectView(R.id.item_collect_topic_nick)
		TextView tvNick;
		@InjectView(R.id.item_collect_topic_address)
		TextView tvAddress;
		@InjectView(R.id.item_collect_topic_time)
		TextView tvTime;
		@InjectView(R.id.bein_collect_topic_item_lin)
		LinearLayout linItem;
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
	/**
	 * The checkbox handlers read this field when a box changes, so a listener set after rows are
	 * bound still receives the changes.
	 */
	public void setOnShowItemClickListener(OnShowItemClickListener onShowItemClickListener){
		this.onShowItemClickListener=onShowItemClickListener;
	}
	public interface OnShowItemClickListener{
	  void onShowItemClick(CollectActivityResponse.DataBean item);
	
	}
}
