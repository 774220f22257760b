/*
 * Assigns each of the six views of a DiscussAdapter.ViewHolder from the given source by id, and
 * reset clears the same fields. findRequiredView fails if a view is missing from the layout, and
 * castView fails if the view is not of the field's type. Each call passes the field name so the
 * error shows which binding failed.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dratetec.bein.R;

public class DiscussAdapter$ViewHolder$$ViewInjector<T extends DiscussAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The Finder decides how views are looked up in source; DiscussAdapter passes the inflated
        // row view.
        view = (View) finder.findRequiredView(source,
                R.id.iv_iconUrl,
                "field 'ivIconUrl'");
        target.ivIconUrl =
                (ImageView) finder.castView(view, R.id.iv_iconUrl, "field 'ivIconUrl'");

        view = (View) finder.findRequiredView(source, R.id.tv_nick, "field 'tvNick'");
        target.tvNick = (TextView) finder.castView(view, R.id.tv_nick, "field 'tvNick'");

        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = (View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
        target.ivLike = (ImageView) finder.castView(view, R.id.iv_like, "field 'ivLike'");

        view = (View) finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
        target.tvLikeCount = (TextView) finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");

        view = (View) finder.findRequiredView(source, R.id.lin_bg, "field 'linBg'");
        target.linBg = (LinearLayout) finder.castView(view, R.id.lin_bg, "field 'linBg'");
    }


    @Override
    public void reset(T target) {
        // Nulls every injected field so the holder no longer refers to the row's views.
        target.ivIconUrl = null;
        target.tvNick = null;
        target.tvTitle = null;
        target.ivLike = null;
        target.tvLikeCount = null;
        target.linBg = null;

    }
}
