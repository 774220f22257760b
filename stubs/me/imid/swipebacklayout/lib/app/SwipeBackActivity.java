// Stand-in for SwipeBackLayout's SwipeBackActivity (not served): an AppCompatActivity; the app calls no swipe member.
package me.imid.swipebacklayout.lib.app;

import android.support.v7.app.AppCompatActivity;

public class SwipeBackActivity extends AppCompatActivity {
}
