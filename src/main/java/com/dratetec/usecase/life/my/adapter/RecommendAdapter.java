/*
 * Fills a ListView with recommendation rows and opens the detail screen when a row is tapped.
 * getView reuses rows through a ViewHolder, loads the avatar and main image with Glide, sets the
 * text fields, and picks an insider mark and a level badge. Each bind sets a click listener that
 * starts InfoRecommendActivity with the row's tid.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.model.SubRecommendResponse;
import com.dratetec.utils.GlideRoundTransform;

import java.util.List;

public class RecommendAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held rather than copied. getCount and getView read it directly, so changes need
     * notifyDataSetChanged to show.
     */
    private List<SubRecommendResponse.DataBean> datas;
    private String liked;

    public RecommendAdapter(Context context, List<SubRecommendResponse.DataBean> datas) {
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
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated with no parent, so the root layout's own layout params are not applied. The
            // holder is stored in the tag for reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_recommend_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar is centre-cropped first, and the crop is then rounded by GlideRoundTransform,
        // in that order.
        Glide.with(context).load(datas.get(position).getIconurl()).transform(new BitmapTransformation[]{new CenterCrop(context), new GlideRoundTransform(context)}).into(holder.ivAvatar);
        Glide.with(context).load(datas.get(position).getImageurl()).into(holder.ivImageUrl);
        holder.tvNick.setText(datas.get(position).getNick());
        holder.tvTitle.setText(datas.get(position).getTitle());
        holder.tvSubTitle.setText(datas.get(position).getBio());
        // Only the exact text "1" shows the insider mark. INVISIBLE keeps its space so the row
        // layout does not shift.
        holder.ivIsd.setVisibility("1".equals(datas.get(position).getInsider()) ? View.VISIBLE : View.INVISIBLE);
        holder.tvLoc.setText(datas.get(position).getAddress());
        // level 1-3 selects the badge drawable
        String level = datas.get(position).getLevel();
        if ("1".equals(level)) {
            holder.ivLevle1.setBackgroundResource(R.drawable.bein_level1);
        } else if ("2".equals(level)) {
            holder.ivLevle1.setBackgroundResource(R.drawable.bein_level2);
        } else if ("3".equals(level)) {
            holder.ivLevle1.setBackgroundResource(R.drawable.bein_level3);
        } else {
            // Any other level, null included, clears the badge so a recycled row does not keep the
            // previous item's badge.
            holder.ivLevle1.setBackgroundResource(0);
        }
        // Replaced on every bind, so a recycled row opens the tid of the item it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoRecommendActivity.class);
                intent.putExtra("tid", datas.get(position).getTid());
                context.startActivity(intent);
            }
        });

        return convertView;
    }


    /**
     * Holds the eight views of a row; ButterKnife.inject fills them through
     * RecommendAdapter$ViewHolder$$ViewInjector.
     */
    static class ViewHolder {
        @InjectView(R.id.bein_sub_recommend_iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.bein_sub_recommend_iv_isd)
        ImageView ivIsd;
        @InjectView(R.id.bein_sub_recommend_tv_nick)
        TextView tvNick;
        @InjectView(R.id.bein_sub_recommend_tv_title)
        TextView tvTitle;
        @InjectView(R.id.bein_sub_recommend_iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.bein_sub_recommend_tv_bio)
        TextView tvSubTitle;
        @InjectView(R.id.bein_sub_recommend_level)
        ImageView ivLevle1;
        @InjectView(R.id.bein_sub_recommend_loc)
        TextView tvLoc;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
