/*
 * Feeds an endless gallery of events with a cover image, a title and the place. It reports
 * Integer.MAX_VALUE items and maps each position back onto datas by modulo. Views are recycled
 * with a ViewHolder kept in the tag.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.RecommendRsp;

import java.util.List;

/**
 * Endless gallery of a business's events: cover, title and place. Positions wrap onto datas by
 * modulo, so datas must not be empty.
 */
public class ScrollActivityAdapter extends BaseAdapter {
    private Context context;
    /**
     * The wildcard lets callers pass lists of a subtype, as OtherHotActivityAdapter does with
     * ActivityListBean entries.
     */
    private List<? extends RecommendRsp.DataBean.ActivitiesBean> datas;

    public ScrollActivityAdapter(Context context, List<? extends RecommendRsp.DataBean.ActivitiesBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // The huge count lets the gallery scroll without end; the real entry is chosen by modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int position) {
        // With 3 events, position 7 maps to 7 % 3 = 1, the second event. An empty list makes the
        // modulo divide by zero.
        return datas.get(position % datas.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.guide_item_gallery, null);
            holder.ivImage = (ImageView) view.findViewById(R.id.iv_image);
            holder.tvName = (TextView) view.findViewById(R.id.tv_name);
            holder.tvPrice = (TextView) view.findViewById(R.id.tv_price);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        RecommendRsp.DataBean.ActivitiesBean bean = datas.get(position % datas.size());
        Glide.with(context).load(bean.getCoverurl()).into(holder.ivImage);
        holder.tvName.setText(bean.getTitle());
        // The price slot of the shared gallery layout shows the event's place here.
        holder.tvPrice.setText(bean.getPlace());
        return view;
    }

    class ViewHolder {
        public ImageView ivImage;
        public TextView tvName;
        public TextView tvPrice;
    }
}
