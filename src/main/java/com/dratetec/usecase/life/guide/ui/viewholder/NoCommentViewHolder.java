/*
 * Creates a view holder whose row is the lkshop_itemview_no_data_comment layout inflated into the
 * given parent.
 */
package com.dratetec.usecase.life.guide.ui.viewholder;

import android.view.ViewGroup;

import com.dratetec.bein.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class NoCommentViewHolder extends BaseViewHolder {

    public NoCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.lkshop_itemview_no_data_comment);
    }

}
