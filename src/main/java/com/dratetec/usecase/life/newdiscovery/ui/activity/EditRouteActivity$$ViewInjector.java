/*
 * Binds the edit-route screen's views to the activity's fields and sends its four clickable views
 * to the activity's one onClick method. inject finds each id through the finder, casts the view to
 * the field's type and stores it. reset sets those fields back to null. inject has to run before
 * the activity reads any of these fields.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class EditRouteActivity$$ViewInjector<T extends com.dratetec.usecase.life.newdiscovery.ui.activity.EditRouteActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field or method in that failure.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing wrapper ignores a repeat click that follows too quickly, then passes the view
    // to onClick, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_edit_route_title, "field 'etTitle'");
    target.etTitle = (EditText) finder.castView(view, R.id.bein_edit_route_title, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.bein_edit_route_title_sub, "field 'etTitleSub'");
    target.etTitleSub = (EditText) finder.castView(view, R.id.bein_edit_route_title_sub, "field 'etTitleSub'");
    view = finder.findRequiredView(source, R.id.bein_edit_route_image, "field 'ivUrl'");
    target.ivUrl = (ImageView) finder.castView(view, R.id.bein_edit_route_image, "field 'ivUrl'");
    view = finder.findRequiredView(source, R.id.bein_edit_route_image_lin, "field 'linImage' and method 'onClick'");
    target.linImage = (LinearLayout) finder.castView(view, R.id.bein_edit_route_image_lin, "field 'linImage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back view and the share row only get click listeners, with no field, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bein_edit_route_lin_pyq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the six fields that inject assigns; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvRight = null;
    target.etTitle = null;
    target.etTitleSub = null;
    target.ivUrl = null;
    target.linImage = null;
  }
}
