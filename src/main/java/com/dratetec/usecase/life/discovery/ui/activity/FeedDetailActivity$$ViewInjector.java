/*
 * Binds the feed detail screen's widgets to the target activity's fields and clears them again.
 * inject looks up each of fourteen views by resource id in the given source, casts it to the
 * field's declared type and assigns it. reset sets the same fourteen fields back to null so the
 * views can be let go. inject must run before the activity reads any of these fields.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;
import com.dratetec.utils.MyGridView;

/**
 * The type bound lets the injector write the package-private view fields of FeedDetailActivity or
 * of any subclass of it.
 */
public class FeedDetailActivity$$ViewInjector<T extends FeedDetailActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target,
                       Object source) {
        // One scratch reference is reused for every lookup. Each field takes two calls: find the
        // view, then cast it. The quoted field name is the description ButterKnife puts in the
        // error it raises when a required view is missing or has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.bein_feed_detail_back, "field 'ivBack'");
        target.ivBack = (ImageView) finder.castView(view, R.id.bein_feed_detail_back, "field 'ivBack'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_photo, "field 'ivPhoto'");
        target.ivPhoto = (ImageView) finder.castView(view, R.id.bein_feed_detail_photo, "field 'ivPhoto'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_username, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.bein_feed_detail_username, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_content, "field 'tvContent'");
        target.tvContent = (TextView) finder.castView(view, R.id.bein_feed_detail_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.bein_feed_detail_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_delete, "field 'tvDelete'");
        target.tvDelete = (TextView) finder.castView(view, R.id.bein_feed_detail_delete, "field 'tvDelete'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_like_users, "field 'tvLikeUsers'");
        target.tvLikeUsers = (TextView) finder.castView(view, R.id.bein_feed_detail_like_users, "field 'tvLikeUsers'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_comment_content, "field 'linCommentContent'");
        target.linCommentContent = (LinearLayout) finder.castView(view, R.id.bein_feed_detail_comment_content, "field 'linCommentContent'");
        view = finder.findRequiredView(source, R.id.bein_feed_rl_talk, "field 'relTalk'");
        target.relTalk = (RelativeLayout) finder.castView(view, R.id.bein_feed_rl_talk, "field 'relTalk'");
        view = finder.findRequiredView(source, R.id.bein_feed_et_input, "field 'etInput'");
        target.etInput = (EditText) finder.castView(view, R.id.bein_feed_et_input, "field 'etInput'");
        view = finder.findRequiredView(source, R.id.bein_feed_bt_send, "field 'btSend'");
        target.btSend = (Button) finder.castView(view, R.id.bein_feed_bt_send, "field 'btSend'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_images, "field 'relImages'");
        target.relImages = (RelativeLayout) finder.castView(view, R.id.bein_feed_detail_images, "field 'relImages'");
        // The cast is to the app's own MyGridView, so the layout element with this id must be that
        // class or a subclass of it.
        view = finder.findRequiredView(source, R.id.gv_images, "field 'gvImage'");
        target.gvImage = (MyGridView) finder.castView(view, R.id.gv_images, "field 'gvImage'");
        view = finder.findRequiredView(source, R.id.bein_feed_detail_go_like, "field 'ivGoLike'");
        target.ivGoLike = (ImageView) finder.castView(view, R.id.bein_feed_detail_go_like, "field 'ivGoLike'");
    }

    @Override
    public void reset(T target) {
        // reset mirrors inject field for field, so a field added to one list has to be added to
        // the other as well.
        target.ivBack = null;
        target.ivPhoto = null;
        target.tvUserName = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvDelete = null;
        target.tvLikeUsers = null;
        target.linCommentContent = null;
        target.relTalk = null;
        target.etInput = null;
        target.btSend = null;
        target.relImages = null;
        target.gvImage = null;
        target.ivGoLike = null;
    }
}
