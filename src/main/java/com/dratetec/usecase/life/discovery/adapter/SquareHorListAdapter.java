/*
 * Feeds a horizontal RecyclerView of users, one row per OrderByRegTimeBean, each showing an
 * avatar, nick, follower count and a follow toggle. onCreateViewHolder inflates the row and
 * ViewHolder2 binds its views, then onBindViewHolder fills them and wires two click listeners. The
 * follow button calls UserUtils.doFollow or cancelFollow and, on success, flips the bean's
 * followed flag between "0" and "1" so later binds show the new state. A row tap opens
 * PersonPageActivity for that user's uid.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SquareHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class SquareHorListAdapter extends RecyclerView.Adapter<SquareHorListAdapter.ViewHolder2>{

    private Context context;
    /**
     * Held by reference, and the follow callbacks write their new flag into these beans. It must
     * not be null, since getItemCount reads its size.
     */
    private List<SquareHomeResponse.DataBean.OrderByRegTimeBean> datas;

    public SquareHorListAdapter(Context context, List<SquareHomeResponse.DataBean.OrderByRegTimeBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.square_hor_list,parent,false);
        return new ViewHolder2(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder2 holder, final int position) {
        // Glide falls back to the bein_avatar drawable when the icon load fails.
        Glide.with(context).load(datas.get(position).getIconurl()).error(R.drawable.bein_avatar).centerCrop().into(holder.ivUrl);
        holder.tvNick.setText(datas.get(position).getNick());
        // Example: a fancount of 12 gives the text 12人关注.
        holder.tvFollowN.setText(String.format("%s人关注",datas.get(position).getFancount()));
        // Only "1" shows the followed label, and any other flag shows the follow label.
        if(datas.get(position).getFollowed().equals("1")){
            holder.btnFollow.setText("已关注");
        }else {
            holder.btnFollow.setText("关注");
        }
        // The tag records which bean this button currently shows, so an async callback can tell
        // whether the holder was rebound before the request finished.
        holder.btnFollow.setTag(datas.get(position));
        holder.btnFollow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only "0" takes the follow branch, and any other value, including "1", calls
                // cancelFollow. Only onSuccess is overridden, so a failed request leaves the label
                // and flag unchanged.
                if(datas.get(position).getFollowed().equals("0")){
                    UserUtils.doFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(context,"关注成功");
                            // Reference comparison: if the holder was rebound to another item
                            // meanwhile, its tag is a different bean and the label is left alone,
                            // while the bean's flag below is still updated.
                            if (holder.btnFollow.getTag() == datas.get(position)) {
                                holder.btnFollow.setText("已关注");
                            }
                            datas.get(position).setFollowed("1");
                        }
                    });
                }else {
                    UserUtils.cancelFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(context,"取消成功");
                            if (holder.btnFollow.getTag() == datas.get(position)) {
                                holder.btnFollow.setText("关注");
                            }
                            datas.get(position).setFollowed("0");
                        }
                    });
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid",datas.get(position).getUid());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder2 extends  RecyclerView.ViewHolder{
        @InjectView(R.id.bein_square_home_hor_url)
        ImageView ivUrl;

        @InjectView(R.id.bein_square_home_hor_nick)
        TextView tvNick;

        @InjectView(R.id.bein_square_home_hor_follow_num)
        TextView tvFollowN;

        @InjectView(R.id.bein_square_home_hor_follow)
        Button btnFollow;

        public ViewHolder2(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView through the matching injector.
            ButterKnife.inject(this,itemView);
        }
    }
}
