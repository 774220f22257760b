/*
 * Shows user search results in a RecyclerView. Each row displays the nickname, the avatar, and an
 * insider badge when the user's insider flag is "1". Tapping a row opens PersonPageActivity with
 * that user's uid. Rows are inflated once, their views are cached in MyViewHolder, and they are
 * filled per position in onBindViewHolder.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.model.bean.GlobalSearchUserListResponse;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.MyViewHolder> {

    private Context context;
    /**
     * Backing list, which may be null; getItemCount then reports zero rows.
     */
    private List<GlobalSearchUserListResponse.DataBean> datas;

    public SearchUserAdapter(Context context, List<GlobalSearchUserListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bein_search_user_item, parent, false);
        return new MyViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_name.setText(datas.get(position).getNick());
        // If the avatar fails to load, the bein_avatar drawable is shown instead.
        Glide.with(context).load(datas.get(position).getIconurl()).error(R.drawable.bein_avatar).into(holder.iv_icon);
        // Both branches set visibility because rows are recycled. Without the GONE branch, the
        // badge from an earlier insider row would stay on a non-insider row.
        if (datas.get(position).getInsider().equals("1")) {
            holder.iv_insider.setVisibility(View.VISIBLE);
        } else {
            holder.iv_insider.setVisibility(View.GONE);
        }
        // The listener reads the list at click time through the captured position, so it sends the
        // uid of whatever item holds that index at that moment.
        holder.linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid", datas.get(position).getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Caches the name, avatar, badge and clickable container looked up from the inflated row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView iv_icon;
        public ImageView iv_insider;
        public LinearLayout linear_layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.search_user_title);
            iv_insider = (ImageView) itemView.findViewById(R.id.search_user_insider);
            iv_icon = (ImageView) itemView.findViewById(R.id.search_user_icon);
            linear_layout = (LinearLayout) itemView.findViewById(R.id.search_user_item);
        }
    }
}
