/*
 * A menu screen whose two rows open the launch-incoming and incoming-detail screens and whose back
 * button closes it.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.dratetec.bein.R;

public class MyIncomingActivity extends Activity implements View.OnClickListener {

    private RelativeLayout rela_launchIncoming,rela_incomingdetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_incoming);
        rela_launchIncoming = (RelativeLayout) findViewById(R.id.rela_launchincoming);
        rela_incomingdetail = (RelativeLayout) findViewById(R.id.rela_incomingdetail);
        rela_launchIncoming.setOnClickListener(this);
        rela_incomingdetail.setOnClickListener(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Each row only starts its target screen, without extras or a result request. A view with
        // any other id falls through and nothing happens.
        switch (v.getId()){
            case R.id.rela_launchincoming:
                Intent intentLaunchIncoming = new Intent(MyIncomingActivity.this,MyLaunchIncomingActivity.class);
                startActivity(intentLaunchIncoming);
                break;
            case R.id.rela_incomingdetail:
                Intent intentIncomingDetail = new Intent(MyIncomingActivity.this,MyIncomingDetailActivity.class);
                startActivity(intentIncomingDetail);
                break;
        }
    }
}
