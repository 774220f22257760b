/*
 * Binds a list of SquareMoreListResponse.DataBean items to grid cells. Each cell shows a
 * center-cropped image loaded through Glide, the nick, a fan count and a badge that appears only
 * when insider is "1", with an image chosen by cateid. Tapping a cell starts PersonPageActivity
 * with the item's famous_id as the "uid" extra. The caller's list and Context are held as given
 * and read by position on every bind and click.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.SquareMoreListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;

import java.util.List;

public class RVGridViewAdapter extends RecyclerView.Adapter<RVGridViewAdapter.MyViewHolder>{

    /**
     * The caller's list is stored by reference, not copied, and getItemCount calls size() on it
     * directly, so it must not be null.
     */
    private List<SquareMoreListResponse.DataBean> datas;

    /**
     * Used to inflate cells, to load images with Glide and to start PersonPageActivity.
     */
    private Context context;

    public RVGridViewAdapter(Context c,List<SquareMoreListResponse.DataBean> lists){
        context = c;
        datas = lists;
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the view itself, while parent
        // still supplies the layout params.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bein_square_more_rv_item,parent,false));
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(datas.get(position).getImageurl()).centerCrop().into(holder.iv_bg);
        holder.tv_group.setText(datas.get(position).getNick());
        holder.tv_member.setText("粉丝数"+datas.get(position).getFancount());

        // cateid "3" only chooses which badge image is shown; whether the badge shows at all
        // depends on insider alone. Every branch sets visibility because a recycled holder keeps
        // the previous item's state. getCateid and getInsider must not be null, since equals is
        // called on them.
        if (datas.get(position).getCateid().equals("3")) {
            if (datas.get(position).getInsider().equals("1")) {
                holder.iv_isd.setVisibility(View.VISIBLE);
                holder.iv_isd.setImageResource(R.drawable.bein_communicate_group);
            } else {
                holder.iv_isd.setVisibility(View.GONE);
            }
        } else {
            if (datas.get(position).getInsider().equals("1")) {
                holder.iv_isd.setVisibility(View.VISIBLE);
                holder.iv_isd.setImageResource(R.drawable.bein_communicate_inside);
            } else {
                holder.iv_isd.setVisibility(View.GONE);
            }
        }

        // Each bind replaces the frame's listener, and the new one reads the list at the position
        // captured during this bind.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cateid = datas.get(position).getCateid();

                Intent intent = new Intent();
                intent.setClass(context, PersonPageActivity.class);
                intent.putExtra("uid", datas.get(position).getFamous_id());
                context.startActivity(intent);


            }
        });
    }

    /**
     * Looks up the cell's views once per holder so that binds avoid repeated findViewById;
     * tv_member is bound to the tv_fanCount view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        private ImageView iv_bg;
        private ImageView iv_isd;
        private TextView tv_group;
        private TextView tv_member;
        private TextView tv_line;
        private FrameLayout frameLayout;


        public MyViewHolder(View view) {
            super(view);
            iv_bg = (ImageView)view.findViewById(R.id.iv_bg);
            iv_isd = (ImageView)view.findViewById(R.id.iv_isd);
            tv_group = (TextView)view.findViewById(R.id.tv_group);
            tv_member = (TextView)view.findViewById(R.id.tv_fanCount);
            frameLayout = (FrameLayout) view.findViewById(R.id.bein_include_group_item);

        }
    }
}
