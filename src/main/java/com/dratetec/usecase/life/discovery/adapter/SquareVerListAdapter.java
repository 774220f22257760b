/*
 * Backs a vertical list of users, one row per OrderByFansCountBean, showing avatar, nick, bio and
 * a follow toggle. getView reuses rows through the holder kept in the view tag, fills the views,
 * and wires a follow button and a row click. The button calls UserUtils.doFollow or cancelFollow
 * and, on success, flips the bean's followed flag between "0" and "1" so later getView calls show
 * the new label. A row click opens PersonPageActivity with the user's uid.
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
import com.dratetec.usecase.life.discovery.model.bean.SquareHomeResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class SquareVerListAdapter extends BaseAdapter {


    private Context context;
    /**
     * Held by reference, so follow callbacks update these beans' followed flags in place. It must
     * not be null, since getCount reads its size.
     */
    private List<SquareHomeResponse.DataBean.OrderByFansCountBean> datas;

    public SquareVerListAdapter(Context context, List<SquareHomeResponse.DataBean.OrderByFansCountBean> datas) {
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
    public View getView(final int position, View convertView,final ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its holder stored in the tag. A recycled row reads the holder
        // back instead of looking its views up again.
        if(convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_square_home_ver,null,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Glide falls back to the bein_avatar drawable when the icon load fails.
        Glide.with(context).load(datas.get(position).getIconurl()).error(R.drawable.bein_avatar).centerCrop().into(holder.ivIcon);
        holder.tvTitle.setText(datas.get(position).getNick());
        holder.tvTitleSub.setText(datas.get(position).getBio());
        // Only "1" shows the followed label, and any other value shows the follow label.
        if(datas.get(position).getFollowed().equals("1")){
            holder.btnFollow.setText("已关注");
        }else {
            holder.btnFollow.setText("关注");
        }
        // Both listeners are replaced on every getView call, so a reused row acts on the position
        // it was last bound to.
        final ViewHolder followHolder = holder;
        holder.btnFollow.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Only "0" follows, and any other value cancels. Only onSuccess is overridden, so
                // a failed request changes neither the label nor the flag.
                if(datas.get(position).getFollowed().equals("0")){
                    UserUtils.doFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(context,"关注成功");
                            // The label goes on the row captured when this listener was set.
                            followHolder.btnFollow.setText("已关注");
                            // Updating the bean keeps the label right when the row is next bound.
                            datas.get(position).setFollowed("1");
                        }
                    });
                }else {
                    UserUtils.cancelFollow(context, datas.get(position).getUsername(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(context,"取消成功");
                            followHolder.btnFollow.setText("关注");
                            datas.get(position).setFollowed("0");
                        }
                    });
                }
            }
        });
        convertView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonPageActivity.class);
                intent.putExtra("uid",datas.get(position).getUid());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    static class ViewHolder{
        @InjectView(R.id.bein_square_home_ver_icon)
        ImageView ivIcon;
        @InjectView(R.id.bein_square_home_ver_nick)
        TextView tvTitle;
        @InjectView(R.id.bein_square_home_ver_bio)
        TextView tvTitleSub;
        @InjectView(R.id.bein_square_home_ver_follow)
        Button btnFollow;
        ViewHolder(View view){
            // Fills the four annotated fields from the row view through the matching injector.
            ButterKnife.inject(this,view);
        }
    }
}
