/*
 * Binds the four views of one honey card row to an InfoHoneyCardAdapter.ViewHolder and clears them
 * again. inject finds each id under the source, casts it to the field's type and stores it on the
 * target. reset nulls the same four fields so the holder no longer references the row's views.
 */
package com.dratetec.usecase.life.my.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class InfoHoneyCardAdapter$ViewHolder$$ViewInjector<T extends InfoHoneyCardAdapter.ViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the row
    // layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
    target.ivImageUrl = finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_menu, "field 'tvMenu'");
    target.tvMenu = finder.castView(view, R.id.tv_menu, "field 'tvMenu'");
    view = finder.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrcode'");
    target.btnQrcode = finder.castView(view, R.id.btn_qrcode, "field 'btnQrcode'");
  }

  @Override public void reset(T target) {
    target.ivImageUrl = null;
    target.tvName = null;
    target.tvMenu = null;
    target.btnQrcode = null;
  }
}
