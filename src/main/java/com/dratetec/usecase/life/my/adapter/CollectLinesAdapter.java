/*
 * Lists a user's saved routes, one row per CollectLinesBean.DataBean, using the topic row layout
 * and CollectTopicAdapter's view holder. getView binds the images, time, title and nick. It shows
 * the selection box only for items flagged to show it. Ticking or unticking the box is copied into
 * the item's checked flag and then passed to the registered listener. Tapping a row opens
 * AreaLinesActivity with that route's lineid. The adapter keeps the caller's list object itself,
 * so the caller's changes appear on the next refresh.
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
import com.dratetec.usecase.life.my.model.CollectLinesBean;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaLinesActivity;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * 线路收藏适配器
 */

public class CollectLinesAdapter extends BaseAdapter {
    private Context context;
    /**
     * The caller's list: the row count and every lookup read it directly, so it must not be null.
     */
    private List<CollectLinesBean.DataBean> datas;

    public CollectLinesAdapter(Context context, List<CollectLinesBean.DataBean> collects) {
        this.context = context;
        this.datas = collects;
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
        // Row ids are plain positions, so an id changes when items are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CollectTopicAdapter.ViewHolder holder = null;
        // A recycled row already carries its holder as a tag. Only a new row inflates the layout
        // and looks up its views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_topic_my, null);
            // CollectTopicAdapter's holder is used here because this row inflates the same layout,
            // so the ids match.
            holder = new CollectTopicAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CollectTopicAdapter.ViewHolder) convertView.getTag();
        }
        final CollectLinesBean.DataBean collect = datas.get(position);
        // Each item's isShow flag decides whether its box appears; to toggle selection mode, flip
        // the flag on the items and refresh.
        if (collect.isShow()) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }

        String imageUrl = collect.getCoverurl();
        Glide.with(context)
                .load(imageUrl)
                .into(holder.ivImageUrl);
        Glide.with(context)
                .load(collect.getIconurl())
                .into(holder.ivIcon);
        // The dateline string is parsed as a long before it is formatted, so a null or non-numeric
        // value throws NumberFormatException here.
        String periodDate = UserUtils.getPeriodDate(Long.valueOf(collect.getDateline()));
        holder.tvTime.setText(periodDate);
        String title = collect.getTitle();
        // Titles longer than 24 characters are cut. For example, a 30-character title shows its
        // first 24 characters plus "...", 27 in all. A null or empty title leaves the text view as
        // it was, so a reused row keeps its earlier text.
        if (!TextUtils.isEmpty(title)) {
            if (title.length() > 24) {
                String subString = title.substring(0, 24);
                title = subString + "...";
            }
            holder.tvContent.setText(title);
        }
        // Routes have no insider mark, so the badge is hidden on every row.
        holder.ivInsider.setVisibility(View.GONE);
        holder.tvNick.setText(collect.getNick());

        // The box is set from the item with no listener attached, so binding reports no click.
        // The click listener must be set before the list is shown.
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(collect.isChecked());
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item's flag follows the box, so the tick comes back correctly when the row
                // is recycled and bound again.
                if (isChecked) {
                    collect.setChecked(true);
                } else {
                    collect.setChecked(false);
                }
                onTopicShowItemClickListener.onTopicShowItemClick(collect);
            }
        });

        holder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AreaLinesActivity.class);
                // The item is looked up at click time through the captured position, so the click
                // follows whatever the list holds at that index when tapped.
                intent.putExtra("lineid",datas.get(position).getLineid());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * 为了item中的checkBox和ListView对应
     */
    public interface OnTopicShowItemClickListener {
        void onTopicShowItemClick(CollectLinesBean.DataBean collect);
    }

    private OnTopicShowItemClickListener onTopicShowItemClickListener;

    public void setOnTopicShowItemClickListener(OnTopicShowItemClickListener onTopicShowItemClickListener) {
        this.onTopicShowItemClickListener = onTopicShowItemClickListener;
    }

    /**
     * Holds one row's views. The constructor fills them through ButterKnife, which uses the
     * matching ViewInjector class.
     */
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

        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }

}
