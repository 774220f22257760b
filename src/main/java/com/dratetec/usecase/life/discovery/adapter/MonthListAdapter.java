/*
 * Fills each card of a RecyclerView from one monthly-activity entry in a list: the nickname,
 * avatar, level badge and subtitle (chosen by the entry's start type), the activity icon and cover
 * (chosen by its type) and a status line (chosen by its status). Each bind stores the row's
 * position as the card's tag. The adapter is itself the click listener for every card and passes
 * that tag to whichever OnItemClickListener was set. A tap on the avatar instead starts
 * PersonPageActivity with the entry's uid. The list is kept by reference, not copied, so later
 * changes to it show on the next bind.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class MonthListAdapter extends RecyclerView.Adapter<MonthListAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * Entries are read through their getters on every bind, and a null list gives zero rows rather
     * than an error.
     */
    private List<TribeResponse.DataBean.MonthActivityBean> datas;

    public MonthListAdapter(Context context, List<TribeResponse.DataBean.MonthActivityBean> datas) {
        this.context = context;
        this.datas = datas;
    }


    //创建View，被LayoutManager所用
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bein_listview_city_type4, parent, false);
        // One listener, this adapter, serves all cards; onClick finds out which row was tapped
        // from the tag set at the end of onBindViewHolder.
        view.setOnClickListener(this);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Holders are reused across rows, so these views are made visible again on every bind.
        holder.tv_starts.setVisibility(View.VISIBLE);
        holder.iv_type.setVisibility(View.VISIBLE);
        holder.iv_level.setVisibility(View.VISIBLE);

        String title = datas.get(position).getNick();
        // Nicknames of ten or more characters are cut to their first ten and given "...". A
        // 12-character nick shows 10 characters plus "...", and one of exactly 10 characters also
        // gets the "...".
        if (title.length() >= 10) {
            String tseng = title.substring(0, 10);
            holder.tv_name.setText(tseng + "...");
        } else {
            holder.tv_name.setText(title);
        }

        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_icon);

        // The start type must be non-null because equals is called on it. Values other than "1",
        // "2" and "3" leave the level badge and subtitle as the reused holder last showed them.
        String startype = datas.get(position).getStarttype();
        if (startype.equals("1")) {
            //清除复用行留下的等级和类型
            holder.iv_level.setImageDrawable(null);
            holder.tv_type.setText("");
        } else if (startype.equals("2")) {
            //显示达人 （实名制 + 达人）
            if (datas.get(position).getLevel() != null) {
                // With a null level the badge keeps its previous image; only a non-null level
                // outside "1" to "3" clears it.
                String strLevel = datas.get(position).getLevel();
                if (strLevel.equals("1")) {
                    holder.iv_level.setImageResource(R.drawable.bein_level1);
                } else if (strLevel.equals("2")) {
                    holder.iv_level.setImageResource(R.drawable.bein_level2);
                } else if (strLevel.equals("3")) {
                    holder.iv_level.setImageResource(R.drawable.bein_level3);
                } else {
                    holder.iv_level.setImageDrawable(null);
                }
            }
            if (datas.get(position).getTypename() != null) {
                holder.tv_type.setText(datas.get(position).getTypename());
            }
        } else if (startype.equals("3")) {
            //蜂蜜圈蜂王
            holder.iv_level.setVisibility(View.GONE);
            holder.tv_type.setText(datas.get(position).getBio());

        }
        holder.btnOk.setImageResource(R.drawable.to_join);

        // The type is compared with equals, so it must be non-null. Types "21" and "22" load the
        // entry's own cover URL, while "3" and "4" load a bundled drawable as the cover.
        String mark = datas.get(position).getType();
        if (mark.equals("22")) {  //城市活动
            holder.iv_type.setImageResource(R.drawable.bein_item_bwc);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.iv_imageurl);
        } else if (mark.equals("21")) {//常规活动
            holder.iv_type.setImageResource(R.drawable.bein_item_party);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.iv_imageurl);
        } else if (mark.equals("4")) {//花蜜红包
            holder.iv_type.setImageResource(R.drawable.bein_item_nectar);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_nectar).into(holder.iv_imageurl);
        } else if (mark.equals("3")) {//现金红包
            holder.iv_type.setImageResource(R.drawable.bein_item_red_bag);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_red_bag).into(holder.iv_imageurl);
        } else if (mark.equals("5")) {//蜂蜜圈
            //不做处理
        }

        String status = datas.get(position).getStatus();
        if (status.equals("1")) {
            if (mark.equals("3") || mark.equals("4")) {
                // Entries of types "3" and "4" that have not started show their from time; all
                // other types show their apply start time. Both are numeric strings given to
                // Long.parseLong, which throws NumberFormatException on anything non-numeric.
                String formTime = UserUtils.unixToTime(Long.parseLong(datas.get(position).getFromtime()), "yyyy年MM月dd日 HH：mm");
                holder.tv_starts.setText(String.format("%s准时开抢", formTime));
            } else {
                String lastTime = UserUtils.unixToTime(Long.parseLong(datas.get(position).getApplystarttime()), "yyyy年MM月dd日 HH：mm");
                holder.tv_starts.setText(String.format("%s开始报名", lastTime));
            }
        } else if (status.equals("2")) {
            // The apply count is concatenated as is, so a count of 5 reads "报名中 已报名5人".
            holder.tv_starts.setText("报名中 已报名" + datas.get(position).getApplycount() + "人");
        } else if (status.equals("3")) {
            holder.tv_starts.setText("活动中");
        } else if (status.equals("4")) {
            holder.tv_starts.setText("活动已结束");
        } else if (status.equals("5")) {
            //不做处理
        }

        // A new listener is set on each bind and replaces the one from the holder's previous row,
        // so the avatar opens the page of the entry at the position bound here.
        holder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toPerson = new Intent(context, PersonPageActivity.class);
                toPerson.putExtra("uid", datas.get(position).getUid());
                context.startActivity(toPerson);
            }
        });

        //将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size at the moment the RecyclerView asks for it.
        return datas == null ? 0 : datas.size();
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_imageurl;
        public ImageView iv_type;
        public TextView tv_starts;
        public CardView item_card;
        public ImageView iv_icon, iv_level;
        public TextView tv_name, tv_type;
        public ImageView btnOk;

        public MyViewHolder(View view) {
            super(view);
            iv_imageurl = (ImageView) view.findViewById(R.id.iv);
            iv_icon = (ImageView) view.findViewById(R.id.bein_item_business_url);
            iv_level = (ImageView) view.findViewById(R.id.bein_item_business_level);
            iv_type = (ImageView) view.findViewById(R.id.bein_activity_type);
            tv_name = (TextView) view.findViewById(R.id.bein_item_business_name);
            tv_type = (TextView) view.findViewById(R.id.bein__horizontal_shops_type);
            tv_starts = (TextView) view.findViewById(R.id.bein_partyStart);
            btnOk = (ImageView) view.findViewById(R.id.bein__horizontal_button);
            item_card = (CardView) view.findViewById(R.id.item_card);
        }
    }


    /**
     * Stays null until setOnItemClickListener is called, and card taps before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only one listener is held; a later call replaces the earlier one, and passing null turns
     * card clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    @Override
    public void onClick(View view) {
        // The tag is the Integer stored in onBindViewHolder, unboxed by the cast, and the view
        // passed on is the tapped card root.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

}
