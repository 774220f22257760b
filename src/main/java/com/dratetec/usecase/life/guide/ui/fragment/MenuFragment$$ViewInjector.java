/*
 * Binds MenuFragment's required list view into its listview field on inject and clears that field
 * on reset, so the field is only valid between the two calls.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class MenuFragment$$ViewInjector<T extends MenuFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    }

    @Override
    public void reset(T target) {
        target.listview = null;
    }
}
