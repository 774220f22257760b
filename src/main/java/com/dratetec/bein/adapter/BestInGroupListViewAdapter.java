/*
 * Binds each BestInGroup entry to a list row, using the same row layout as the person list. The
 * row has a category header with an image, a title, a fan count and a group count, then up to five
 * two-slot rows for at most ten groups. Views are inflated only when none is recycled, and the
 * header and slot rows are cached in a ViewHolder stored as the view tag. Group slots get click
 * listeners that open InfoGroupActivity with a "fid" string in the extras bundle.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.BestInGroup;
import com.dratetec.bein.bean.Group;
import com.dratetec.bein.bean.GroupCate;
import com.dratetec.bein.discovery.InfoGroupActivity;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;

public class BestInGroupListViewAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BestInGroup> datas;
	private ImageLoaderUtils ilu;
	public BestInGroupListViewAdapter(Context context, ArrayList<BestInGroup> datas){
		this.context = context;
		this.datas = datas;
		// One image loader per adapter, shared by the header and every group's background and
		// icon.
		this.ilu = new ImageLoaderUtils(context);
	}

	@Override
	public int getCount() {
		return datas.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
		final BestInGroup bestInGroup = datas.get(position);
		if(convertView == null){
            // Inflating with no parent means the root layout attributes from the XML are not
            // applied here.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_best_in_to_group_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.group = convertView.findViewById(R.id.include_group);
            viewHolder.include1 = convertView.findViewById(R.id.include_item_1);
            viewHolder.include2 = convertView.findViewById(R.id.include_item_2);
            viewHolder.include3 = convertView.findViewById(R.id.include_item_3);
            viewHolder.include4 = convertView.findViewById(R.id.include_item_4);
            viewHolder.include5 = convertView.findViewById(R.id.include_item_5);
            // Slot rows in the order indexed by i / 2 below; five rows match the cap of ten
            // groups.
            viewHolder.views = new View[]{viewHolder.include1, viewHolder.include2, viewHolder.include3,
                                          viewHolder.include4, viewHolder.include5};
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        GroupCate groupCate = bestInGroup.getGroupCate();
        // The header's fourth text uses the registration label but is filled from the group count.
        ilu.displayImage(groupCate.getImageUrl(), (ImageView)viewHolder.group.findViewById(R.id.iv_fun_img));
        ((TextView)viewHolder.group.findViewById(R.id.tv_fun_big_title)).setText(groupCate.getTitle());
        ((TextView)viewHolder.group.findViewById(R.id.tv_people)).setText(String.format("共有%s人粉丝圈", groupCate.getFanCount()));
        ((TextView)viewHolder.group.findViewById(R.id.tv_register)).setText(String.format("已有%s人注册", groupCate.getGroupCount()));
        // Hides every slot row first, because a recycled view may still show rows from a longer
        // earlier entry.
        for(View row : viewHolder.views){
            row.setVisibility(View.GONE);
        }
        // Each include row shows two groups, so the index advances twice per pass
        for(int i = 0; i < 10 && i < bestInGroup.getGroups().size(); ++i){
            // With three groups, i = 0 fills row 0 with groups 0 and 1, then i = 2 fills row 1
            // with group 2 alone; rows 2 to 4 stay hidden.
            Group group1 = bestInGroup.getGroups().get(i);
            View include1 = viewHolder.views[i / 2].findViewById(R.id.include_1);
            View include2 = viewHolder.views[i / 2].findViewById(R.id.include_2);
            viewHolder.views[i / 2].setVisibility(View.VISIBLE);
            // The second slot starts INVISIBLE on each pass, keeping its space, and is shown only
            // when a second group exists. This way a recycled row never leaves an old group
            // visible there.
            include2.setVisibility(View.INVISIBLE);
            ilu.displayImage(group1.getImageUrl(), (ImageView) include1.findViewById(R.id.iv_bg));
            ilu.displayImage(group1.getIconUrl(), (RoundedImageView)include1.findViewById(R.id.riv_group_header));
            ((TextView) include1.findViewById(R.id.tv_group)).setText(group1.getGroupName());
            ((TextView) include1.findViewById(R.id.tv_member)).setText("成员\n"+group1.getFanCount());
            // A following group exists. The ++i consumes it, so the next pass starts a new pair.
            if(i < bestInGroup.getGroups().size() - 1){
                Group group2 = bestInGroup.getGroups().get(++i);
                include2.setVisibility(View.VISIBLE);
                ilu.displayImage(group2.getImageUrl(), (ImageView) include2.findViewById(R.id.iv_bg));
                ilu.displayImage(group2.getIconUrl(), (RoundedImageView)include2.findViewById(R.id.riv_group_header));
                ((TextView) include2.findViewById(R.id.tv_group)).setText(group2.getGroupName());
                ((TextView) include2.findViewById(R.id.tv_member)).setText("成员\n"+group2.getFanCount());
            }
            // Both slot listeners build the same intent, which does not depend on the group bound
            // in this pass.
            include1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoGroupActivity.class);
                    Bundle b = new Bundle();
                    b.putString("fid", "138");
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });
            include2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoGroupActivity.class);
                    Bundle b = new Bundle();
                    b.putString("fid", "138");
                    intent.putExtras(b);
                    context.startActivity(intent);
                }
            });

        }
		return convertView;
	}

    private static class ViewHolder{
        View group, include1, include2, include3, include4, include5;
        View[] views;
    }
}
