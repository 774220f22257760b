/*
 * Fills a ListView with business categories. Each row shows a title, subtitle and icon, a vertical
 * list of top entries and a horizontal RecyclerView of hot entries, and its header area opens
 * BusinessListActivity for that category. Every row uses one layout and one holder. The views and
 * the horizontal layout manager are set up only when a row is first inflated, and each bind then
 * sets the text, the image and both inner adapters from the item at that position. Each nested
 * list gets a fresh adapter on every bind, or no adapter when its data is empty.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.usecase.life.guide.model.bean.CateHomeResponse;
import com.dratetec.usecase.life.guide.ui.activity.BusinessListActivity;
import com.dratetec.utils.BeinSpaceItemDecoration;
import com.dratetec.utils.BeinUtils;
import com.dratetec.view.DrateTecListView;

import java.util.List;

public class CityAdapter extends BaseAdapter {
    private Context context;
    private List<CateHomeResponse.DataBean.BusinessListBean> datas;
    private LayoutInflater inflater;
    /**
     * Category id handed to each TopAdapter; getView sets it to "2" before every bind.
     */
    private String cateid;
    /**
     * View type ids returned by getItemViewType, one for each remainder of (position + 1) % 3.
     */
    final int TYPE_1 = 0, TYPE_2 = 1, TYPE_3 = 2;

    public CityAdapter(Context context, List<CateHomeResponse.DataBean.BusinessListBean> datas) {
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
    public int getItemViewType(int position) {
        int type = -1;
        // Positions cycle through the three types: position 0 gives 1 % 3 = 1, TYPE_1; position 4
        // gives 5 % 3 = 2, TYPE_2; position 5 gives 6 % 3 = 0, TYPE_3. For any position of zero or
        // more the remainder is 0, 1 or 2, so the -1 default is not returned.
        if ((position + 1) % 3 == 1) {
            type = TYPE_1;
        } else if ((position + 1) % 3 == 2) {
            type = TYPE_2;
        } else if ((position + 1) % 3 == 0) {
            type = TYPE_3;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the number of distinct values getItemViewType returns, because ListView
        // keeps a separate recycling pool for each type.
        return 3;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder1 viewHolder1;
        if (convertView == null) {
            inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.bein_listview_city_type2, parent, false);
            viewHolder1 = new ViewHolder1();
            viewHolder1.iv_sub = (ImageView) convertView.findViewById(R.id.iv_sub);
            viewHolder1.tv_fun_big_title = (TextView) convertView.findViewById(R.id.tv_fun_big_title);
            viewHolder1.tv_fun_sub_title = (TextView) convertView.findViewById(R.id.tv_fun_sub_title);
            viewHolder1.lin_sec = (LinearLayout) convertView.findViewById(R.id.lin_sec);
            viewHolder1.galleryItem = (GalleryItem) convertView.findViewById(R.id.item_gallery);
            viewHolder1.horizontalList = (RecyclerView) convertView.findViewById(R.id.bein__horizontal_list_view);
            viewHolder1.listView = (DrateTecListView) convertView.findViewById(R.id.item_listView);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            llm.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The layout manager and spacing decoration are attached once per inflated row.
            // Attaching them on each bind would stack another decoration on a recycled row every
            // time it is shown.
            viewHolder1.horizontalList.setLayoutManager(llm);
            viewHolder1.horizontalList.addItemDecoration(new BeinSpaceItemDecoration(BeinUtils.dp2px(context, 20), 1000));
            convertView.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder1) convertView.getTag();
        }
        cateid = "2";
        viewHolder1.tv_fun_big_title.setText(datas.get(position).getTitle());
        viewHolder1.tv_fun_sub_title.setText(datas.get(position).getSubtitle());
        Glide.with(context).load(datas.get(position).getIconurl()).into(viewHolder1.iv_sub);
        // A new listener replaces the previous one on each bind. It reads this position's fid and
        // title from datas when clicked, and always sends cateid "2".
        viewHolder1.lin_sec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("fid", datas.get(position).getFid());
                bundle.putString("title", datas.get(position).getTitle());
                bundle.putString("cateid", "2");
                Intent intent = new Intent();
                intent.putExtras(bundle);
                intent.setClass(context, BusinessListActivity.class);
                context.startActivity(intent);
            }
        });

        List<CateHomeResponse.DataBean.BusinessListBean.TopListBean> toplistBeen = datas.get(position).getTopList();
        // getTopList() must not return null. When it is empty, the list's adapter is cleared.
        if (toplistBeen.size() > 0) {
            TopAdapter topAdapter = new TopAdapter(toplistBeen, context, cateid, datas.get(position).getFid());
            viewHolder1.listView.setAdapter(topAdapter);
        } else {
            // Clearing the adapter keeps a recycled row from showing the previous item's top
            // entries.
            viewHolder1.listView.setAdapter(null);
        }

        // Same rule for getHotList(): non-null, and the adapter is cleared when it is empty.
        List<CateHomeResponse.DataBean.BusinessListBean.HotListBean> bussinessBanner2s = datas.get(position).getHotList();
        if (bussinessBanner2s.size() > 0) {
            HorListAdapter horListAdapter = new HorListAdapter(context, bussinessBanner2s);
            viewHolder1.horizontalList.setAdapter(horListAdapter);
        } else {
            // Without this, the recycled horizontal list would keep showing the previous item's
            // hot entries.
            viewHolder1.horizontalList.setAdapter(null);
        }
        return convertView;
    }

    /**
     * Caches the row's child views so that a recycled row skips the findViewById lookups.
     */
    private static class ViewHolder1 {
        private TextView tv_fun_big_title, tv_fun_sub_title;
        private LinearLayout lin_sec;
        private DrateTecListView listView;
        private RecyclerView horizontalList;
        private ImageView iv_sub;
        private GalleryItem galleryItem;

    }
}
