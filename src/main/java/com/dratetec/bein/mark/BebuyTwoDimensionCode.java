/*
 * Shows a fixed layout whose only wired action is a back button that closes the screen; onCreate
 * calls initViews and then setListeners, and this setListeners keeps the base listeners before
 * adding the back handler.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.view.View;

import com.dratetec.bein.BaseActivity;
import com.dratetec.bein.R;

public class BebuyTwoDimensionCode extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bebuy_two_dimension_code);

        initViews();
        setListeners();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
