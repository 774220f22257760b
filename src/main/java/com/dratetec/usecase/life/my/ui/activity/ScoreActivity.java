/*
 * Shows a score screen with a fixed title and a web view, where the back button closes it;
 * ButterKnife fills the four view fields once the content view is set.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;

public class ScoreActivity extends Activity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.webview)
    WebView webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_score);
        // Must come after setContentView because injection looks the views up in the inflated
        // layout; tvTitle stays null until this runs.
        ButterKnife.inject(this);

        tvTitle.setText("为我们打分");
    }


    /**
     * The generated injector binds this through a debouncing listener, so quick repeated taps
     * don't each call finish.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
            finish();
    }



}
