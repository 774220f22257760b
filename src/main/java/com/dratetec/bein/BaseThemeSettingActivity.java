package com.dratetec.bein;

import android.support.v7.app.AppCompatActivity;

/** The main screen's base: an AppCompat activity under the app's AppCompat theme. */
public class BaseThemeSettingActivity extends AppCompatActivity {
}
