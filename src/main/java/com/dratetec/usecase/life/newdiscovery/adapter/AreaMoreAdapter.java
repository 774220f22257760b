/*
 * Shows a RecyclerView of areas. Each row has a tag name, content text, cover and type images, and
 * a horizontal nested RecyclerView of that area's businesses. Tapping the cover opens
 * AreaGoActivity with the area's "tagId" and "title". The inner AreaBannerGrideAdapter shows at
 * most five cells. The first four open InfoBussiness1Activity for a business. The fifth shows a
 * big picture and opens AreaGoActivity for the whole area, finding the title by searching the
 * outer list for the tag id.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.newdiscovery.model.bean.AreaHomeBean;
import com.dratetec.usecase.life.newdiscovery.ui.activity.AreaGoActivity;

import java.util.List;

public class AreaMoreAdapter extends RecyclerView.Adapter<AreaMoreAdapter.MyViewHolder> {

    private Context mC;
    /**
     * A null list gives zero rows.
     */
    private List<AreaHomeBean.DataBean> dataBeen;


    public AreaMoreAdapter(Context c, List<AreaHomeBean.DataBean> data){

        this.mC = c;
        this.dataBeen=data;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_more_item,parent,false);

        return new AreaMoreAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.bannerTv.setText(dataBeen.get(position).getTagname());
        holder.centerTv.setText(dataBeen.get(position).getContent());
        Glide.with(mC).load(dataBeen.get(position).getCoverurl()).into(holder.banner_img);
        Glide.with(mC).load(dataBeen.get(position).getSmallpic()).into(holder.bannerType_img);
        // A fresh layout manager and inner adapter are set on every bind. This replaces whatever
        // area a recycled row showed before.
        holder.areaHome_gridView.setLayoutManager(new LinearLayoutManager(mC, LinearLayoutManager.HORIZONTAL, false)) ;
        // The inner adapter gets this area's businesses and its tag id, which its fifth cell
        // needs.
        holder.areaHome_gridView.setAdapter(new AreaBannerGrideAdapter(dataBeen.get(position).getBusinessMag(),mC,dataBeen.get(position).getTagid()));
        holder.banner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mC, AreaGoActivity.class);
                // AreaGoActivity reads the area under "tagId" and its display name under "title".
                intent.putExtra("tagId",dataBeen.get(position).getTagid());
                intent.putExtra("title",dataBeen.get(position).getTagname());
                mC.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeen==null?0:dataBeen.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView bannerTv;
        public  TextView centerTv;
        public ImageView banner_img;
        public ImageView bannerType_img;
        public RecyclerView areaHome_gridView;

        public MyViewHolder(View itemView) {
            super(itemView);
            bannerTv = (TextView)itemView.findViewById(R.id.tv_areaMore_banner);
            centerTv = (TextView)itemView.findViewById(R.id.tv_areaMore_center);
            banner_img=(ImageView)itemView.findViewById(R.id.img_areaMore_banner);
            bannerType_img=(ImageView)itemView.findViewById(R.id.img_areaMore_type);
            areaHome_gridView = (RecyclerView) itemView.findViewById(R.id.recycler_areaMore_rev);
        }
    }

    /**
     * This is a non-static inner class so the fifth-cell click can search the outer adapter's
     * dataBeen for the area title.
     */
    public class AreaBannerGrideAdapter extends RecyclerView.Adapter<AreaBannerGrideAdapter.MyViewHolder>{
        private List<AreaHomeBean.DataBean.BusinessMagBean> list;
        private Context cont;
        private String tagId;
        public AreaBannerGrideAdapter(List<AreaHomeBean.DataBean.BusinessMagBean> list,Context mC,String id){
            this.list=list;
            this.cont=mC;
            this.tagId=id;
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.area_more_gridview_item,parent,false);

            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // Positions 0 to 3 are ordinary business cells.
            if(position<4){
                Glide.with(cont).load(list.get(position).getCoverurl()).into(holder.imgURL);
                holder.storeName.setText(list.get(position).getBname());
                // Visibility is set back to shown because a recycled holder may have come from the
                // fifth cell, which hides the name.
                holder.storeName.setVisibility(View.VISIBLE);
                holder.imgURL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(cont, InfoBussiness1Activity.class);
                        intent.putExtra("bid",list.get(position).getBid());
                        cont.startActivity(intent);
                    }
                });
            }else if(position==4){
                // The fifth cell uses the business's big picture rather than its cover and shows
                // no name, working as an entry to the whole area.
                Glide.with(cont).load(list.get(position).getBigpic()).into(holder.imgURL);
                holder.storeName.setVisibility(View.GONE);
                holder.imgURL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(cont, AreaGoActivity.class);
                        intent.putExtra("tagId",tagId);
                        // Title of the area this grid belongs to
                        String title = null;
                        // A linear search where the first matching tag id wins. With a null tagId
                        // or no match, title stays null and the activity gets a null "title".
                        for (AreaHomeBean.DataBean bean : dataBeen) {
                            if (tagId != null && tagId.equals(bean.getTagid())) {
                                title = bean.getTagname();
                                break;
                            }
                        }
                        intent.putExtra("title",title);
                        cont.startActivity(intent);
                    }
                });
            }else{
                holder.imgURL.setVisibility(View.GONE);
                holder.storeName.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // The count is capped at five. For example, 8 businesses give 5 cells with the last
            // one being the area entry, while 3 businesses give 3 plain cells and no area entry.
            // The list must not be null.
            return list.size()<=5?list.size():5;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder{
            public TextView storeName;
            public ImageView imgURL;
            public MyViewHolder(View itemView) {
                super(itemView);

                storeName = (TextView) itemView.findViewById(R.id.gridView_item_areaName_tv);
                imgURL = (ImageView)itemView.findViewById(R.id.gridView_item_area_img);
            }
        }
    }

}
