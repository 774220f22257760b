/*
 * About screen that shows a heading passed in by the caller and sends taps on three entries to
 * other screens. onCreate sets the layout before ButterKnife.inject so the annotated fields can be
 * found, then reads the optional title extra. onClick dispatches on the id of the tapped view.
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

//关于页面
public class AboutBeinActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.tv_aboutUs)
    TextView tvAboutUs;
    @InjectView(R.id.tv_joinUs)
    TextView tvJoinUs;
    @InjectView(R.id.tv_intro)
    TextView tvIntro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_abouit_bein);
        ButterKnife.inject(this);

        // If the extras are absent or lack the title key, the title view keeps the text the layout
        // gives it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("title")) {
                String title = bundle.getString("title");
                tvTitle.setText(title);
            }
        }
    }


    @OnClick({R.id.back, R.id.tv_aboutUs, R.id.tv_joinUs, R.id.tv_intro})
    public void onClick(View view) {

        // One Intent is created up front and filled in by each branch; the back branch never uses
        // it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tv_aboutUs:
                intent.setClass(this, AboutUsActivity.class);
                // The heading is passed under the key title, the same key this activity reads for
                // its own heading.
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.tv_joinUs:
                intent.setClass(this, JoinUsActivity.class);
                intent.putExtra("title", "加入我们");
                startActivity(intent);
                break;
            case R.id.tv_intro:
                // Unlike the other two branches, this one sends no title extra.
                intent.setClass(this, ProductintroductionActivity.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }


}
