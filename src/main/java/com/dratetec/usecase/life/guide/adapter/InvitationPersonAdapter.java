/*
 * Binds a list of names to rows that each show one name in a tag-style text view. A null list
 * shows no rows, and recycled rows simply have their text replaced.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.bein.R;

import java.util.List;

/**
 * The names of the people invited, one row each.
 */
public class InvitationPersonAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas;

    public InvitationPersonAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // Treats a null list as empty so the list view can be built before any names are given.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Inflation happens only for new rows; a reused row is rebound below.
            view = LayoutInflater.from(context).inflate(R.layout.guide_item_tag, null);
        }
        ((TextView) view.findViewById(R.id.tv_tag)).setText(datas.get(position));
        return view;
    }
}
