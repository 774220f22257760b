/*
 * Binds today's activity records to list rows, inflating a row only when no recycled view is
 * offered and caching its child views in a ViewHolder kept as the row's tag. Each getView call
 * fills the texts from the record at that position, resets the photo and badge, then picks the
 * badge, the photo source and the visibility of an inner layout from the record's type string. Row
 * clicks open a detail screen with the record's aid for types 22 and 21, or the welfare screen for
 * types 3 and 4. Icon clicks open a profile page with the record's uid. The list reference is
 * shared with the caller and read again at click time.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.WelfareActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;

import java.util.ArrayList;
import java.util.List;

public class NewTribeTadayAdapter extends BaseAdapter {


    /**
     * The constructor and setDatas both replace this reference without copying, so the adapter
     * shows whatever the caller's list holds when each method runs.
     */
    private List<TribeResponse.DataBean.TodayActivityBean> datas = new ArrayList<>();

    private Context context;
    private LayoutInflater inflater;

    public NewTribeTadayAdapter(List<TribeResponse.DataBean.TodayActivityBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }


    public List<TribeResponse.DataBean.TodayActivityBean> getDatas() {
        return datas;
    }

    /**
     * Only the reference is swapped and no change is signalled here, so the caller must ask the
     * list view to refresh before the new rows appear.
     */
    public void setDatas(List<TribeResponse.DataBean.TodayActivityBean> datas) {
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
        // The id is just the position, so an id names a different record once the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // The type is read once per bind and captured by the click listener below, and every
        // comparison calls equals on it, so a record's type must not be null.
        final String mark = datas.get(position).getType();
        // Child lookups happen only when a row is first inflated; recycled rows reuse the cached
        // references from the tag.
        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bein_item_today_live, null, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.item_today_live_icon);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.item_today_live_title);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.item_today_live_name);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.item_today_live_address);
            viewHolder.tv_is_live = (ImageView) convertView.findViewById(R.id.item_activity_notice_top);
            viewHolder.iv_photo = (ImageView) convertView.findViewById(R.id.item_today_live_photo);
            viewHolder.iv_level = (ImageView) convertView.findViewById(R.id.iv_new_comment);
            viewHolder.lin_item = (LinearLayout) convertView.findViewById(R.id.lin_today_live);
            viewHolder.tv_user_sub = (TextView) convertView.findViewById(R.id.tv_user_sub);
            viewHolder.tv_present_center = (TextView) convertView.findViewById(R.id.tv_present_center);
            viewHolder.item_goin_store_btn = (ImageView) convertView.findViewById(R.id.item_goin_store_btn);
            viewHolder.type_store_rl = (RelativeLayout) convertView.findViewById(R.id.type_store_rl);
            viewHolder.item_today_live_lin = (LinearLayout) convertView.findViewById(R.id.item_today_live_lin);
            viewHolder.item_today_live_peoplenum = (TextView) convertView.findViewById(R.id.item_today_live_peoplenum);
            viewHolder.item_today_live_goodsnum = (TextView) convertView.findViewById(R.id.item_today_live_goodsnum);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on each bind because a recycled row still holds the previous record's
        // values.
        viewHolder.item_goin_store_btn.setVisibility(View.VISIBLE);
        // A missing apply count shows "0" rather than leaving the previous row's number in place.
        if (datas.get(position).getApplycount() != null) {
            viewHolder.item_today_live_peoplenum.setText(datas.get(position).getApplycount());
        } else {
            viewHolder.item_today_live_peoplenum.setText("0");
        }
        viewHolder.item_today_live_goodsnum.setText("提供 " + datas.get(position).getLastcount() + " 份");


        viewHolder.tv_name.setText(datas.get(position).getNick());
        viewHolder.tv_address.setText(datas.get(position).getBio());
        viewHolder.tv_title.setText(datas.get(position).getTitle());
        viewHolder.tv_present_center.setText("地点：" + datas.get(position).getPlace());

        Glide.with(context).load(datas.get(position).getIconurl()).into(viewHolder.iv_icon);
        //根据类型，设置不同的图片
        viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
        // Clearing cancels any pending Glide load into this recycled ImageView, so an image
        // requested for an earlier row cannot land after the rebind. The placeholder and the empty
        // badge then remain for any type with no branch below, such as "5".
        Glide.clear(viewHolder.iv_photo);
        viewHolder.iv_photo.setImageResource(R.drawable.my_placeholder_image);
        viewHolder.tv_is_live.setImageDrawable(null);
        // Types 22 and 21 keep the inner layout visible and load the record's cover URL, while
        // types 3 and 4 hide it and load a bundled drawable.
        if (mark.equals("22")) {//BWC
            viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_bwc);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(viewHolder.iv_photo);
        } else if (mark.equals("21")) {//派对
            viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_party);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(viewHolder.iv_photo);
        } else if (mark.equals("3")) {//红包
            viewHolder.item_today_live_lin.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_red_bag).into(viewHolder.iv_photo);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_red_bag);
        } else if (mark.equals("4")) {//蜜源
            viewHolder.item_today_live_lin.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_nectar).into(viewHolder.iv_photo);
            viewHolder.tv_is_live.setImageResource(R.drawable.bein_item_nectar);
        } else if (mark.equals("5")) {
        }

        // A new listener replaces the old one on each bind. It looks up datas.get(position) only
        // when clicked, so it sees whichever list the adapter holds at that moment.
        viewHolder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 11 and 10, and any type not tested here, leave the click with no effect.
                if (mark.equals("11")) {
                    // 此类型点击无操作
                } else if (mark.equals("10")) {
                    // 此类型点击无操作
                } else if (mark.equals("22") || mark.equals("21")) {//BWC和派对
                    Intent toDetail = new Intent(context, InfoActivity1Activity.class);
                    // The detail screen receives the record's id under the key "aid".
                    toDetail.putExtra("aid", datas.get(position).getAid());
                    context.startActivity(toDetail);
                } else if (mark.equals("3") || mark.equals("4")) {//红包和抢蜜源
                    Intent toPerson = new Intent(context, WelfareActivity.class);
                    context.startActivity(toPerson);
                }
            }
        });


        // Tapping the avatar opens the profile for the record's uid, whatever the record's type.
        viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到个人主页
                Intent toPerson = new Intent(context, PersonPageActivity.class);
                toPerson.putExtra("uid", datas.get(position).getUid());
                context.startActivity(toPerson);
            }
        });

        return convertView;
    }

    /**
     * Being static, the holder keeps no reference to the adapter; it only caches the child views
     * of one row.
     */
    private static class ViewHolder {
        private LinearLayout lin_item, item_today_live_lin;
        private ImageView iv_icon, iv_level, iv_photo, tv_is_live;
        private TextView tv_title, tv_name, tv_address, tv_user_sub, tv_present_center,
                item_today_live_peoplenum, item_today_live_goodsnum;
        private RelativeLayout type_store_rl;
        private ImageView item_goin_store_btn;
    }


}
