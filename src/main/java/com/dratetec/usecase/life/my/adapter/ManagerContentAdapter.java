/*
 * Binds a group's content items (image, title, nick) to rows and mirrors each item's show and
 * checked flags onto a check box in the row. The item, not the view, holds the check state. A
 * toggle writes back through setChecked and reports the item to the registered listener, so the
 * caller can collect the checked items. The box is visible only for items whose isShow is true.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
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
import com.dratetec.usecase.life.my.model.ManagerContentResponse;
import java.util.List;

/**
 * Rows of a group's content; in edit mode each row shows a check box.
 */
public class ManagerContentAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerContentResponse.ManagerContent> datas;
    /**
     * Optional. While it is null, a toggle only updates the item.
     */
    private OnShowItemClickListener onShowItemClickListener;

    public ManagerContentAdapter(Context context, List<ManagerContentResponse.ManagerContent> datas) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_manager_content_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ManagerContentResponse.ManagerContent item = datas.get(position);
        Glide.with(context).load(item.getImageUrl()).error(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        holder.tvTitle.setText(item.getTitle());
        holder.tvNick.setText(item.getNick());
        // GONE takes the box out of the layout, so rows not in edit mode leave no space for it.
        holder.cb.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
        // The old listener is removed before setChecked. Otherwise, restoring a recycled row's
        // state would fire the previous item's listener and write this state into that item.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(item.isChecked());
        // The new listener captures this position's item, so later toggles update that item and
        // report it.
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
     * later changes. Passing null stops the callbacks.
     */
    public void setOnShowItemClickListener(OnShowItemClickListener onShowItemClickListener) {
        this.onShowItemClickListener = onShowItemClickListener;
    }

    /** Told whenever a row's check box changes in edit mode. */
    public interface OnShowItemClickListener {
        void onShowItemClick(ManagerContentResponse.ManagerContent bean);
    }

    static class ViewHolder {
        CheckBox cb;
        ImageView ivImageUrl;
        TextView tvTitle;
        TextView tvNick;

        ViewHolder(View view) {
            cb = (CheckBox) view.findViewById(R.id.cb);
            ivImageUrl = (ImageView) view.findViewById(R.id.iv_imageUrl);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvNick = (TextView) view.findViewById(R.id.tv_nick);
        }
    }
}
