/*
 * Binds every view field of InfoActivity1Activity to the view with the matching resource id and
 * sends the clickable ones to its single onViewClicked handler. The activity's onCreate runs
 * inject after setContentView. For each id, inject looks the view up in source, casts it to the
 * field's declared type and stores it on the target, and for twelve of them it also installs a
 * click listener. reset nulls each of those fields again and leaves the listeners on the views as
 * they are.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.view.MyScrollView;

/**
 * Typed on T extends InfoActivity1Activity so one injector serves the activity and any subclass.
 * The field writes reach the activity's package-private fields directly because both classes share
 * this package.
 */
public class InfoActivity1Activity$$ViewInjector<T extends InfoActivity1Activity> implements ButterKnife.Injector<T> {
    /**
     * finder hides how views are looked up in source, whether an activity, a view or a dialog, so
     * the same body serves each of them. target is final because the anonymous click listeners
     * below capture it.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error carrying the quoted description when source has no
        // view with this id, so a missing layout entry shows up here and not later as a null
        // field. castView fails in the same way when the found view is not of the cast type.
        View view = (View) finder.findRequiredView(source, R.id.iv_imageUrl, "field 'ivImageUrl'");
        target.ivImageUrl = (ImageView) finder.castView(view, R.id.iv_imageUrl, "field 'ivImageUrl'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'");
        target.ivPhoto = (ImageView) finder.castView(view2, R.id.iv_photo, "field 'ivPhoto'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'");
        target.tvHead = (TextView) finder.castView(view3, R.id.tv_head, "field 'tvHead'");
        View view4 = (View) finder.findRequiredView(source, R.id.iv_spicalPan, "field 'ivSpicalPan'");
        target.ivSpicalPan = (ImageView) finder.castView(view4, R.id.iv_spicalPan, "field 'ivSpicalPan'");
        View view5 = (View) finder.findRequiredView(source, R.id.iv_isd, "field 'ivIsd'");
        target.ivIsd = (ImageView) finder.castView(view5, R.id.iv_isd, "field 'ivIsd'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
        target.tvGroup = (TextView) finder.castView(view6, R.id.tv_group, "field 'tvGroup'");
        // The description names both the field and onViewClicked because this one view serves both
        // bindings. The same lookup result is reused for the cast and the listener, so the field
        // and the click source are the same object.
        View view7 = (View) finder.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
        target.ivFocus = (ImageView) finder.castView(view7, R.id.iv_focus, "field 'ivFocus'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the pending one has
        // been handled, so a quick double tap calls onViewClicked once. The handler gets the
        // clicked view and tells the sources apart only by its id.
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
        target.tvShopName = (TextView) finder.castView(view8, R.id.tv_shopName, "field 'tvShopName'");
        View view9 = (View) finder.findRequiredView(source, R.id.iv_honey_card, "field 'ivHoneyCard'");
        target.ivHoneyCard = (ImageView) finder.castView(view9, R.id.iv_honey_card, "field 'ivHoneyCard'");
        // The phone view's resource id differs from the field name, so the handler must switch on
        // this id, not on anything derived from the field.
        View view10 = (View) finder.findRequiredView(source, R.id.info_activity_iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = (ImageView) finder.castView(view10, R.id.info_activity_iv_phone, "field 'ivPhone'");
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view11 = (View) finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
        target.ivAddress = (ImageView) finder.castView(view11, R.id.iv_address, "field 'ivAddress'");
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The WebView is only stored here. The activity loads its HTML content once the data
        // request has returned.
        View view12 = (View) finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = (WebView) finder.castView(view12, R.id.wv, "field 'wv'");
        // Cast to MyScrollView and not a plain ScrollView, so the activity can register itself for
        // its scroll callbacks.
        View view13 = (View) finder.findRequiredView(source, R.id.bein_scroll_view, "field 'scrollView'");
        target.scrollView = (MyScrollView) finder.castView(view13, R.id.bein_scroll_view, "field 'scrollView'");
        View view14 = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) finder.castView(view14, R.id.back, "field 'back'");
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collect, like and share icons all feed the same handler. In the activity, the
        // collect and like branches do nothing until the event data has loaded.
        View view15 = (View) finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = (ImageView) finder.castView(view15, R.id.iv_collect, "field 'ivCollect'");
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view16 = (View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = (ImageView) finder.castView(view16, R.id.iv_like, "field 'ivLike'");
        view16.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view17 = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = (ImageView) finder.castView(view17, R.id.iv_share, "field 'ivShare'");
        view17.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The header and title containers get no listener. The title's background is the one the
        // activity's scroll handler recolours.
        View view18 = (View) finder.findRequiredView(source, R.id.lin_top, "field 'linTop'");
        target.linTop = (RelativeLayout) finder.castView(view18, R.id.lin_top, "field 'linTop'");
        View view19 = (View) finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = (LinearLayout) finder.castView(view19, R.id.ll_title, "field 'llTitle'");
        // The back-to-top icon gets its click listener here, but the activity drives its
        // visibility from the scroll position.
        View view20 = (View) finder.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onViewClicked'");
        target.ivTop = (ImageView) finder.castView(view20, R.id.iv_top, "field 'ivTop'");
        view20.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to tvJoinNum the views only display data: none of them gets a listener, and
        // the activity fills them from the server response.
        View view21 = (View) finder.findRequiredView(source, R.id.activity_info_nend_nectar, "field 'tvNendNectar'");
        target.tvNendNectar = (TextView) finder.castView(view21, R.id.activity_info_nend_nectar, "field 'tvNendNectar'");
        View view22 = (View) finder.findRequiredView(source, R.id.activity_info_nend_num, "field 'tvNendNum'");
        target.tvNendNum = (TextView) finder.castView(view22, R.id.activity_info_nend_num, "field 'tvNendNum'");
        View view23 = (View) finder.findRequiredView(source, R.id.activity_info_price, "field 'tvPrice'");
        target.tvPrice = (TextView) finder.castView(view23, R.id.activity_info_price, "field 'tvPrice'");
        View view24 = (View) finder.findRequiredView(source, R.id.activity_info_applyed, "field 'tvApplyed'");
        target.tvApplyed = (TextView) finder.castView(view24, R.id.activity_info_applyed, "field 'tvApplyed'");
        View view25 = (View) finder.findRequiredView(source, R.id.activity_info_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view25, R.id.activity_info_date, "field 'tvDate'");
        View view26 = (View) finder.findRequiredView(source, R.id.activity_info_last_time, "field 'tvLastTime'");
        target.tvLastTime = (TextView) finder.castView(view26, R.id.activity_info_last_time, "field 'tvLastTime'");
        View view27 = (View) finder.findRequiredView(source, R.id.activity_info_activity_stop, "field 'ivIsActivityStop'");
        target.ivIsActivityStop = (ImageView) finder.castView(view27, R.id.activity_info_activity_stop, "field 'ivIsActivityStop'");
        View view28 = (View) finder.findRequiredView(source, R.id.activity_info_notes, "field 'tvNotes'");
        target.tvNotes = (TextView) finder.castView(view28, R.id.activity_info_notes, "field 'tvNotes'");
        View view29 = (View) finder.findRequiredView(source, R.id.activity_info_join_num, "field 'tvJoinNum'");
        target.tvJoinNum = (TextView) finder.castView(view29, R.id.activity_info_join_num, "field 'tvJoinNum'");
        // The found view is cast to GalleryItem, so the layout entry under this id must be that
        // widget or a subclass, otherwise castView fails.
        View view30 = (View) finder.findRequiredView(source, R.id.activity_info_list_gallery, "field 'otherHotList'");
        target.otherHotList = (GalleryItem) finder.castView(view30, R.id.activity_info_list_gallery, "field 'otherHotList'");
        View view31 = (View) finder.findRequiredView(source, R.id.activity_info_activity_lin, "field 'linActivity'");
        target.linActivity = (LinearLayout) finder.castView(view31, R.id.activity_info_activity_lin, "field 'linActivity'");
        View view32 = (View) finder.findRequiredView(source, R.id.activity_info_sign_type, "field 'tvSignType'");
        target.tvSignType = (TextView) finder.castView(view32, R.id.activity_info_sign_type, "field 'tvSignType'");
        View view33 = (View) finder.findRequiredView(source, R.id.activity_info_address, "field 'tvAcAddress'");
        target.tvAcAddress = (TextView) finder.castView(view33, R.id.activity_info_address, "field 'tvAcAddress'");
        // A LinearLayout acts as the sign-up button. The activity toggles its clickable flag, and
        // while it is not clickable, touches on it do not reach this listener.
        View view34 = (View) finder.findRequiredView(source, R.id.activity_info_ok, "field 'linOk' and method 'onViewClicked'");
        target.linOk = (LinearLayout) finder.castView(view34, R.id.activity_info_ok, "field 'linOk'");
        view34.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view35 = (View) finder.findRequiredView(source, R.id.activity_info_activity_ok_text, "field 'tvOK'");
        target.tvOK = (TextView) finder.castView(view35, R.id.activity_info_activity_ok_text, "field 'tvOK'");
        View view36 = (View) finder.findRequiredView(source, R.id.activity_info_iv_ok, "field 'ivOk'");
        target.ivOk = (ImageView) finder.castView(view36, R.id.activity_info_iv_ok, "field 'ivOk'");
        // Both buttons share onViewClicked with the icons above, and only their ids tell them
        // apart in the handler.
        View view37 = (View) finder.findRequiredView(source, R.id.bein__horizontal_button, "field 'btFollowed' and method 'onViewClicked'");
        target.btFollowed = (Button) finder.castView(view37, R.id.bein__horizontal_button, "field 'btFollowed'");
        view37.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view38 = (View) finder.findRequiredView(source, R.id.bein_gostore_button, "field 'btGostore' and method 'onViewClicked'");
        target.btGostore = (Button) finder.castView(view38, R.id.bein_gostore_button, "field 'btGostore'");
        view38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The store section container is bound without a listener; the activity only switches its
        // visibility.
        View view39 = (View) finder.findRequiredView(source, R.id.info_activity_store_ll, "field 'llActivitystore'");
        target.llActivitystore = (LinearLayout) finder.castView(view39, R.id.info_activity_store_ll, "field 'llActivitystore'");
        // The level image is clickable as well; the handler opens another screen from it.
        View view40 = (View) finder.findRequiredView(source, R.id.bein_business_level, "field 'ivLevel' and method 'onViewClicked'");
        target.ivLevel = (ImageView) finder.castView(view40, R.id.bein_business_level, "field 'ivLevel'");
        view40.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last three bindings have no listener. The two GalleryItem views are the horizontal
        // lists the activity fills when their data is non-empty.
        View view41 = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) finder.castView(view41, R.id.tv_type, "field 'tv_type'");
        View view42 = (View) finder.findRequiredView(source, R.id.activity_info_overlord_food, "field 'overLord_ll'");
        target.overLord_ll = (LinearLayout) finder.castView(view42, R.id.activity_info_overlord_food, "field 'overLord_ll'");
        View view43 = (View) finder.findRequiredView(source, R.id.activity_info_overlord_list, "field 'overLord_list'");
        target.overLord_list = (GalleryItem) finder.castView(view43, R.id.activity_info_overlord_list, "field 'overLord_list'");
    }

    /**
     * Nulls each field that inject assigned, in the same order, so the target no longer holds
     * those view references. Click listeners already set on the views are not removed here.
     */
    @Override
    public void reset(T target) {
        target.ivImageUrl = null;
        target.ivPhoto = null;
        target.tvHead = null;
        target.ivSpicalPan = null;
        target.ivIsd = null;
        target.tvGroup = null;
        target.ivFocus = null;
        target.tvShopName = null;
        target.ivHoneyCard = null;
        target.ivPhone = null;
        target.ivAddress = null;
        target.wv = null;
        target.scrollView = null;
        target.back = null;
        target.ivCollect = null;
        target.ivLike = null;
        target.ivShare = null;
        target.linTop = null;
        target.llTitle = null;
        target.ivTop = null;
        target.tvNendNectar = null;
        target.tvNendNum = null;
        target.tvPrice = null;
        target.tvApplyed = null;
        target.tvDate = null;
        target.tvLastTime = null;
        target.ivIsActivityStop = null;
        target.tvNotes = null;
        target.tvJoinNum = null;
        target.otherHotList = null;
        target.linActivity = null;
        target.tvSignType = null;
        target.tvAcAddress = null;
        target.linOk = null;
        target.tvOK = null;
        target.ivOk = null;
        target.btFollowed = null;
        target.btGostore = null;
        target.llActivitystore = null;
        target.ivLevel = null;
        target.tv_type = null;
        target.overLord_ll = null;
        target.overLord_list = null;
    }
}
