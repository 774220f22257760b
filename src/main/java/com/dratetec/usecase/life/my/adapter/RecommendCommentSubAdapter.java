/*
 * Shows the replies in a CommentResponse list as rows of avatar, nickname, reply text and a
 * relative time. Nickname and text are base64-decoded through UserUtils before display. The
 * dateline is turned into a period string only when it is present. Rows reuse their views through
 * a ViewHolder kept in the view's tag.
 */
package com.dratetec.usecase.life.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.CommentResponse;
import com.dratetec.utils.UserUtils;
import java.util.List;

/**
 * Replies under one comment (CommentSubActivity). Nick and text come base64-encoded.
 */
public class RecommendCommentSubAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference. A null list counts as empty in getCount.
     */
    private List<CommentResponse.Comment> datas;

    public RecommendCommentSubAdapter(Context context, List<CommentResponse.Comment> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflation and findViewById run only for a new row. Later binds reach the child views
        // through the holder stored in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bein_comment_sub_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommentResponse.Comment item = datas.get(position);
        // Glide shows the default avatar drawable when the avatar URL fails to load. The new
        // request replaces any earlier one for this recycled ImageView.
        Glide.with(context).load(item.getIconUrl()).error(R.drawable.bein_avatar).into(holder.ivAvatar);
        holder.tvNick.setText(UserUtils.base64Decode(item.getNick()));
        holder.tvComment.setText(UserUtils.base64Decode(item.getComment()));
        // Null or empty dateline clears the text, so a recycled row does not keep the previous
        // reply's time. A non-empty value must still be numeric, or Long.parseLong throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(item.getDateline())) {
            holder.tvTime.setText(UserUtils.getPeriodDate(Long.parseLong(item.getDateline())));
        } else {
            holder.tvTime.setText("");
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView ivAvatar;
        TextView tvNick;
        TextView tvComment;
        TextView tvTime;

        ViewHolder(View view) {
            ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tvNick = (TextView) view.findViewById(R.id.tv_nick);
            tvComment = (TextView) view.findViewById(R.id.tv_comment);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
