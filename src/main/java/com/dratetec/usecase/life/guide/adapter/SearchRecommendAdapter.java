/*
 * Turns a list of recommendation search results into guide_item_search rows with a title, a
 * subtitle and a Glide-loaded cover. The structure matches the event search adapter, and only the
 * bean type, the target screen and the extra's key differ. onCreateViewHolder inflates a row and
 * caches its views in MyViewHolder, and onBindViewHolder fills them and sets the tap handler for
 * that position. The list is the caller's own, so a change to it needs a notify call before the
 * rows show it.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchRecommendListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;

import java.util.List;

/**
 * Search results for recommendations. Tapping a row opens InfoRecommendActivity with its "tid".
 */
public class SearchRecommendAdapter extends RecyclerView.Adapter<SearchRecommendAdapter.MyViewHolder> {

    /**
     * Not copied; getItemCount reports zero when it is null, so no bind ever reads a null list.
     */
    private List<GlobalSearchRecommendListResponse.DataBean> datas;
    /**
     * Needed for Glide.with and for starting the detail screen from the click handler.
     */
    private Context context;

    public SearchRecommendAdapter(Context context, List<GlobalSearchRecommendListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false because RecyclerView attaches the row itself, and passing the parent
        // still applies the layout's params.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.guide_item_search, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_title.setText(datas.get(position).getTitle());
        holder.tv_sub_title.setText(datas.get(position).getSubtitle());
        // Failed cover loads fall back to bein_menu, so a row never keeps an empty icon after an
        // error.
        Glide.with(context).load(datas.get(position).getCoverUrl()).error(R.drawable.bein_menu).into(holder.iv_icon);
        // Rebinding a recycled row overwrites its previous listener, so a tap never opens the item
        // the row showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoRecommendActivity.class);
                // The "tid" extra is read from the list at tap time using the position captured
                // when this row was bound.
                intent.putExtra("tid", datas.get(position).getTid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title;
        public TextView tv_sub_title;
        public ImageView iv_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_sub_title = (TextView) itemView.findViewById(R.id.tv_sub_title);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
