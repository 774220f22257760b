/*
 * Feeds a list view with the top threads. Each row shows a cover, title, view count, reply count
 * and type label, and a tap on its info area opens InfoThreadRichActivity with the thread's tid.
 * Rows are recycled through a ViewHolder kept in the view's tag, so findViewById runs only when a
 * new row is inflated.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.ThreadHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;

import java.util.List;

public class ThreadTopAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<ThreadHomeResponse.DataBean.TopListBean> datas;

    public ThreadTopAdapter(Context context, List<ThreadHomeResponse.DataBean.TopListBean> datas) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            // Inflating with a null parent means the root layout params from the layout file are
            // not applied, and the list attaches the view itself.
            convertView = inflater.inflate(R.layout.bein_thread_type2, null, false);
            viewHolder = new ViewHolder();

            viewHolder.iv_bg = (ImageView) convertView.findViewById(R.id.iv_bg);
            viewHolder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tv_scan = (TextView) convertView.findViewById(R.id.tv_scan);
            viewHolder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
            viewHolder.lin_container = (LinearLayout) convertView.findViewById(R.id.lin_info);
            viewHolder.tv_type = (TextView) convertView.findViewById(R.id.item_thread_top_type_tv);

            // Storing the holder in the tag lets a recycled convertView skip the lookups in the
            // else branch.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(datas.get(position).getImageurl()).into(viewHolder.iv_bg);
        viewHolder.tv_title.setText(datas.get(position).getTitle());
        // The counts are strings and are shown as their raw values, with no suffix text.
        viewHolder.tv_scan.setText(datas.get(position).getWatchcount());
        viewHolder.tv_comment.setText(datas.get(position).getReplycount());
        // Type ids here run from "0" to "3" (image-text, vote, discussion, test), which is not the
        // mapping TalkTopicAdapter uses. Any other id leaves tv_type unchanged, so a recycled row
        // keeps the previous item's label and background.
        if (datas.get(position).getTypeid().equals("0")) {
            viewHolder.tv_type.setText("图文");
            viewHolder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_image_text);
        } else if (datas.get(position).getTypeid().equals("1")) {
            viewHolder.tv_type.setText("投票");
            viewHolder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_vote);

        } else if (datas.get(position).getTypeid().equals("2")) {
            viewHolder.tv_type.setText("讨论");
            viewHolder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_discuss);

        } else if (datas.get(position).getTypeid().equals("3")) {
            viewHolder.tv_type.setText("测试");
            viewHolder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_test);
        }
        // The listener is set on every call and replaces the one from the row's previous position.
        // Because position is final, a click always opens this row's thread.
        viewHolder.lin_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InfoThreadRichActivity.class);
                intent.putExtra("tid", datas.get(position).getTid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * The holder is static and holds only view references, so it keeps no link to the adapter.
     */
    private static class ViewHolder {
        private ImageView iv_bg;
        private TextView tv_title;
        private TextView tv_type;
        private TextView tv_scan;
        private TextView tv_comment;
        private LinearLayout lin_container;
    }
}
