/*
 * Shows recommended items in a list with cover image, icon, nick, place name, a relative time and
 * a title cut to eight characters. getView reuses rows through ViewHolder and reads each row from
 * the shared datas list. A checkbox, shown only for items whose isShow is true, writes its state
 * into the item and reports the item to the registered OnShowItemClickListener. Tapping the row
 * opens InfoRecommendActivity with the item's tid.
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
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.model.Recommend1Rsp;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class RecommendSubAdapter extends BaseAdapter {
    private Context context;
    private List<Recommend1Rsp.DataBean> datas;

    /**
     * datas is kept as given; getCount and getView index it, so it must be non-null and the caller
     * must call notifyDataSetChanged after changing it.
     */
    public RecommendSubAdapter(Context context, List<Recommend1Rsp.DataBean> datas) {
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_collect_topic_my, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Recommend1Rsp.DataBean collect = datas.get(position);
        // isShow decides per item whether the checkbox is visible, so selection can be shown or
        // hidden by changing the items and notifying the adapter.
        if (collect.isShow()) {
            holder.cb.setVisibility(View.VISIBLE);
        } else {
            holder.cb.setVisibility(View.GONE);
        }

        String imageUrl = collect.getCoverurl();
        Glide.with(context).load(imageUrl).into(holder.ivImageUrl);
        Glide.with(context).load(collect.getIconurl()).into(holder.ivIcon);
        holder.tvNick.setText(collect.getNick());
        holder.tvAddress.setText(collect.getBname());

        // Long.valueOf throws NumberFormatException if dateline is null or not numeric.
        String periodDate = UserUtils.getPeriodDate(Long.valueOf(collect.getDateline()));
        holder.tvTime.setText(periodDate);

        String title = collect.getTitle();
        // An empty or null title leaves tvContent unchanged.
        if (!TextUtils.isEmpty(title)) {
            //超过8个字符时取前8个 后面补上 “...”
            if (title.length() > 8) {
                // Example: a 10-character title keeps its first 8 characters and becomes those 8
                // plus "...", while an 8-character title is shown whole.
                String subString = title.substring(0, 8);
                title = subString + "...";
            }
            holder.tvContent.setText(title);
        }
        //checkbox状态的更改
        holder.cb.setOnCheckedChangeListener(null);
        holder.cb.setChecked(collect.isChecked());
        holder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    collect.setChecked(true);
                } else {
                    collect.setChecked(false);
                }
                // The listener is called on each change, so setOnShowItemClickListener must have
                // been called before a checkbox can be toggled.
                onShowItemClickListener.onShowItemClick(collect);
            }
        });
        // The tid is read from datas at click time, so it reflects the list as it is when the row
        // is tapped.
        holder.linItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //详情页
                Intent intent = new Intent(context, InfoRecommendActivity.class);

                //添加参数
                intent.putExtra("tid", datas.get(position).getTid());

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
     * Receives each item whose checked state the user changes; it has no default value.
     */
    private OnShowItemClickListener onShowItemClickListener;

    public void setOnShowItemClickListener(OnShowItemClickListener onShowItemClickListener) {
        this.onShowItemClickListener = onShowItemClickListener;
    }

    /**
     * Called with the item after its checked flag has been updated, so the receiver can read
     * isChecked directly.
     */
    public interface OnShowItemClickListener {
        void onShowItemClick(Recommend1Rsp.DataBean data);
    }


}
