/*
 * Shows a title and a finished message passed in through intent extras. Tapping the OK button or
 * the back view closes the screen with RESULT_OK. Views are bound through ButterKnife, so the
 * annotated fields below are empty until inject runs in onCreate.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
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

public class FinishedActivity extends BaseActivity {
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
        this.setContentView(R.layout.bein_activity_finished);
        // Must follow setContentView, because the injector searches the content view that was just
        // set; if this line ran earlier, the fields would stay null and the setText calls below
        // would fail.
        ButterKnife.inject(this);
        // Callers must start this activity with extras; getExtras returns null otherwise. A
        // missing "title" or "finished" key gives null, which setText shows as empty.
        String strTitle = getIntent().getExtras().getString("title");
        String strFinished = getIntent().getExtras().getString("finished");
        tvTitle.setText(strTitle);
        tvFinished.setText(strFinished);

    }

    @OnClick({R.id.btn_ok, R.id.back})
    public void onClick(View view) {
        // Both branches finish with RESULT_OK and an empty Intent, so the caller cannot tell OK
        // from back by the result.
        switch (view.getId()) {
            case R.id.btn_ok:
                Intent intent1 = new Intent();
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.back:
                Intent intent2 = new Intent();
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

}
