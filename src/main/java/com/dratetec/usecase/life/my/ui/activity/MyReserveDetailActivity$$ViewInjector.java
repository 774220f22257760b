/*
 * Binds the views of MyReserveDetailActivity's layout to its fields and hooks four of its views to
 * its onClick method. ButterKnife.inject in the activity calls inject with a Finder and a source
 * to search, after setContentView, and every lookup must succeed or inject stops with an
 * exception. reset undoes only the field part: it sets each bound field back to null but leaves
 * the click listeners on the views.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;

/**
 * The bound on T gives typed access to the activity, and sharing its package lets this class write
 * the activity's package-private fields directly.
 */
public class MyReserveDetailActivity$$ViewInjector<T extends com.dratetec.usecase.life.my.ui.activity.MyReserveDetailActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Each field takes two steps. findRequiredView finds the id in source and throws, using the
     * quoted description, if the view is missing. castView then casts it to the field's declared
     * type, so a layout view of the wrong class also fails here. One local view is reused for
     * every lookup.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_url, "field 'ivUrl'");
        target.ivUrl = finder.castView(view, R.id.activity_my_reserve_detail_url, "field 'ivUrl'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_bname, "field 'tvBname'");
        target.tvBname = finder.castView(view, R.id.activity_my_reserve_detail_bname, "field 'tvBname'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_grade, "field 'ivGrade'");
        target.ivGrade = finder.castView(view, R.id.activity_my_reserve_detail_grade, "field 'ivGrade'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_date, "field 'tvReserveTime'");
        target.tvReserveTime = finder.castView(view, R.id.activity_my_reserve_detail_date, "field 'tvReserveTime'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_seat_type, "field 'tvSeatType'");
        target.tvSeatType = finder.castView(view, R.id.activity_my_reserve_detail_seat_type, "field 'tvSeatType'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_seat_name, "field 'tvSeatName'");
        target.tvSeatName = finder.castView(view, R.id.activity_my_reserve_detail_seat_name, "field 'tvSeatName'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_seat_num, "field 'tvSeatNum'");
        target.tvSeatNum = finder.castView(view, R.id.activity_my_reserve_detail_seat_num, "field 'tvSeatNum'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_seat_price, "field 'tvSeatPrice'");
        target.tvSeatPrice = finder.castView(view, R.id.activity_my_reserve_detail_seat_price, "field 'tvSeatPrice'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_self_name, "field 'tvReserveName'");
        target.tvReserveName = finder.castView(view, R.id.activity_my_reserve_detail_self_name, "field 'tvReserveName'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_self_phone, "field 'tvReservePhone'");
        target.tvReservePhone = finder.castView(view, R.id.activity_my_reserve_detail_self_phone, "field 'tvReservePhone'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_self_num, "field 'tvReserveNum'");
        target.tvReserveNum = finder.castView(view, R.id.activity_my_reserve_detail_self_num, "field 'tvReserveNum'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_self_time, "field 'tvComeTime'");
        target.tvComeTime = finder.castView(view, R.id.activity_my_reserve_detail_self_time, "field 'tvComeTime'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_self_need, "field 'tvReserveNeed'");
        target.tvReserveNeed = finder.castView(view, R.id.activity_my_reserve_detail_self_need, "field 'tvReserveNeed'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.activity_my_reserve_detail_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_shop_address, "field 'tvShopAddress'");
        target.tvShopAddress = finder.castView(view, R.id.activity_my_reserve_detail_shop_address, "field 'tvShopAddress'");
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_seat_nameorid, "field 'tvSeatNameOrId'");
        target.tvSeatNameOrId = finder.castView(view, R.id.activity_my_reserve_detail_seat_nameorid, "field 'tvSeatNameOrId'");
        // linMinPrice is the price row as a whole, so the activity can hide it with one call when
        // the seat type is "1".
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_lin_price, "field 'linMinPrice'");
        target.linMinPrice = finder.castView(view, R.id.activity_my_reserve_detail_lin_price, "field 'linMinPrice'");
        // linLayout is the root container, which the activity uses as the anchor for its cancel
        // popup.
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail, "field 'linLayout'");
        target.linLayout = finder.castView(view, R.id.activity_my_reserve_detail, "field 'linLayout'");

        // The four click targets below all forward to the same target.onClick, which tells them
        // apart by view id. The description "method 'onClick'" appears in the exception if the
        // view is missing.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener ignores further clicks until the main looper re-enables it, so
        // a fast double tap on back or cancel produces one onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(android.view.View view) {
                // target is a final parameter so this anonymous listener can capture it for later
                // clicks.
                target.onClick(view);
            }});

        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_iv_phone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }});

        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_iv_position, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }});

        // The cancel view opens the bottom popup of cancel reasons, not the cancel request
        // directly.
        view = finder.findRequiredView(source, R.id.activity_my_reserve_detail_cancel, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }});
    }
    /**
     * reset nulls all 19 fields that inject set, after which any activity code that touches those
     * fields would get null.
     */
    @Override
    public void reset(T target ) {
        target.tvTitle = null;
        target.ivUrl = null;
        target.tvBname = null;
        target.ivGrade = null;
        target.tvReserveTime = null;
        target.tvSeatType = null;
        target.tvSeatName = null;
        target.tvSeatNum = null;
        target.tvSeatPrice = null;
        target.tvReserveName = null;
        target.tvReservePhone = null;
        target.tvReserveNum = null;
        target.tvComeTime = null;
        target.tvReserveNeed = null;
        target.tvShopName = null;
        target.tvShopAddress = null;
        target.tvSeatNameOrId = null;
        target.linMinPrice = null;
        target.linLayout=null;
    }
}
