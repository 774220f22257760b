/*
 * Dialog fragment that slides up from the bottom and lists one button per item passed in its
 * arguments, followed by a cancel button. onCreateView reads the items from the "data" parcelable
 * list. Each button passes its text and integer value to the listener set by setClickListener,
 * then closes the dialog. onResume pins the window to the bottom at full width, with a slide
 * animation and a transparent background.
 */
package com.telribex.libs.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telribex.libs.R;
import com.telribex.libs.bean.WFYBottomDialogBean;
import com.telribex.libs.interfaces.WFYBottomDialogClickListener;

import java.util.List;

/**
 * 底部弹出的选项对话框
 *
 */
public class WFYBottomDialogFragment extends DialogFragment {
    private View v;
    private Context context;
    private LinearLayout ll;
    // 回调
    private WFYBottomDialogClickListener wfybdcl;
    private List<WFYBottomDialogBean> custom;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.NoTitleDialogStyle);
        dialog.setCanceledOnTouchOutside(true);// 外部点击取消
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // These window settings are applied again on every resume, giving the same bottom
        // placement each time.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);//底部
        window.setWindowAnimations(R.style.FromBottomAnimStyle);//设置窗口弹出动画
        window.setBackgroundDrawableResource(android.R.color.transparent);//设置对话框背景为透明
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.wfy_bottom_dialog, container, false);
        ll = (LinearLayout) v.findViewById(R.id.ll_wfy_bottom_dialog);

        context = getActivity();
        // The arguments must hold a parcelable list under "data". If no arguments were set,
        // getArguments returns null and the next line throws.
        Bundle bundle = getArguments();
        custom = bundle.getParcelableArrayList("data");

        initViews();

        return v;
    }

    public void setClickListener(WFYBottomDialogClickListener wfybdcl) {
        this.wfybdcl = wfybdcl;
    }

    private void initViews() {
        //动态添加view
        for (int i = 0; i < custom.size(); i++) {
            addView(custom.get(i).getKey(), custom.get(i).getValue());
        }
        // The cancel button uses -1, which addView treats as close-only, so an item whose own
        // value is -1 also just closes the dialog.
        addView("取消", -1);
    }

    /**
     * 给linearlayout添加按钮
     *
     * @param key   显示的文字
     * @param value 返回的值
     */
    private void addView(final String key, final int value) {
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int paddingMargin = dp2px(context, 5.0f);
        params.topMargin = paddingMargin;
        params.leftMargin = paddingMargin;
        params.bottomMargin = paddingMargin;
        params.rightMargin = paddingMargin;
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.wfy_bottom_dialog_btn_selector);
        int paddingPadding = dp2px(context, 8.0f);
        tv.setPadding(paddingPadding, paddingPadding, paddingPadding, paddingPadding);

        // String.valueOf turns a null key into the text "null" instead of throwing.
        final String k = String.valueOf(key);
        tv.setText(k);
        tv.setTextColor(Color.parseColor("#0A7CF6"));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the original key. With no listener set, the button still
                // closes the dialog.
                if (value != -1 && wfybdcl != null) {
                    wfybdcl.onClick(key, value);
                }
                dismiss();
            }
        });
        ll.addView(tv);
    }

    private int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 5dp at density
        // 1.5 gives 7.5 + 0.5 = 8 px, and 8dp at density 2.0 gives 16 px.
        return (int) (dp * scale + 0.5f);
    }
}
