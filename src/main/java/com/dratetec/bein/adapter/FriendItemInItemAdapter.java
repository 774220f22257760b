/*
 * Builds one reply line as a single spanned string in a TextViewFixTouchConsume: the nick, a fixed
 * reply word, the target nick with a colon, then the comment text. Both nicknames are cut to four
 * characters, with "..." added when they are longer, and each is a clickable span that opens
 * MyDialog. Tapping the line's container shows the host's talk view and forces the soft keyboard
 * open. FriendItemAdapter calls getView directly with no parent and no recycled view, so a new
 * view is inflated for each reply.
 */
package com.dratetec.bein.adapter;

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
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.utils.MyDialog;
import com.dratetec.bein.utils.TextViewFixTouchConsume;

import java.util.ArrayList;

public class FriendItemInItemAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CommentList> list;
	/**
	 * These are scratch values, rewritten on each getView call.
	 */
	private String text1Sub;
	private String text3Sub;
	private RelativeLayout showTalkView;

	public FriendItemInItemAdapter() {
		super();
	}

	public FriendItemInItemAdapter(Context context, ArrayList<CommentList> list,
			RelativeLayout showTalkView) {
		super();
		this.context = context;
		this.list = list;
		this.showTalkView = showTalkView;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = View.inflate(context,
					R.layout.friend_item_in_item_adapter, null);
			holder.TextViewFixTouchConsume = (TextViewFixTouchConsume) convertView
					.findViewById(R.id.tv_item_pinglun_text);
			holder.ll_item_pinglun_item = (LinearLayout) convertView.findViewById(R.id.ll_item_pinglun_item);
			convertView.setTag(holder);
		}
		
		String text1 = list.get(position).getNick();
		if (text1.length() > 4) {
			text1Sub = text1.substring(0, 4);
		}else{
			text1Sub = text1;
		}
		
		String text2 = "回复";
		
		String text3 = list.get(position).getPnick();
		if (text3.length() > 4) {
			text3Sub = text3.substring(0, 4);
		}else{
			text3Sub = text3;
		}
		
		String text4 = list.get(position).getComment();
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		
		// The ellipsis is added only when the full nick has more than four characters: "abcdefg"
		// becomes "abcd..." and "abc" stays "abc". The target nick always ends with a colon, e.g.
		// "xy" becomes "xy:".
		String _text1 = text1.length() > 4 ? text1Sub+"..." : text1Sub;
		SpannableString s1 = new SpannableString(_text1);
		SpannableString s2 = new SpannableString(text2);
		String _text3 = text3.length() > 4 ? text3Sub+"...:" : text3Sub+":";
		SpannableString s3 = new SpannableString(_text3);
		SpannableString s4 = new SpannableString(text4);

		// The span covers the whole shortened nick; updateDrawState paints it red with no
		// underline, while the target nick below uses the paint's link colour.
		s1.setSpan(new ClickableSpan() {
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
		}, 0, _text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		s3.setSpan(new ClickableSpan() {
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
		}, 0, _text3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		ssb.append(s1);
		ssb.append(s2);
		ssb.append(s3);
		ssb.append(s4);
		holder.TextViewFixTouchConsume.setText(ssb);
		// Clickable spans react to taps only when the TextView has a movement method that
		// dispatches them; this sets TextViewFixTouchConsume's own one on every bind.
		holder.TextViewFixTouchConsume.setMovementMethod(TextViewFixTouchConsume.LocalLinkMovementMethod.getInstance());
		
		holder.ll_item_pinglun_item.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				showTalkView.setVisibility(View.VISIBLE);
				InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);  
				// SHOW_FORCED opens the keyboard even though no text field was tapped;
				// toggleSoftInput hides it instead if it is already showing.
				inputMethodManager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);  
			}
			
		});
		return convertView;
	}

	public class ViewHolder {
		private TextViewFixTouchConsume TextViewFixTouchConsume;
		private LinearLayout ll_item_pinglun_item;
	}
}
