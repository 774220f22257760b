/*
 * Fills a list with one section per topic forum. Each row shows the forum title, a nested list of
 * top threads and, when hot threads exist, a gallery of them. Tapping the header opens
 * ThreadListActivity with the forum's fid and title. Tapping a gallery item opens
 * InfoThreadRichActivity with that thread's tid.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.usecase.life.discovery.model.bean.ThreadHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.ThreadListActivity;

import java.util.List;

/**
 * 最in吧主题
 */

public class BestInTopicListViewAdapter extends BaseAdapter {
    private Context context;
    private List<ThreadHomeResponse.DataBean> datas;
    /**
     * Set from the context whenever a new row has to be inflated.
     */
    private LayoutInflater inflater;

    public BestInTopicListViewAdapter(Context context, List<ThreadHomeResponse.DataBean> datas) {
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
    public int getViewTypeCount() {
        return 3;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled through the ViewHolder1 kept in the view tag; every row uses the same
        // layout.
        ViewHolder1 viewHolder1 = null;
        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bein_thread_type1, null, false);
            viewHolder1 = new ViewHolder1();
            viewHolder1.tv_title = (TextView) convertView.findViewById(R.id.tv_fun_big_title);
            viewHolder1.lin_container = (LinearLayout) convertView.findViewById(R.id.lin_container);
            viewHolder1.galleryItem = (GalleryItem) convertView.findViewById(R.id.item_gallery);
            viewHolder1.listView = (ListView) convertView.findViewById(R.id.item_listView);

            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        viewHolder1.tv_title.setText(datas.get(position).getTitle());
        // The listener is replaced on each bind and captures the row position, so the header opens
        // the forum the row currently shows.
        viewHolder1.lin_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                String fid = datas.get(position).getFid();
                String title = datas.get(position).getTitle();
                bundle.putString("title",title);
                bundle.putString("fid", fid);
                Intent intent = new Intent(context, ThreadListActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        List<ThreadHomeResponse.DataBean.TopListBean> toplistBeen = datas.get(position).getTopList();
        // A fresh adapter is built for the nested top-thread list on every bind.
        ThreadTopAdapter threadTopAdapter = new ThreadTopAdapter(context, toplistBeen);
        viewHolder1.listView.setAdapter(threadTopAdapter);

        final List<ThreadHomeResponse.DataBean.HotListBean> threadBanner2 = datas.get(position).getHotList();
        // The gallery is configured only when the hot list has at least one entry, which also
        // keeps the modulo below from dividing by zero.
        if (threadBanner2.size() > 0) {
            // 图片集合滚动
            final ScrollDiscoveryAdapter adapter = new ScrollDiscoveryAdapter(context, threadBanner2);
            viewHolder1.galleryItem.setAdapter(adapter);
            // Starts at the middle of the count the gallery reports, which leaves room to scroll
            // in both directions.
            viewHolder1.galleryItem.setSelection(viewHolder1.galleryItem.getCount() / 2);
            viewHolder1.galleryItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(context, InfoThreadRichActivity.class);

                    // This position is the gallery's, shadowing the row's. Reducing it modulo the
                    // hot list size maps wrapped positions back into range: with 3 hot threads,
                    // position 7 gives index 1.
                    intent.putExtra("tid", threadBanner2.get(position % threadBanner2.size()).getTid());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;

    }


    /**
     * Holds the title, nested list, gallery and header container of one section row.
     */
    private static class ViewHolder1 {
        private TextView tv_title;
        private ListView listView;
        private GalleryItem galleryItem;
        private LinearLayout lin_container;
    }
}
