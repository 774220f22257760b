/*
 * Fills a list of comments, each row showing the commenter, a formatted time, a like count and
 * state, the reply count and up to three child replies. getView reuses rows through ViewHolder,
 * whose views ButterKnife binds, and rebinds every row from the shared datas list. Row clicks
 * reach three places: the "more" label opens CommentSubActivity with the comment's fields, the
 * like icon calls UserUtils.doLike and on success flips the item's liked flag and count, and the
 * comment text sends rpid and nick to the activity's handler. State changes are written into datas
 * and shown by calling notifyDataSetChanged, which runs getView again.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;
import com.dratetec.usecase.life.my.ui.activity.CommentListActivity;
import com.dratetec.usecase.life.my.ui.activity.CommentSubActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideCircleTransform;
import com.dratetec.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row's content is read again from datas on each getView, so the list items, not the row
 * views, hold the liked state and counts.
 */
public class RecommendCommentAdapter extends BaseAdapter
{

    /**
     * Used as the Context for inflating, Glide and resources, to start CommentSubActivity, and for
     * its handler field, which receives reply requests.
     */
    private CommentListActivity activity;
    /**
     * Shared with the caller; getCount and getView index it directly, so it must be non-null and
     * any change to it needs notifyDataSetChanged.
     */
    private List<TCommentListResponse.DataBean> datas;

    /**
     * Stored from the constructor but not read anywhere in this adapter.
     */
    private RelativeLayout rlHuifuTalk;

    public RecommendCommentAdapter(CommentListActivity activity, List<TCommentListResponse.DataBean> datas, RelativeLayout rlHuifuTalk)
    {
        this.activity = activity;
        this.datas = datas;

        this.rlHuifuTalk = rlHuifuTalk;
    }

    @Override
    public int getCount()
    {
        return datas.size();
    }

    @Override
    public Object getItem(int position)
    {
        return datas.get(position);
    }

    /**
     * The id is the position, so it follows the list order rather than any comment id.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Binds one row; since rows are recycled, every view whose content or visibility depends on
     * the item is set on each call.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final ViewHolder holder;
        if (convertView == null)
        {
            // Inflated without a parent, so the row is created once per recycled slot and its
            // holder is kept in the tag for reuse.
            convertView = LayoutInflater.from(activity).inflate(R.layout.bein_recommend_comment_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        final TCommentListResponse.DataBean bean = datas.get(position);

        // Loads the avatar into a circle through GlideCircleTransform.
        Glide.with(activity).load(bean.getIconurl()).transform(new GlideCircleTransform(activity)).into(holder.ivAvatar);
        holder.tvNick.setText(bean.getNick());

        String time = bean.getDateline();

        // Long.valueOf throws NumberFormatException if dateline is null or not a number, so each
        // item needs a numeric dateline; it is formatted as month-day hours:minutes.
        String formartTime = UserUtils.unixToTime(Long.valueOf(time), "MM-dd HH:mm");
        holder.tvTime.setText(formartTime);

        holder.tvNick.setText(bean.getNick());
        // likecount is a String and is set as text directly; the like handler later parses it with
        // Integer.parseInt, so it must hold digits.
        holder.tvLike.setText(bean.getLikecount());
        // The reply count is the size of the children list, which is dereferenced here before any
        // null check, so every item needs a non-null children list.
        holder.tvComment.setText(String.valueOf(bean.getChildren().size()));
        holder.tvTitle.setText(bean.getComment());

        // 需要记录点赞状态，如果liked:0  则未点赞  如果liked：1 则已点赞
        String liked = datas.get(position).getLiked();
        // Only the exact string "1" selects the liked look; "0" or any other value shows the
        // unliked icon and grey count, and a null liked would throw here.
        if (liked.equals("1"))
        {
            // 改变点赞图片颜色
            holder.ivLike.setImageResource(R.drawable.bein_comment_other_liked);

            holder.tvLike.setTextColor(Color.parseColor("#FFFF6A6A"));
        } else
        {
            holder.ivLike.setImageResource(R.drawable.bein_comment_other_like);
            holder.tvLike.setTextColor(activity.getResources().getColor(R.color.bein_text_aaaaaa));
        }

        // 复用的条目先隐藏子评论区域
        holder.linComment.setVisibility(View.GONE);
        // Example: with two children the block below shows linComment, tvNick1 and tvNick2 while
        // tvNick3 and tvMore stay GONE; with five, the first three are shown plus tvMore, and
        // replies after index 2 appear only in CommentSubActivity.
        holder.tvNick1.setVisibility(View.GONE);
        holder.tvNick2.setVisibility(View.GONE);
        holder.tvNick3.setVisibility(View.GONE);
        holder.tvMore.setVisibility(View.GONE);

        // 有子评论时显示评论区域
        if (bean.getChildren().size() > 0)
        {
            holder.linComment.setVisibility(View.VISIBLE);
        }
        // 显示第一条评论
        if (bean.getChildren() != null && bean.getChildren().size() > 0)
        {
            // Builds "nick: comment" with the nick and colon in nick_blue and the space plus
            // comment in black, e.g. nick "Ann" and comment "hi" render "Ann: hi".
            SpannableStringBuilder ssb1 = new SpannableStringBuilder();

            holder.linComment.setVisibility(View.VISIBLE);
            holder.tvNick1.setVisibility(View.VISIBLE);
            // 拼接评论人的昵称与评论显示到控件
            SpannableString s11 = new SpannableString(bean.getChildren().get(0).getNick() + ":");
            SpannableString s12 = new SpannableString(" " + bean.getChildren().get(0).getComment());
            // 评论颜色改为黑色
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(activity.getResources().getColor(android.R.color.black));
            // SPAN_EXCLUSIVE_EXCLUSIVE covers the whole piece without growing onto text inserted
            // at its edges, so each colour stays on its own part after appending.
            s12.setSpan(blackSpan, 0, s12.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 对字体变成蓝色
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.nick_blue));
            s11.setSpan(blueSpan, 0, s11.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb1.append(s11);
            ssb1.append(s12);

            holder.tvNick1.setText(ssb1);
        }

        // 如果子评论大于1 显示第二条评论
        if (bean.getChildren().size() > 0 && bean.getChildren().size() > 1)
        {
            // Same build as the first reply, using children index 1.
            holder.tvNick2.setVisibility(View.VISIBLE);

            SpannableStringBuilder ssb2 = new SpannableStringBuilder();

            // 拼接评论人的昵称与评论显示到控件
            SpannableString s21 = new SpannableString(bean.getChildren().get(1).getNick() + ":");
            SpannableString s22 = new SpannableString(" " + bean.getChildren().get(1).getComment());
            // 评论颜色改为黑色
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(activity.getResources().getColor(android.R.color.black));
            s22.setSpan(blackSpan, 0, s22.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 对字体变成蓝色
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.nick_blue));
            s21.setSpan(blueSpan, 0, s21.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb2.append(s21);
            ssb2.append(s22);

            holder.tvNick2.setText(ssb2);
        }

        // 如果子评论大于2  显示第三条评论
        if (bean.getChildren().size() > 0 && bean.getChildren().size() > 2)
        {
            // tvMore appears together with the third reply, i.e. only when there are three or more
            // children.
            holder.tvNick3.setVisibility(View.VISIBLE);
            holder.tvMore.setVisibility(View.VISIBLE);
            SpannableStringBuilder ssb3 = new SpannableStringBuilder();

            // 拼接评论人的昵称与评论显示到控件
            SpannableString s31 = new SpannableString(bean.getChildren().get(2).getNick() + ":");
            SpannableString s32 = new SpannableString(" " + bean.getChildren().get(2).getComment());
            // 评论颜色改为黑色
            ForegroundColorSpan blackSpan = new ForegroundColorSpan(activity.getResources().getColor(android.R.color.black));
            s32.setSpan(blackSpan, 0, s32.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 对字体变成蓝色
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.nick_blue));
            s31.setSpan(blueSpan, 0, s31.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb3.append(s31);
            ssb3.append(s32);

            holder.tvNick3.setText(ssb3);

        }

        // 查看更多评论，跳转至另一个activity
        holder.tvMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(activity, CommentSubActivity.class);
                intent.putExtra("tid", datas.get(position).getTid());
                intent.putExtra("iconurl", datas.get(position).getIconurl());
                intent.putExtra("nick", datas.get(position).getNick());
                intent.putExtra("content", datas.get(position).getComment());
                intent.putExtra("dateline", datas.get(position).getDateline());
                // insider is always sent as an empty string from this list.
                intent.putExtra("insider", "");
                intent.putExtra("likecount", datas.get(position).getLikecount());
                // commentcount and count both carry the children list size as text.
                intent.putExtra("commentcount", String.valueOf(datas.get(position).getChildren().size()));
                intent.putExtra("count", String.valueOf(datas.get(position).getChildren().size()));
                intent.putExtra("liked", datas.get(position).getLiked());
                intent.putExtra("rpid", datas.get(position).getThreadcommentwithchildrsp_id());
                activity.startActivity(intent);
            }
        });


        // 点击点赞
        holder.ivLike.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 如果取消则点赞数-1
                // 判断当前点赞数量，判断是否需要加上1
                Map<String, String> params = new HashMap<String, String>();
                params.put("cid", datas.get(position).getThreadcommentwithchildrsp_id());
                UserUtils.doLike(activity, params, new BeinCallBackListener()
                {
                    @Override
                    public void onSuccess(String data)
                    {
                        // The liked state and count are read from the item when the response
                        // arrives, so each response toggles the state left by the previous one.
                        final int likeC = Integer.parseInt(datas.get(position).getLikecount());
                        // Integer.parseInt throws if likecount is not a number.
                        if (datas.get(position).getLiked().equals("1"))
                        {
                            ToastUtils.show(activity, "取消成功");
                            //更改isLiked状态与图片
                            holder.ivLike.setImageResource(R.drawable.bein_comment_other_like);
                            // A count already at 0 stays 0 when unliking, so the count never goes
                            // negative, e.g. "3" becomes "2" but "0" stays "0".
                            datas.get(position).setLiked("0");
                            // 如果大于0
                            if (likeC > 0)
                            {
                                // 减去1
                                datas.get(position).setLikecount(String.valueOf(likeC - 1));
                            }
                        } else
                        {
                            // After either branch notifyDataSetChanged reruns getView, which sets
                            // the icon and count colour again from liked, so the row ends up
                            // matching the updated item.
                            ToastUtils.show(activity, "点赞成功");
                            //更改isLiked状态与图片
                            holder.ivLike.setImageResource(R.drawable.bein_comment_other_liked);
                            // Liking raises the count by one, e.g. "4" becomes "5".
                            datas.get(position).setLiked("1");
                            // 点赞数自增1
                            datas.get(position).setLikecount(String.valueOf(likeC + 1));
                        }
                        //通知页面发送变化
                        RecommendCommentAdapter.this.notifyDataSetChanged();
                    }


                });
            }
        });


        // Tapping the comment text asks the activity to start a reply to this comment.
        holder.tvTitle.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // 通过 handler 通知页面回复该评论
                new Thread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The message carries only a Bundle with rpid and nick; what stays 0, so
                        // the activity's handler identifies it by its data.
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        bundle.putString("rpid", datas.get(position).getThreadcommentwithchildrsp_id());

                        bundle.putString("nick", datas.get(position).getNick());
                        msg.setData(bundle);
                        // Handler.sendMessage may be called from this background thread; the
                        // message is handled on the handler's own looper thread.
                        activity.handler.sendMessage(msg);
                    }

                }).start();
            }
        });
        // The returned view is the one whose tag holds holder, so a later getView call for this
        // recycled row gets the same holder back.
        return convertView;
    }


    /**
     * Holds the row's views so getView avoids findViewById on reuse; the fields are filled by the
     * generated injector.
     */
    static class ViewHolder
    {
        @InjectView(R.id.iv_avatar)
        ImageView ivAvatar;
        @InjectView(R.id.iv_isd)
        ImageView ivIsd;
        @InjectView(R.id.tv_nick)
        TextView tvNick;
        @InjectView(R.id.tv_time)
        TextView tvTime;
        @InjectView(R.id.iv_like)
        ImageView ivLike;
        @InjectView(R.id.tv_like)
        TextView tvLike;
        @InjectView(R.id.iv_comment)
        ImageView ivComment;
        @InjectView(R.id.tv_comment)
        TextView tvComment;
        @InjectView(R.id.tv_title)
        TextView tvTitle;
        @InjectView(R.id.tv_nick1)
        TextView tvNick1;
        @InjectView(R.id.tv_nick2)
        TextView tvNick2;
        @InjectView(R.id.tv_nick3)
        TextView tvNick3;
        @InjectView(R.id.tv_more)
        TextView tvMore;
        @InjectView(R.id.lin_comment)
        LinearLayout linComment;

        ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }
}
