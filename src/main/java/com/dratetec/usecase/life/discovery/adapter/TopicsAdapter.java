/*
 * Shows a list of topic entries as RecyclerView rows and wires each row's like, favorite, share
 * and open actions. Each row shows the author, a type badge, a cover image, a reason line and
 * like, favorite and view counts. Like and favorite taps call UserUtils. On success the row's icon
 * changes and the flag on the shared data entry flips, so the next tap and any later bind see the
 * new state. Tapping a row starts one of three activities, chosen by the same type id string that
 * picks the badge. The Context passed in is used for image loading, toasts and starting
 * activities.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.TopicMyListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.DiscussActivity;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.VotePublishActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicsAdapter extends RecyclerView.Adapter<TopicsAdapter.MyViewHolder> {
    /**
     * Entries are bound by adapter position. The list object passed in is kept, not copied, and
     * the like and favorite callbacks write their flags back into its entries. A null list shows
     * zero rows.
     */
    private List<TopicMyListResponse.DataBean> datas;
    private Context context;
    private int index;
    /**
     * A value of 1 hides the top section of every row; any other value shows it.
     */
    private int fromType;

    public TopicsAdapter(int fromType, Context context, List<TopicMyListResponse.DataBean> datas) {
        this.fromType = fromType;
        this.context = context;
        this.datas = datas;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned row to the parent
        // itself.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bein_person_topic_item
                , parent, false);
        return new MyViewHolder(convertView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        index = position;
        // bean is the same object that later lines reach again through datas.get(position).
        final TopicMyListResponse.DataBean bean = datas.get(position);
        holder.tvCollectionNum.setText(bean.getFavorcount());
        holder.tvLikeNum.setText(bean.getLikecount());
        if (fromType == 1) {
            holder.lin_top.setVisibility(View.GONE);
        } else {
            holder.lin_top.setVisibility(View.VISIBLE);
        }
        // The reason line is shown only when it is non-empty. It is hidden otherwise, so a
        // recycled row never keeps the previous entry's reason.
        if (!TextUtils.isEmpty(datas.get(position).getReason())) {
            holder.tv_reason.setText(datas.get(position).getReason());
            holder.tv_reason.setVisibility(View.VISIBLE);
        } else {
            holder.tv_reason.setVisibility(View.GONE);
        }
        holder.tv_username.setText(datas.get(position).getNick());
        holder.tv_content.setText(datas.get(position).getNick());
        // Both branches set an image, so a recycled row never shows the previous entry's avatar.
        // An empty URL falls back to the launcher drawable. The cover image below follows the same
        // pattern with its own placeholder.
        if (!TextUtils.isEmpty(datas.get(position).getIconurl())) {
            Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_headPhoto);
        } else {
            holder.iv_headPhoto.setImageResource(R.drawable.ic_launcher);
        }
        final String typeidStr = bean.getTypeidStr();
        bean.getStatus();
        // A type of "2" gets the vote badge and "3" the discussion badge. Every other value,
        // including unknown ones, is drawn as image-text. The row click listener below uses the
        // same three-way split to pick the screen to open.
        if (typeidStr.equals("2")) {
            holder.tv_type.setText("投票");
            holder.tv_type.setTextColor(Color.WHITE);
            holder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_vote);
        } else if (typeidStr.equals("3")) {
            holder.tv_type.setText("讨论");
            holder.tv_type.setTextColor(Color.WHITE);
            holder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_discuss);
        } else {
            holder.tv_type.setText("图文");
            holder.tv_type.setBackgroundResource(R.drawable.bein_thread_top_type_image_text);
        }
        // An insider value of "1" shows the verified badge; any other value hides it.
        if (datas.get(position).getInsider().equals("1")) {
            holder.iv_v.setVisibility(View.VISIBLE);
        } else {
            holder.iv_v.setVisibility(View.GONE);
        }
        String imageUrl = datas.get(position).getImageurl();
        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(holder.iv_imageUrl);
        } else {
            holder.iv_imageUrl.setImageResource(R.drawable.bein_myactiv_itemicon);
        }
        holder.tv_title.setText(datas.get(position).getTitle());
        // Counts arrive as strings and are put in with %s unchanged. For example, a likecount of
        // "12" gives "12" followed by the like suffix.
        holder.tv_like.setText(String.format("%s个点赞", datas.get(position).getLikecount()));
        holder.tv_collection.setText(String.format("%s个收藏", datas.get(position).getFavorcount()));
        holder.tv_browse.setText(String.format("%s个浏览", datas.get(position).getWatchcount()));
        if (datas.get(position).getLiked().equals("1")) {
            holder.iv_like.setImageResource(R.drawable.bein_like_sel);
        } else {
            holder.iv_like.setImageResource(R.drawable.bein_item_like);
        }
        // With the constant first, a null favorited value counts as not favorited instead of
        // throwing.
        if ("1".equals(datas.get(position).getFavorited())) {
            holder.iv_collection.setImageResource(R.drawable.bein_collect_thread_sel);
        } else {
            holder.iv_collection.setImageResource(R.drawable.bein_collect_thread_unsel);

        }

        // The same doLike request is sent whether the entry is liked or not. The success callback
        // picks the direction from the stored flag: "1" becomes "0" with the outline icon, and
        // anything else becomes "1" with the filled icon. Only onSuccess is overridden, so the
        // icon and flag change only after a successful request.
        holder.linLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> params = new HashMap<>();
                // position is the value captured when this row was bound, and it is read again
                // when the tap happens.
                params.put("tid", datas.get(position).getTid());
                UserUtils.doLike(context, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        if (datas.get(position).getLiked().equals("1")) {
                            ToastUtils.show(context, "取消成功");
                            holder.iv_like.setImageResource(R.drawable.bein_item_like);
                            datas.get(position).setLiked("0");
                        } else {
                            ToastUtils.show(context, "点赞成功");
                            holder.iv_like.setImageResource(R.drawable.bein_like_sel);
                            datas.get(position).setLiked("1");
                        }
                    }
                });
            }
        });

        // The current favorited flag chooses between delCollect and doCollect. The flag is updated
        // only in the success callback, so the next tap sends the opposite request only after this
        // one has succeeded.
        holder.linCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(datas.get(position).getFavorited())) {
                    UserUtils.delCollect(context, datas.get(position).getTid(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String s) {
                            holder.iv_collection.setImageResource(R.drawable.bein_collect_thread_unsel);
                            ToastUtils.show(context, "取消收藏");
                            datas.get(position).setFavorited("0");
                        }
                    });

                } else {
                    UserUtils.doCollect(context, datas.get(position).getTid(), "3", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String s) {
                            holder.iv_collection.setImageResource(R.drawable.bein_collect_thread_sel);
                            ToastUtils.show(context, "收藏成功");
                            datas.get(position).setFavorited("1");
                        }
                    });
                }
            }
        });

        holder.linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's Context to be an Activity; any other Context
                // throws ClassCastException when share is tapped.
                UserUtils.beinOutShare("4", (Activity) context, datas.get(position).getTid(), "",
                        datas.get(position).getTitle(), "", datas.get(position).getSubtitle(), datas.get(position).getImageurl(), new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {
                            }

                            // A completed share shows a toast and then calls isToAddNectar. Error
                            // and cancel only show a toast.
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                ToastUtils.show(context, "分享成功啦");
                                UserUtils.isToAddNectar();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                ToastUtils.show(context, "分享失败啦");
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                ToastUtils.show(context, "分享取消了");
                            }
                        });
            }
        });

        // Every target gets the same five extras taken from bean. Only the discussion screen also
        // receives the current liked and favorited flags. For example, typeidStr "3" opens
        // DiscussActivity with seven extras, while "2" opens VotePublishActivity with five.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("tid", bean.getTid());
                intent.putExtra("imageUrl", bean.getImageurl());
                intent.putExtra("title", bean.getTitle());
                intent.putExtra("nick", bean.getNick());
                intent.putExtra("iconUrl", bean.getIconurl());
                if (typeidStr.equals("2")) {
                    intent.setClass(context, VotePublishActivity.class);
                } else if (typeidStr.equals("3")) {
                    intent.setClass(context, DiscussActivity.class);
                    intent.putExtra("liked", bean.getLiked());
                    intent.putExtra("favorited", bean.getFavorited());
                } else {
                    intent.setClass(context, InfoThreadRichActivity.class);
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Each child view is looked up once here, so binding a recycled row does not repeat
     * findViewById.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_browse;
        private ImageView iv_imageUrl;
        public TextView tv_title;
        public TextView tv_type;
        public TextView tv_like;
        public TextView tv_collection;
        private LinearLayout lin_item;
        private LinearLayout linShare;
        private LinearLayout linLike;
        private LinearLayout linCollection;
        public ImageView iv_v;
        public ImageView iv_headPhoto;
        public TextView tv_content;
        public TextView tv_username;
        public LinearLayout lin_top;
        public ImageView iv_collection;
        public ImageView iv_like;
        public ImageView iv_share;
        public TextView tv_reason;
        public TextView tvCollectionNum;
        public TextView tvLikeNum;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_imageUrl = (ImageView) itemView.findViewById(R.id.iv_imageUrl);
            tv_browse = (TextView) itemView.findViewById(R.id.tv_browse);
            tv_title = (TextView) itemView.findViewById(R.id.tv_topic_title);
            tv_type = (TextView) itemView.findViewById(R.id.item_topic_type);
            tv_collection = (TextView) itemView.findViewById(R.id.tv_topic_collection);
            tv_like = (TextView) itemView.findViewById(R.id.tv_topic_like);
            linShare = (LinearLayout) itemView.findViewById(R.id.lin_topic_share);
            linLike = (LinearLayout) itemView.findViewById(R.id.lin_topic_like);
            lin_item = (LinearLayout) itemView.findViewById(R.id.topic_lin_item);
            linCollection = (LinearLayout) itemView.findViewById(R.id.lin_topic_collection);
            iv_v = (ImageView) itemView.findViewById(R.id.bein_info_v);
            iv_headPhoto = (ImageView) itemView.findViewById(R.id.bein_info_head);
            tv_content = (TextView) itemView.findViewById(R.id.bein_info_content);
            tv_username = (TextView) itemView.findViewById(R.id.bein_info_username);
            lin_top = (LinearLayout) itemView.findViewById(R.id.bein_topic_lin_top);
            iv_collection = (ImageView) itemView.findViewById(R.id.bein_iv_collection);
            iv_like = (ImageView) itemView.findViewById(R.id.bein_iv_like);
            iv_share = (ImageView) itemView.findViewById(R.id.bein_iv_share);
            tv_reason = (TextView) itemView.findViewById(R.id.bein_item_reason);
            tv_reason = (TextView) itemView.findViewById(R.id.bein_item_reason);
            tvCollectionNum = (TextView) itemView.findViewById(R.id.bein_tv_collection_num);
            tvLikeNum = (TextView) itemView.findViewById(R.id.bein_tv_like_num);
        }
    }
}
