/*
 * Binds the reserve seat detail screen's views to the activity's fields and sends clicks from its
 * confirm and back views to the activity's onClick. inject finds each view by resource id in the
 * given source, casts it to the field's type and assigns it, then attaches debouncing listeners to
 * the two clickable views. reset nulls the same six fields so the activity stops holding the
 * views.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

public class ReserveSeatDetailActivity$$ViewInjector<T extends ReserveSeatDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // names the field or method in that failure message.
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_url, "field 'iamgeUrl'");
        target.iamgeUrl = finder.castView(view, R.id.activity_reserve_seat_detail_url, "field 'iamgeUrl'");
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.activity_reserve_seat_detail_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.activity_reserve_seat_detail_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_price, "field 'tvMinPrice'");
        target.tvMinPrice = finder.castView(view, R.id.activity_reserve_seat_detail_price, "field 'tvMinPrice'");
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_reserve, "field 'tvreserve'");
        target.tvreserve = finder.castView(view, R.id.activity_reserve_seat_detail_reserve, "field 'tvreserve'");
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_ok, "field 'btnOK' and method 'onClick'");
        target.btnOK = finder.castView(view, R.id.activity_reserve_seat_detail_ok, "field 'btnOK'");
        // A debouncing listener drops a click that follows another too closely, so one quick
        // double tap on confirm yields a single onClick and a single posted event.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        // The back view has no field, so only its click handler is attached and reset has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.activity_reserve_seat_detail_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override public void reset(T target) {
        target.iamgeUrl = null;
        target.tvName = null;
        target.tvNum = null;
        target.tvMinPrice = null;
        target.tvreserve = null;
        target.btnOK = null;
    }
}
