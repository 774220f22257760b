/*
 * Renders reply comments as clickable text lines and, on a row tap, opens the reply panel with a
 * JSON reply target on the comment button's tag. getView base64-decodes nick, pnick and comment,
 * then cuts each name to four characters. It shows either the comment alone or the full
 * "nick回复pnick:comment" form, depending on how the row's tag compares with tid. In the full form,
 * both names carry ClickableSpans that print the name and open MyDialog. The reply panel, EditText
 * and button come from the caller and are shared by all rows.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.utils.MyDialog;
import com.dratetec.utils.TextViewFixTouchConsume;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;

public class ImpressItemAdapter extends BaseAdapter {

    private Context context;
    private String tid;
    /**
     * getCount and getItem read this list directly, and only the first two constructors set it.
     */
    private ArrayList<CommentList> list;
    private RelativeLayout showTalkView;
    private Button btn_comment;
    private EditText et_wenti_woshuo;
    private int position;

    public ImpressItemAdapter(Context context, String tid, ArrayList<CommentList> items,
                              RelativeLayout showTalkView, Button btn_comment, EditText et_wenti_woshuo, int position) {
        this.context = context;
        this.tid = tid;
        this.list = items;
        this.showTalkView = showTalkView;
        this.btn_comment = btn_comment;
        this.et_wenti_woshuo = et_wenti_woshuo;
        this.position = position;
    }

    /**
     * Same as the first constructor, but position stays at 0.
     */
    public ImpressItemAdapter(Context context, String tid, ArrayList<CommentList> items,
                              RelativeLayout showTalkView, Button btn_comment, EditText et_wenti_woshuo) {
        this.context = context;
        this.tid = tid;
        this.list = items;
        this.showTalkView = showTalkView;
        this.btn_comment = btn_comment;
        this.et_wenti_woshuo = et_wenti_woshuo;
    }

    /**
     * Sets no fields, so context, list and the shared views stay null.
     */
    public ImpressItemAdapter() {
        super();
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
            holder.TextViewFixTouchConsume = (TextViewFixTouchConsume) convertView
                    .findViewById(R.id.tv_item_pinglun_text);
            holder.ll_item_pinglun_item = (LinearLayout) convertView
                    .findViewById(R.id.ll_item_pinglun_item);
            convertView.setTag(holder);
        }
        String text2;// 回复（文字）
        // Names arrive base64-encoded and are decoded here. text1 and text3 are final because the
        // click spans below print them.
        final String text1 = UserUtils.base64Decode(list.get(position).getNick());
        if (text1.length() > 4) {
            // text1Sub and text3Sub are instance fields used as scratch space; each getView call
            // sets both before reading them.
            text1Sub = text1.substring(0, 4);
        } else {
            text1Sub = text1;
        }
        text2 = "回复";

        final String text3 = UserUtils.base64Decode(list.get(position).getPnick());
        if (text3.length() > 4) {
            text3Sub = text3.substring(0, 4);
        } else {
            text3Sub = text3;
        }

        String text4 = UserUtils.base64Decode(list.get(position).getComment());// 评论的内容（文字）

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // 1.text1是评论人的昵称 2.text2里是回复的字符 3. text3是 被评论的昵称
        SpannableString s1 = null;
        SpannableString s2 = null;
        SpannableString s3 = null;
        SpannableString s4 = null;

        // "..." marks a cut name, e.g. "Tom" shows "Tom" and "ABCDEF" shows "ABCD...".
        String _text1 = text1.length() > 4 ? text1Sub + "..." : text1Sub;
        // A row whose tag equals tid shows only the comment text. An empty tag or any other tag
        // shows "nick回复pnick:comment", each name cut as above.
        if (!TextUtils.isEmpty(list.get(position).getTag())) {
            // With tid "t9", a row tagged "t9" shows just "hi". A row tagged "t3", or one with no
            // tag, with nick "Ann" and pnick "Bob" shows "Ann回复Bob:hi".
            if (list.get(position).getTag().equals(tid)) {
                s1 = new SpannableString("");
                s2 = new SpannableString("");
                s3 = new SpannableString("");
                s4 = new SpannableString(text4);
            } else {
                s1 = new SpannableString(_text1);
                s2 = new SpannableString(text2);
                // The replied-to name ends in ":", e.g. "Jerry" becomes "Jerr...:" and "Bo" "Bo:".
                final String _text3 = text3.length() > 4 ? text3Sub + "...:" : text3Sub + ":";
                s3 = new SpannableString(_text3);
                s4 = new SpannableString(text4);

                //设置字体点击事件
                s1.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        System.out.println(text1);
                        MyDialog.showdialog(context);
                    }

                    //设置文字的颜色和形态
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.RED);
                        ds.setUnderlineText(false);// 去下划线
                    }
                }, 0, _text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The replied-to name, including its trailing ":", takes the paint's link color
                // instead of red.
                s3.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View arg0) {
                        System.out.println(text3);
                        MyDialog.showdialog(context);
                    }

                    //设置文字的颜色和形态
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(ds.linkColor);
                        ds.setUnderlineText(false);// 去下划线
                    }
                }, 0, _text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else {
            // Builds the same full form as the mismatched-tag branch above, so any change to that
            // form must be made in both places.
            s1 = new SpannableString(_text1);
            s2 = new SpannableString(text2);
            final String _text3 = text3.length() > 4 ? text3Sub + "...:" : text3Sub + ":";
            s3 = new SpannableString(_text3);
            s4 = new SpannableString(text4);

            //设置字体点击事件
            s1.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    System.out.println(text1);
                    MyDialog.showdialog(context);
                }

                //设置文字的颜色和形态
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(Color.RED);
                    ds.setUnderlineText(false);// 去下划线
                }
            }, 0, _text1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s3.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View arg0) {
                    System.out.println(text3);
                    MyDialog.showdialog(context);
                }

                //设置文字的颜色和形态
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ds.linkColor);
                    ds.setUnderlineText(false);// 去下划线
                }
            }, 0, _text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        ssb.append(s1);
        ssb.append(s2);
        ssb.append(s3);
        ssb.append(s4);
        holder.TextViewFixTouchConsume.setText(ssb);

        // Taps on a ClickableSpan reach onClick only through the TextView's movement method. This
        // one comes from TextViewFixTouchConsume and is set again on each bind.
        holder.TextViewFixTouchConsume
                .setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod
                        .getInstance());
        holder.ll_item_pinglun_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local tid is the row's own tid and hides the adapter field of the same
                // name; rpid is the row's id.
                String tid = list.get(position).getTid();
                String rpid = list.get(position).getId();
                String uid = list.get(position).getUid();
                // nick is the raw value from getNick, not the base64-decoded text1.
                String nick = list.get(position).getNick();
                // For example, tid "t1", id "5" and nick "n1" give
                // {"tid":"t1","rpid":"5","nick":"n1"}.
                String commentJson = "{\"tid\":\"" + tid + "\"," + "\"rpid\":\"" + rpid
                        + "\"," + "\"nick\":\"" + nick + "\"}";
                // Unlike ImpressCommentItemAdapter, this tap neither clears the EditText nor opens
                // the keyboard; it only shows the panel and sets the tag.
                showTalkView.setVisibility(View.VISIBLE);
                btn_comment.setTag(commentJson);
            }
        });

        return convertView;
    }


    /**
     * getView fills these fields by findViewById and keeps the holder in the row's tag.
     */
    public class ViewHolder {
        private TextViewFixTouchConsume TextViewFixTouchConsume;
        private LinearLayout ll_item_pinglun_item;
    }

    private String text1Sub;
    private String text3Sub;
    private String content;

}
