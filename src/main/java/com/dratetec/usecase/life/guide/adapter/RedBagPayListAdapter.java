/*
 * Shows a list of red-packet amounts where at most one entry can be checked at a time. getView
 * binds each row from the shared datas list and wires its check icon. A tap flips the checked
 * flags in that same list, redraws every row through notifyDataSetChanged and posts an EventNotify
 * on the default EventBus, so a subscriber learns the current choice. The adapter keeps a
 * reference to the caller's list, so the caller sees the checked flags change too.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.EventNotify;
import com.dratetec.usecase.life.guide.model.bean.RedBagPayListResponse;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RedBagPayListAdapter extends BaseAdapter
{
    private List<RedBagPayListResponse.DataBean> datas;
    private Context context;
    private int index;
    private int num;

    public RedBagPayListAdapter(Context context,  List<RedBagPayListResponse.DataBean> datas)
    {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Rows are recycled. A new row is inflated and its ViewHolder stored as the view tag,
        // while a reused row gets its holder back from the tag, so every field below must be set
        // again on each call.
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_red_bag_bottom_list_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.ivCoupon.setImageResource(R.drawable.bein_red_packet_list_bgd);

        // The amount is shown as the price followed by the yuan suffix.
        holder.tvName.setText(datas.get(position).getPrice() + "元");
        if (datas.get(position).isChecked()){
            holder.ivChecked.setImageResource(R.drawable.bein_menu_sel);
        }else{
            holder.ivChecked.setImageResource(R.drawable.bein_menu_unsel);
        }
        // Tapping an already checked row unchecks it and sends an empty type. Tapping another row
        // first clears every flag, then checks this one and sends its position as text; tapping
        // row 2 sends type "2".
        holder.ivChecked.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventNotify eventNotify = new EventNotify();
                if (datas.get(position).isChecked()){
                    datas.get(position).setChecked(false);
                    eventNotify.setType("");
                }else{
                    for (int i=0;i<datas.size();i++){
                        datas.get(i).setChecked(false);
                    }
                    datas.get(position).setChecked(true);
                    eventNotify.setType(String.valueOf(position));
                }
                notifyDataSetChanged();
                eventNotify.setFrom("redbag");
                EventBus.getDefault().post(eventNotify);
            }
        });

        return convertView;
    }

    static class ViewHolder
    {

        @InjectView(R.id.iv_coupon)
        ImageView ivCoupon;
        @InjectView(R.id.tv_name)
        TextView tvName;
        @InjectView(R.id.iv_union_sel)
        ImageView ivChecked;

        ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
}
