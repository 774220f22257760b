/*
 * Binds BeinHoneyCardActivity's four views by resource id, casting each to its field type and
 * storing it on target. The back button, tv_right and the card image also get listeners that pass
 * clicks to target.onViewClicked, while the title is bound without one. reset nulls the same four
 * fields.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class BeinHoneyCardActivity$$ViewInjector<T extends BeinHoneyCardActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops a click that follows another too closely, so a fast double
        // tap starts one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_honey_card, "field 'ivHoneyCard' and method 'onViewClicked'");
        target.ivHoneyCard = (ImageView) finder.castView(view, R.id.iv_honey_card, "field 'ivHoneyCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.back = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivHoneyCard = null;
    }
}
