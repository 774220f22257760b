/*
 * Binds completed orders to rows with the shop image and name, the content, the yuan price and a
 * formatted time, plus a check box for edit mode. Each item's show flag decides whether the box is
 * visible, and its checked flag holds the state. A toggle writes back to the item and notifies the
 * optional OnShowItemClickListener, so the caller can collect the items to delete.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.OrderResponse;
import com.dratetec.utils.UserUtils;
import java.util.List;

/**
 * Rows of 交易成功; in edit mode each row shows a check box for deleting.
 */
public class OrderSuccessAdapter extends BaseAdapter {
    private Context context;
    private List<OrderResponse.DataBean> datas;
    /**
     * Optional. While it is null, a toggle only updates the item.
     */
    private OnShowItemClickListener onShowItemClickListener;

    public OrderSuccessAdapter(Context context, List<OrderResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_order_success_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderResponse.DataBean item = datas.get(position);
        Glide.with(context).load(item.getBusiness_image()).error(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        holder.tvShopName.setText(item.getBname());
        holder.tvTitle.setText(item.getContent());
        // For a price of "30" this shows "¥30". A null price shows "¥null".
        holder.tvPrice.setText("¥" + item.getPrice());
        // A non-empty dateline is parsed as a long and formatted by UserUtils.unixToTime as
        // yyyy-MM-dd HH:mm. Long.parseLong throws NumberFormatException for text that is not a
        // whole number.
        if (!TextUtils.isEmpty(item.getDateline())) {
            holder.tvTime.setText(UserUtils.unixToTime(Long.parseLong(item.getDateline()), "yyyy-MM-dd HH:mm"));
        } else {
            // Clearing the text keeps a recycled row from showing the previous order's time when
            // this one has no dateline.
            holder.tvTime.setText("");
        }
        holder.cb.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not write into the item that row showed before.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(item.isChecked());
        // Captures this position's item, so later toggles update it and report it to the listener.
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                if (onShowItemClickListener != null) {
                    onShowItemClickListener.onShowItemClick(item);
                }
            }
        });
        return convertView;
    }

    /**
     * The field is read at each toggle, so a listener set after rows are shown still receives
     * later changes.
     */
    public void setOnShowItemClickListener(OnShowItemClickListener onShowItemClickListener) {
        this.onShowItemClickListener = onShowItemClickListener;
    }

    /** Told whenever a row's check box changes in edit mode. */
    public interface OnShowItemClickListener {
        void onShowItemClick(OrderResponse.DataBean bean);
    }

    static class ViewHolder {
        CheckBox cb;
        ImageView ivImageUrl;
        TextView tvShopName;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvTime;

        ViewHolder(View view) {
            cb = (CheckBox) view.findViewById(R.id.cb);
            ivImageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tvShopName = (TextView) view.findViewById(R.id.tv_shopName);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
