/*
 * Feeds a ListView with monthly activity entries, filling one reused row layout whose parts change
 * according to three string codes per entry: startType, type and status. getView first resets the
 * views that later branches hide or fill. It then applies startType to the store block and level
 * badge, type to the badge image and cover, and status to the status line. Two listeners are set
 * per row: the row body opens an activity detail or a personal page depending on type, and the
 * avatar always opens the personal page.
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
import com.dratetec.usecase.life.discovery.model.bean.MonthActivityResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class ForeshowLiveAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; getCount and every bind read it directly, so it must be non-null.
     */
    private List<MonthActivityResponse.DataBean> datas;

    public ForeshowLiveAdapter(List<MonthActivityResponse.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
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
        // The row id is just the position, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row inflates the layout and stores its holder as the view tag. A recycled row gets
        // the holder back from the tag and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_item_today_live, null, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.item_today_live_icon);
            viewHolder.iv_v = (ImageView) convertView.findViewById(R.id.item_today_live_v);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.item_today_live_title);
            viewHolder.tv_name = (TextView) convertView.findViewById(R.id.item_today_live_name);
            viewHolder.tv_address = (TextView) convertView.findViewById(R.id.item_today_live_address);
            viewHolder.tv_num = (TextView) convertView.findViewById(R.id.item_today_live_num);
            viewHolder.tv_is_live = (TextView) convertView.findViewById(R.id.item_today_live_is_live);
            viewHolder.tv_fore_time = (TextView) convertView.findViewById(R.id.item_foreshow_live_time);
            viewHolder.iv_photo = (ImageView) convertView.findViewById(R.id.item_today_live_photo);
            viewHolder.lin_foreshow = (LinearLayout) convertView.findViewById(R.id.item_foreshow_live_lin);
            viewHolder.lin_today = (LinearLayout) convertView.findViewById(R.id.item_today_live_lin);
            // Both fields point to the same layout, so hiding item_today_live_lin for types "3"
            // and "4" also hides lin_today.
            viewHolder.item_today_live_lin = viewHolder.lin_today;
            viewHolder.iv_mark = (ImageView) convertView.findViewById(R.id.item_type);
            viewHolder.type_store_rl = (RelativeLayout) convertView.findViewById(R.id.type_store_rl);
            viewHolder.item_goin_store_btn = (ImageView) convertView.findViewById(R.id.item_goin_store_btn);
            viewHolder.iv_level = (ImageView) convertView.findViewById(R.id.iv_new_comment);
            viewHolder.tv_present_center = (TextView) convertView.findViewById(R.id.tv_present_center);
            viewHolder.tv_fore_title = (TextView)convertView.findViewById(R.id.item_foreshow_live_title);
            viewHolder.lin_today_live = (LinearLayout) convertView.findViewById(R.id.lin_today_live);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These views are reset on every bind because rows are reused.
        viewHolder.lin_foreshow.setVisibility(View.VISIBLE);
        viewHolder.iv_mark.setVisibility(View.VISIBLE);
        viewHolder.tv_address.setVisibility(View.VISIBLE);
        viewHolder.type_store_rl.setVisibility(View.GONE);
        viewHolder.item_goin_store_btn.setVisibility(View.GONE);
        viewHolder.item_today_live_lin.setVisibility(View.VISIBLE);
        viewHolder.tv_fore_title.setText("");
            // Only startType "2" changes views here. It hides the address, shows the store block
            // and the entry button, and sets the level badge. "1", "3" and other values keep the
            // reset defaults.
            String startType = datas.get(position).getStarttype();
            if (startType.equals("1")) {
            } else if (startType.equals("2")) {
                viewHolder.tv_address.setVisibility(View.GONE);
                viewHolder.type_store_rl.setVisibility(View.VISIBLE);
                viewHolder.item_goin_store_btn.setVisibility(View.VISIBLE);
                // A level other than "1", "2" or "3" clears the badge image.
                if (datas.get(position).getLevel().equals("1")) {
                    viewHolder.iv_level.setImageResource(R.drawable.bein_level1);
                } else if (datas.get(position).getLevel().equals("2")) {
                    viewHolder.iv_level.setImageResource(R.drawable.bein_level2);
                } else if (datas.get(position).getLevel().equals("3")) {
                    viewHolder.iv_level.setImageResource(R.drawable.bein_level3);
                } else {
                    viewHolder.iv_level.setImageDrawable(null);
                }
                Glide.with(context).load(datas.get(position).getIconurl()).into(viewHolder.iv_icon);
            } else if (startType.equals("3")) {
            }
        // These text fields are set for every row whatever its codes, so a recycled row never
        // keeps an old entry's text in them.
        viewHolder.tv_name.setText(datas.get(position).getNick());
        viewHolder.tv_address.setText(datas.get(position).getBio());
        viewHolder.tv_title.setText(datas.get(position).getTitle());
        viewHolder.tv_present_center.setText(datas.get(position).getPlace());
        Glide.with(context).load(datas.get(position).getIconurl()).into(viewHolder.iv_icon);
        // mark is final so the click listener below sees this row's type. "22" and "21" load the
        // cover URL with different badges, while "3" and "4" hide the today-live block and show
        // bundled drawables instead of a cover.
        final String mark = datas.get(position).getType();
        if (mark.equals("22")) {
            viewHolder.iv_mark.setImageResource(R.drawable.bein_item_bwc);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(viewHolder.iv_photo);
        } else if (mark.equals("21")) {
            viewHolder.iv_mark.setImageResource(R.drawable.bein_item_party);
            Glide.with(context).load(datas.get(position).getCoverurl()).into(viewHolder.iv_photo);
        } else if (mark.equals("3")) {
            viewHolder.item_today_live_lin.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_red_bag).into(viewHolder.iv_photo);
            viewHolder.iv_mark.setImageResource(R.drawable.bein_item_red_bag);
        } else if (mark.equals("4")) {
            viewHolder.item_today_live_lin.setVisibility(View.GONE);
            Glide.with(context).load(R.drawable.bein_in_activity_rob_nectar).into(viewHolder.iv_photo);
            viewHolder.iv_mark.setImageResource(R.drawable.bein_item_nectar);
        } else if (mark.equals("5")) {

        }

            // Status picks the text for tv_fore_title. "1" shows a start time, "2" shows the
            // sign-up count, and "3" and "4" show fixed text. Other codes keep the empty string
            // set during the reset. For example, status "2" with applycount "15" gives "报名中
            // 已报名15人".
            String status = datas.get(position).getStatus();
            if(status.equals("1")){
                if(mark.equals("3") || mark.equals("4")) {
                    // Types "3" and "4" show their fromtime with one suffix, and all other types
                    // show applystarttime with another. Each timestamp string must parse as a
                    // long, or Long.parseLong throws.
                    String formTime = UserUtils.unixToTime(Long.parseLong(datas.get(position).getFromtime()),"yyyy年MM月dd日 HH：mm");
                    viewHolder.tv_fore_title.setText(String.format("%s准时开抢", formTime));
                }else {
                    String lastTime = UserUtils.unixToTime(Long.parseLong(datas.get(position).getApplystarttime()), "yyyy年MM月dd日 HH：mm");
                    viewHolder.tv_fore_title.setText(String.format("%s开始报名", lastTime));
                }
            }else if(status.equals("2")) {
                viewHolder.tv_fore_title.setText("报名中 已报名" + datas.get(position).getApplycount() + "人");
            }else if(status.equals("3")) {
                viewHolder.tv_fore_title.setText("活动中");
            }else if(status.equals("4")) {
                viewHolder.tv_fore_title.setText("活动已结束");
            }else if(status.equals("5")) {

            }
        // Types "21" and "22" open the activity detail with aid, "3" and "4" open the personal
        // page with uid, and any other type does nothing on tap.
        viewHolder.lin_today_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mark.equals("21") && !mark.equals("22")) {
                    if (mark.equals("3") || mark.equals("4")) {
                        Intent toPerson = new Intent(context, PersonPageActivity.class);
                        toPerson.putExtra("uid", datas.get(position).getUid());
                        context.startActivity(toPerson);
                    }
                } else {
                    Intent toDetail = new Intent(context, InfoActivity1Activity.class);
                    toDetail.putExtra("aid", datas.get(position).getAid());
                    context.startActivity(toDetail);
                }
            }
        });
        // The avatar opens the personal page for every type, independently of the row listener.
        viewHolder.iv_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent toPerson = new Intent(context, PersonPageActivity.class);
                toPerson.putExtra("uid", datas.get(position).getUid());
                context.startActivity(toPerson);
            }
        });
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter; one instance lives in each row's tag.
     */
    private static class ViewHolder {
        private ImageView iv_icon;
        private ImageView iv_v;
        private TextView tv_title;
        private TextView tv_name;
        private TextView tv_address;
        private TextView tv_num;
        private TextView tv_is_live;
        private ImageView iv_photo;
        private TextView tv_fore_time;
        private LinearLayout lin_foreshow;
        private LinearLayout lin_today;
        private ImageView iv_type;
        private ImageView iv_mark;

        private RelativeLayout type_store_rl;
        private ImageView item_goin_store_btn;
        private ImageView iv_level;
        private LinearLayout item_today_live_lin;
        private TextView tv_present_center;
        private TextView tv_fore_title;
        private LinearLayout lin_today_live;


    }
}
