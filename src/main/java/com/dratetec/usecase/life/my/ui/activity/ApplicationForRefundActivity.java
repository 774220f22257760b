/*
 * Shows a fixed confirmation that a refund request was accepted, reusing the finished-screen
 * layout. onCreate sets the title, message and button text. The back icon and the OK button both
 * close the screen and return to whatever started it.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

public class ApplicationForRefundActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_finish)
    TextView tvFinished;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.lin_finish)
    LinearLayout linFinish;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_finished);
        // Injection must come before the setText calls, which would otherwise find null fields.
        ButterKnife.inject(this);
        tvTitle.setText("退款中");
        tvFinished.setText("退款申请成功，请耐心等待。");
        btnOk.setText("返回钱包");
    }

    @OnClick({R.id.back, R.id.btn_ok})
    public void onClick(View view) {
        // Both branches only finish and set no result. A caller that used startActivityForResult
        // therefore receives RESULT_CANCELED.
        switch (view.getId()) {
            case R.id.btn_ok:
                finish();
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
