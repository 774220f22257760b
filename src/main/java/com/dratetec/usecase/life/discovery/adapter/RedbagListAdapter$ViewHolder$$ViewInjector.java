/*
 * Copies the six views of one red-bag list row into the fields of a RedbagListAdapter.ViewHolder.
 * ButterKnife.inject in the holder's constructor finds this class by its name and calls inject.
 * reset clears the same fields.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class RedbagListAdapter$ViewHolder$$ViewInjector<T extends RedbagListAdapter.ViewHolder> implements ButterKnife.Injector<T> {
    /**
     * Each id is looked up with findRequiredView, so a row layout missing any of the six ids makes
     * injection fail instead of leaving a null field. castView then checks each view against the
     * field's declared type.
     */
    public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.bein_square_home_ver_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_redicon, "field 'redIcon'");
        target.redIcon = (ImageView) finder.castView(view, R.id.bein_square_home_ver_redicon, "field 'redIcon'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_nick, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.bein_square_home_ver_nick, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_bio, "field 'tvTitleSub'");
        target.tvTitleSub = (TextView) finder.castView(view, R.id.bein_square_home_ver_bio, "field 'tvTitleSub'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_follow, "field 'btnFollow'");
        target.btnFollow = (Button) finder.castView(view, R.id.bein_square_home_ver_follow, "field 'btnFollow'");
        view = (View) finder.findRequiredView(source, R.id.bein_square_home_ver_get, "field 'btnGet'");
        target.btnGet = (Button) finder.castView(view, R.id.bein_square_home_ver_get, "field 'btnGet'");
    }

    /**
     * Sets every injected field back to null so the holder no longer refers to the row's views.
     */
    public void reset(T target) {
        target.ivIcon = null;
        target.redIcon = null;
        target.tvTitle = null;
        target.tvTitleSub = null;
        target.btnFollow = null;
        target.btnGet = null;
    }
}
