/*
 * Wires the fans screen's search box and pull-to-refresh list into the fragment's package-visible
 * fields, and empties them again. ButterKnife.inject in onCreateView runs inject and
 * ButterKnife.reset in onDestroyView runs reset, so the fields refer to views only between those
 * calls.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;

public class ContactsFragment$$ViewInjector<T extends ContactsFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
        target.mPullToRefreshListView = finder.castView(view, R.id.pull_to_refresh_list_view, "field 'mPullToRefreshListView'");
    }

    @Override public void reset(T target) {
        target.etSearch = null;
        target.mPullToRefreshListView = null;
    }
}
