/*
 * Connects the thirteen @InjectView fields of PersonPageActivity to views in its layout, and later
 * clears them. inject looks up each view by its resource id and casts it to the field's type.
 * reset sets the same fields back to null. Both methods must be kept in step with the annotated
 * fields of the activity.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.youth.banner.Banner;

/**
 * The type bound lets this injector write straight to the activity's package-private view fields.
 */
public class PersonPageActivity$$ViewInjector<T extends PersonPageActivity> implements ButterKnife.Injector<T> {
  /**
   * For each field, findRequiredView looks the id up in source and fails with the quoted field
   * description if the id is missing. castView then converts the view to the field's declared
   * type, for example Banner for ivBanner. ButterKnife.inject in onCreate must run before any
   * listener touches these fields.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bein_person_pager_banner, "field 'ivBanner'");
    target.ivBanner = finder.castView(view, R.id.bein_person_pager_banner, "field 'ivBanner'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.bein_person_pager_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_v, "field 'ivInsider'");
    target.ivInsider = finder.castView(view, R.id.bein_person_pager_v, "field 'ivInsider'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.bein_person_pager_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_follow_count, "field 'tvFollowCount'");
    target.tvFollowCount = finder.castView(view, R.id.bein_person_pager_follow_count, "field 'tvFollowCount'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_fans_count, "field 'tvFansCount'");
    target.tvFansCount = finder.castView(view, R.id.bein_person_pager_fans_count, "field 'tvFansCount'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_follow, "field 'btnFollow'");
    target.btnFollow = finder.castView(view, R.id.bein_person_pager_follow, "field 'btnFollow'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_letter, "field 'btnLetter'");
    target.btnLetter = finder.castView(view, R.id.bein_person_pager_letter, "field 'btnLetter'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.bein_person_pager_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.bein_person_pager_bio, "field 'tvBio'");
    target.tvBio = finder.castView(view, R.id.bein_person_pager_bio, "field 'tvBio'");
    view = finder.findRequiredView(source, R.id.rl_goto_store, "field 'rlGoStore'");
    target.rlGoStore = finder.castView(view, R.id.rl_goto_store, "field 'rlGoStore'");
    view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tvStoreName'");
    target.tvStoreName = finder.castView(view, R.id.tv_store_name, "field 'tvStoreName'");
    view = finder.findRequiredView(source, R.id.bt_gointo_button, "field 'btGoin'");
    target.btGoin = finder.castView(view, R.id.bt_gointo_button, "field 'btGoin'");
  }

  /**
   * Clears exactly the fields that inject set, in the same order, so the activity stops referring
   * to its views.
   */
  @Override public void reset(T target) {
    target.ivBanner = null;
    target.ivIcon = null;
    target.ivInsider = null;
    target.tvName = null;
    target.tvFollowCount = null;
    target.tvFansCount = null;
    target.btnFollow = null;
    target.btnLetter = null;
    target.btnEdit = null;
    target.tvBio = null;
    target.rlGoStore = null;
    target.tvStoreName = null;
    target.btGoin = null;
  }
}
