/*
 * Shows a list of topic threads from HotListResponse.DataBean items and handles the like, collect,
 * share and open actions on each row. onBindViewHolder fills a row from its bean, choosing the
 * label, icon and target screen by the type id and the icons by the like and collect flags. The
 * like and collect clicks call UserUtils; on success they change the same bean in place and call
 * notifyDataSetChanged, so the row is rebound with the new flags and counts. A tap on the row
 * starts a vote, discussion or rich-text activity, and the shared share listener reports the
 * outcome with toasts.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.HotListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TalkTopicAdapter extends RecyclerView.Adapter<TalkTopicAdapter.ViewHolder> {
    private Activity context;
    /**
     * Starts empty so setDatas works after the one-argument constructor. The two-argument
     * constructor replaces it with the caller's list, which setDatas then clears and refills, so
     * the caller's list changes too.
     */
    private List<HotListResponse.DataBean> datas = new ArrayList<>();
    /**
     * This field and liked hold only the flags of the row bound most recently, because each bind
     * overwrites them. The click handlers read the bean instead of these fields.
     */
    private String favorited;
    private String liked;

    public TalkTopicAdapter(Activity context) {
        this.context = context;
    }

    public TalkTopicAdapter(Activity context, List<HotListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setDatas(List<HotListResponse.DataBean> datas) {
        // The argument is copied first so that passing this adapter's own list does not empty it.
        // Otherwise clear would wipe the source before addAll ran.
        List<HotListResponse.DataBean> items = new ArrayList<>(datas);
        this.datas.clear();
        this.datas.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent without attaching lets the item's layout params come from the
        // RecyclerView, which adds the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.bein_thread_talk_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The bean is final because the listeners below capture it. They change this same object,
        // so the next bind shows the updated state.
        final HotListResponse.DataBean bean = datas.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // The counts are strings from the bean and are inserted unchanged; for example, a
        // watchcount of "12" is shown as 12人浏览.
        holder.tvWarchCount.setText(String.format("%s人浏览", bean.getWatchcount()));
        holder.tvFavorite.setText(String.format("%s人喜欢", bean.getLikecount()));
        holder.tvCollect.setText(String.format("%s人收藏", bean.getFavorcount()));
        holder.bio.setText(bean.getBio());
        holder.name.setText(bean.getNick());
        Glide.with(context).load(bean.getIconurl()).into(holder.icon);
        // The cover is loaded only when a URL is present; otherwise ivImageUrl shows the placeholder.
        if (!TextUtils.isEmpty(bean.getImageurl())) {
            Glide.with(context).load(bean.getImageurl()).into(holder.ivImageUrl);
        } else {
            // A request is still made with a null model so that Glide replaces any image left over
            // from the row's earlier binding with the placeholder.
            Glide.with(context).load((String) null).placeholder(R.drawable.my_placeholder_image).into(holder.ivImageUrl);
        }
        final String typeidStr = bean.getTypeidStr();
        String status = bean.getStatus();
        // "2" is rendered as a vote and "3" as a discussion; any other value, including an unknown
        // one, is rendered as image-text. The click handler below uses the same mapping to choose
        // the activity.
        if (typeidStr.equals("2")) {
            holder.tvType.setText("投票");
            holder.tvType.setTextColor(Color.WHITE);
            holder.tvType.setBackgroundResource(R.drawable.bein_thread_top_type_vote);
            holder.ivType.setImageResource(R.drawable.bein_item_vote);
        } else if (typeidStr.equals("3")) {
            holder.ivType.setImageResource(R.drawable.bein_item_talk);
            holder.tvType.setText("讨论");
            holder.tvType.setTextColor(Color.WHITE);
            holder.tvType.setBackgroundResource(R.drawable.bein_thread_top_type_discuss);
        } else {
            holder.tvType.setText("图文");
            // Restores the colors and icon saved by the ViewHolder constructor, because a recycled
            // holder may still carry a vote or discussion style.
            holder.tvType.setTextColor(holder.typeTextColors);
            holder.ivType.setImageDrawable(holder.typeIcon);
            holder.tvType.setBackgroundResource(R.drawable.bein_thread_top_type_image_text);
        }
        favorited = bean.getFavorited();
        // Only "1" counts as collected; any other value shows the unselected icon. The like check
        // below follows the same rule.
        if (favorited.equals("1")) {
            holder.ivCollection.setImageResource(R.drawable.bein_collect_thread_sel);
        } else {
            holder.ivCollection.setImageResource(R.drawable.bein_collect_thread_unsel);
        }
        liked = bean.getLiked();
        if (liked.equals("1")) {
            holder.ivFavorite.setImageResource(R.drawable.bein_like2_sel);
        } else {
            holder.ivFavorite.setImageResource(R.drawable.bein_like2_unsel);
        }
        holder.linFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("tid", bean.getTid());
                // On success, the bean's current liked flag decides the outcome. "1" is handled as
                // an unlike and anything else as a like.
                UserUtils.doLike(context, params, new BeinCallBackListener() {

                    @Override
                    public void onSuccess(String data) {
                        if (bean.getLiked().equals("1")) {
                            ToastUtils.show(context, "取消成功");
                            bean.setLiked("0");
                            // A count of "0" is not lowered. For example, a liked thread with
                            // likecount "5" becomes "4" after an unlike.
                            if (!bean.getLikecount().equals("0")) {
                                bean.setLikecount(String.valueOf(Integer.parseInt(bean.getLikecount()) - 1));
                            }
                            // Rebinds every visible row, not just this one, so this row is redrawn
                            // from the changed bean.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.show(context, "点赞成功");
                            bean.setLiked("1");
                            bean.setLikecount(String.valueOf(Integer.parseInt(bean.getLikecount()) + 1));
                            notifyDataSetChanged();
                        }

                    }
                });
            }
        });
        holder.linCollection.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current flag chooses the request: "1" calls delCollect, and any
                        // other value calls doCollect with "1". Only onSuccess updates the bean,
                        // so the row changes only after the request succeeds.
                        if (bean.getFavorited().equals("1")) {
                            UserUtils.delCollect(context, bean.getTid(), new BeinCallBackListener() {
                                @Override
                                public void onSuccess(String data) {
                                    bean.setFavorited("0");
                                    ToastUtils.show(context, "取消收藏");
                                    if (!bean.getFavorcount().equals("0")) {
                                        bean.setFavorcount(String.valueOf(Integer.parseInt(bean.getFavorcount()) - 1));
                                    }
                                    notifyDataSetChanged();
                                }
                            });
                        } else {
                            UserUtils.doCollect(context, bean.getTid(), "1", new BeinCallBackListener() {
                                @Override
                                public void onSuccess(String data) {
                                    ToastUtils.show(context, "收藏成功");
                                    bean.setFavorited("1");
                                    bean.setFavorcount(String.valueOf(Integer.parseInt(bean.getFavorcount()) + 1));
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                });
        holder.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares with type "4", the thread id, title and cover URL. The result arrives in
                // umShareListener.
                UserUtils.beinOutShare("4", context, bean.getTid(), "", "", bean.getTitle(), "", bean.getImageurl(), umShareListener);
            }
        });
        holder.itemView.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every destination receives tid, imageUrl, title, nick and iconUrl, and
                        // discussions also receive liked, favorited and msg.
                        Intent intent = new Intent();
                        intent.putExtra("tid", bean.getTid());
                        intent.putExtra("imageUrl", bean.getImageurl());
                        intent.putExtra("title", bean.getTitle());
                        intent.putExtra("nick", bean.getNick());
                        intent.putExtra("iconUrl", bean.getIconurl());
                        if (typeidStr.equals("2")) {
                            // A voteed value of "1" opens the results screen, and any other value
                            // opens the publish screen.
                            if (bean.getVoteed().equals("1")) {
                                intent.setClass(context, VoteResultsActivity.class);
                            } else {
                                intent.setClass(context, VotePublishActivity.class);
                            }
                        } else if (typeidStr.equals("3")) {
                            intent.setClass(context, DiscussActivity.class);
                            intent.putExtra("liked", bean.getLiked());
                            intent.putExtra("favorited", bean.getFavorited());
                            intent.putExtra("msg", bean.getMsg());
                        } else {
                            intent.setClass(context, InfoThreadRichActivity.class);
                        }
                        // The context is an Activity, so startActivity works here without a
                        // new-task flag.
                        context.startActivity(intent);
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list passed to the two-argument constructor.
        return datas == null ? 0 : datas.size();
    }

    /**
     * The holder is an inner class; its widgets are assigned by ButterKnife.inject through the
     * matching injector.
     */
    public class ViewHolder

            extends RecyclerView.ViewHolder {

        @InjectView(R.id.iv_imageUrl)
        ImageView ivImageUrl;
        @InjectView(R.id.tv_type)
        TextView tvType;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_warchCount)
        TextView tvWarchCount;
        @InjectView(R.id.tv_favorite)
        TextView tvFavorite;
        @InjectView(R.id.tv_collect)
        TextView tvCollect;
        @InjectView(R.id.lin_share)
        LinearLayout linShare;
        @InjectView(R.id.iv_favorite)
        ImageView ivFavorite;
        @InjectView(R.id.lin_favorite)
        LinearLayout linFavorite;
        @InjectView(R.id.iv_collection)
        ImageView ivCollection;
        @InjectView(R.id.lin_collection)
        LinearLayout linCollection;
        @InjectView(R.id.newstore_icon_img)
        ImageView icon;
        @InjectView(R.id.newstore_name_tv)
        TextView name;
        @InjectView(R.id.newstore_type_tv)
        TextView bio;
        @InjectView(R.id.iv_talkType)
        ImageView ivType;
        /**
         * These keep the image-text defaults from the inflated layout so onBindViewHolder can
         * restore them after the holder was used for a vote or discussion row.
         */
        ColorStateList typeTextColors;
        Drawable typeIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // Injection must come first, because tvType and ivType stay null until inject assigns
            // them.
            ButterKnife.inject(this, itemView);
            typeTextColors = tvType.getTextColors();
            typeIcon = ivType.getDrawable();
        }
    }

    /**
     * One listener serves every row's share click. It only shows toasts and logs, so it never
     * needs to know which row was shared.
     */
    private UMShareListener umShareListener = new UMShareListener() {

        //分享开始的回调
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);

            ToastUtils.show(context, "分享成功啦");

            // Runs only after a successful share, never on an error or a cancel.
            UserUtils.isToAddNectar();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.show(context, "分享失败啦");
            // The throwable is checked before use so a missing cause still leaves the toast shown.
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(context, "分享取消了");
        }
    };


}
