// Stand-in for FlycoDialog's NormalDialog (not served): a rounded dialog with a title, content and up to three buttons.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    public static final int STYLE_ONE = 0;
    public static final int STYLE_TWO = 1;

    private String title = "温馨提示", content = "";
    private boolean titleShow = true;
    private String[] btnTexts = {"取消", "确定"};
    private float titleTextSize = 22, contentTextSize = 17;
    private float[] btnTextSizes = {15};
    private int titleTextColor = 0xFF333333, contentTextColor = 0xFF383838;
    private int[] btnTextColors = {0xFF333333};
    private float cornerRadius = 3, widthScale = 0.88f, heightScale;
    private int style = STYLE_ONE;
    private BaseAnimatorSet showAnim, dismissAnim;
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private LinearLayout root;
    private boolean dismissing;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) { this.title = title; return this; }
    public NormalDialog content(String content) { this.content = content; return this; }
    public NormalDialog isTitleShow(boolean show) { this.titleShow = show; return this; }
    public NormalDialog btnText(String... texts) { this.btnTexts = texts; return this; }
    public NormalDialog titleTextSize(float sp) { this.titleTextSize = sp; return this; }
    public NormalDialog contentTextSize(float sp) { this.contentTextSize = sp; return this; }
    public NormalDialog btnTextSize(float... sp) { this.btnTextSizes = sp; return this; }
    public NormalDialog titleTextColor(int color) { this.titleTextColor = color; return this; }
    public NormalDialog contentTextColor(int color) { this.contentTextColor = color; return this; }
    public NormalDialog btnTextColor(int... colors) { this.btnTextColors = colors; return this; }
    public NormalDialog cornerRadius(float dp) { this.cornerRadius = dp; return this; }
    public NormalDialog style(int style) { this.style = style; return this; }
    public NormalDialog widthScale(float scale) { this.widthScale = scale; return this; }
    public NormalDialog heightScale(float scale) { this.heightScale = scale; return this; }
    public NormalDialog showAnim(BaseAnimatorSet anim) { this.showAnim = anim; return this; }
    public NormalDialog dismissAnim(BaseAnimatorSet anim) { this.dismissAnim = anim; return this; }

    /** Listener i answers button i; a button without one just closes the dialog. */
    public void setOnBtnClickL(OnBtnClickL... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context c = getContext();
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START;
        root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornerRadius * dm.density);
        root.setBackground(bg);
        if (titleShow) {
            root.addView(text(title, titleTextSize, titleTextColor, gravity));
        }
        root.addView(text(content, contentTextSize, contentTextColor, gravity),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        // The buttons share the row by equal weight with no divider lines between them or under
        // the title, unlike FlycoDialog's NormalDialog, which draws those lines and lets callers
        // colour them.
        LinearLayout buttons = new LinearLayout(c);
        for (int i = 0; i < btnTexts.length; i++) {
            final int index = i;
            TextView button = text(btnTexts[i], btnTextSizes[Math.min(i, btnTextSizes.length - 1)],
                    btnTextColors[Math.min(i, btnTextColors.length - 1)], Gravity.CENTER);
            button.setOnClickListener(v -> {
                if (index < listeners.length && listeners[index] != null) {
                    listeners[index].onBtnClick();
                } else {
                    dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, (int) (48 * dm.density), 1f));
        }
        root.addView(buttons);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (dm.widthPixels * widthScale),
                heightScale > 0 ? (int) (dm.heightPixels * heightScale) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView text(String s, float sp, int color, int gravity) {
        TextView view = new TextView(getContext());
        int pad = (int) (15 * getContext().getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(s);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(gravity);
        return view;
    }

    @Override
    public void show() {
        super.show();
        dismissing = false;
        if (showAnim != null) {
            showAnim.playOn(root, null);
        }
    }

    @Override
    public void dismiss() {
        if (dismissAnim == null || root == null || !isShowing()) {
            super.dismiss();
        } else if (!dismissing) {
            dismissing = true;
            dismissAnim.playOn(root, () -> NormalDialog.super.dismiss());
        }
    }
}
