/*
 * Binds each IncomingInfo's date, order id, paid amount and return points to four text views. A
 * row is inflated once and its views are cached in a ViewHolder tag for reuse.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.IncomingInfoResponse;
import java.util.List;

/**
 * Rows of the income detail of a date range.
 */
public class MyIncomingSubAdapter extends BaseAdapter {
    /**
     * Typed as Activity, though here it only supplies the LayoutInflater.
     */
    private Activity context;
    private List<IncomingInfoResponse.IncomingInfo> datas;

    public MyIncomingSubAdapter(Activity context, List<IncomingInfoResponse.IncomingInfo> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return datas == null ? 0 : datas.size();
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
        // The first use of a row inflates the layout and caches its four views. Later binds reuse
        // them without findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_myincoming_sub_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IncomingInfoResponse.IncomingInfo item = datas.get(position);
        // All four texts are set on every bind, so no value from a recycled row survives.
        holder.tvDate.setText(item.getDate());
        holder.tvOrderid.setText(item.getOrderid());
        holder.tvPaymoney.setText(item.getPaymoney());
        holder.tvReturnpoint.setText(item.getReturnpoint());
        return convertView;
    }

    /**
     * Holds the row's text views, looked up once per inflated row.
     */
    static class ViewHolder {
        TextView tvDate;
        TextView tvOrderid;
        TextView tvPaymoney;
        TextView tvReturnpoint;

        ViewHolder(View view) {
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvOrderid = (TextView) view.findViewById(R.id.tv_orderid);
            tvPaymoney = (TextView) view.findViewById(R.id.tv_paymoney);
            tvReturnpoint = (TextView) view.findViewById(R.id.tv_returnpoint);
        }
    }
}
