/*
 * A ListView adapter for businesses that can be added to a route being built. Each row shows an
 * icon, a name, a type, a level badge and an add toggle. Tapping the toggle flips the bean's
 * checked flag and posts a CreatLinesData event on the default EventBus, with "1" for added and
 * "2" for removed, then redraws the list. The holder's views are bound by ButterKnife.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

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
import com.dratetec.usecase.life.newdiscovery.model.bean.CreatLinesData;
import com.dratetec.usecase.life.newdiscovery.model.bean.GreateRouteResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GreateRouteAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list must not be null. The checked state lives in these beans rather than in the rows,
     * so it survives row recycling.
     */
    private List<GreateRouteResponse.DataBean> datas;

    public GreateRouteAdapter(Context context,List<GreateRouteResponse.DataBean> data){
        this.context=context;
        this.datas=data;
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row and holder are made only when there is no recycled view. Otherwise the holder
        // comes back from the tag.
        if (convertView==null){
            convertView=LayoutInflater.from(context).inflate(R.layout.bein_create_route_item,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.ivImage);
        holder.tvName.setText(datas.get(position).getBname());
        holder.tvAddress.setText(datas.get(position).getType());
        // Only levels "1" to "3" set the icon and label; any other value clears them.
        // getLevel() must not be null.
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
            holder.ivLevel.setImageDrawable(null);
            holder.tvLvText.setText("");
        }
        // The add icon is set on every bind from the bean's flag, so a recycled row never shows
        // another item's state.
        if(datas.get(position).ischecked()){
            holder.ivadd.setImageResource(R.drawable.bein_menu_sel);
        }else {
            holder.ivadd.setImageResource(R.drawable.bein_create_route_add);
        }
        holder.ivadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is flipped before posting, so subscribers get the bean in its new
                // state. "2" goes with removal and "1" with adding.
                if(datas.get(position).ischecked()){
                    datas.get(position).setIschecked(false);
                    EventBus.getDefault().post(new CreatLinesData("2",datas.get(position)));
                }else {
                    datas.get(position).setIschecked(true);
                    EventBus.getDefault().post(new CreatLinesData("1",datas.get(position)));

                }
                // Redrawing the list rebinds this row, so the add icon switches to match the new
                // flag.
                notifyDataSetChanged();

            }
        });
        return convertView;
    }
    class ViewHolder{
        @InjectView(R.id.bein_create_route_image)
        ImageView ivImage;
        @InjectView(R.id.bein_create_route_level)
        ImageView ivLevel;
        @InjectView(R.id.bein_create_route_add)
        ImageView ivadd;
        @InjectView(R.id.bein_create_route_type)
        TextView tvAddress;
        @InjectView(R.id.bein_create_route_lv_text)
        TextView tvLvText;
        @InjectView(R.id.bein_create_route_name)
        TextView tvName;
        public ViewHolder(View itemView){
            // Fills the annotated fields from itemView. This must run before getView touches any
            // of them.
            ButterKnife.inject(this,itemView);
        }
    }

}
