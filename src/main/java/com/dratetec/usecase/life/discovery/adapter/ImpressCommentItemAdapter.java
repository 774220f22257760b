/*
 * Renders each comment of one feed entry as a single styled line and turns a row tap into a reply
 * prompt. getView joins the commenter's nick, an optional reply marker with the replied-to nick,
 * and the comment into one SpannableStringBuilder with both nicks colored. A tap shows the
 * caller's reply panel, clears and focuses its EditText and opens the keyboard. It also leaves a
 * small JSON string naming the reply target on the comment button's tag.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.TextViewFixTouchConsume;

import java.util.List;

public class ImpressCommentItemAdapter extends BaseAdapter {

    private Context context;
    private String feedid;
    /**
     * Used as passed in; rows read it by position both when drawn and later when tapped.
     */
    private List<FeedListResponse.DataBean.CommentListBean> list;
    private RelativeLayout showTalkView;
    private Button btn_comment;
    private EditText et_wenti_woshuo;
    private int position;

    /**
     * The panel, button and EditText belong to the caller's screen and are shared by every row, so
     * each tap overwrites the same hint and button tag.
     */
    public ImpressCommentItemAdapter(Context context, String feedid, List<FeedListResponse.DataBean.CommentListBean> items,
                                     RelativeLayout showTalkView, Button btn_comment, EditText et_wenti_woshuo, int position) {
        this.context = context;
        this.feedid = feedid;
        this.list = items;
        this.showTalkView = showTalkView;
        this.btn_comment = btn_comment;
        this.et_wenti_woshuo = et_wenti_woshuo;
        this.position = position;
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
        String text1 = list.get(position).getNick();//第1段文字
        String text2;//回复（文字）
        String text3;//回复的对象名（文字）
        // An empty pnick marks a top-level comment: nick "Ann" with comment "hi" gives "Ann:hi",
        // while pnick "Bob" gives "Ann 回复 Bob:hi". getPnick() is expected to be non-null.
        if (list.get(position).getPnick().equals("")) {
            text1 = list.get(position).getNick() + ":";//第1段文字
            text2 = "";//回复（文字）
            text3 = "";
        } else {
            text2 = " 回复 ";//回复（文字）
            text3 = list.get(position).getPnick() + ":";//回复的对象名（文字）
        }
        String text4 = list.get(position).getComment();//评论的内容（文字）

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        //1.text1是评论人的昵称 2.text2里是回复的字符 3. text3是 被评论的昵称
        SpannableString s1 = new SpannableString(text1);
        SpannableString s2 = new SpannableString(text2);
        SpannableString s3 = new SpannableString(text3);
        SpannableString s4 = new SpannableString(text4);
        //设置字体前景色
        s1.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nick_blue)), 0, s1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.nick_blue)), 0, s3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.append(s1);
        ssb.append(s2);
        ssb.append(s3);
        ssb.append(s4);
        holder.TextViewFixTouchConsume.setText(ssb);
        holder.TextViewFixTouchConsume.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());

        holder.ll_item_pinglun_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回复:
                String idStr = list.get(position).getIdStr();
                String nick = list.get(position).getNick();
                // The JSON is built by concatenation, e.g. feedid "f1", idStr "7" and nick "Ann"
                // give {"feedid":"f1","idStr":"7","nick":"Ann"}.
                String commentJson = "{\"feedid\":\"" + feedid + "\"," + "\"idStr\":\"" + idStr + "\"," + "\"nick\":\"" + nick + "\"}";
                showTalkView.setVisibility(View.VISIBLE);
                et_wenti_woshuo.setText("");
                et_wenti_woshuo.setFocusable(true);
                et_wenti_woshuo.setFocusableInTouchMode(true);
                // Focusability is turned on first, because requestFocus does nothing on a view
                // that cannot take focus.
                et_wenti_woshuo.requestFocus();
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context or a tap throws ClassCastException.
                BeinUtils.showSoftKeyboardQ((Activity) context, et_wenti_woshuo);
                String etHint = "回复" + nick + ":";
                et_wenti_woshuo.setHint(etHint);
                btn_comment.setTag(commentJson);
            }
        });
        return convertView;

    }

    public class ViewHolder {
        private TextViewFixTouchConsume TextViewFixTouchConsume;
        private LinearLayout ll_item_pinglun_item;
    }
    private String text1Sub;
    private String text3Sub;
    private String content;
}
