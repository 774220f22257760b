/*
 * Adapter that shows location rows from a caller-owned list of ChooseLocationResponse.DataBean.
 * Each row gets a cover image loaded by Glide, a name, an address, and a level icon with label.
 * Rows are recycled through a ButterKnife-bound holder kept in the view tag. Count and items read
 * the list directly, so list changes show only after notifyDataSetChanged.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.ChooseLocationResponse;

import java.util.List;

public class ChooseLocationAdapter extends BaseAdapter{

    private Context context;

    private List<ChooseLocationResponse.DataBean> datas;

    /**
     * This is a non-static inner class, so each holder also keeps a reference to its adapter.
     */
    class ViewHolder{
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
        @InjectView(R.id.bein_choose_location_image)
        ImageView ivImage;
        @InjectView(R.id.bein_choose_location_name)
        TextView tvName;
        @InjectView(R.id.bein_choose_location_address)
        TextView tvAddress;
        @InjectView(R.id.bein_choose_location_level)
        ImageView ivLevel;
        @InjectView(R.id.bein_choose_location_lv_text)
        TextView tvLvText;
    }

    public ChooseLocationAdapter(Context context, List<ChooseLocationResponse.DataBean> datas) {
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
    public View getView(int position, View cv, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created only for a freshly inflated row. Recycled rows reuse it from the
        // tag, which is why every view below is set again on each call.
        if (cv == null){
            cv = LayoutInflater.from(context).inflate(R.layout.bein_choose_location_item,null);
            holder = new ViewHolder(cv);
            cv.setTag(holder);
        }else {
            holder = (ViewHolder)cv.getTag();
        }

        // Glide replaces any image still pending from the row's previous position with the new
        // position's cover URL.
        Glide.with(context).load(datas.get(position).getCoverurl())
                .into(holder.ivImage);

        holder.tvName.setText(datas.get(position).getBname());
        holder.tvAddress.setText(datas.get(position).getAddress());

        // Levels "1" to "3" each set both an icon and a label. Other levels clear both.
        // getLevel() must be non-null.
        if (datas.get(position).getLevel().equals("1")){
            holder.ivLevel.setImageResource(R.drawable.bein_level1);
            holder.tvLvText.setText("值得一试");
        }else if (datas.get(position).getLevel().equals("2")){
            holder.ivLevel.setImageResource(R.drawable.bein_level2);
            holder.tvLvText.setText("不容错过");
        }else if (datas.get(position).getLevel().equals("3")){
            holder.ivLevel.setImageResource(R.drawable.bein_level3);
            holder.tvLvText.setText("专程造访");
        }else {
            // The level views are cleared explicitly, because a recycled row would otherwise keep
            // the previous position's icon and label.
            holder.ivLevel.setImageDrawable(null);
            holder.tvLvText.setText("");
        }

        return cv;
    }
}
