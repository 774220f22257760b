/*
 * Shows today's activities in a list, one row each with icon, title, nick, bio, place, a type
 * badge and a background image, and opens a screen for the activity when a row is tapped. The list
 * can be given in the constructor or later through setToplistBeen; it is kept by reference and
 * read on every call. The activity's type string chooses both the badge and the background while
 * binding and, in the click listener, the target screen.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.InfoActivity1Activity;

import java.util.List;

public class TribeTodayAdapter extends BaseAdapter {

        private Context context;
        private List<TribeResponse.DataBean.TodayActivityBean> toplistBeen;

        public TribeTodayAdapter(Context context, List<TribeResponse.DataBean.TodayActivityBean> toplistBeen) {
            this.toplistBeen = toplistBeen;
            this.context = context;
        }

        /**
         * Leaves toplistBeen null, so setToplistBeen must run before the list asks for the count
         * or a row, since getCount and getView dereference it.
         */
        public TribeTodayAdapter(Context context) {
            this.context = context;
        }

    /**
     * Replaces the list reference only; the adapter does not notify the list, so callers need
     * notifyDataSetChanged for it to redraw.
     */
    public void setToplistBeen(List<TribeResponse.DataBean.TodayActivityBean> toplistBeen) {
        this.toplistBeen = toplistBeen;
    }

    public List<TribeResponse.DataBean.TodayActivityBean> getToplistBeen() {
            return toplistBeen;
        }

        @Override
        public int getCount() {
            return toplistBeen.size();
        }

        @Override
        public Object getItem(int pos) {
            return toplistBeen.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // First use of a row inflates it and builds the holder, which binds its views through
            // ButterKnife; recycled rows return the holder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.bein_listview_city_type3, null, false);

                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            Glide.with(context).load(toplistBeen.get(pos).getIconurl()).into(viewHolder.iv_icon);
            viewHolder.tv_title.setText(toplistBeen.get(pos).getTitle());
            viewHolder.tv_bname.setText(toplistBeen.get(pos).getNick());
            viewHolder.tv_btype.setText(toplistBeen.get(pos).getBio());
            viewHolder.tv_loc.setText(toplistBeen.get(pos).getPlace());
            // Type mapping: "22" and "21" load the remote cover into iv_bg with the bwc or party
            // badge, while "3" and "4" show bundled red-bag or nectar backgrounds and badges. Any
            // other type leaves iv_type and iv_bg with whatever the recycled row last showed.
            if(toplistBeen.get(pos).getType().equals("22")){
                viewHolder.iv_type.setImageResource(R.drawable.bein_item_bwc);
                Glide.with(context).load(toplistBeen.get(pos).getCoverurl()).into(viewHolder.iv_bg);
            }else if(toplistBeen.get(pos).getType().equals("21")) {
                Glide.with(context).load(toplistBeen.get(pos).getCoverurl()).into(viewHolder.iv_bg);
                viewHolder.iv_type.setImageResource(R.drawable.bein_item_party);
            }else if(toplistBeen.get(pos).getType().equals("3")){
                viewHolder.iv_type.setImageResource(R.drawable.bein_item_red_bag);
                Glide.with(context).load(R.drawable.bein_in_activity_rob_red_bag).into(viewHolder.iv_bg);
            }else if(toplistBeen.get(pos).getType().equals("4")){
                viewHolder.iv_type.setImageResource(R.drawable.bein_item_nectar);
                Glide.with(context).load(R.drawable.bein_in_activity_rob_nectar).into(viewHolder.iv_bg);
            }
            // Forced visible on every bind, whatever the type.
            viewHolder.iv_type.setVisibility(View.VISIBLE);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Click routing: "3" or "4" opens PersonPageActivity with "uid", "21" or "22"
                    // opens InfoActivity1Activity with "aid", and any other type does nothing. The
                    // type is re-read from the list at click time.
                    if (toplistBeen.get(pos).getType().equals("3") || toplistBeen.get(pos).getType().equals("4")){
                        intent.putExtra("uid", toplistBeen.get(pos).getUid());
                        intent.setClass(context, PersonPageActivity.class);
                        context.startActivity(intent);
                    } else if (toplistBeen.get(pos).getType().equals("21") || toplistBeen.get(pos).getType().equals("22")) {
                        intent.putExtra("aid", toplistBeen.get(pos).getAid());
                        intent.setClass(context, InfoActivity1Activity.class);
                        context.startActivity(intent);
                    }

                }
            });
            return convertView;
        }

           static class ViewHolder {
            @InjectView(R.id.iv_bg)
            ImageView iv_bg;
            @InjectView(R.id.bein_item_business_url)
            ImageView iv_icon;
            @InjectView(R.id.bein_person_all_item_type)
            ImageView iv_type;
            @InjectView(R.id.tv_title)
            TextView tv_title;
            @InjectView(R.id.bein_item_business_name)
            TextView tv_bname;
            @InjectView(R.id.bein__horizontal_shops_type)
            TextView tv_btype;
            @InjectView(R.id.bein__horizontal_button)
            Button btn_into;
            @InjectView(R.id.bein_main_top_loc)
            TextView tv_loc;
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
