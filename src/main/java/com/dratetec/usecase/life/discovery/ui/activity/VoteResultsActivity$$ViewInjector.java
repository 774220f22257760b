/*
 * Binds the voting results screen's views by resource id onto the activity's package-visible
 * fields, and wires the back button to onViewClicked. inject must run after the layout is set so
 * every id can be found. reset clears the same six fields to drop the view references.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class VoteResultsActivity$$ViewInjector<T extends com.dratetec.usecase.life.discovery.ui.activity.VoteResultsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, quoting the description in its
    // message. A layout missing any of these ids therefore fails at inject time rather than later.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached before view is reassigned below, so it lands on the back button.
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconurl'");
    target.ivIconurl = finder.castView(view, R.id.iv_iconUrl, "field 'ivIconurl'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
    target.tvNick = finder.castView(view, R.id.tv_nick, "field 'tvNick'");
    view = finder.findRequiredView(source, R.id.rec_voting_results, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rec_voting_results, "field 'recyclerView'");
  }

  @Override public void reset(T target) {
    target.back = null;
    target.ivImageUrl = null;
    target.ivIconurl = null;
    target.tvTitle = null;
    target.tvNick = null;
    target.recyclerView = null;
  }
}
