/*
 * Looks up each view the business detail layout needs, stores it in the matching field of the
 * activity, and sends taps on many of those views to the activity's single `onViewClicked(View)`
 * handler. `inject` must run after the layout has been inflated into `source`, because each lookup
 * is by resource id inside that view tree. `reset` is the reverse step and only clears the stored
 * fields. The activity reads the fields in its own code, and its click handler branches on the
 * tapped view's id.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.view.DrateTecListView;
import com.dratetec.view.MyScrollView;
import com.dratetec.view.tagview.TagCloudLayout;
import com.youth.banner.Banner;

/**
 * Typed on `T extends InfoBussiness1Activity`, so the same injector also fills the package-visible
 * fields of any subclass instance passed as the target.
 */
public class InfoBussiness1Activity$$ViewInjector<T extends InfoBussiness1Activity> implements ButterKnife.Injector<T> {
    /**
     * Runs top to bottom once per call and performs one required lookup per resource id. A single
     * missing or wrongly typed view aborts the whole call, so any views after it in this method
     * stay unassigned.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local `view` is reused for every lookup. Each block has to finish its cast and
        // listener setup before the next `findRequiredView` overwrites it.
        View view;
        // `findRequiredView` throws when the id is not in `source`. The quoted description, here
        // naming both the field and `onViewClicked`, is what appears in that error message, so
        // keep it accurate if the binding changes.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // `castView` casts the found view to the field's declared type, `ImageView` here. If the
        // layout's view has another type it throws with the field description instead of a bare
        // cast failure.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // Attached to the same `view` just cast into `target.back`. The debouncing base class
        // drops repeat taps that arrive before the current one has been handled, so a double tap
        // on back does not call `finish()` twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this method forwards to this one handler. The activity tells
                // the sources apart only by `view.getId()`, so a new clickable id needs both a
                // listener here and a case in that switch.
                target.onViewClicked(p0);
            }
        });
        // The banner gets no click listener here. Its taps go through the banner's own listener,
        // which the activity sets when it fills in the images.
        view = finder.findRequiredView(source, R.id.bein_business_banner, "field 'ivBanner'");
        target.ivBanner = finder.castView(view, R.id.bein_business_banner, "field 'ivBanner'");
        view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
        target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike' and method 'onViewClicked'");
        target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views: their fields are assigned but no listener is set. The activity only
        // changes their content or visibility.
        view = finder.findRequiredView(source, R.id.iv_spicalPan, "field 'ivSpicalPan'");
        target.ivSpicalPan = finder.castView(view, R.id.iv_spicalPan, "field 'ivSpicalPan'");
        view = finder.findRequiredView(source, R.id.iv_isd, "field 'ivIsd'");
        target.ivIsd = finder.castView(view, R.id.iv_isd, "field 'ivIsd'");
        view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
        target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
        view = finder.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'onViewClicked'");
        target.ivFocus = finder.castView(view, R.id.iv_focus, "field 'ivFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shopName, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.iv_honey_card, "field 'ivHoneyCard' and method 'onViewClicked'");
        target.ivHoneyCard = finder.castView(view, R.id.iv_honey_card, "field 'ivHoneyCard'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_phone, "field 'ivPhone' and method 'onViewClicked'");
        target.ivPhone = finder.castView(view, R.id.iv_phone, "field 'ivPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress' and method 'onViewClicked'");
        target.ivAddress = finder.castView(view, R.id.iv_address, "field 'ivAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The `WebView` is looked up like any other view. The activity later loads the thread's
        // HTML into it and toggles its visibility with the open and close buttons.
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        // Both `GalleryItem` fields are custom view types, so `castView` checks against that class
        // rather than a platform widget.
        view = finder.findRequiredView(source, R.id.bein_recommend_menu_list_view, "field 'recommendMenuGallery'");
        target.recommendMenuGallery = finder.castView(view, R.id.bein_recommend_menu_list_view, "field 'recommendMenuGallery'");
        view = finder.findRequiredView(source, R.id.bein_recommend_more_list_view, "field 'moreRecommendListView'");
        target.moreRecommendListView = finder.castView(view, R.id.bein_recommend_more_list_view, "field 'moreRecommendListView'");
        view = finder.findRequiredView(source, R.id.lin_menu, "field 'linMenu'");
        target.linMenu = finder.castView(view, R.id.lin_menu, "field 'linMenu'");
        view = finder.findRequiredView(source, R.id.lin_arrivalPay, "field 'linArrivalPay' and method 'onViewClicked'");
        target.linArrivalPay = finder.castView(view, R.id.lin_arrivalPay, "field 'linArrivalPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon' and method 'onViewClicked'");
        target.linCoupon = finder.castView(view, R.id.lin_coupon, "field 'linCoupon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_activity, "field 'linActivity'");
        target.linActivity = finder.castView(view, R.id.lin_activity, "field 'linActivity'");
        view = finder.findRequiredView(source, R.id.tv_morningStartTime, "field 'tvMorningStartTime'");
        target.tvMorningStartTime = finder.castView(view, R.id.tv_morningStartTime, "field 'tvMorningStartTime'");
        view = finder.findRequiredView(source, R.id.tv_morningendTime, "field 'tvMorningEndTime'");
        target.tvMorningEndTime = finder.castView(view, R.id.tv_morningendTime, "field 'tvMorningEndTime'");
        view = finder.findRequiredView(source, R.id.tv_launchStartTime, "field 'tvLaunchStartTime'");
        target.tvLaunchStartTime = finder.castView(view, R.id.tv_launchStartTime, "field 'tvLaunchStartTime'");
        view = finder.findRequiredView(source, R.id.tv_launchendTime, "field 'tvLaunchendTime'");
        target.tvLaunchendTime = finder.castView(view, R.id.tv_launchendTime, "field 'tvLaunchendTime'");
        view = finder.findRequiredView(source, R.id.tv_dinnerStartTime, "field 'tvDinnerStartTime'");
        target.tvDinnerStartTime = finder.castView(view, R.id.tv_dinnerStartTime, "field 'tvDinnerStartTime'");
        view = finder.findRequiredView(source, R.id.tv_dinnerendTime, "field 'tvDinnerendTime'");
        target.tvDinnerendTime = finder.castView(view, R.id.tv_dinnerendTime, "field 'tvDinnerendTime'");
        view = finder.findRequiredView(source, R.id.tv_allStartTime, "field 'tvAllStartTime'");
        target.tvAllStartTime = finder.castView(view, R.id.tv_allStartTime, "field 'tvAllStartTime'");
        view = finder.findRequiredView(source, R.id.tv_allendTime, "field 'tvAllendTime'");
        target.tvAllendTime = finder.castView(view, R.id.tv_allendTime, "field 'tvAllendTime'");
        view = finder.findRequiredView(source, R.id.lin_service, "field 'linService'");
        target.linService = finder.castView(view, R.id.lin_service, "field 'linService'");
        view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
        target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
        view = finder.findRequiredView(source, R.id.lin_prompt, "field 'linPrompt'");
        target.linPrompt = finder.castView(view, R.id.lin_prompt, "field 'linPrompt'");
        view = finder.findRequiredView(source, R.id.activity_gallery, "field 'activityGallery'");
        target.activityGallery = finder.castView(view, R.id.activity_gallery, "field 'activityGallery'");
        // `tv_activity` gets a click listener like the others, but the activity's switch has no
        // case for this id, so the tap is forwarded and then ignored.
        view = finder.findRequiredView(source, R.id.tv_activity, "field 'tvActivity' and method 'onViewClicked'");
        target.tvActivity = finder.castView(view, R.id.tv_activity, "field 'tvActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_activity_join, "field 'tvActivityJoin'");
        target.tvActivityJoin = finder.castView(view, R.id.tv_activity_join, "field 'tvActivityJoin'");
        view = finder.findRequiredView(source, R.id.tv_buynum, "field 'tvBuynum'");
        target.tvBuynum = finder.castView(view, R.id.tv_buynum, "field 'tvBuynum'");
        view = finder.findRequiredView(source, R.id.lin_bottom, "field 'linBottom'");
        target.linBottom = finder.castView(view, R.id.lin_bottom, "field 'linBottom'");
        // The scroll view is bound without a click listener. The activity registers itself as its
        // scroll listener in `onCreate`, after this method has run.
        view = finder.findRequiredView(source, R.id.bein_info_bussiness_scroll_view, "field 'scroll_view'");
        target.scroll_view = finder.castView(view, R.id.bein_info_bussiness_scroll_view, "field 'scroll_view'");
        view = finder.findRequiredView(source, R.id.bein_info_bussiness_title, "field 'll_title'");
        target.ll_title = finder.castView(view, R.id.bein_info_bussiness_title, "field 'll_title'");
        // `iv_top` and `iv_close` are bound as fields only. Their click listeners are plain
        // `View.OnClickListener`s that the activity sets each time it rebuilds the page, not
        // through `onViewClicked`.
        view = finder.findRequiredView(source, R.id.iv_top, "field 'iv_top'");
        target.iv_top = finder.castView(view, R.id.iv_top, "field 'iv_top'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'iv_close'");
        target.iv_close = finder.castView(view, R.id.iv_close, "field 'iv_close'");
        view = finder.findRequiredView(source, R.id.iv_shopping, "field 'ivShopping'");
        target.ivShopping = finder.castView(view, R.id.iv_shopping, "field 'ivShopping'");
        view = finder.findRequiredView(source, R.id.lin_remove, "field 'linRemove'");
        target.linRemove = finder.castView(view, R.id.lin_remove, "field 'linRemove'");
        // The cart frame is both a tap target and a view the shared cart object is given in
        // `onCreate`, so it must be assigned before that call.
        view = finder.findRequiredView(source, R.id.fl_shoppingCart, "field 'flShoppingcart' and method 'onViewClicked'");
        target.flShoppingcart = finder.castView(view, R.id.fl_shoppingCart, "field 'flShoppingcart'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.service_container_list, "field 'serviceTagList'");
        target.serviceTagList = finder.castView(view, R.id.service_container_list, "field 'serviceTagList'");
        view = finder.findRequiredView(source, R.id.bein_business_about_mark_list_view, "field 'markListView'");
        target.markListView = finder.castView(view, R.id.bein_business_about_mark_list_view, "field 'markListView'");
        view = finder.findRequiredView(source, R.id.bein_business_reason, "field 'tvReason'");
        target.tvReason = finder.castView(view, R.id.bein_business_reason, "field 'tvReason'");
        // `bein_business_content_close` is bound to `ivClose` with a listener. The activity's
        // switch only handles the matching open id, so collapsing the content is done through
        // `iv_close` instead.
        view = finder.findRequiredView(source, R.id.bein_business_content_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = finder.castView(view, R.id.bein_business_content_close, "field 'ivClose'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_business_content_open, "field 'ivOpen' and method 'onViewClicked'");
        target.ivOpen = finder.castView(view, R.id.bein_business_content_open, "field 'ivOpen'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_business_lin_more_recommend, "field 'linRecommend'");
        target.linRecommend = finder.castView(view, R.id.bein_business_lin_more_recommend, "field 'linRecommend'");
        view = finder.findRequiredView(source, R.id.bein_business_level, "field 'ivLevel' and method 'onViewClicked'");
        target.ivLevel = finder.castView(view, R.id.bein_business_level, "field 'ivLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_business_level_text, "field 'tvLevel'");
        target.tvLevel = finder.castView(view, R.id.bein_business_level_text, "field 'tvLevel'");
        view = finder.findRequiredView(source, R.id.bein_business_fuser_nick, "field 'tvNick'");
        target.tvNick = finder.castView(view, R.id.bein_business_fuser_nick, "field 'tvNick'");
        view = finder.findRequiredView(source, R.id.bein_business_fuser_url, "field 'ivFIcon' and method 'onViewClicked'");
        target.ivFIcon = finder.castView(view, R.id.bein_business_fuser_url, "field 'ivFIcon'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_business_recommend_url, "field 'ivRecomUrl'");
        target.ivRecomUrl = finder.castView(view, R.id.bein_business_recommend_url, "field 'ivRecomUrl'");
        view = finder.findRequiredView(source, R.id.bein_business_recommend_title, "field 'tvRecomTitle'");
        target.tvRecomTitle = finder.castView(view, R.id.bein_business_recommend_title, "field 'tvRecomTitle'");
        view = finder.findRequiredView(source, R.id.bein_business_recommend_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = finder.castView(view, R.id.bein_business_recommend_follow, "field 'btnFollow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_business_bio, "field 'tvBBio'");
        target.tvBBio = finder.castView(view, R.id.bein_business_bio, "field 'tvBBio'");
        view = finder.findRequiredView(source, R.id.bein_business_tv_focus, "field 'tvBFocus'");
        target.tvBFocus = finder.castView(view, R.id.bein_business_tv_focus, "field 'tvBFocus'");
        view = finder.findRequiredView(source, R.id.bein_business_lin_show_time, "field 'linShowTime'");
        target.linShowTime = finder.castView(view, R.id.bein_business_lin_show_time, "field 'linShowTime'");
        view = finder.findRequiredView(source, R.id.bein_business_mark_num, "field 'tvMarkNum'");
        target.tvMarkNum = finder.castView(view, R.id.bein_business_mark_num, "field 'tvMarkNum'");
        // From here on the views have no field on the target. They are looked up only to attach
        // the click listener, which is why the description names just the method and why `reset`
        // never touches them.
        view = finder.findRequiredView(source, R.id.bein_lin_together, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // `bein_lin_menu` and `bein_business_menu_more` both reach the same case in the activity,
        // which opens the menu screen after a login check.
        view = finder.findRequiredView(source, R.id.bein_lin_menu, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_lin_reserve, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_lin_mark, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bein_business_more_mark, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup. If the method gets this far, every field listed in `reset` has been
        // assigned.
        view = finder.findRequiredView(source, R.id.bein_business_menu_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears each field assigned in `inject` so the target no longer holds the views. Listeners
     * already attached stay on the views, and views bound only for clicks are not referenced here.
     */
    @Override
    public void reset(T target) {
        // Order matches `inject`, which makes it easy to confirm that a field added there is also
        // cleared here.
        target.back = null;
        target.ivBanner = null;
        target.ivCollect = null;
        target.ivLike = null;
        target.ivShare = null;
        target.ivPhoto = null;
        target.ivSpicalPan = null;
        target.ivIsd = null;
        target.tvGroup = null;
        target.ivFocus = null;
        target.tvShopName = null;
        target.ivHoneyCard = null;
        target.ivPhone = null;
        target.tvAddress = null;
        target.ivAddress = null;
        target.wv = null;
        target.recommendMenuGallery = null;
        target.moreRecommendListView = null;
        target.linMenu = null;
        target.linArrivalPay = null;
        target.linCoupon = null;
        target.linActivity = null;
        target.tvMorningStartTime = null;
        target.tvMorningEndTime = null;
        target.tvLaunchStartTime = null;
        target.tvLaunchendTime = null;
        target.tvDinnerStartTime = null;
        target.tvDinnerendTime = null;
        target.tvAllStartTime = null;
        target.tvAllendTime = null;
        target.linService = null;
        target.tvPrompt = null;
        target.linPrompt = null;
        target.activityGallery = null;
        target.tvActivity = null;
        target.tvActivityJoin = null;
        target.tvBuynum = null;
        target.linBottom = null;
        target.scroll_view = null;
        target.ll_title = null;
        target.iv_top = null;
        target.iv_close = null;
        target.ivShopping = null;
        target.linRemove = null;
        target.flShoppingcart = null;
        target.serviceTagList = null;
        target.markListView = null;
        target.tvReason = null;
        target.ivClose = null;
        target.ivOpen = null;
        target.linRecommend = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.tvNick = null;
        target.ivFIcon = null;
        target.ivRecomUrl = null;
        target.tvRecomTitle = null;
        target.btnFollow = null;
        target.tvBBio = null;
        target.tvBFocus = null;
        target.linShowTime = null;
        target.tvMarkNum = null;
    }
}
