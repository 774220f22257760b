/*
 * Lets the user report another account. The back icon closes the screen, and the confirm button
 * sends the trimmed text from the input field together with the reportUsername intent extra. Empty
 * or whitespace-only text is rejected with a toast before any request is made.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.UserUtils;

/**
 * description:举报他人
 */
public class ReportOthersActivity extends BaseActivity {
    @InjectView(R.id.activity_report_others_left)
    ImageView iv_back;

    @InjectView(R.id.activity_report_others_ok)
    TextView tv_ok;

    @InjectView(R.id.activity_report_others_input)
    TextView tv_input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_others);
        // Binds the three annotated fields and their clicks; it must run after setContentView so
        // the ids resolve.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.activity_report_others_left, R.id.activity_report_others_ok, R.id.activity_report_others_input})
    public void onClick(View view) {
        switch (view.getId()) {
            // Taps on the input field reach this handler but do nothing.
            case R.id.activity_report_others_input:

                break;
            case R.id.activity_report_others_left:
                finish();
                break;
            case R.id.activity_report_others_ok:
                if (TextUtils.isEmpty(tv_input.getText().toString().trim())) {
                    ToastUtils.show(this, "举报内容不能为空！");
                } else {
                    // The text is trimmed again here, so the report carries the same value that
                    // passed the emptiness check.
                    UserUtils.goToReport(this, "4", "5", getIntent().getStringExtra("reportUsername"), tv_input.getText().toString().trim(), new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String jsonObject) {
                            // Only a callback value of exactly "true" shows the success toast; any
                            // other value shows nothing.
                            if (jsonObject.equals("true")) {
                              ToastUtils.show(ReportOthersActivity.this,"举报成功！");
                            }
                        }
                    });
                }
                break;
        }
    }
}
