/*
 * Binds the six view fields of a FocusAdapter row holder to the views with the matching ids in the
 * given source, casting each found view to its field's type. A missing id makes the lookup fail
 * with the quoted field description. reset clears the fields afterwards.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class FocusAdapter$ViewHolder$$ViewInjector<T extends FocusAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * The same local view is reused for each lookup before its cast result is stored in the
     * target.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'");
        target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
        view = (View) finder.findRequiredView(source, R.id.item_right, "field 'itemRight'");
        target.itemRight = finder.castView(view, R.id.item_right, "field 'itemRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconUrl'");
        target.ivIconUrl = finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.item_left, "field 'itemLeft'");
        target.itemLeft = finder.castView(view, R.id.item_left, "field 'itemLeft'");
        view = (View) finder.findRequiredView(source, R.id.sll_main, "field 'sllMain'");
        target.sllMain = finder.castView(view, R.id.sll_main, "field 'sllMain'");
    }

    /**
     * Sets every field filled by inject back to null, so the holder keeps no reference to the
     * row's views once unbound.
     */
    @Override public void reset(T target) {
        target.tvDelete = null;
        target.itemRight = null;
        target.ivIconUrl = null;
        target.tvName = null;
        target.itemLeft = null;
        target.sllMain = null;
    }
}
