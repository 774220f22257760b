/*
 * Binds order entries to rows showing buyer name, order time, amount and an image. The status and
 * action label come from the "type" string in the Bundle passed to the constructor. That type is
 * read again on every bind, so every row shows the same status and label. An entry without an
 * image URL shows a placeholder drawable.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.OrderListResponse;
import com.telribex.libs.utils.ImageLoaderUtils;

import java.util.List;

public class MyOrderAllSubAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Must hold a non-null "type" string, since getView calls equals on it.
	 */
	private Bundle bundle;
	private String type;
	private List<OrderListResponse.OrderList> datas;
	private ImageLoaderUtils ilus;
	
	
	 public MyOrderAllSubAdapter(Context context,Bundle bundle ,List<OrderListResponse.OrderList> datas) {
		super();
		this.context = context;
		this.bundle=bundle;
		this.datas=datas;
		ilus=new ImageLoaderUtils(context);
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
		if(convertView ==null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.myorderall_item, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_count = (TextView) convertView.findViewById(R.id.tv_count);
			holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
			holder.tv_label = (TextView) convertView.findViewById(R.id.tv_tag);
			holder.tv_reason = (TextView) convertView.findViewById(R.id.tv_reason);
			holder.tv_complaints = (TextView) convertView.findViewById(R.id.tv_complaints);
			holder.iv_imageUrl=(ImageView) convertView.findViewById(R.id.iv_imageUrl);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		type=bundle.getString("type");
		// Types "1" and "2" share one status text and "3" and "4" share another, each with its own
		// action label; any other type leaves whatever text the reused row showed before.
		if (type.equals("1")) {
			holder.tv_status.setText("未完成");
			holder.tv_label.setText("付款");	
		} else if (type.equals("2")) {
			
			holder.tv_status.setText("未完成");
			holder.tv_label.setText("使用");
		} else if (type.equals("3")) {
			
			holder.tv_status.setText("已完成");
			holder.tv_label.setText("评论");
		}else if (type.equals("4")){
			
			holder.tv_status.setText("已完成");
			holder.tv_label.setText("退款");
			// Only this branch changes the reason and complaints views, and it only makes them
			// visible.
			holder.tv_reason.setVisibility(View.VISIBLE);
			holder.tv_complaints.setVisibility(View.VISIBLE);
		}
		
		String imageUrl = datas.get(position).getImageUrl();
		// TextUtils.isEmpty treats null and "" alike, so both get the placeholder, which also
		// replaces an image left in a recycled row.
		if (!TextUtils.isEmpty(imageUrl)) {
			ilus.displayImage(imageUrl,holder. iv_imageUrl);
		}else {
			holder.iv_imageUrl.setImageResource(R.drawable.isd_picture);
		}
		holder.tv_name.setText(datas.get(position).getUsername());
	    holder.tv_time.setText(datas.get(position).getOrdertime());//ordertime
        holder.tv_count.setText(datas.get(position).getPaymoney());//count
        // tv_count and tv_price both show the pay money value.
        holder.tv_price.setText(datas.get(position).getPaymoney());
		return convertView;
	}
	
	class ViewHolder {
		public TextView tv_name;
		public TextView tv_status;
		public TextView tv_time;
		public TextView tv_count;
		public TextView tv_price;
		public TextView tv_label;
		public TextView tv_reason;
		public TextView tv_complaints;
		private ImageView iv_imageUrl;;
	}
}
