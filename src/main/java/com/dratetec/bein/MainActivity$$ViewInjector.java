/*
 * Binds the bottom menu views of MainActivity and sends their clicks to it. inject looks up five
 * required views in the source and stores two of them in the target's bottomMenu and linMarker
 * fields. It routes clicks on all five views to target.onClick through debouncing listeners. reset
 * sets those two fields back to null so the activity lets go of the views.
 */
package com.dratetec.bein;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewInjector<T extends com.dratetec.bein.MainActivity> implements ButterKnife.Injector<T> {

    @Override 
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and the method that depend on this id, so that
        // ButterKnife can report which binding failed when the view is missing.
        view = finder.findRequiredView(source, R.id.bein_main_bottom_menu, "field 'bottomMenu' and method 'onClick'");
        target.bottomMenu = (FrameLayout) finder.castView(view, R.id.bein_main_bottom_menu, "field 'bottomMenu'");
        // Because this is a DebouncingOnClickListener, ButterKnife drops rapid repeated taps. The
        // tapped view is passed on so that onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.pop_window_main_bottom_marker, "field 'linMarker' and method 'onClick'");
        target.linMarker = (LinearLayout) finder.castView(view, R.id.pop_window_main_bottom_marker, "field 'linMarker'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onClick(v);
          }
        });
        // These last three views are wired for clicks only, and the activity keeps no field for
        // them.
        view = finder.findRequiredView(source, R.id.pop_window_main_bottom_line, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.pop_window_main_bottom_business, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onClick(v);
          }
        });
        view = finder.findRequiredView(source, R.id.pop_window_main_bottom_scan, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View v) {
            target.onClick(v);
          }
        });
    }

    /**
     * Only the two fields that inject assigned are cleared here.
     */
    @Override public void reset(T target) {
        target.bottomMenu = null;
        target.linMarker = null;
    }
}
