package com.dratetec.usecase.life.discovery;

import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.dratetec.bein.MainActivity;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.MyTabCase;

import org.robolectric.Robolectric;

/** The 部落 tab's screens, opened as their callers open them. */
public abstract class TribeCase extends MyTabCase {

    /** The launcher, on its 部落 tab. */
    protected MainActivity openTribeTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ((ViewGroup) main.findViewById(R.id.alphaIndicator)).getChildAt(2).performClick();
        idle();
        while (shadowOf(main).getNextStartedActivity() != null) {
            // what the start itself opened
        }
        return main;
    }
}
