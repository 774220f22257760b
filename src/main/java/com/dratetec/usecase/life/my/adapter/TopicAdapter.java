/*
 * Renders a list of subscribed posts, one inflated row per DataBean, and wires each row's like,
 * collect, share and open actions. getView reuses rows through a tagged ViewHolder, fills text and
 * images from the bean at that position, and picks icons from string flags where "1" means set.
 * Click handlers call UserUtils helpers and, on success, flip the bean's flag and redraw the icon
 * only if the holder is still bound to the same position. Tapping the row opens one of four
 * activities chosen by the post's type string, passing post fields as intent extras.
 */
package com.dratetec.usecase.life.my.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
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
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;
import com.dratetec.usecase.life.my.model.SubscribePostResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicAdapter extends BaseAdapter {
    // 上下文对象
    private Activity context;
    // 数据源
    private List<SubscribePostResponse.DataBean> datas;
    /**
     * Scratch copies of the current row's liked and favorited flags; getView overwrites them for
     * every row, so they carry no state between calls.
     */
    private String liked;
    private String favorited;

    public TopicAdapter(Activity context,
                        List<SubscribePostResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // datas must be non-null; row count and positions follow the list passed to the
        // constructor.
        return datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder ;
        // A recycled convertView already carries its ViewHolder as its tag, so inflation and view
        // lookup happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.bein_topic_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stamps the holder with the row it now shows; the async callbacks compare this with their
        // captured position so they don't draw on a row recycled for another item.
        holder.position = position;
        Glide.with(context).load(datas.get(position).getIconurl())
                .into(holder.ivAvatar);
        Glide.with(context).load(datas.get(position).getImageurl())
                .into(holder.ivImageUrl);
        holder.tvNick.setText(datas.get(position).getNick());
        holder.tvTitle.setText(datas.get(position).getTitle());
        // Counts are formatted with %s, so whatever the getter returns is shown before the suffix,
        // e.g. 12 gives "12人浏览".
        holder.tvScan.setText(String.format("%s人浏览", datas.get(position).getWatchcount()));
        holder.tvLike.setText(String.format("%s人点赞", datas.get(position).getLikecount()));
        //显示收藏个数
        holder.tvFavorite.setText(String.format("%s人收藏", datas.get(position).getFavorcount()));
        // Only an insider value of exactly "1" shows the badge; INVISIBLE rather than GONE keeps
        // its space in the layout.
        holder.ivIsd.setVisibility("1".equals(datas.get(position).getInsider()) ? View.VISIBLE
                : View.INVISIBLE);
        holder.tvBio.setText(datas.get(position).getBio());
        // Final so the row click listener below can reuse it; equals is called on it, so the type
        // string must be non-null.
        final String typeidStr=datas.get(position).getTypeidStr();
        //根据是干什么改变类型显示
        if(typeidStr.equals("3")){
            holder.ivType.setImageResource(R.drawable.bein_item_vote);
        }else if(typeidStr.equals("4")){
            holder.ivType.setImageResource(R.drawable.bein_item_talk);
        }else if(typeidStr.equals("1")){
            holder.ivType.setImageResource(R.drawable.bein_item_experience);
        }else{
            holder.ivType.setImageDrawable(null);
        }
        //判断点赞的状态初始化
        liked = datas.get(position).getLiked();
        // The liked flag must be non-null; only "1" draws the selected like icon.
        if (liked.equals("1")) {
            holder.ivLike.setImageResource(R.drawable.bein_like_topic_sel);
        } else {
            holder.ivLike.setImageResource(R.drawable.bein_like_topic_unsel);
        }
        // Same holder object; by the time the callback runs it may be showing a different
        // position, hence the position checks below.
        final ViewHolder likeHolder=holder;
        holder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params=new HashMap<String, String>();
                params.put("tid",datas.get(position).getTid());
                // One doLike request serves both liking and unliking; onSuccess infers which
                // happened from the bean's liked flag at that moment, e.g. "1" becomes "0" with
                // the cancel toast.
                UserUtils.doLike(context, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        if(datas.get(position).getLiked().equals("1")){
                            ToastUtils.show(context,"取消成功");
                            // Redraw only if this holder still shows the clicked item; the bean is
                            // updated either way so the next bind draws the right state.
                            if (likeHolder.position == position) {
                                likeHolder.ivLike.setImageResource(
                                        R.drawable.bein_item_like);
                            }
                            datas.get(position).setLiked("0");
                        }else{
                            ToastUtils.show(context,"点赞成功");
                            if (likeHolder.position == position) {
                                likeHolder.ivLike
                                        .setImageResource(R.drawable.bein_item_liked);
                            }
                            datas.get(position).setLiked("1");
                        }
                    }
                });

            }

        });
        //初始化收藏状态
        favorited =  datas.get(position).getFavorited();

        if (favorited.equals("1")) {
            holder.ivFavorite.setImageResource(R.drawable.bein_favorite_thred_sel);
        } else {
            holder.ivFavorite.setImageResource(R.drawable.bein_favorite_thred_unsel);
        }
        // Both names alias the same holder; each collect callback checks its position before
        // drawing.
        final ViewHolder cancelHolder=holder;
        final ViewHolder collectHolder=holder;
        holder.linFavorite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 根据favorited状态取消收藏或收藏
                if (datas.get(position).getFavorited().equals("1")) {
                    UserUtils.delCollect(context, datas.get(position).getTid(),
                            new BeinCallBackListener() {

                                @Override
                                public void onSuccess(String s) {
                                    if (cancelHolder.position == position) {
                                        cancelHolder.ivFavorite.setImageResource(R.drawable.bein_collect_thread_unsel);
                                    }
                                    ToastUtils.show(context, "取消收藏");
                                    // Clearing the flag after success makes the next tap on this
                                    // row collect again.
                                    datas.get(position).setFavorited("0");
                                }
                            });
                } else {
                    UserUtils.doCollect(context, datas.get(position).getTid(), "3", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String s) {
                            if (collectHolder.position == position) {
                                collectHolder.ivFavorite
                                        .setImageResource(R.drawable.bein_collect_thread_sel);
                            }
                            ToastUtils.show(context, "收藏成功");
                            datas.get(position).setFavorited("1");
                        }
                    });
                }
            }
        });
        holder.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the post's tid, title and image URL through UserUtils, with the
                // adapter-wide umShareListener receiving the outcome.
                UserUtils.beinOutShare("4", context, datas.get(position).getTid(), "", "", datas.get(
                        position).getTitle(), "推荐理由", datas.get(position).getImageurl(), umShareListener);
            }
        });
        // 给item增加点击事件
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // 传递值
                intent.putExtra("tid", datas.get(position).getTid());
                intent.putExtra("imageUrl", datas.get(position).getImageurl());
                intent.putExtra("title", datas.get(position).getTitle());
                intent.putExtra("nick", datas.get(position).getNick());
                intent.putExtra("iconUrl", datas.get(position).getIconurl());
                //先判别typeID是多少
                if(typeidStr.equals("3")){
                    //已投票就是投过票的
                    if(datas.get(position).getVoteed().equals("1")){
                        intent.setClass(context, VoteResultsActivity.class);
                    }else{
                        intent.setClass(context, VotePublishActivity.class);
                    }

                }else if(typeidStr.equals("4")){
                    // Type "4" also passes the liked, favorited and msg values, read at click time
                    // so they reflect toggles made in this list.
                    intent.setClass(context, DiscussActivity.class);
                    intent.putExtra("liked",datas.get(position).getLiked());
                    intent.putExtra("favorited",datas.get(position).getFavorited());
                    intent.putExtra("msg",datas.get(position).getMsg());
                }else{
                // Every other type, including "1", opens InfoThreadRichActivity.
                intent.setClass(context, InfoThreadRichActivity.class);
            }
                // 启动
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * One listener shared by every row's share action; it only reports the outcome through toasts
     * and logs, plus one call on success.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(context, "分享成功啦");
               // Called only after a successful share.
               UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(context, "分享失败啦");
            // Guards the log line against a null throwable.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(context, "分享取消了");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };


    /**
     * Holds one row's views; the constructor has ButterKnife fill the annotated fields from the
     * inflated bein_topic_item row, so every annotated id must exist in that layout.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.tv_nick)
        TextView tvNick;
        @InjectView(R.id.iv_isd)
        ImageView ivIsd;
        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.iv_like)
        ImageView ivLike;
        @InjectView(R.id.iv_favorite)
        ImageView ivFavorite;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_scan)
        TextView tvScan;
        @InjectView(R.id.tv_like)
        TextView tvLike;
        @InjectView(R.id.tv_favorite)
        TextView tvFavorite;
        @InjectView(R.id.tv_share)
        TextView tvShare;
        @InjectView(R.id.lin_share)
        LinearLayout linShare;
        @InjectView(R.id.lin_like)
        LinearLayout linLike;
        @InjectView(R.id.lin_favorite)
        LinearLayout linFavorite;
        @InjectView(R.id.bein_topic_type_iv)
        ImageView ivType;
        @InjectView(R.id.tv_bio)
        TextView tvBio;
        // Position of the item this row is currently bound to.
        int position;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
