/*
 * Renders the replies under one feed as single lines: commenter nick, an optional reply marker
 * with the replied-to nick, then the comment text, with both nicks coloured. Tapping a row opens
 * the caller's input panel, clears the EditText and sets its hint to the nick. It then stores a
 * JSON string with the feed id, reply id and nick as the send button's tag, where the caller can
 * read which reply is being answered. The panel, button and EditText come from the constructor and
 * are shared by every row.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.model.FeedCommentListResponse;
import com.dratetec.utils.TextViewFixTouchConsume;

import org.json.JSONObject;

import java.util.List;

public class FeedCommentItemAdapter extends BaseAdapter {
    private Context context;
    private String feedid;
    private List<FeedCommentListResponse.DataBean> list;
    private int position;
    private RelativeLayout showTalkView;
    private Button btn_comment;
    private String text1Sub;
    private String text3Sub;
    private EditText et_wenti_woshuo;
    private String content;

    public FeedCommentItemAdapter(Context c, String feedid, List<FeedCommentListResponse.DataBean> list, RelativeLayout showTalkView, Button btn_comment, EditText et_wenti_woshuo) {
        this.context = c;
        this.feedid = feedid;
        this.list = list;
        this.showTalkView = showTalkView;
        this.btn_comment = btn_comment;
        this.et_wenti_woshuo = et_wenti_woshuo;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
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
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.bein_friend_item_in_item_adapter, null);
            holder.TextViewFixTouchConsume = (TextViewFixTouchConsume) convertView.findViewById(R.id.tv_item_pinglun_text);
            holder.ll_item_pinglun_item = (LinearLayout) convertView.findViewById(R.id.ll_item_pinglun_item);
            convertView.setTag(holder);
        }
        String text1 = list.get(position).getNick();// 评论者昵称
        String text2 = "";// 回复
        String text3 = "";// 被回复者昵称:
        // An empty pnick means a direct comment: the colon follows the commenter's nick, and text2
        // and text3 stay empty. For nick A and pnick B, the line reads "A 回复 B:" followed by the
        // comment.
        if (list.get(position).getPnick().equals("")) {
            text1 = list.get(position).getNick() + ":";
        } else {
            text2 = " 回复 ";
            text3 = list.get(position).getPnick() + ":";
        }
        String text4 = list.get(position).getComment();// 评论内容
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        SpannableString s1 = new SpannableString(text1);// 评论者昵称
        SpannableString s2 = new SpannableString(text2);// 回复
        SpannableString s3 = new SpannableString(text3);// 被回复者昵称:
        SpannableString s4 = new SpannableString(text4);// 评论内容
        // 为s3与s1添加颜色
        s1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nick_blue)), 0, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading onto text appended right before
        // or after the nick.
        s3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nick_blue)), 0, s3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(s1);
        ssb.append(s2);
        ssb.append(s3);
        ssb.append(s4);

        holder.TextViewFixTouchConsume.setText(ssb);
        // The movement method from TextViewFixTouchConsume is set again on every bind, together
        // with the text.
        holder.TextViewFixTouchConsume.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

        holder.ll_item_pinglun_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String idStr = list.get(position).getIdStr();
                String nick = list.get(position).getNick();
                // The tag is built by hand as JSON. Only nick goes through JSONObject.quote, which
                // escapes it and adds the quotes, while feedid and idStr are placed between plain
                // quotes. For feed f1, reply r2 and nick Ann, the tag is
                // {"feedid":"f1","idStr":"r2","nick":"Ann"}.
                String tag = "{\"feedid\":" + "\"" + feedid + "\"" + "," + "\"idStr\":" + "\"" + idStr + "\"" + ","
                        + "\"nick\":" + JSONObject.quote(nick) + "}";
                showTalkView.setVisibility(View.VISIBLE);
                // The text is cleared first so the new hint is visible, since a hint shows only on
                // an empty field.
                et_wenti_woshuo.setText("");
                String etHint = "回复" + nick + ":";
                et_wenti_woshuo.setHint(etHint);
                btn_comment.setTag(tag);
            }
        });

        return convertView;
    }

    /**
     * Holds the row's tappable container and its styled text view, and lives in the row view's
     * tag.
     */
    public class ViewHolder {
        private LinearLayout ll_item_pinglun_item;
        private TextViewFixTouchConsume TextViewFixTouchConsume;
    }

}
