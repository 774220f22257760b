/*
 * Binds a list of popular topic posts into recycled rows, loading each post's background and
 * rounded avatar and setting its favorite and like icons, certification mark and counters. Taps on
 * share, favorite and like call UserUtils helpers. The favorite and like success callbacks flip
 * the flag on the post object itself and call notifyDataSetChanged, so the icons are redrawn by
 * getView from data rather than changed in place. Rows are filled from a list supplied through the
 * two-argument constructor or setDatas and read by position.
 */
package com.dratetec.usecase.life.discovery.adapter;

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

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 热门列表
 */
public class TopicListViewAdapter extends BaseAdapter {
    /**
     * With the one-argument constructor this empty list stays in use until setDatas fills it. The
     * two-argument constructor puts the caller's list in its place.
     */
    private List<HotListResponse.DataBean> datas = new ArrayList<>();
    private Activity activity;
    /**
     * liked and favorited are overwritten on every getView call, so they hold the flags of
     * whichever row was bound last. The click listeners read the topic object instead.
     */
    private String liked;
    private String favorited;


    public TopicListViewAdapter(Activity activity) {
        this.activity = activity;
    }
    public TopicListViewAdapter(Activity activity,List<HotListResponse.DataBean> datas) {
        this.activity = activity;
        this.datas=datas;
    }

    /**
     * Clears the held list and copies the given elements into it before redrawing. Passing null
     * throws in addAll after the list is already cleared.
     */
    public void setDatas(List<HotListResponse.DataBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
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
            convertView = LayoutInflater.from(activity).inflate(R.layout.bein_list_view_topic_item1, null, false);

            viewHolder = new ViewHolder();

            viewHolder.ivBg = (ImageView) convertView.findViewById(R.id.iv_bg);
            viewHolder.rivHeader = (ImageView) convertView.findViewById(R.id.riv_header);
            viewHolder.ivGroup = (ImageView) convertView.findViewById(R.id.iv_group);
            viewHolder.tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
            viewHolder.ivCert = (ImageView) convertView.findViewById(R.id.iv_cert);
            viewHolder.ivCollect = (ImageView) convertView.findViewById(R.id.iv_favorite);
            viewHolder.ivLike = (ImageView) convertView.findViewById(R.id.iv_like);
            viewHolder.tvScan = (TextView) convertView.findViewById(R.id.tv_scan);
            viewHolder.tvLike = (TextView) convertView.findViewById(R.id.tv_like);
            viewHolder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment);
            viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            viewHolder.lin_share = (LinearLayout) convertView.findViewById(R.id.lin_share);
            viewHolder.lin_like = (LinearLayout) convertView.findViewById(R.id.lin_like);
            viewHolder.lin_favorite = (LinearLayout) convertView.findViewById(R.id.lin_favorite);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }


        final HotListResponse.DataBean topic = datas.get(position);

        // Both images are loaded on every bind, and a new Glide load into a reused ImageView
        // replaces the previous one, so a recycled row does not keep the last post's pictures.
        Glide.with(activity)
                .load(topic.getImageurl())
                .into(viewHolder.ivBg);

        Glide.with(activity)
                .load(topic.getIconurl())
                .transform(new GlideRoundTransform(activity,2))
                .into(viewHolder.rivHeader);

        favorited = topic.getFavorited();

        // Only the exact string "1" shows the selected icon. Any other value, such as "0", shows
        // the unselected one, and a null flag throws.
        if (favorited.equals("1")) { //已收藏
            viewHolder.ivCollect.setImageResource(R.drawable.bein_collect_thread_sel);
        } else {
            viewHolder.ivCollect.setImageResource(R.drawable.bein_collect_thread_unsel);
        }


        liked = datas.get(position).getLiked(); //判断是否点赞

        if (liked.equals("1")) {
            viewHolder.ivLike.setImageResource(R.drawable.bein_like2_sel);
        } else {
            viewHolder.ivLike.setImageResource(R.drawable.bein_like2_unsel);
        }


        viewHolder.tvNickname.setText(topic.getNick());
        // Writing "1".equals guards against a null insider value. Anything but "1" makes the mark
        // INVISIBLE, which keeps its space in the layout.
        viewHolder.ivCert.setVisibility("1".equals(topic.getInsider()) ? View.VISIBLE : View.INVISIBLE);
        // Counts are inserted as text, e.g. a watch count of "12" gives "12人浏览". A null count
        // prints as "null".
        viewHolder.tvScan.setText(String.format("%s人浏览", topic.getWatchcount()));
        viewHolder.tvLike.setText(String.format("%s人点赞", topic.getLikecount()));
        viewHolder.tvComment.setText(String.format("%s人收藏", topic.getFavorcount()));
        viewHolder.tvTitle.setText(topic.getTitle());
        viewHolder.tvContent.setText(topic.getSubtitle());

        //分享
        viewHolder.lin_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the post with type "4", its tid, title and image. Only a successful
                // result triggers the nectar reward; start, error and cancel do nothing.
                UserUtils.beinOutShare("4", activity,  topic.getTid(),"", "", topic.getTitle(),
                        "", topic.getImageurl(), new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                //分享成功后加蜂蜜
                                UserUtils.isToAddNectar();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                            }
                        });

            }
        });

        //收藏动态
        viewHolder.lin_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses remove or add from the post's current flag. The flag changes only inside
                // the success callback, so a call that never succeeds leaves both data and icon as
                // they were.
                if (datas.get(position).getFavorited().equals("1")) { //取消收藏

                    UserUtils.delCollect(activity, topic.getTid(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            topic.setFavorited("0");
                            ToastUtils.show(activity,"取消收藏");
                            notifyDataSetChanged();
                        }
                    });

                }else {  //收藏

                UserUtils.doCollect(activity,  topic.getTid(),"1", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        ToastUtils.show(activity,"收藏成功");
                        topic.setFavorited("1");
                        notifyDataSetChanged();
                    }
                });
                }
            }
        });

        //动态点赞
        viewHolder.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("tid", topic.getTid());
                // The same call is used to like and to unlike. The callback decides which one
                // happened from the flag as it was before the call: a post with liked "1" is set
                // to "0". A reply other than "true" is shown to the user as is.
                UserUtils.doLike(activity, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if(data.equals("true")){ //操作成功
                            if(topic.getLiked().equals("1")){   //取消成功
                                ToastUtils.show(activity,"取消成功");
                                topic.setLiked("0");
                                notifyDataSetChanged();
                            }else {
                                ToastUtils.show(activity,"点赞成功");
                                topic.setLiked("1");
                                Log.i("TopicListViewAdapter",String.valueOf(position));
                                notifyDataSetChanged();
                            }
                        }else {
                            ToastUtils.show(activity,data);
                        }

                    }
                });
            }
        });


        //个人主页
        viewHolder.rivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, PersonPageActivity.class);
                intent.putExtra("uid",datas.get(position).getUid());
                activity.startActivity(intent);

            }
        });

        return convertView;
    }

    /**
     * Caches the views found once per inflated row so later binds reuse them through the view's
     * tag.
     */
    private static class ViewHolder {
        private ImageView ivBg;
        private ImageView rivHeader;
        private ImageView ivGroup;
        private ImageView ivHot;
        private LinearLayout lin_share;
        private LinearLayout lin_like;
        private LinearLayout lin_favorite;
        private TextView tvGroupName;
        private TextView tvNickname;
        private ImageView ivCert;
        private ImageView ivCollect;
        private ImageView ivLike;
        private TextView tvScan;
        private TextView tvLike;
        private TextView tvComment;
        private TextView tvTitle;
        private TextView tvContent;
    }


}
