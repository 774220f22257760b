package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 购买蜜卡. No payment can be made here: the purchase stays unpaid, so this screen never returns
 * RESULT_OK and the card is got only by invite code or nectar (HoneyCardExchangeActivity, wallet).
 */
public class BuyHoneyCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_buy_honey_card);
        ((TextView) findViewById(R.id.tv_title)).setText("购买蜜卡");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show(BuyHoneyCardActivity.this, "即将开放");
            }
        });
    }
}
