/*
 * Renders a list of time slots, one row per entry. Each row shows the slot's start time as HH:mm.
 * A marker image appears only when gold is "1". When status is "1", the status label switches to a
 * fixed booked text and is disabled. The highlighted row is whichever position was last passed to
 * setSeclection, and that method does not redraw anything itself: rows show the new highlight only
 * the next time getView binds them.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.BoxTimeResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class BoxTimeAdapter extends BaseAdapter {
	
	private Context context;
	private List<BoxTimeResponse.TimeList> datas;
	private int index = 0; 
	/**
	 * -1 highlights no row, because list positions start at 0.
	 */
	private int clickTemp = -1; 
	public BoxTimeAdapter(Context context,List<BoxTimeResponse.TimeList> List) {
		this.context=context;
		this.datas=List;
	}
	
	@Override
	public int getCount() {
		return datas.size();
	}
	public void setSeclection(int posiTion) { 
        clickTemp = posiTion; 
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_scrollview_item, null);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
			holder.tv_status = (TextView) convertView.findViewById(R.id.tv_status);
			// Captures the layout's default status text once, at inflate time, so that a recycled
			// row which last showed the booked text can be reset to it in the else branch below.
			holder.freeText = holder.tv_status.getText();
			holder.iv_gold = (ImageView) convertView.findViewById(R.id.iv_gold);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		String gold=datas.get(position).getGold();
		if(!TextUtils.isEmpty(gold) && gold.equals("1")){
			holder.iv_gold.setVisibility(View.VISIBLE);
		}else{
			holder.iv_gold.setVisibility(View.GONE);
		}
		String status=datas.get(position).getStatus();
		if(!TextUtils.isEmpty(status) && status.equals("1")){
			holder.tv_status.setText("已预订");
			holder.tv_status.setEnabled(false);
		}else{
			holder.tv_status.setText(holder.freeText);
			holder.tv_status.setEnabled(true);
		}
		
		// Both branches set a color, so a recycled view never keeps the previous row's highlight.
		if (clickTemp == position) { 
			convertView.setBackgroundColor(Color.parseColor("#F8B62D"));
        } else { 
        	convertView.setBackgroundColor(Color.parseColor("#C9CACA"));
        }
		String fromTime=datas.get(position).getFromTime();
		
		// fromTime must be a numeric string; Long.valueOf throws on anything else before
		// unixToTime formats it.
		String s=UserUtils.unixToTime(Long.valueOf(fromTime), "HH:mm");
		holder.tv_time.setText(s);
		return convertView;
	}


	class ViewHolder{
		public TextView tv_time,tv_status;
		public ImageView iv_gold;
		public CharSequence freeText;
	}
}
