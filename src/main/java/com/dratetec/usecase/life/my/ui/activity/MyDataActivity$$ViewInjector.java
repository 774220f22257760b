/*
 * Binds the views of the profile-editing screen into the activity's fields and connects its
 * tappable views to one handler. inject finds each view by resource id in the given source through
 * the Finder, casts it to the field's type and stores it on the target. Five of these views also
 * get a debouncing listener that forwards to target.onClick, which tells them apart by view id.
 * reset nulls the same fifteen fields that inject fills.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.view.DrateTecRecycler;

public class MyDataActivity$$ViewInjector<T extends MyDataActivity> implements ButterKnife.Injector<T> {
  /**
   * Each description string names the field, and the method where there is one, so a failed lookup
   * or cast reports which binding broke. One local view variable is reused for every lookup, so
   * each listener has to be attached right after its own lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.my_all, "field 'myAll'");
    target.myAll = (LinearLayout) finder.castView(view, R.id.my_all, "field 'myAll'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener filters rapid repeat taps. The back, avatar, confirm, birthday and
    // QR views all share target.onClick, which switches on the view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_iconUrl, "field 'ivIconUrl' and method 'onClick'");
    target.ivIconUrl = (ImageView) finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (DrateTecRecycler) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onClick'");
    target.ivOk = (ImageView) finder.castView(view, R.id.iv_ok, "field 'ivOk'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = (TextView) finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.et_nick, "field 'etNick'");
    target.etNick = (EditText) finder.castView(view, R.id.et_nick, "field 'etNick'");
    view = finder.findRequiredView(source, R.id.et_bio, "field 'etBio'");
    target.etBio = (EditText) finder.castView(view, R.id.et_bio, "field 'etBio'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onClick'");
    target.tvBirthday = (TextView) finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = (TextView) finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.rb_male, "field 'rbMale'");
    target.rbMale = (RadioButton) finder.castView(view, R.id.rb_male, "field 'rbMale'");
    view = finder.findRequiredView(source, R.id.rb_female, "field 'rbFemale'");
    target.rbFemale = (RadioButton) finder.castView(view, R.id.rb_female, "field 'rbFemale'");
    view = finder.findRequiredView(source, R.id.rb_unknown, "field 'rbUnknown'");
    target.rbUnknown = (RadioButton) finder.castView(view, R.id.rb_unknown, "field 'rbUnknown'");
    // The radio group is bound here only as a field; the activity attaches its checked-change
    // listener itself.
    view = finder.findRequiredView(source, R.id.rg, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(view, R.id.rg, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.my_code_pop, "field 'code_pop' and method 'onClick'");
    target.code_pop = (ImageView) finder.castView(view, R.id.my_code_pop, "field 'code_pop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick(view);
        }
      });
  }

  /**
   * Only the field references are dropped, so the target stops holding the views; the click
   * listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.myAll = null;
    target.ivBack = null;
    target.ivIconUrl = null;
    target.recycler = null;
    target.ivOk = null;
    target.tvUsername = null;
    target.etNick = null;
    target.etBio = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rbUnknown = null;
    target.radioGroup = null;
    target.code_pop = null;
  }
}
