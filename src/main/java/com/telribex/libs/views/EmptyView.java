/*
 * Builds a placeholder for an empty ListView: a centered vertical layout with a 100dp image and a
 * caption below it, created hidden by the constructor. build() must be called once the list has a
 * ViewGroup parent; it adds the placeholder beside the list and registers it as the list's empty
 * view. setText may be called before or after build.
 */
package com.telribex.libs.views;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telribex.libs.utils.ComplexUnitUtils;

public class EmptyView {
    private Context mContext;

    private LinearLayout linearLayout;
    private ImageView imageView;
    private TextView textView;

    private ListView listView;

    public EmptyView(Context context, ListView listView) {
        mContext = context;

        this.listView = listView;
        init();
    }

    private void init() {
        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE; once it is registered as the empty view, the ListView switches its
        // visibility according to whether the adapter is empty.
        linearLayout.setVisibility(View.GONE);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 创建Image
        imageView = new ImageView(mContext);
        int imageSize = ComplexUnitUtils.dp2pxInt(mContext, 100);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Looks up the mipmap named no_content in the app's package at run time; getIdentifier
        // yields 0 when there is no such resource.
        imageView.setImageResource(mContext.getResources().getIdentifier("no_content", "mipmap", mContext.getPackageName()));
        linearLayout.addView(imageView);

        // 创建TextView
        textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 设置padding top 10dp
        textView.setPadding(0, ComplexUnitUtils.dp2pxInt(mContext, 10), 0, 0);
        linearLayout.addView(textView);
    }

    public void build() {
        // 父布局必须是ViewGroup
        ((ViewGroup) (listView.getParent())).addView(linearLayout);
        // Call build once, because a second call adds a layout that already has a parent, which
        // ViewGroup.addView rejects with IllegalStateException.
        listView.setEmptyView(linearLayout);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(int resId) {
        textView.setText(resId);
    }
}
