/*
 * Runs a countdown on a text view used as a code resend button. While it runs, the view is
 * unclickable and shows the whole seconds left; when it finishes, the view is clickable again and
 * shows the request text.
 */
package com.dratetec.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dratetec.bein.R;

/**
 * 验证码倒数工具类
 */
public class CountDownTimerUtils extends CountDownTimer{

    private TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

        mTextView = textView;

    }

    @Override
    public void onTick(long l) {

        mTextView.setClickable(false); //设置不可点击

        mTextView.setText(l/ 1000 + "s后重发"); //设置倒计时时间

        mTextView.setBackgroundResource(R.drawable.bein_get_code_shape);

        mTextView.setTextColor(Color.parseColor("#FFAAAAAA"));

        SpannableString span = new SpannableString(mTextView.getText().toString()); //获取按钮的文字
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.WHITE);
        // Colours the first two characters white. With 59500 ms left the text starts "59s", so the
        // two digits are white; below ten seconds the single digit and the "s" are white.
        span.setSpan(span2, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(span);

    }

    //重新给Button设置文字
    @Override
    public void onFinish() {

        mTextView.setText("获取验证码");

        mTextView.setClickable(true);//点击风格

        mTextView.setBackgroundResource(R.drawable.bein_get_code_shape);

    }
}
