/*
 * Binds a list of top-level comments to ListView rows, each showing avatar, nick, time, text, like
 * state and a nested list of replies fed by a CommentAdapter. Rows are recycled through a
 * ViewHolder kept in the row view's tag, so every bind rewrites all fields and click listeners.
 * Tapping the text, or a like toggle that succeeds, reports back through OnCommentClickListener
 * with type "1" or "2". setOnCommentClickListener must be called before any row is tapped, because
 * both callbacks call the listener directly.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.GlideCircleTransform;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list, read by position on every bind and click. The constructor keeps the caller's
     * list itself, and the like callback changes its beans in place, so the caller sees the same
     * liked flag.
     */
    private ArrayList<TCommentListResponse.DataBean> datas;
    /**
     * Receives text taps and like changes; it stays null until setOnCommentClickListener runs.
     */
    private OnCommentClickListener onComment;

    public CommentListAdapter(Context context, ArrayList<TCommentListResponse.DataBean> datas) {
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
        // The row id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        final ViewHolder finalViewHolder;
        // A row is inflated only when no recycled view is offered; the holder caches its child
        // views so findViewById runs once per row view.
        if (convertView == null) {
            // Inflating with a null parent means the ListView's layout parameters are not applied
            // to the item layout's root.
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_item_listview_comment, null, false);
            viewHolder = new ViewHolder();
            viewHolder.iv_icon = (ImageView) convertView.findViewById(R.id.bein_comment_icon);
            viewHolder.iv_like = (ImageView) convertView.findViewById(R.id.bein_comment_iv_like);

            viewHolder.tv_nick = (TextView) convertView.findViewById(R.id.bein_comment_nick);
            viewHolder.tv_like_num = (TextView) convertView.findViewById(R.id.bein_comment_tv_like);
            viewHolder.tv_time = (TextView) convertView.findViewById(R.id.bein_comment_time);
            viewHolder.tv_content = (TextView) convertView.findViewById(R.id.bein_comment_content);

            viewHolder.list_view = (DrateTecListView) convertView.findViewById(R.id.bein_comment_comment_list_view);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Loads the avatar with a circular crop; if the load fails the default avatar drawable is
        // shown.
        Glide.with(context).load(datas.get(position).getIconurl()).transform(new GlideCircleTransform(context)).error(R.drawable.bein_avatar).into(viewHolder.iv_icon);
        viewHolder.tv_content.setText(datas.get(position).getComment());

        // The dateline is converted through its string form to a long, so a non-numeric dateline
        // throws NumberFormatException here. It is then formatted with the pattern MM-dd HH:mm.
        String time = UserUtils.unixToTime(Long.valueOf(datas.get(position).getDateline().toString()), "MM-dd HH:mm");
        viewHolder.tv_time.setText(time);
        viewHolder.tv_like_num.setText(datas.get(position).getLikecount());
        viewHolder.tv_nick.setText(datas.get(position).getNick());
        // Replies are copied into a fresh list so the child adapter does not hold the bean's own
        // list.
        List<TCommentListResponse.DataBean.ChildrenBean> childrenBeen = new ArrayList<>();
        childrenBeen.clear();
        childrenBeen.addAll(datas.get(position).getChildren());

        // The reply adapter is set on every bind, so a reused row shows only this comment's replies.
        CommentAdapter commentAdapter = new CommentAdapter(childrenBeen, context);
        viewHolder.list_view.setAdapter(commentAdapter);

        // Only the string "1" counts as liked; any other value, such as "0", shows the empty icon
        // and the grey count.
        if (datas.get(position).getLiked().equals("1")) {
            viewHolder.iv_like.setImageResource(R.drawable.bein_like_comment);
            viewHolder.tv_like_num.setTextColor(Color.parseColor("#FF6A6A"));
        } else {
            viewHolder.iv_like.setImageResource(R.drawable.bein_like_comment_false);
            viewHolder.tv_like_num.setTextColor(context.getResources().getColor(R.color.bein_text_aaaaaa));
        }
        // A final copy lets the anonymous listeners reach this row's views after the bind has
        // returned.
        finalViewHolder = viewHolder;

        //跟贴内容绑定
        viewHolder.tv_content.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reports type "1" with the whole comment bean for this position.
                onComment.setOnComment("1", datas.get(position));
            }
        });


        //点赞
        viewHolder.iv_like.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The like request sends the comment id as cid together with type 3;
                // UserUtils.doLike makes the server call and invokes the callback.
                Map<String, String> params = new HashMap<>();
                params.put("cid", datas.get(position).getThreadcommentwithchildrsp_id());//跟贴ID
                params.put("type", "3");
                UserUtils.doLike(context, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        // The direction comes from the liked flag read when the request succeeds,
                        // not at bind time. "1" becomes "0" with a grey count and empty icon;
                        // anything else becomes "1" with a red count. The count text is not
                        // changed, and both branches report type "2" with the updated bean.
                        if (datas.get(position).getLiked().equals("1")) {
                            ToastUtils.show(context, "取消成功");
                            datas.get(position).setLiked("0");
                            finalViewHolder.tv_like_num.setTextColor(context.getResources()
                                    .getColor(R.color.bein_text_aaaaaa));
                            finalViewHolder.iv_like.setImageResource(R.drawable.bein_like_comment_false);
                            onComment.setOnComment("2", datas.get(position));
                        } else {
                            ToastUtils.show(context, "点赞成功");
                            datas.get(position).setLiked("1");
                            finalViewHolder.tv_like_num.setTextColor(Color.parseColor("#FF6A6A"));  // 点赞后
                            finalViewHolder.iv_like.setImageResource(R.drawable.bein_like_comment);
                            onComment.setOnComment("2", datas.get(position));
                        }
                    }
                });
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views and lives in the row view's tag.
     */
    private static class ViewHolder {
        public ImageView iv_icon;      //图标
        public ImageView iv_like;

        public TextView tv_nick;
        public TextView tv_like_num;
        public TextView tv_time;
        public TextView tv_content;

        public DrateTecListView list_view;
    }


    /**
     * Must be called before any row is tapped, since the click callbacks use the listener
     * directly.
     */
    public void setOnCommentClickListener(OnCommentClickListener onComment) {
        this.onComment = onComment;
    }

    /**
     * getView passes type "1" for a tap on the comment text and "2" after a like toggle succeeds.
     */
    public interface OnCommentClickListener {
        void setOnComment(String type, TCommentListResponse.DataBean comment);
    }

}
