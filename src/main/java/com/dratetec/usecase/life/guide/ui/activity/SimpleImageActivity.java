/*
 * Opens full-screen pictures in one of two modes, chosen by the "frIndex" extra. In dish mode it
 * hides its own pager and gives an ImageTextPagerFragment a copy of the extras, with "pos" wrapped
 * into range. Otherwise it fills the pager with one ImageView per address in "datas", loaded by
 * Glide, and opens at the wrapped "pos".
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.guide.ui.fragment.ImageTextPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures. "frIndex" ImageTextPagerFragment.INDEX (3) pages through the dishes in
 * "recommendItem"; otherwise it pages through the image addresses in "datas". Both open at "pos"
 * (a gallery's endless position is wrapped onto the list); a tap on a picture closes the screen.
 */
public class SimpleImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide_activity_simple_image);
        // Missing extras become an empty Bundle. Its getInt returns 0 and its lists return null,
        // so the screen opens in image mode with no pages.
        Bundle bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        if (bundle.getInt("frIndex") == ImageTextPagerFragment.INDEX) {
            pager.setVisibility(View.GONE);
            List<?> items = (List<?>) bundle.getSerializable("recommendItem");
            int size = items == null ? 0 : items.size();
            // The copy keeps every other extra, "recommendItem" included, for the fragment; only
            // "pos" is overwritten.
            Bundle args = new Bundle(bundle);
            // Example: pos 7 over 3 dishes becomes 1. An empty or missing list gives 0, which
            // keeps the modulo from dividing by zero.
            args.putInt("pos", size == 0 ? 0 : bundle.getInt("pos") % size);
            ImageTextPagerFragment fragment = new ImageTextPagerFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
        } else {
            final ArrayList<String> datas = bundle.getStringArrayList("datas") == null
                    ? new ArrayList<String>() : bundle.getStringArrayList("datas");
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return datas.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // Each page's key object is its ImageView, because instantiateItem returns the
                    // view itself.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView imageView = new ImageView(SimpleImageActivity.this);
                    Glide.with(SimpleImageActivity.this).load(datas.get(position)).into(imageView);
                    // A tap on any picture closes the whole screen.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    container.addView(imageView);
                    return imageView;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    // Removes the page's view when the pager drops it, undoing the addView in
                    // instantiateItem.
                    container.removeView((View) object);
                }
            });
            int pos = bundle.getInt("pos");
            // Same wrapping as dish mode: pos 5 with 2 addresses opens page 1.
            pager.setCurrentItem(datas.isEmpty() ? 0 : pos % datas.size());
        }
    }
}
