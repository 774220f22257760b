/*
 * Binds each income record to a row of the incoming item layout, copying its date, order id, paid
 * amount and returned points strings into four text views as they arrive, with no formatting.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.IncomingInfoResponse;

import java.util.List;

/**
 * Income rows: date, order, amount paid and the share returned.
 */
public class MyIncomingSubAdapter extends BaseAdapter {
	private Context context;
	private List<IncomingInfoResponse.IncomingInfo> datas;

	public MyIncomingSubAdapter(Context context, List<IncomingInfoResponse.IncomingInfo> datas) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is; all four text views are overwritten below, so values
		// from its earlier position never linger.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_old_incoming_item, parent, false);
		}
		// getItem returns this same IncomingInfo object, so a click handler can read the record
		// behind a row.
		final IncomingInfoResponse.IncomingInfo item = datas.get(position);
		((TextView) convertView.findViewById(R.id.tv_date)).setText(item.getDate());
		((TextView) convertView.findViewById(R.id.tv_orderid)).setText(item.getOrderid());
		((TextView) convertView.findViewById(R.id.tv_paymoney)).setText(item.getPaymoney());
		((TextView) convertView.findViewById(R.id.tv_returnpoint)).setText(item.getReturnpoint());
		return convertView;
	}
}
