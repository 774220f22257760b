/*
 * Binds the search screen's six views to the activity's fields by resource id, failing if any id
 * is missing from the source, and reset clears them again. No click listeners are attached here;
 * the activity wires its own in setListeners.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class SearchActivityActivity$$ViewInjector<T extends SearchActivityActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_main_back, "field 'ivBack'");
        target.ivBack = finder.castView(view, R.id.search_main_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.iv_voice, "field 'ivVoice'");
        target.ivVoice = finder.castView(view, R.id.iv_voice, "field 'ivVoice'");
        view = finder.findRequiredView(source, R.id.search_main_intput, "field 'etInput'");
        target.etInput = finder.castView(view, R.id.search_main_intput, "field 'etInput'");
        view = finder.findRequiredView(source, R.id.search_main_recyclerview, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.search_main_recyclerview, "field 'recyclerView'");
        // lin_content is the panel whose visibility the activity switches to show or hide the
        // results.
        view = finder.findRequiredView(source, R.id.search_classify_lin_content, "field 'lin_content'");
        target.lin_content = finder.castView(view, R.id.search_classify_lin_content, "field 'lin_content'");
        view = finder.findRequiredView(source, R.id.search_main_classify_name, "field 'classify_name'");
        target.classify_name = finder.castView(view, R.id.search_main_classify_name, "field 'classify_name'");
    }

    /**
     * Nulling the fields releases the views, so any use of them afterwards fails instead of
     * touching a discarded layout.
     */
    @Override public void reset(T target) {
        target.ivBack = null;
        target.ivVoice = null;
        target.etInput = null;
        target.recyclerView = null;
        target.lin_content = null;
        target.classify_name = null;
    }
}
