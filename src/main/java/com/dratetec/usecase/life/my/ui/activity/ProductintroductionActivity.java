/*
 * Shows a menu of five feature-introduction rows plus a back button. Tapping a row opens
 * ProductionInfoActivity with a "category" extra from "usage1" to "usage5", assigned in the row
 * order guide, discovery, launch, mine, standard. Views and clicks are bound by ButterKnife in
 * onCreate.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;

/**
 * 功能介绍
 */

public class ProductintroductionActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.lin_guide)
    LinearLayout linGuide;
    @InjectView(R.id.lin_discovery)
    LinearLayout linDiscovery;
    @InjectView(R.id.lin_launch)
    LinearLayout linLaunch;
    @InjectView(R.id.lin_mine)
    LinearLayout linMine;
    @InjectView(R.id.lin_standard)
    LinearLayout linStandard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_productintroduction);
        // Must run after setContentView so the injector can find the six views in the layout.
        ButterKnife.inject(this);

    }

    /**
     * All six IDs route to this one method, which tells them apart by view ID.
     */
    @OnClick({R.id.back, R.id.lin_guide, R.id.lin_discovery, R.id.lin_launch, R.id.lin_mine, R.id.lin_standard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.lin_guide:
                // intent is declared in the first case and shares the switch block's scope, so the
                // later cases reuse the name; each of them must assign a new Intent before using
                // it.
                Intent intent = new Intent();
                intent.setClass(this, ProductionInfoActivity.class);
                // The category string is the only thing that differs between the rows;
                // ProductionInfoActivity receives it as an extra.
                intent.putExtra("category", "usage1");
                startActivity(intent);
                break;
            case R.id.lin_discovery:
                intent = new Intent();
                intent.setClass(this, ProductionInfoActivity.class);
                intent.putExtra("category", "usage2");
                startActivity(intent);
                break;
            case R.id.lin_launch:
                intent = new Intent();
                intent.setClass(this, ProductionInfoActivity.class);
                intent.putExtra("category", "usage3");
                startActivity(intent);
                break;
            case R.id.lin_mine:
                intent = new Intent();
                intent.setClass(this, ProductionInfoActivity.class);
                intent.putExtra("category", "usage4");
                startActivity(intent);
                break;
            case R.id.lin_standard:
                intent = new Intent();
                intent.setClass(this, ProductionInfoActivity.class);
                intent.putExtra("category", "usage5");
                startActivity(intent);
                break;
        }
    }
}
