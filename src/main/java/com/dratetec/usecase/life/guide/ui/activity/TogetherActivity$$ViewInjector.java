/*
 * Binds the activity's views by resource id into its fields, sends clicks on four of them to a
 * single handler, and clears those fields again on reset. ButterKnife.inject calls inject once the
 * layout is set, so every id looked up here must exist in that layout. Each binding does the same
 * three steps: look up the view, cast it, and assign it. The shared local view is reused, so each
 * click listener goes on the view found just before it.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.tagview.TagCloudLayout;

public class TogetherActivity$$ViewInjector<T extends com.dratetec.usecase.life.guide.ui.activity.TogetherActivity> implements ButterKnife.Injector<T> {
    /**
     * Each findRequiredView fails with the quoted field description if the id is absent from
     * source. A layout edit that drops one of these ids therefore breaks the screen when it opens,
     * instead of leaving a null field.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops extra taps that arrive before the first one is handled. It
        // passes the clicked view on, so onViewClicked can tell the four views apart by id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ivIconUrl, "field 'ivIconUrl'");
        target.ivIconUrl = (ImageView) finder.castView(view, R.id.ivIconUrl, "field 'ivIconUrl'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // The time icon, the add icon and the confirm button reuse the same handler; only the id
        // of p0 differs.
        view = finder.findRequiredView(source, R.id.iv_time, "field 'ivTime' and method 'onViewClicked'");
        target.ivTime = (ImageView) finder.castView(view, R.id.iv_time, "field 'ivTime'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.lin_add, "field 'linAdd'");
        target.linAdd = (LinearLayout) finder.castView(view, R.id.lin_add, "field 'linAdd'");
        view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
        target.tvAdd = (TextView) finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        // castView fails if the view at this id is not a TagCloudLayout, so the field type and the
        // layout element must agree.
        view = finder.findRequiredView(source, R.id.activity_together_tag_list, "field 'tagList'");
        target.tagList = (TagCloudLayout) finder.castView(view, R.id.activity_together_tag_list, "field 'tagList'");
        view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
        target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Sets every injected field back to null; the click listeners attached in inject stay on their
     * views.
     */
    @Override public void reset(T target) {
        target.ivImageUrl = null;
        target.back = null;
        target.ivIconUrl = null;
        target.tvTitle = null;
        target.tvAddress = null;
        target.ivTime = null;
        target.tvTime = null;
        target.ivAdd = null;
        target.linAdd = null;
        target.tvAdd = null;
        target.tagList = null;
        target.btnOk = null;
    }
}
