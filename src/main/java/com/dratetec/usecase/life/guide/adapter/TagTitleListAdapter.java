/*
 * Renders a list of strings in a RecyclerView, one guide_item_tag_title row per string, with the
 * row's text set to the string at its position. MyViewHolder finds the TextView once per inflated
 * row so that rebinding skips the lookup. Rows have no click handling, and the list is kept by
 * reference with null shown as empty.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetec.bein.R;

import java.util.List;

/**
 * The row of type titles over the guide list, one tag per type name.
 */
public class TagTitleListAdapter extends RecyclerView.Adapter<TagTitleListAdapter.MyViewHolder> {

    private Context context;
    private List<String> datas;

    public TagTitleListAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context instead of the parent's. attachToRoot is
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.guide_item_tag_title, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Binding only sets the text, so a recycled row fully shows its new position.
        holder.tvTitle.setText(datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
