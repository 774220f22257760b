/*
 * Shows the honey card instructions page in a WebView and offers two ways onward. The more icon
 * opens HoneyCardExchangeActivity, and the OK button opens BuyHoneyCardActivity for a result. When
 * that screen returns RESULT_OK for this request, the activity passes RESULT_OK on to its own
 * caller and closes, so a completed flow closes both screens.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

public class ApplyHoneyCardActivity extends BaseActivity {

    /**
     * Request code that ties BuyHoneyCardActivity's result back to onActivityResult.
     */
    private static final int APPLY_HONEY_CARD = 1638;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_more)
    ImageView ivMore;
    @InjectView(R.id.bein_honey_instructions)
    WebView mWebView;
    @InjectView(R.id.btn_ok)
    Button btnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_apply_honey_card);
        ButterKnife.inject(this);

        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        mWebView.loadUrl("http://www.appsite.example/mcard");
    }

    @OnClick({R.id.back, R.id.iv_more, R.id.btn_ok})
    public void onViewClicked(View view) {
        // A fresh Intent is built for every click, including back. Only the two navigation cases
        // give it a target class.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_more:
                intent.setClass(this, HoneyCardExchangeActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_ok:
                intent.setClass(this, BuyHoneyCardActivity.class);
                startActivityForResult(intent, APPLY_HONEY_CARD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must hold. A cancelled result or any other request code leaves this screen
        // open.
        if (resultCode == RESULT_OK && requestCode == APPLY_HONEY_CARD) {
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
