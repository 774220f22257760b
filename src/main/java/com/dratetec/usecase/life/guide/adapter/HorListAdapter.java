/*
 * Feeds a horizontal RecyclerView of recommended businesses from HotListBean entries.
 * onCreateViewHolder inflates the row, and ViewHolder looks its views up once. onBindViewHolder
 * then fills cover, icon and type images through Glide, a shortened name, a level badge and the
 * type name. Both the row and its enter button start InfoBussiness1Activity with the entry's bid.
 * The list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CateHomeResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

/**
 * 推荐商家横向列表适配器
 */

public class HorListAdapter extends RecyclerView.Adapter<HorListAdapter.ViewHolder> {
    private Context context;
    private List<CateHomeResponse.DataBean.BusinessListBean.HotListBean> datas;
    private String cateid = "";


    public HorListAdapter(Context context, List<CateHomeResponse.DataBean.BusinessListBean.HotListBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    /**
     * Runs only when RecyclerView has no spare holder to reuse; viewType is ignored because every
     * row uses the same layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate一个LayoutView
        View view = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type4, parent, false);
        // 用LayoutView作为参数构造ViewHolder实例
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide cancels any load still pending on a reused ImageView, so images for an earlier
        // position do not overwrite these.
        Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.iv_imageurl);
        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_icon);
        Glide.with(context).load(datas.get(position).getTypeimageurl()).into(holder.type_imagurl);
        String title = datas.get(position).getBname();
        // getBname must be non-null. Names of seven characters or more are cut to seven and get
        // "...", so "ABCDEFG" becomes "ABCDEFG..." while a six-character name shows unchanged.
        if (title.length() >= 7) {
            String title1 = title.substring(0, 7);
            holder.tv_name.setText(title1 + "...");
        } else {
            holder.tv_name.setText(title);
        }
        // Made visible on every bind, so lin_type shows on all rows, including recycled ones.
        holder.lin_type.setVisibility(View.VISIBLE);
        // getLevel must be non-null. Only "1", "2" and "3" set an image; any other value clears it.
        String strLevel = datas.get(position).getLevel();
        if (strLevel.equals("1")) {
            holder.iv_level.setImageResource(R.drawable.level1);
        } else if (strLevel.equals("2")) {
            holder.iv_level.setImageResource(R.drawable.level2);
        } else if (strLevel.equals("3")) {
            holder.iv_level.setImageResource(R.drawable.level3);
        } else {
            holder.iv_level.setImageDrawable(null);
        }
        holder.tv_type.setText(datas.get(position).getTypename());
        // Both listeners capture position as it was at bind time and send only the bid extra, with
        // no "from" extra.
        holder.btnInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid", datas.get(position).getBid());
                context.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid", datas.get(position).getBid());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Returns the position itself; RecyclerView uses item ids only when stable ids are enabled,
     * and this class does not enable them.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * 获得ITEM的数量
     */
    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Each view is looked up once per holder. The casts require the layout's views to match these
     * types, so bein__horizontal_button must be an ImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_type;
        public TextView tv_level;
        public ImageView iv_level;
        public ImageView iv_imageurl;
        public ImageView iv_icon;
        public ImageView btnInto;
        public LinearLayout lin_type;
        public ImageView type_imagurl;


        public ViewHolder(final View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.bein_item_business_name);
            tv_type = (TextView) itemView.findViewById(R.id.bein__horizontal_shops_type);
            iv_imageurl = (ImageView) itemView.findViewById(R.id.iv);
            iv_icon = (ImageView) itemView.findViewById(R.id.bein_item_business_url);
            iv_level = (ImageView) itemView.findViewById(R.id.type_level);
            btnInto = (ImageView) itemView.findViewById(R.id.bein__horizontal_button);
            type_imagurl = (ImageView) itemView.findViewById(R.id.type_imagurl);
            tv_level = (TextView) itemView.findViewById(R.id.tv_level);
            lin_type = (LinearLayout) itemView.findViewById(R.id.lin_type);
        }
    }
}
