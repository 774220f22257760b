package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;

import com.dratetec.usecase.life.publish.model.TicketBean;

import java.util.List;

/**
 * The ticket types of an activity, each a name and a price typed in place, as ListPriceAdapter
 * shows the list and prices; the delete mark removes the row. What is typed is written straight
 * into the beans.
 */
public class TicketCategoryAdapter extends ListPriceAdapter {

	public TicketCategoryAdapter(Context context, List<TicketBean> datas) {
		super(context, datas, "票种");
	}
}
