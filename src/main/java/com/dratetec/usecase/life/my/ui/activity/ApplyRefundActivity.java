/*
 * Shows a refund request for an order and then opens the refund application screen. onCreate
 * inflates the layout, injects the views and fills them from the "price" and "oid" Intent extras.
 * onViewClicked closes the screen on back, or starts ApplicationForRefundActivity and closes on
 * confirm.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 申请退款
 */
public class ApplyRefundActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_oid)
    TextView tvOid;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @InjectView(R.id.btn_confirm_ok)
    Button btnConfirmOk;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_apply_refund);
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("申请退款");
        // The same "price" extra feeds both labels; one gets a voucher suffix and the other a
        // renminbi suffix, so the refund shown equals the amount paid.
        tvRefundPrice.setText(getIntent().getStringExtra("price") + "元代金券");
        tvPrice.setText(getIntent().getStringExtra("price") + "元人民币");
        tvOid.setText(getIntent().getStringExtra("oid"));
    }

    @OnClick({R.id.back, R.id.btn_confirm_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm_ok:
                // finish after startActivity removes this screen, so back from the next screen
                // does not return here.
                startActivity(new Intent(this,ApplicationForRefundActivity.class));
                finish();
                break;
        }
    }


}
