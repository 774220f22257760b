/*
 * Binds the purchase-list screen's six views to the activity's fields by resource id, and sends
 * clicks on the back icon and the order button to the activity's onViewClicked. The reset method
 * nulls the same fields. findRequiredView fails with the quoted description when the layout lacks
 * an id.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecListView;

public class OtherBuyListActivity$$ViewInjector<T extends OtherBuyListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_bottom_price, "field 'tv_bottom_price'");
        target.tv_bottom_price = finder.castView(view, R.id.tv_bottom_price, "field 'tv_bottom_price'");
        // This listener shares onViewClicked with the back icon, and that method tells the two
        // apart by view id.
        view = finder.findRequiredView(source, R.id.tv_bottom_order, "field 'tv_bottom_order' and method 'onViewClicked'");
        target.tv_bottom_order = finder.castView(view, R.id.tv_bottom_order, "field 'tv_bottom_order'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_all_rl, "field 'bottom_all_rl'");
        target.bottom_all_rl = finder.castView(view, R.id.bottom_all_rl, "field 'bottom_all_rl'");
    }

    /**
     * Clears exactly the fields that inject assigned, so the activity no longer refers to the
     * views.
     */
    @Override public void reset(final T target) {
        target.back = null;
        target.tvTitle = null;
        target.listview = null;
        target.tv_bottom_price = null;
        target.tv_bottom_order = null;
        target.bottom_all_rl = null;
    }
}
