/*
 * Fills a list of users, one row each, with avatar, nick and a follow button that toggles
 * following through UserUtils. Rows are recycled: a new row is inflated, its views are found
 * through ViewHolder2 (ButterKnife), and the holder is stored as the row's tag and fetched back
 * when the list hands the row in again. Each bind reads the bean at position from datas. The
 * follow flag kept in that bean ("1" followed, "0" not) decides the button label, and the follow
 * callbacks write the flag back so a later bind shows the same label.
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

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TribeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.util.List;

/**
 * Adapter over a caller-owned list; datas is kept by reference, not copied, so changes to it show
 * after notifyDataSetChanged.
 */
public class TribeSquareItemAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    private List<TribeResponse.DataBean.UserslistBean> datas;

    public TribeSquareItemAdapter(Context context,List<TribeResponse.DataBean.UserslistBean> datas){
        this.context=context;
        this.datas=datas;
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
        // First use of a row: inflate it, build the holder, bind it and tag it. The else branch
        // repeats the same binding for a recycled row taken from its tag.
        if(convertView==null){
            inflater=LayoutInflater.from(context);
            // Inflated with a null parent, so the XML root's layout_* attributes are not turned
            // into layout params.
            convertView=inflater.inflate(R.layout.tribe_square_item,null,false);
            final ViewHolder2 holder=new ViewHolder2(convertView);
            Glide.with(context).load(datas.get(position).getIconurl()).centerCrop().into(holder.ivUrl);
            holder.ivLevel.setVisibility(View.GONE);
            holder.tvName.setText(datas.get(position).getNick());
            holder.tvSub.setText(datas.get(position).getNick());
            // Label from the bean's flag: "1" shows 已关注 (followed), and anything else shows 关注
            // (follow).
            if(datas.get(position).getFllowed().equals("1")){
                holder.btnOk.setText("已关注");
            }else{
                holder.btnOk.setText("关注");
            }
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is read at click time, not bind time, so it reflects any earlier
                    // success callback; "0" follows, and any other value cancels.
                    if(datas.get(position).getFllowed().equals("0")){
                        UserUtils.doFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show(context, "关注成功");
                                holder.btnOk.setText("已关注");
                                // Writing the flag back keeps the bean in step with the label, so
                                // the next bind and the next click see the new state; nothing
                                // changes if onSuccess is never called.
                                datas.get(position).setFllowed("1");
                            }
                        });
                    }else{
                        UserUtils.cancelFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show(context, "取消成功");
                                holder.btnOk.setText("关注");
                                datas.get(position).setFllowed("0");
                            }
                        });
                    }
                }
            });
            convertView.setTag(holder);
        }else{
            ViewHolder2 holder=(ViewHolder2) convertView.getTag();

            Glide.with(context).load(datas.get(position).getIconurl()).centerCrop().into(holder.ivUrl);
            holder.ivLevel.setVisibility(View.GONE);
            holder.tvName.setText(datas.get(position).getNick());
            holder.tvSub.setText(datas.get(position).getNick());
            if(datas.get(position).getFllowed().equals("1")){
                holder.btnOk.setText("已关注");
            }else{
                holder.btnOk.setText("关注");
            }
            // Final local that the anonymous listener and callbacks capture to reach this row's
            // button.
            final ViewHolder2 holder2=holder;
            // Setting a new listener on each bind replaces the one left from the row's previous
            // position.
            holder.btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(datas.get(position).getFllowed().equals("0")){
                        UserUtils.doFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show(context, "关注成功");
                                holder2.btnOk.setText("已关注");
                                datas.get(position).setFllowed("1");
                            }
                        });
                    }else{
                        UserUtils.cancelFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show(context, "取消成功");
                                holder2.btnOk.setText("关注");
                                datas.get(position).setFllowed("0");
                            }
                        });
                    }
                }
            });
        }
        // A tap on the whole row opens PersonPageActivity with the user's uid under "uid". It is
        // set after both branches so a recycled row gets the current position.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid",datas.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    static class ViewHolder2{
        @InjectView(R.id.bein_item_business_url)
        ImageView ivUrl;
        @InjectView(R.id.bein_item_business_level)
        ImageView ivLevel;
        @InjectView(R.id.bein_item_business_name)
        TextView tvName;
        @InjectView(R.id.bein__horizontal_shops_type)
        TextView tvSub;
        @InjectView(R.id.bein__horizontal_button)
        Button btnOk;

        ViewHolder2(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
