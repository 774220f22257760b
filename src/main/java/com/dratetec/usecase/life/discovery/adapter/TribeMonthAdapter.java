/*
 * Feeds an Android list view with month-activity entries in a repeating loop. It reports
 * Integer.MAX_VALUE rows and maps each position onto the data with position % datas.size(), so the
 * entries repeat endlessly. Each row shows a cover, an icon, a shortened nick and a type icon.
 * Tapping a row opens InfoActivity1Activity with the mapped entry's aid.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;

import java.util.List;

public class TribeMonthAdapter extends BaseAdapter {
    /**
     * The list object passed in is kept, and its size is read again at bind time and at click
     * time; it may be empty.
     */
    private List<TribeResponse.DataBean.MonthActivityBean> datas;
    private Context context;

    public TribeMonthAdapter(Context context, List<TribeResponse.DataBean.MonthActivityBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    // Effectively endless list; items repeat modulo the data size
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A new row is inflated only when there is no view to reuse. Its child views are stored in
        // a ViewHolder tag, so a recycled row skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type4, viewGroup, false);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.bein_item_business_name);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.bein__horizontal_shops_type);
            viewHolder.iv_imageurl = (ImageView) convertView.findViewById(R.id.iv);
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.bein_item_business_url);
            viewHolder.iv_level = (ImageView) convertView.findViewById(R.id.bein_item_business_level);
            viewHolder.iv_type = (ImageView) convertView.findViewById(R.id.bein_activity_type);
            viewHolder.btnOk = (Button) convertView.findViewById(R.id.bein__horizontal_button);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // An empty list binds no data. The size check also keeps position % datas.size()
        // from dividing by zero.
        if (datas.size() == 0) {

        } else {
            // Position wraps onto the data. For example, position 10 with 4 entries binds entry 2.
            Glide.with(context).load(datas.get(position % datas.size()).getCoverurl()).into(viewHolder.iv_imageurl);
            Glide.with(context).load(datas.get(position % datas.size()).getIconurl()).into(viewHolder.iv_icon);
            String title = datas.get(position % datas.size()).getNick();
            // Nicks of 7 or more characters are cut to their first 7 and "..." is added. So
            // "ABCDEFGHI" becomes "ABCDEFG...", and a nick of exactly 7 characters also gets the
            // suffix.
            if (title.length() >= 7) {
                String title1 = title.substring(0, 7);
                viewHolder.tv_name.setText(title1 + "...");

            } else {
                viewHolder.tv_name.setText(title);
            }
            // A type of "1" and a type of "2" each set their own icon. Any other type leaves
            // whatever image the view already had, yet the icon is still made visible.
            if (datas.get(position % datas.size()).getType().equals("1")) {
                viewHolder.iv_type.setImageResource(R.drawable.bein_item_bwc);
            } else if (datas.get(position % datas.size()).getType().equals("2")) {
                viewHolder.iv_type.setImageResource(R.drawable.bein_item_party);
            }
            viewHolder.iv_type.setVisibility(View.VISIBLE);
        }
        // The type label is the same fixed text on every row, whatever the data.
        viewHolder.tv_type.setText("火锅");
        viewHolder.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is checked again at click time so an empty list never reaches the
                // modulo, which would divide by zero.
                if (datas.size() == 0) {
                    return;
                }
                Intent intent = new Intent(context, InfoActivity1Activity.class);
                intent.putExtra("aid", datas.get(position % datas.size()).getAid());
                context.startActivity(intent);
            }
        });
        
        return convertView;
    }

    class ViewHolder {
        public TextView tv_type;
        public ImageView iv_imageurl;
        public TextView tv_name;
        public ImageView iv_icon;
        public ImageView iv_level;
        public ImageView iv_type;
        public Button btnOk;
    }
}
