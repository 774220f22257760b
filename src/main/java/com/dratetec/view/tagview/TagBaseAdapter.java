/*
 * Turns each tag bean into a padded, centred TextView labelled with its tag name and coloured by
 * its checked flag. TagCloudLayout calls getView without a view to reuse, so a new TextView is
 * made for each tag on every rebuild.
 */
package com.dratetec.view.tagview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dratetec.usecase.life.guide.model.bean.TagListResponse;

import java.util.List;

/** The filter tags of a TagCloudLayout: each shows its name, and the checked one stands out. */
public class TagBaseAdapter extends BaseAdapter {
    private static final int CHECKED_BG = 0xFFFF8A00;
    private static final int NORMAL_BG = 0xFFEEEEEE;
    private final Context context;
    private final List<TagListResponse.DataBean> datas;

    public TagBaseAdapter(Context context, List<TagListResponse.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as no tags; getItem and getView still dereference the list, and
        // TagCloudLayout asks only for positions below this count.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public TagListResponse.DataBean getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tag = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // The padding is 12 dp across and 6 dp down: at a density of 2 that is 24 and 12 pixels.
        int padH = (int) (12 * context.getResources().getDisplayMetrics().density);
        int padV = (int) (6 * context.getResources().getDisplayMetrics().density);
        tag.setPadding(padH, padV, padH, padV);
        tag.setGravity(Gravity.CENTER);
        TagListResponse.DataBean item = datas.get(position);
        tag.setText(item.getTagname());
        // Checked tags get CHECKED_BG with white text, the others NORMAL_BG with dark grey text.
        tag.setBackgroundColor(item.ischecked() ? CHECKED_BG : NORMAL_BG);
        tag.setTextColor(item.ischecked() ? Color.WHITE : Color.DKGRAY);
        return tag;
    }
}
