/*
 * Fills the six view fields of NectarListAdapter.ViewHolder from a row layout and clears them
 * again; ButterKnife.inject(this, view) in the holder's constructor is what reaches inject. Each
 * step finds a view by id and casts it to the field's declared type.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class NectarListAdapter$ViewHolder$$ViewInjector<T extends NectarListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from the
        // source view, so all six ids must exist in the row layout; castView then casts to the
        // target field's type, for example Button for btnGet.
        view = finder.findRequiredView(source, R.id.bein_square_home_ver_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.bein_square_home_ver_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.bein_square_home_ver_redicon, "field 'redIcon'");
        target.redIcon = finder.castView(view, R.id.bein_square_home_ver_redicon, "field 'redIcon'");
        view = finder.findRequiredView(source, R.id.bein_square_home_ver_nick, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.bein_square_home_ver_nick, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.bein_square_home_ver_bio, "field 'tvTitleSub'");
        target.tvTitleSub = finder.castView(view, R.id.bein_square_home_ver_bio, "field 'tvTitleSub'");
        view = finder.findRequiredView(source, R.id.bein_square_home_ver_follow, "field 'btnFollow'");
        target.btnFollow = finder.castView(view, R.id.bein_square_home_ver_follow, "field 'btnFollow'");
        view = finder.findRequiredView(source, R.id.bein_square_home_ver_get, "field 'btnGet'");
        target.btnGet = finder.castView(view, R.id.bein_square_home_ver_get, "field 'btnGet'");
    }

    /**
     * Sets every field back to null so the holder no longer references the row's views.
     */
    @Override public void reset(T target) {
        target.ivIcon = null;
        target.redIcon = null;
        target.tvTitle = null;
        target.tvTitleSub = null;
        target.btnFollow = null;
        target.btnGet = null;
    }
}
