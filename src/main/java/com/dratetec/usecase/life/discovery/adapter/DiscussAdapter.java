/*
 * Shows discussion comments as cards with nick, text, avatar and a like button, and the card
 * background cycles through green, red and yellow by position. The ViewHolder is filled by
 * ButterKnife and kept in the row's tag. A like tap calls UserUtils.doLike with the comment id. On
 * success, the callback flips the liked flag and changes the like count both on screen and in the
 * backing bean, so a later rebind shows the same values.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.DiscussResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list; the like callback changes its beans in place.
     */
    private List<DiscussResponse.DataBean> datas;

    public DiscussAdapter(Context c, List<DiscussResponse.DataBean> list) {
        this.context = c;
        this.datas = list;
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
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_discuss_item, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // position % 3 picks the background: 0, 3 and 6 get green, 1 and 4 red, 2 and 5 yellow.
        // Every position hits one branch, so a recycled row always gets a fresh background.
        if (position % 3 == 0) {
            holder.linBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bein_discuss_bg_green));
        } else if (position % 3 == 1) {
            holder.linBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bein_discuss_bg_red));
        } else if (position % 3 == 2) {
            holder.linBg.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bein_discuss_bg_yellow));
        }
        holder.tvTitle.setText(datas.get(position).getComment());
        holder.tvNick.setText(datas.get(position).getNick());
        holder.tvLikeCount.setText(datas.get(position).getLikecount());
        Glide.with(context).load(datas.get(position).getIconurl()).into(holder.ivIconUrl);

        // Only the string "1" counts as liked.
        if (datas.get(position).getLiked().equals("1")) {
            holder.ivLike.setImageResource(R.drawable.bein_like_sel);
        } else {
            holder.ivLike.setImageResource(R.drawable.bein_like_unsel);
        }

        // A final copy lets the callback update this holder's views once the request has finished.
        final ViewHolder finalHolder = holder;
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // Only cid is sent here; no type parameter is added.
                params.put("cid", datas.get(position).getThreadcommentwithchildrsp_id());
                UserUtils.doLike(context, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        // The direction is read from the bean when the request succeeds, so it
                        // reflects any earlier toggles.
                        if (datas.get(position).getLiked().equals("1")) {
                            ToastUtils.show(context, "取消成功");
                            finalHolder.ivLike.setImageResource(R.drawable.bein_like_unsel);
                            datas.get(position).setLiked("0");
                            // On unlike, a count of "0" is left as it is so it never goes below
                            // zero; otherwise "5" becomes "4". parseInt throws if the count is not
                            // a plain integer.
                            if (!datas.get(position).getLikecount().equals("0")) {
                                finalHolder.tvLikeCount.setText(String.valueOf(Integer.parseInt(
                                        datas.get(position).getLikecount()) - 1));
                                // The stored count is set after the text, so both are worked out
                                // from the same old value and agree.
                                datas.get(position).setLikecount(String.valueOf(Integer.parseInt(
                                        datas.get(position).getLikecount()) - 1));
                            }

                        } else {
                            ToastUtils.show(context, "点赞成功");
                            finalHolder.ivLike.setImageResource(R.drawable.bein_like_sel);
                            datas.get(position).setLiked("1");
                            // On like, the count rises by one with no check: "4" becomes "5" on
                            // screen and in the bean.
                            finalHolder.tvLikeCount.setText(String.valueOf(Integer.parseInt(
                                    datas.get(position).getLikecount()) + 1));
                            datas.get(position).setLikecount(String.valueOf(Integer.parseInt(
                                    datas.get(position).getLikecount()) + 1));
                        }
                    }
                });
            }
        });

        return convertView;
    }

    /**
     * The fields are package-private so the injector class in the same package can assign them.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_iconUrl)
        ImageView ivIconUrl;
        @InjectView(R.id.tv_nick)
        TextView tvNick;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.iv_like)
        ImageView ivLike;
        @InjectView(R.id.tv_like_count)
        TextView tvLikeCount;
        @InjectView(R.id.lin_bg)
        LinearLayout linBg;
        /**
         * Binds all six fields at construction; a missing id in the row layout fails here.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
