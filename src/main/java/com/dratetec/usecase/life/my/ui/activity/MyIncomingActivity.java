/*
 * Shows an income menu whose title is set in code and turns taps on its four rows into launches of
 * other activities, passing a "title" extra to three of them for the next screen's header.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

// 收入明细
public class MyIncomingActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rela_recommend)
    RelativeLayout relaRecommend;
    @InjectView(R.id.rela_activity)
    RelativeLayout relaActivity;
    @InjectView(R.id.rela_recond)
    RelativeLayout relaRecond;
    @InjectView(R.id.rela_incoming)
    RelativeLayout relaIncoming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks the views up in it;
        // tvTitle is non-null only after that call.
        setContentView(R.layout.bein_activity_my_incoming);
        ButterKnife.inject(this);
        tvTitle.setText("收入明细");
    }

    @OnClick({R.id.back, R.id.rela_recommend, R.id.rela_activity, R.id.rela_recond, R.id.rela_incoming})
    public void onClick(View view) {
        Intent intent = new Intent();
        // One handler serves all five bound views and picks the action by view id. Back closes
        // this screen, and the detail row is started without a title extra, unlike the other three
        // rows.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rela_recommend:
                intent.setClass(MyIncomingActivity.this, RecommendIncomingActivity.class);
                intent.putExtra("title", "推荐收入");
                startActivity(intent);
                break;
            case R.id.rela_activity:
                intent.setClass(MyIncomingActivity.this, ActivityIncomingActivity.class);
                intent.putExtra("title", "活动收入");
                startActivity(intent);
                break;
            case R.id.rela_recond:
                // MyLaunchRecordActivity sets its header from this extra and calls getExtras()
                // without a null check, so starting it with no extras at all would throw.
                intent.setClass(MyIncomingActivity.this, MyLaunchRecordActivity.class);
                intent.putExtra("title", "发起的记录");
                startActivity(intent);
                break;
            case R.id.rela_incoming:
                intent.setClass(MyIncomingActivity.this, MyIncomingDetailActivity.class);
                startActivity(intent);
                break;
        }
    }


}
