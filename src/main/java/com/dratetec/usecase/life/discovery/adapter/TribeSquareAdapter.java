/*
 * Lays out tribe user groups as three RecyclerView rows, each holding a ListView. Each row's
 * ListView is filled by a TribeSquareItemAdapter built over one inner list of users.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;

import java.util.List;

public class TribeSquareAdapter extends RecyclerView.Adapter<TribeSquareAdapter.ViewHolder2> {
    private Context context;
    private List<List<TribeResponse.DataBean.UserslistBean>> datas;

    public TribeSquareAdapter(Context context, List<List<TribeResponse.DataBean.UserslistBean>> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_tribe_square, parent, false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder2 holder, int position) {
        // A new TribeSquareItemAdapter is created on every bind, over the inner list at the same
        // position.
        holder.listView.setAdapter(new TribeSquareItemAdapter(context, datas.get(position)));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, whatever the size of datas. Binding reads
        // datas.get(position) for positions 0 to 2, so datas is expected to hold at least three
        // inner lists.
        return 3;
    }

    class ViewHolder2 extends RecyclerView.ViewHolder {

        private ListView listView;

        public ViewHolder2(View itemView) {
            super(itemView);
            listView = (ListView) itemView.findViewById(R.id.item_tribe_square_list);
        }
    }
}
