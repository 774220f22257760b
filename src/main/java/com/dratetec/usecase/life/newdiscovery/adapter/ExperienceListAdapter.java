/*
 * Binds ExperienceListBean items to cards. Each card loads a cover and an icon image through Glide
 * and shows the nick and bio text. The adapter is also the one click listener for every card.
 * onBindViewHolder writes the bound position into the card's tag, and onClick reads it back and
 * passes the view and position to the listener set by setOnItemClickListener, if there is one.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.newdiscovery.model.bean.NewDiscoveryBean;

import java.util.List;

/**
 * Horizontal row of creative picks (创意发明) on the discovery home. A card click is passed on with
 * the position kept in the card's tag.
 */
public class ExperienceListAdapter extends RecyclerView.Adapter<ExperienceListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Kept as given, not copied, so a caller that changes this list must notify the adapter
     * itself.
     */
    private List<NewDiscoveryBean.DataBean.ExperienceListBean> data;
    /**
     * Null until set, so clicks before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    public ExperienceListAdapter(Context context, List<NewDiscoveryBean.DataBean.ExperienceListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bein_newdiscovery_galleryitem_two, parent, false);
        // Set once per created view rather than on every bind, since the position travels in the
        // tag, which each bind refreshes.
        itemView.setOnClickListener(this);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewDiscoveryBean.DataBean.ExperienceListBean bean = data.get(position);
        Glide.with(context).load(bean.getCoverurl()).into(holder.bigPic);
        Glide.with(context).load(bean.getIconurl()).into(holder.icon);
        holder.name.setText(bean.getNick());
        holder.center.setText(bean.getBio());
        // A recycled card gets its new position here, so a click reports the item now shown; a
        // view first bound at 0 and later at 4 reports 4.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no cards are shown.
        return data == null ? 0 : data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView bigPic;
        public ImageView icon;
        public TextView name;
        public TextView center;

        public MyViewHolder(View itemView) {
            super(itemView);
            bigPic = (ImageView) itemView.findViewById(R.id.img_present_center);
            icon = (ImageView) itemView.findViewById(R.id.img_present_icon);
            name = (TextView) itemView.findViewById(R.id.tv_present_name);
            center = (TextView) itemView.findViewById(R.id.tv_present_center);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Unboxes the Integer tag that onBindViewHolder stored.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }
}
