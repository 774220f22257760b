/*
 * Binds the recycler view and swipe layout of a SmallVideoFragment from its inflated layout, and
 * clears them again when ButterKnife.reset is called.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SmallVideoFragment$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.fragment.SmallVideoFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails, naming the quoted field, if the id is absent, and castView checks
     * the view type before the field is assigned.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    }

    /**
     * Nulling the fields is what the fragment's later callbacks test for when they check
     * swipeRefreshLayout against null.
     */
    @Override public void reset(T target) {
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
