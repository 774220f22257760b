/*
 * Shows the honey-card screen, choosing its state from BeinLocalUserDataModel.getVip(): "0" means
 * no card, and any other value means a card is held. Without a card, tapping the image opens
 * ApplyHoneyCardActivity. With a card, the finished image and a renew action in tv_right appear,
 * and tapping the image opens InfoHoneyCardActivity. Both apply paths use request code 0x555, and
 * a RESULT_OK for that code switches the image to the finished one.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;

/**
 * 必IN密卡申请界面
 */
public class BeinHoneyCardActivity extends AppCompatActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.iv_honey_card)
    ImageView ivHoneyCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_bein_honey_card);
        ButterKnife.inject(this);
        tvTitle.setText("必IN密卡");
        // tvRight becomes visible only in this branch, so the renew action exists only for a
        // non-"0" vip value.
        if (BeinLocalUserDataModel.getVip().equals("0")) {
            ivHoneyCard.setImageResource(R.drawable.bein_honey_add);
        } else {
            ivHoneyCard.setImageResource(R.drawable.bein_honey_finished);
            tvRight.setText("续费");
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.iv_honey_card, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_honey_card:
                // The vip value is read again on each tap rather than cached from onCreate.
                if (BeinLocalUserDataModel.getVip().equals("0")) {
                    Intent intent = new Intent(this, ApplyHoneyCardActivity.class);
                    startActivityForResult(intent, 0x555);
                } else {
                    Intent intent = new Intent(this, InfoHoneyCardActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, ApplyHoneyCardActivity.class);
                startActivityForResult(intent, 0x555);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled apply, or any other request code, leaves the image as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x555:
                    ivHoneyCard.setImageResource(R.drawable.bein_honey_finished);
                    break;
            }
        }
    }
}
