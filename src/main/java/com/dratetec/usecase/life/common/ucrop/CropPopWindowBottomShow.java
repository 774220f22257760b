/*
 * Builds a full-width bottom popup from three plain text rows made in code and routes each tap:
 * the first two rows go to the PopWindowListener and the last one to dismiss. The popup does not
 * close itself after the first two rows, so the listener decides whether to dismiss it. The caller
 * places it with showAtLocation and can check isShowing before showing it again.
 */
package com.dratetec.usecase.life.common.ucrop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The bottom sheet of the image screens: "拍照" (take a photo) calls the listener's firstItem,
 * "从相册选择" (choose from the album) its secondItem, and "取消" closes it.
 */
public class CropPopWindowBottomShow {
    private final PopupWindow window;

    public CropPopWindowBottomShow(Activity activity, final PopWindowListener listener) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.addView(item(activity, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.firstItem();
            }
        }));
        content.addView(item(activity, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.secondItem();
            }
        }));
        content.addView(item(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        // The true flag makes the popup focusable so it receives key events such as back; together
        // with setOutsideTouchable, the set background lets a touch outside close it.
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static TextView item(Activity activity, String text, View.OnClickListener click) {
        TextView view = new TextView(activity);
        // Converts 14dp to pixels so every row has the same touch height on any screen, for
        // example 14 * 3.0 = 42 px at density 3.0.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setTextSize(16);
        view.setText(text);
        view.setOnClickListener(click);
        return view;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }
}
