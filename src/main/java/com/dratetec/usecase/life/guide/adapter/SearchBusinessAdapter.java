/*
 * Shows global search results for businesses in a RecyclerView, each row with the shop address,
 * name and icon. Tapping a row's container opens InfoBussiness1Activity with the shop id as the
 * "bid" extra. The list is held as passed in and may be null, which shows as an empty list.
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
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchBusinessListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;

import java.util.List;

public class SearchBusinessAdapter extends RecyclerView.Adapter<SearchBusinessAdapter.MyViewHolder> {

    private List<GlobalSearchBusinessListResponse.DataBean> datas;
    private Context context;

    public SearchBusinessAdapter(Context context,List<GlobalSearchBusinessListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView adds the view itself
        // and the layout params come from the parent.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bein_search_business_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_address.setText(datas.get(position).getShopAddress());
        holder.tv_name.setText(datas.get(position).getShopName());
        // Glide shows the menu drawable when the icon fails to load.
        Glide.with(context).load(datas.get(position).getShopUrl()).error(R.drawable.bein_menu).into(holder.iv_icon);

        // The handler captures the position given at bind time and reads the shop id from the list
        // only when tapped.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid",datas.get(position).getShopId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built with a null list.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Looks up the four row views once when the holder is created, so binding only sets values.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tv_address;
        public TextView tv_name;
        public ImageView iv_icon;
        public LinearLayout linear_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_address = (TextView) itemView.findViewById(R.id.search_business_address);
            tv_name = (TextView) itemView.findViewById(R.id.search_business_name);
            iv_icon = (ImageView) itemView.findViewById(R.id.search_business_icon);
            linear_layout = (LinearLayout) itemView.findViewById(R.id.search_business_item);
        }
    }
}
