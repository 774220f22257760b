package com.dratetec.bein.artwork;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

/**
 * A scrolling editor of text blocks and pictures, one under the other. getRichEditData() gives
 * under "text" the text with each picture as an {@code <img src="url"/>} tag where it stands,
 * the form RichTextActivity reads back when it reopens a text.
 */
public class RichTextEditor extends ScrollView {

	public interface LayoutClickListener {
		void layoutClick();
	}

	private LinearLayout allLayout;
	private LayoutClickListener layoutClickListener;
	private boolean intercept;

	public RichTextEditor(Context context) {
		this(context, null);
	}

	public RichTextEditor(Context context, AttributeSet attrs) {
		super(context, attrs);
		allLayout = new LinearLayout(context);
		allLayout.setOrientation(LinearLayout.VERTICAL);
		addView(allLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addEditText("");
	}

	public void setLayoutClickListener(LayoutClickListener layoutClickListener) {
		this.layoutClickListener = layoutClickListener;
	}

	/** While set, touches don't reach the blocks, so the text can only be read. */
	public void setIntercept(boolean intercept) {
		this.intercept = intercept;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return intercept || super.onInterceptTouchEvent(ev);
	}

	/** Adds a text block, or fills the last block when it is still empty. */
	public void insertText(String text) {
		View last = allLayout.getChildAt(allLayout.getChildCount() - 1);
		if (last instanceof EditText && ((EditText) last).getText().length() == 0) {
			((EditText) last).setText(text);
		} else {
			addEditText(text);
		}
	}

	/** Adds a picture from a local file, then an empty text block after it. */
	public void insertImage(String path) {
		if (path == null) {
			return;
		}
		ImageView imageView = addImageView(path);
		Glide.with(getContext()).load(new File(path)).into(imageView);
		addEditText("");
	}

	/** Adds a picture from the web, then an empty text block after it. */
	public void insertImageByURL(String url) {
		if (url == null) {
			return;
		}
		ImageView imageView = addImageView(url);
		Glide.with(getContext()).load(url).into(imageView);
		addEditText("");
	}

	public HashMap<String, Object> getRichEditData() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < allLayout.getChildCount(); i++) {
			View child = allLayout.getChildAt(i);
			if (child instanceof EditText) {
				text.append(((EditText) child).getText().toString());
			} else if (child instanceof ImageView) {
				text.append("<img src=\"").append(child.getTag()).append("\"/>");
			}
		}
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put("text", text.toString());
		return data;
	}

	private EditText addEditText(String text) {
		EditText editText = new EditText(getContext());
		editText.setBackgroundColor(Color.TRANSPARENT);
		editText.setText(text);
		editText.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP && layoutClickListener != null) {
					layoutClickListener.layoutClick();
				}
				return false;
			}
		});
		allLayout.addView(editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return editText;
	}

	private ImageView addImageView(String source) {
		ImageView imageView = new ImageView(getContext());
		imageView.setTag(source);
		imageView.setAdjustViewBounds(true);
		allLayout.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return imageView;
	}
}
