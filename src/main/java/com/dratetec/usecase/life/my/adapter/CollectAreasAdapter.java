/*
 * Backs the list of the user's collected businesses, binding each CollectAreasBean.DataBean into a
 * row inflated from item_collect_business_my. Views are held through a
 * CollectTopicAdapter.ViewHolder kept in the row's tag. Both image views load the item's icon URL,
 * the business name appears both as the nickname and as the shortened title, and the insider image
 * is hidden on every row. The show flag controls the checkbox, toggling it writes the checked flag
 * into the item and reports it through OnTopicShowItemClickListener, and tapping a row opens
 * InfoBussiness1Activity with the item's bid.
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
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.my.model.CollectAreasBean;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class CollectAreasAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the caller's list object itself, which getCount and getView read at call time.
	 */
	private List<CollectAreasBean.DataBean> datas;
	private OnTopicShowItemClickListener onTopicShowItemClickListener;
	public CollectAreasAdapter(Context context, List<CollectAreasBean.DataBean> datas) {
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
		CollectTopicAdapter.ViewHolder holder=null;
		// Only rows that are not being recycled are inflated and bound; a recycled row brings its
		// holder back through its tag.
		if(convertView==null){
			convertView=LayoutInflater.from(context).inflate(R.layout.item_collect_business_my, null);
			holder=new CollectTopicAdapter.ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder=(CollectTopicAdapter.ViewHolder) convertView.getTag();
		}
		// collect is final so the checkbox handler below writes into this item, while the row's
		// click handler looks its item up by position when tapped.
		final CollectAreasBean.DataBean collect=datas.get(position);
		if(collect.isShow()){
			holder.cb.setVisibility(View.VISIBLE);
		}else{
			holder.cb.setVisibility(View.GONE);
		}
		String imageUrl = collect.getIconurl();
		Glide.with(context).load(imageUrl).into(holder.ivImageUrl);
		Glide.with(context).load(collect.getIconurl()).into(holder.ivIcon);
        // The item's dateline goes through Long.valueOf and then UserUtils.getPeriodDate to become
        // the time text.
        String periodDate = UserUtils.getPeriodDate(Long.valueOf(collect.getDateline()));
		holder.tvTime.setText(periodDate);
		String title=collect.getBname();
		// A name over 24 characters keeps its first 24 and gets "..." appended, so a 30-character
		// name shows as 27 characters. An empty or null name leaves tvContent as it was, while
		// tvNick below always gets the full name.
		if (!TextUtils.isEmpty(title)) {
			if(title.length()>24){
				title=title.substring(0, 24);
				title=title+"...";
			}
			holder.tvContent.setText(title);
		}
		holder.ivInsider.setVisibility(View.GONE);
		holder.tvNick.setText(collect.getBname());
		// The box is set from the item with no listener attached, so a recycled row shows this
		// item's checked state without reporting a click. The listener is attached afterwards.
		// setOnTopicShowItemClickListener must be called first.
		holder.cb.setOnCheckedChangeListener(null);
		holder.cb.setChecked(collect.isChecked());
		holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					collect.setChecked(true);
				}else{
					collect.setChecked(false);
				}
				// The callback runs after the item's flag is updated, so the listener sees the new
				// checked state.
				onTopicShowItemClickListener.onTopicShowItemClick(collect);
			}
		});
		holder.linItem.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,InfoBussiness1Activity.class);
				// The bid is read from the list at tap time, using the position captured when the
				// row was bound.
				intent.putExtra("bid",datas.get(position).getBid());
				context.startActivity(intent);
			}
		});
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
	public void setOnTopicShowItemClickListener(OnTopicShowItemClickListener onTopicShowItemClickListener){
		this.onTopicShowItemClickListener=onTopicShowItemClickListener;
	}
	public interface OnTopicShowItemClickListener{
	void onTopicShowItemClick(CollectAreasBean.DataBean item);
	
}
}
