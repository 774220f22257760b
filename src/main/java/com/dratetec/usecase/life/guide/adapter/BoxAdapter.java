/*
 * Fills each row of a list of BoxListResponse.BoxList entries with a name, capacity, minimum
 * spend, memo and cover image. The name and memo are base64-decoded by UserUtils before display,
 * while size and minimum price are inserted into fixed Chinese sentences. Views are inflated once
 * per recycled row and found again through a ViewHolder tag.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.BoxListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class BoxAdapter extends BaseAdapter {
	private int index = 0;

	private Context context;
	private List<BoxListResponse.BoxList> datas;
	/**
	 * The Activity passed in is kept only as a Context, for inflating layouts and for Glide.
	 */
	public BoxAdapter(Activity context, List<BoxListResponse.BoxList> datas) {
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
		// A new row is inflated only when no recycled view is offered; otherwise the holder is
		// taken from its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView =LayoutInflater.from(context).inflate(R.layout.bein_activity_box_item, null);
			holder.tv_boxname = (TextView) convertView.findViewById(R.id.tv_box_name);
			holder.tv_boxsize = (TextView) convertView.findViewById(R.id.tv_box_size);
			holder.tv_boxminprice = (TextView) convertView.findViewById(R.id.tv_box_minprice);
			holder.tv_boxmemo =(TextView) convertView.findViewById(R.id.tv_box_memo);
			holder.iv_box_cover = (ImageView) convertView.findViewById(R.id.iv_box_cover);

			/**
			 *  包厢选择 begin
			 */
			holder.rel_choose_box = (RelativeLayout) convertView.findViewById(R.id.rel_box_choose);
			/**
			 *  包厢选择 end
			 */
			convertView.setTag(holder);
		} else {
			holder =(ViewHolder) convertView.getTag();
		}
		// Name and memo are stored base64-encoded and decoded for display on every bind.
		holder.tv_boxname.setText(UserUtils.base64Decode(datas.get(position).getName()));
		// Capacity and minimum spend are concatenated into display sentences, so whatever string
		// form size and minPrice have appears as is.
		holder.tv_boxsize.setText("包厢最大可容纳" + datas.get(position).getSize()+"人");
		holder.tv_boxminprice.setText("包厢最低消费为"+ datas.get(position).getMinPrice()+ "元");
		holder.tv_boxmemo.setText(UserUtils.base64Decode(datas.get(position).getMemo()));

		// The cover is loaded on every bind, so a recycled row picks up the current entry's
		// picture.
		Glide.with(context).load(datas.get(position).getCoverUrl()).into(holder.iv_box_cover);

		return convertView;
	}


	/**
	 * Holds the text views, cover image and choose-box area found once per inflated row.
	 */
	class ViewHolder {
		public TextView tv_boxname;
		public TextView tv_boxsize;
		public TextView tv_boxminprice;
		public TextView tv_boxmemo;
		public ImageView iv_box_cover;
		public RelativeLayout rel_choose_box;
	}
}
