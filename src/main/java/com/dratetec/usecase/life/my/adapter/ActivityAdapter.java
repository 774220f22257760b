/*
 * Adapter that feeds a ListView with subscribed-activity rows taken from a caller-owned list of
 * SubscribeActivityResponse.DataBean. getView reuses or inflates a row and fills it through a
 * ButterKnife-bound ViewHolder. Glide loads the avatar and cover images. The mark string picks the
 * type icon and the cover source, and it also decides where a row click navigates. Count, item and
 * id all come straight from the list, so the caller must call notifyDataSetChanged after changing
 * it.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.usecase.life.my.model.SubscribeActivityResponse;

import java.util.List;

public class ActivityAdapter extends BaseAdapter {

    private Context context;

    /**
     * The caller's list reference is stored as is, not copied. Position i in the list is row i in
     * the view.
     */
    private List<SubscribeActivityResponse.DataBean> datas;

    public ActivityAdapter(Context context,List<SubscribeActivityResponse.DataBean> datas){
        this.context = context;
        this.datas = datas;
    }

    /**
     * Holds one row's child views so a recycled row skips findViewById. ButterKnife fills the
     * fields through the generated injector.
     */
    static class ViewHolder{
        @InjectView(R.id.bein_sub_activity_iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.bein_sub_activity_tv_nick)
        TextView tvNick;
        @InjectView(R.id.bein_sub_activity_iv_isd)
        ImageView ivIsd;
        @InjectView(R.id.bein_sub_activity_iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.bein_sub_activity_tv_title)
        TextView tvTitle;
        @InjectView(R.id.bein_sub_activity_loc)
        TextView tvAddress;
        @InjectView(R.id.bein_sub_activity_type_iv)
        ImageView ivType;
        @InjectView(R.id.bein_sub_activity_tv_bio)
        TextView tvBio;
        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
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
        // The row position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(final int position, View cv, ViewGroup parent) {
        ViewHolder holder;
        // A null cv means no recycled row is available. A new row is inflated and its holder is
        // kept in the tag. Otherwise the holder comes back from the tag, so every field below must
        // be reset for each position.
        if (cv == null){
            // The row is inflated with a null parent, so the layout params of its root element are
            // ignored.
            cv = LayoutInflater.from(context).inflate(R.layout.bein_activity_item,null);
            holder = new ViewHolder(cv);
            cv.setTag(holder);
        }else {
            holder = (ViewHolder)cv.getTag();
        }
        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.ivAvatar);
        Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.ivImageUrl);
        // Only an insider value of exactly "1" shows the badge. Any other value, including null,
        // hides it with INVISIBLE, which keeps its space in the layout.
        holder.ivIsd.setVisibility("1".equals(datas.get(position).getInsider()) ? View.VISIBLE : View.INVISIBLE);
        holder.tvNick.setText(datas.get(position).getNick());
        holder.tvTitle.setText(datas.get(position).getTitle());
        // The place is prefixed with a fixed label. A null place is formatted as the text "null".
        holder.tvAddress.setText(String.format("地点：%s",datas.get(position).getPlace()));
        holder.tvBio.setText(datas.get(position).getBio());
        // getMark() must be non-null, or the equals call throws. "22" and "21" keep the remote
        // cover and choose an icon. "3" and "4" replace the cover with a bundled drawable, because
        // the later Glide load targets the same ImageView. Any other mark leaves ivType as it was.
        if (datas.get(position).getMark().equals("22")){
            holder.ivType.setImageResource(R.drawable.bein_item_bwc);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.ivImageUrl);
        }else if (datas.get(position).getMark().equals("21")){
            Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.ivImageUrl);
            holder.ivType.setImageResource(R.drawable.bein_item_party);
        }else if (datas.get(position).getMark().equals("3")){
            holder.ivType.setImageResource(R.drawable.bein_item_red_bag);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_red_bag).into(holder.ivImageUrl);
        }else if (datas.get(position).getMark().equals("4")){
            holder.ivType.setImageResource(R.drawable.bein_item_nectar);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_nectar).into(holder.ivImageUrl);
        }

        // The listener reads datas at click time using the position captured here. Marks "3" and
        // "4" open PersonPageActivity with extra "uid", and "21" and "22" open
        // InfoActivity1Activity with extra "aid". Any other mark makes the click do nothing.
        cv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (datas.get(position).getMark().equals("3") || datas.get(position).getMark().equals("4")) {
                    intent.putExtra("uid", datas.get(position).getUid());
                    intent.setClass(context, PersonPageActivity.class);
                    context.startActivity(intent);
                }else if (datas.get(position).getMark().equals("21") || datas.get(position).getMark().equals("22")){
                    intent.putExtra("aid", datas.get(position).getAid());
                    intent.setClass(context, InfoActivity1Activity.class);
                    context.startActivity(intent);
                }
            }
        });

        return cv;
    }
}
