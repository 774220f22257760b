package com.dratetec.usecase.life.live;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

/** Stand-in for the landscape live player: the portrait one's plain screen, turned landscape. */
public class HorPLMediaPlayerActivity extends PLMediaPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
