/*
 * Builds one guide_item_tag view per name for a container that asks a BaseAdapter for its views.
 * Each view's tap is passed to the OnItemClickLitener along with its position. The listener is
 * read from the field when a tap happens, not when the view is built. So setting or replacing it
 * through setOnItemClickLitener affects views already built as well.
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
 * The invitees' names as tags for a TagCloudLayout. A tap on a tag is handed to the
 * OnItemClickLitener with its position.
 */
public class TogetherAdapter extends BaseAdapter {
    private Context context;
    private List<String> datas;
    /**
     * Stays null until setOnItemClickLitener is called, and taps in that time are dropped by the
     * null check in the click handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public TogetherAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            // Views are inflated with no parent, so the root's layout_ attributes are left for the
            // container to supply.
            view = LayoutInflater.from(context).inflate(R.layout.guide_item_tag, null);
        }
        ((TextView) view.findViewById(R.id.tv_tag)).setText(datas.get(position));
        // A new click listener is attached on every getView, so a recycled view reports the
        // position of its latest bind rather than the one it was built for.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check happens at tap time, so clearing the listener to null later quietly
                // stops delivery without any rebind.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(v, position);
                }
            }
        });
        return view;
    }
}
