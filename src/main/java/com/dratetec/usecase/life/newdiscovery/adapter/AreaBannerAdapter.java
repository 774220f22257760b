/*
 * Binds a list of area entries into RecyclerView cards. Each card shows the area's cover image,
 * type icon and tag name, plus up to three business slots with a name and a cover. Tapping a
 * business slot opens InfoBussiness1Activity with that business's "bid". Tapping anywhere else on
 * a card goes to an optional OnItemClickListener. That listener gets the card position, which
 * onClick reads back from the tag set during binding.
 */
package com.dratetec.usecase.life.newdiscovery.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.newdiscovery.model.bean.NewDiscoveryBean;

import java.util.List;

public class AreaBannerAdapter extends RecyclerView.Adapter<AreaBannerAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    /**
     * A null list is allowed and just yields zero cards in getItemCount.
     */
    private List<NewDiscoveryBean.DataBean.AreaListBean> data;



    public AreaBannerAdapter(Context context, List<NewDiscoveryBean.DataBean.AreaListBean> data){
        this.context=context;
        this.data=data;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bein_newdiscovery_firstcard_item, parent, false);
        // The adapter is the single click listener for every card, so onClick depends on the
        // position tag that onBindViewHolder sets on itemView.
        itemView.setOnClickListener(this);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {


        // Only the first three businesses are shown and any more are ignored. With zero
        // businesses, all three slots are left empty. getBusinessMag() must not be null.
        holder.oneTV.setText("");
        holder.twoTV.setText("");
        holder.threeTV.setText("");
        // Loading null into each slot clears any image a recycled holder still shows from an
        // earlier card, before the branch below fills only the slots that have data.
        Glide.with(context).load((String) null).into(holder.oneSmall);
        Glide.with(context).load((String) null).into(holder.twoSmall);
        Glide.with(context).load((String) null).into(holder.threeSmall);
        // The size picks how many slots get filled. For example, with 2 businesses slots one and
        // two are set, and slot three keeps the blank text and cleared image from above.
        if(data.get(position).getBusinessMag().size()>=3){
            holder.oneTV.setText(data.get(position).getBusinessMag().get(0).getBname());
            holder.twoTV.setText(data.get(position).getBusinessMag().get(1).getBname());
            holder.threeTV.setText(data.get(position).getBusinessMag().get(2).getBname());
            Glide.with(context).load(data.get(position).getBusinessMag().get(0).getCoverurl()).into(holder.oneSmall);
            Glide.with(context).load(data.get(position).getBusinessMag().get(1).getCoverurl()).into(holder.twoSmall);
            Glide.with(context).load(data.get(position).getBusinessMag().get(2).getCoverurl()).into(holder.threeSmall);
        }else if(data.get(position).getBusinessMag().size()==2){
            holder.oneTV.setText(data.get(position).getBusinessMag().get(0).getBname());
            holder.twoTV.setText(data.get(position).getBusinessMag().get(1).getBname());
            Glide.with(context).load(data.get(position).getBusinessMag().get(0).getCoverurl()).into(holder.oneSmall);
            Glide.with(context).load(data.get(position).getBusinessMag().get(1).getCoverurl()).into(holder.twoSmall);

        }else if(data.get(position).getBusinessMag().size()==1){
            holder.oneTV.setText(data.get(position).getBusinessMag().get(0).getBname());
            Glide.with(context).load(data.get(position).getBusinessMag().get(0).getCoverurl()).into(holder.oneSmall);
        }
        // These views belong to the area itself, so they are set whatever number of businesses it
        // has.
        Glide.with(context).load(data.get(position).getCoverurl()).into(holder.imgUrl);
        Glide.with(context).load(data.get(position).getSmallpic()).into(holder.typeUrl);
        holder.textView.setText(data.get(position).getTagname());
        // Listeners are replaced on every bind. They use the position captured at bind time and
        // read the list again when clicked.
        holder.oneSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty slot: no business to open
                if (data.get(position).getBusinessMag().size() < 1) {
                    return;
                }
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                // The target activity reads the business id under the "bid" key.
                intent.putExtra("bid",data.get(position).getBusinessMag().get(0).getBid());
                context.startActivity(intent);
            }
        });
        holder.twoSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second slot opens a business only when there are at least two, matching what
                // the bind branch filled in.
                if (data.get(position).getBusinessMag().size() < 2) {
                    return;
                }
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid",data.get(position).getBusinessMag().get(1).getBid());
                context.startActivity(intent);
            }
        });
        holder.threeSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third slot needs at least three businesses, so a shorter list makes this tap
                // do nothing.
                if (data.get(position).getBusinessMag().size() < 3) {
                    return;
                }
                Intent intent = new Intent(context, InfoBussiness1Activity.class);
                intent.putExtra("bid",data.get(position).getBusinessMag().get(2).getBid());
                context.startActivity(intent);
            }
        });
        // The position is stored boxed as an Integer so onClick can unbox it with an int cast.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }


    /**
     * Caches the card's nine views once per holder, so binding does not search the layout again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public ImageView oneSmall;
        public ImageView twoSmall;
        public ImageView threeSmall;
        public TextView oneTV;
        public TextView twoTV;
        public TextView threeTV;
        public ImageView imgUrl;
        public ImageView typeUrl;
        public TextView textView;
        public MyViewHolder(View itemview){
            super(itemview);
            imgUrl = (ImageView) itemview.findViewById(R.id.img_area_banner);
            typeUrl=(ImageView)itemview.findViewById(R.id.img_area_type);
            oneSmall=(ImageView)itemview.findViewById(R.id.img_small_one);
            twoSmall=(ImageView)itemview.findViewById(R.id.img_small_two);
            threeSmall=(ImageView)itemview.findViewById(R.id.img_small_three);
            textView=(TextView)itemview.findViewById(R.id.tv_area_tID);
            oneTV=(TextView)itemview.findViewById(R.id.tv_small_one);
            twoTV=(TextView)itemview.findViewById(R.id.tv_small_two);
            threeTV=(TextView)itemview.findViewById(R.id.tv_small_three);
        }
    }

    /**
     * While this is null, card taps outside the business slots have no effect.
     */
    private OnItemClickListener mOnItemClickListener=null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view , int position);
    }
    /**
     * Calling this again replaces the earlier listener, and passing null turns card clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.mOnItemClickListener=listener;
    }

    /**
     * The tag is always set by onBindViewHolder before a card can be tapped, so the cast finds an
     * Integer.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取position
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }
    }

}
