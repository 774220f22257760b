/*
 * Feeds a RecyclerView of discovery lines, each row showing a cover, a title, a count, and the
 * creator's icon and nickname. Row taps all go through one shared listener, the adapter itself,
 * which reads the row position from the item view's tag and forwards it to an optional
 * OnItemClickListener set by the caller. Icon taps instead open the creator's personal page with
 * "uid". onCreateViewHolder registers the shared listener once per created view, while
 * onBindViewHolder rewrites the tag and the icon listener each time a holder is reused.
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
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.newdiscovery.model.bean.NewDiscoveryBean;

import java.util.List;

public class NewDiscoveryRecyclerAdapter extends RecyclerView.Adapter<NewDiscoveryRecyclerAdapter.MyViewHolder> implements View.OnClickListener {

    private Context context;
    private List<NewDiscoveryBean.DataBean.LineListBean> datas;
    /**
     * Null until setOnItemClickListener is called; while it is null, row taps do nothing.
     */
    private NewDiscoveryRecyclerAdapter.OnItemClickListener mOnItemClickListener = null;

    public NewDiscoveryRecyclerAdapter(Context context, List<NewDiscoveryBean.DataBean.LineListBean> datas) {
        this.context = context;
        this.datas = datas;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_bein_newdiscovery_recyclery_item, parent, false);
        // Set once per created view rather than on every bind; reuse only changes the tag that
        // onClick reads.
        view.setOnClickListener(this);//为ITEM子件设置点击事件
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Glide.with(context).load(datas.get(position).getCoverurl()).into(holder.imgUrl);
        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iconurl);
        holder.linesName.setText(datas.get(position).getTitle());
        holder.linesNum.setText(datas.get(position).getSum());
        holder.tvnick.setText(datas.get(position).getNick());

        // A new listener replaces the old one on every bind, so a recycled holder opens the page
        // for its current position rather than the one it first showed.
        holder.iconurl.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View v) {
                                                  Intent intent = new Intent(context, PersonPageActivity.class);
                                                  intent.putExtra("uid", datas.get(position).getUid());
                                                  context.startActivity(intent);
                                              }

                                          }
        );

        // Stored boxed as an Integer and unboxed by the cast in onClick, so a row rebound for
        // position 7 reports 7.
        holder.itemView.setTag(position);//将position保存在itemView的Tag中，以便点击时进行获取
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return datas == null ? 0 : datas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgUrl;
        public TextView linesName;
        public TextView linesNum;
        public ImageView iconurl;
        public TextView tvnick;

        public MyViewHolder(View itemView) {
            super(itemView);
            imgUrl = (ImageView) itemView.findViewById(R.id.img_lines_imgUrl);
            linesName = (TextView) itemView.findViewById(R.id.tv_lines_name);
            linesNum = (TextView) itemView.findViewById(R.id.tv_lines_num);
            iconurl = (ImageView) itemView.findViewById(R.id.bein_item_business_url);
            tvnick = (TextView) itemView.findViewById(R.id.bein_item_business_name);
        }

    }

    public void setOnItemClickListener(NewDiscoveryRecyclerAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {

        //通过getTag方法获取点击的position
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }
}
