/*
 * Shows reply comments, one row per CommentList entry, as a single text line: nick, then "回复",
 * then the replied-to nick with a colon, then the comment. getView builds that line from four
 * spannable pieces and makes both names tappable ClickableSpans that print the full name and open
 * MyDialog.showdialog. Tapping the row's LinearLayout shows the caller's showTalkView panel and
 * toggles the soft keyboard. The list is kept by reference and read by index on each call, so the
 * caller must call notifyDataSetChanged after changing it.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.utils.MyDialog;
import com.dratetec.utils.TextViewFixTouchConsume;

import java.util.ArrayList;

/**
 * 评论列表，可以回复的，添加点击事件。
 */
public class FriendItemInItemAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<CommentList> list;
    /**
     * Panel owned by the caller; row taps only make it visible, and nothing here hides it again.
     */
    private RelativeLayout showTalkView;
    /**
     * Shortened names, rewritten at the start of every getView call and used only within that
     * call; they carry nothing from one row to the next.
     */
    private String text1Sub, text3Sub;

    public FriendItemInItemAdapter() {
    }

    public FriendItemInItemAdapter(Context context, ArrayList<CommentList> list, RelativeLayout showTalkView) {
        this.context = context;
        this.list = list;
        this.showTalkView = showTalkView;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder as the tag, so only a new row inflates the
        // layout and looks up its two views.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.bein_friend_item_in_item_adapter, null);
            holder.TextViewFixTouchConsume = (TextViewFixTouchConsume) convertView.findViewById(R.id.tv_item_pinglun_text);
            holder.ll_item_pinglun_item = (LinearLayout) convertView.findViewById(R.id.ll_item_pinglun_item);
            convertView.setTag(holder);
        }


        // getNick and getPnick must be non-null. Names longer than 4 characters are cut to 4 and
        // end in "...", so "Alexander" shows as "Alex..." and "Bo" as "Bo".
        String text1 = list.get(position).getNick();
        if (text1.length() > 4) {
            text1Sub = text1.substring(0, 4);
        } else {
            text1Sub = text1;
        }
        String text2 = "回复";
        String text3 = list.get(position).getPnick();
        if (text3.length() > 4) {
            text3Sub = text3.substring(0, 4);
        } else {
            text3Sub = text3;
        }

        String text4 = list.get(position).getComment();

        SpannableStringBuilder ssb = new SpannableStringBuilder();


        // With nick "Anna", pnick "Christopher" and comment "ok", the row reads
        // "Anna回复Chri...:ok".
        String _text1 = text1.length() > 4 ? text1Sub + "..." : text1Sub;
        SpannableString s1 = new SpannableString(_text1);

        SpannableString s2 = new SpannableString(text2);

        // The replied-to name also ends with a colon before the comment text, e.g. "Bo:".
        String _text3 = text3.length() > 4 ? text3Sub + "...:" : text3Sub + ":";
        SpannableString s3 = new SpannableString(_text3);

        SpannableString s4 = new SpannableString(text4);


        // The tap prints the full nick, not the shortened text, and draws the name red with no
        // underline.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println(text1);
                MyDialog.showdialog(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.RED);
                ds.setUnderlineText(false);
            }
        };
        // Same as the first span but for the full pnick, drawn in the paint's link color instead
        // of red.
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println(text3);
                MyDialog.showdialog(context);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        };


        // Each span covers its whole piece, so in "Chri...:" the colon is tappable too, while s2
        // and s4 stay plain. SPAN_EXCLUSIVE_EXCLUSIVE stops a span from growing over text appended
        // next to it.
        s1.setSpan(clickableSpan, 0, _text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3.setSpan(clickableSpan2, 0, _text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ssb.append(s1);
        ssb.append(s2);
        ssb.append(s3);
        ssb.append(s4);
        holder.TextViewFixTouchConsume.setText(ssb);
        // A ClickableSpan only receives taps when its TextView has a movement method; this one
        // comes from TextViewFixTouchConsume.
        holder.TextViewFixTouchConsume.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());


        // A new listener is set on each bind, replacing the one a recycled row carried.
        // toggleSoftInput flips the keyboard, so a tap while it is showing hides it while the
        // panel stays visible.
        holder.ll_item_pinglun_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTalkView.setVisibility(View.VISIBLE);

                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });

        return convertView;
    }

    public class ViewHolder {
        private TextViewFixTouchConsume TextViewFixTouchConsume;
        private LinearLayout  ll_item_pinglun_item;
    }

}
