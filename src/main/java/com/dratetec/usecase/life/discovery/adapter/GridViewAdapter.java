/*
 * Fills a grid with account cells. Each cell shows an image, a nickname, a fan count and an
 * optional badge, and tapping it opens that account's personal page. The constructor's type sets
 * the image style for every cell: 0 gives a square, circle-cropped image, and any other value
 * gives a center-cropped one. The badge depends on two string codes, cateid and insider.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.CircleTransform;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<CommunicateHomeResponse.DataBean.FamousListBean> datas;
    private int type;

    public GridViewAdapter(Context context, List<CommunicateHomeResponse.DataBean.FamousListBean> datas, int type) {
        this.context = context;
        this.datas = datas;
        this.type = type;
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
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2;
        if (convertView == null) {
            // The inflater is fetched only when a new cell has to be built; recycled cells take
            // their holder back from the tag.
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bein_include_group_item, null, false);
            viewHolder2 = new ViewHolder2();
            viewHolder2.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
            viewHolder2.iv_isd = (ImageView) convertView.findViewById(R.id.iv_isd);
            viewHolder2.tv_group = (TextView) convertView.findViewById(R.id.tv_group);
            viewHolder2.tv_member = (TextView) convertView.findViewById(R.id.tv_fanCount);
            convertView.setTag(viewHolder2);
        } else {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        }
        // The width is set to the height before the circle crop so the frame is square; for a
        // height of 80 px, the width becomes 80 px.
        if (type == 0) {
            ViewGroup.LayoutParams params = viewHolder2.iv_bg.getLayoutParams();
            params.width = params.height;
            viewHolder2.iv_bg.setLayoutParams(params);    //重新设置FrameLayout中的iv_bg

            Glide.with(context).load(datas.get(position).getImageurl()).transform(new CircleTransform(context)).into(viewHolder2.iv_bg);
        } else {
            Glide.with(context).load(datas.get(position).getImageurl()).centerCrop().into(viewHolder2.iv_bg);
        }
        viewHolder2.tv_group.setText(datas.get(position).getNick());
        viewHolder2.tv_member.setText("粉丝数" + datas.get(position).getFancount());
        // An insider value of "1" shows a badge chosen by cateid: "3" gives the group drawable and
        // any other cateid gives the inside drawable. Other insider values hide the badge. Every
        // branch sets visibility because cells are reused.
        if (datas.get(position).getCateid().equals("3")) {
            if (datas.get(position).getInsider().equals("1")) {
                viewHolder2.iv_isd.setVisibility(View.VISIBLE);
                viewHolder2.iv_isd.setImageResource(R.drawable.bein_communicate_group);
            } else {
                viewHolder2.iv_isd.setVisibility(View.GONE);
            }
        } else {
            if (datas.get(position).getInsider().equals("1")) {
                viewHolder2.iv_isd.setVisibility(View.VISIBLE);
                viewHolder2.iv_isd.setImageResource(R.drawable.bein_communicate_inside);
            } else {
                viewHolder2.iv_isd.setVisibility(View.GONE);
            }
        }

        // famous_id is passed under the "uid" key, the same key the other adapters here use to
        // open the personal page.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(context, PersonPageActivity.class);
                intent.putExtra("uid" ,datas.get(position).getFamous_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder2 {
        private ImageView iv_bg;
        private ImageView iv_isd;
        private TextView tv_group;
        private TextView tv_line;
        private TextView tv_member;
    }
}
