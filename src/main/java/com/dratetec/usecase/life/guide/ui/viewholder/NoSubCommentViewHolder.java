/*
 * Creates a view holder whose row is the lkshop_sub_comment_no_data_error layout inflated into the
 * given parent.
 */
package com.dratetec.usecase.life.guide.ui.viewholder;

import android.view.ViewGroup;

import com.dratetec.bein.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class NoSubCommentViewHolder extends BaseViewHolder {

    public NoSubCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.lkshop_sub_comment_no_data_error);
    }

}
