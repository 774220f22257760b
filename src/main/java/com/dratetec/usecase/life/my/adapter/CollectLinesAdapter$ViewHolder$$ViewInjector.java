/*
 * Binds the nine row views of a collection item to the matching fields of a
 * CollectLinesAdapter.ViewHolder, and clears them again. When ButterKnife.inject is called on a
 * holder of that type, inject runs with the row view as the source. reset undoes the binding by
 * nulling each field. The ids here are the same ones named by the holder's @InjectView
 * annotations, so the two lists must change together.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class CollectLinesAdapter$ViewHolder$$ViewInjector<T extends CollectLinesAdapter.ViewHolder> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Holds each looked-up view only until it is cast; the same variable is reused for all
        // nine fields.
        View view;
        // If the layout lacks the id, findRequiredView throws, and the quoted field name goes into
        // the message. A missing view therefore stops the row from being built instead of leaving
        // a null field. castView fails the same way when the view is not of the declared type.
        view = finder.findRequiredView(source, R.id.item_collect_topic_image, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.item_collect_topic_image, "field 'ivImageUrl'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_icon, "field 'ivIcon'");
        target.ivIcon = (ImageView) finder.castView(view, R.id.item_collect_topic_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_insider, "field 'ivInsider'");
        target.ivInsider = (ImageView) finder.castView(view, R.id.item_collect_topic_insider, "field 'ivInsider'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_cb, "field 'cb'");
        target.cb = (CheckBox) finder.castView(view, R.id.item_collect_topic_cb, "field 'cb'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.item_collect_topic_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_nick, "field 'tvNick'");
        target.tvNick = (TextView) finder.castView(view, R.id.item_collect_topic_nick, "field 'tvNick'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_address, "field 'tvAddress'");
        target.tvAddress = (TextView) finder.castView(view, R.id.item_collect_topic_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.item_collect_topic_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.item_collect_topic_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.bein_collect_topic_item_lin, "field 'linItem'");
        target.linItem = (LinearLayout) finder.castView(view, R.id.bein_collect_topic_item_lin, "field 'linItem'");
    }

    @Override
    public void reset(T target) {
        // Each field is set to null, so the holder no longer references the row's views. The
        // fields stay empty until inject runs again.
        target.ivImageUrl = null;
        target.ivIcon = null;
        target.ivInsider = null;
        target.cb = null;
        target.tvContent = null;
        target.tvNick = null;
        target.tvAddress = null;
        target.tvTime = null;
        target.linItem = null;
    }

}
