/*
 * Builds a swipeable intro screen in code, with no layout file: a ViewPager whose inline adapter
 * makes one full-screen, centre-cropped picture a page from PAGES, and adds a button to the last
 * page only. The button calls enter(), which starts the package's launch activity unless the
 * intent's "type" extra is "2", and finishes this screen either way, so back does not return here.
 */
package com.dratetec.bein;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The welcome pages: swipe through the pictures; the last page's button enters the app, or, when
 * opened from the settings (extra "type" = "2"), just goes back there.
 */
public class WelcomeActivity extends AppCompatActivity {
    private static final int[] PAGES = {R.drawable.bein_welcome_1, R.drawable.bein_welcome_2,
            R.drawable.bein_welcome_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager pager = new ViewPager(this);
        // An id lets the pager's saved state, such as its current page, be restored when the
        // activity is recreated.
        pager.setId(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(WelcomeActivity.this);
                ImageView image = new ImageView(WelcomeActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(PAGES[position]);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                if (position == PAGES.length - 1) {
                    Button enter = new Button(WelcomeActivity.this);
                    enter.setText("立即体验");
                    enter.setTextColor(Color.WHITE);
                    enter.setBackgroundColor(Color.parseColor("#333333"));
                    enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            enter();
                        }
                    });
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                    // 48 dp converted to pixels; e.g. a density of 2.0 gives a 96 px gap from the
                    // bottom edge.
                    lp.bottomMargin = (int) (48 * getResources().getDisplayMetrics().density);
                    page.addView(enter, lp);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the pager's offscreen range are dropped here and rebuilt by
                // instantiateItem when the user swipes back.
                container.removeView((View) object);
            }
        });
        setContentView(pager);
    }

    private void enter() {
        // Opened from the settings with type "2", there is nothing to launch; any other value, or
        // no extra at all, starts the app's launch activity first.
        if (!"2".equals(getIntent().getStringExtra("type"))) {
            Intent main = getPackageManager().getLaunchIntentForPackage(getPackageName());
            // getLaunchIntentForPackage returns null when the package declares no launcher
            // activity, and the start is then skipped.
            if (main != null) {
                startActivity(main);
            }
        }
        finish();
    }
}
