package com.dratetec.usecase.life;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Base of the com.dratetec.usecase.life screens. It is the same base as com.dratetec.bein's:
 * the request queue and the initViews/getDatas/setListeners steps that the screens override.
 */
public class BaseActivity extends com.dratetec.bein.BaseActivity {

    /** Lets a full-screen page (login, register) draw under a transparent status bar. */
    public void initStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
