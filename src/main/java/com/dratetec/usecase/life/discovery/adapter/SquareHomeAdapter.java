/*
 * Builds the square home list with one row per section. Each row shows a title, a subtitle, a
 * horizontal RecyclerView fed from getOrderByRegTime and a vertical list fed from
 * getOrderByFansCount. Rows are recycled through a tagged ViewHolder, but both nested adapters are
 * rebuilt from the section's data at every bind. The more link opens SquareItemActivity for that
 * section.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SquareHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.SquareItemActivity;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.BeinUtils;
import com.dratetec.view.DrateTecListView;

import java.util.List;

public class SquareHomeAdapter extends BaseAdapter {

    private Context context;
    private List<SquareHomeResponse.DataBean> datas;

    public SquareHomeAdapter(Context context, List<SquareHomeResponse.DataBean> datas) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_square_home, null, false);
            holder = new ViewHolder(convertView);
            // The horizontal layout manager and spacing decoration are attached only when a row is
            // first inflated. Recycled rows already carry them, and adding the decoration again on
            // each bind would stack extra spacing.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.horList.setLayoutManager(llm);
            holder.horList.addItemDecoration(new BeinSpaceItemDecoration(BeinUtils.dp2px(context, 12), 100));
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(datas.get(position).getTitle());
        holder.tvTitleSub.setText(datas.get(position).getSubtitle());
        // Both nested lists get a fresh adapter on every bind, so a recycled row never shows the
        // previous section's entries.
        holder.verList.setAdapter(new SquareVerListAdapter(context, datas.get(position).getOrderByFansCount()));
        holder.horList.setAdapter(new SquareHorListAdapter(context, datas.get(position).getOrderByRegTime()));
        holder.linMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SquareItemActivity.class);
                intent.putExtra("tagId", datas.get(position).getTagid());
                intent.putExtra("title", datas.get(position).getTitle());
                // The position is sent as a string, so the receiving activity has to read pos as a
                // String extra, not an int.
                intent.putExtra("pos", String.valueOf(position));
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.bein_square_home_more)
        LinearLayout linMore;
        @InjectView(R.id.bein_square_home_title)
        TextView tvTitle;
        @InjectView(R.id.bein_square_home_title_sub)
        TextView tvTitleSub;
        @InjectView(R.id.bein_square_home_hor_list)
        RecyclerView horList;
        @InjectView(R.id.bein_square_home_ver_list)
        DrateTecListView verList;


        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
