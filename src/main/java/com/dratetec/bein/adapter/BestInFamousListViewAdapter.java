/*
 * Binds each BestInFamous entry to one list row. The row has a category header with an image, a
 * title, a fan count and a registration count, followed by up to five two-slot rows that show at
 * most ten people. getView inflates the layout only when no recycled view is given, and caches the
 * header and the five slot rows in a ViewHolder stored as the view tag. Later calls only rebind
 * data. Tapping a person slot opens InfoPersonActivity with that person's uid as the "uid" extra.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.BestInFamous;
import com.dratetec.bein.bean.Famous;
import com.dratetec.bein.bean.FamousCate;
import com.dratetec.bein.discovery.InfoPersonActivity;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;

public class BestInFamousListViewAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Holds the second person of the pair being bound. It is overwritten on every loop pass, so it
	 * is copied into a final local before the click listener captures it.
	 */
	private Famous famous2;
	/**
	 * Read by position on every call, so it must not be null; getCount would fail on it.
	 */
	private ArrayList<BestInFamous> datas;
	private ImageLoaderUtils ilu;
	public BestInFamousListViewAdapter(Context context, ArrayList<BestInFamous> datas){
		this.context = context;
		this.datas = datas;
		// One image loader per adapter, shared by the header image and every person's icon and
		// background.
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
		// The position doubles as the id, so an item's id changes when items are inserted or
		// removed before it.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
		final BestInFamous bestInFamous = datas.get(position);
		if(convertView == null){
            // Inflating with no parent means the root layout attributes from the XML are not
            // applied here.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_view_best_in_to_group_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.famous = convertView.findViewById(R.id.include_group);
            viewHolder.include1 = convertView.findViewById(R.id.include_item_1);
            viewHolder.include2 = convertView.findViewById(R.id.include_item_2);
            viewHolder.include3 = convertView.findViewById(R.id.include_item_3);
            viewHolder.include4 = convertView.findViewById(R.id.include_item_4);
            viewHolder.include5 = convertView.findViewById(R.id.include_item_5);
            // Array order matches the slot index i / 2 used in the loop below, and its five rows
            // cover the cap of ten people.
            viewHolder.views = new View[]{viewHolder.include1, viewHolder.include2, viewHolder.include3,
                                          viewHolder.include4, viewHolder.include5};
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        FamousCate famousCate = bestInFamous.getFamousCate();
        ilu.displayImage(famousCate.getImageUrl(), (ImageView)viewHolder.famous.findViewById(R.id.iv_fun_img));
        ((TextView)viewHolder.famous.findViewById(R.id.tv_fun_big_title)).setText(famousCate.getTitle());
        ((TextView)viewHolder.famous.findViewById(R.id.tv_people)).setText(String.format("共有%s人粉丝圈", famousCate.getFanCount()));
        ((TextView)viewHolder.famous.findViewById(R.id.tv_register)).setText(String.format("已有%s人注册", famousCate.getRegisterCount()));
        // A recycled view may still show rows from an earlier entry, so every slot row is hidden
        // first and only the needed ones are shown again.
        for(View row : viewHolder.views){
            row.setVisibility(View.GONE);
        }
        // Each include row shows two people, so the index advances twice per pass
        for(int i = 0; i < 10 && i < bestInFamous.getFamouses().size(); ++i){
            final Famous famous1 = bestInFamous.getFamouses().get(i);
            // With five people, i = 0 fills row 0 with people 0 and 1, and i = 2 fills row 1 with
            // people 2 and 3. Then i = 4 fills row 2 with person 4 alone, and rows 3 and 4 stay
            // hidden.
            viewHolder.views[i / 2].setVisibility(View.VISIBLE);
            View include1 = viewHolder.views[i / 2].findViewById(R.id.include_1);
            View include2 = viewHolder.views[i / 2].findViewById(R.id.include_2);

            ilu.displayImage(famous1.getIconUrl(), (ImageView) include1.findViewById(R.id.riv_group_header));
            ilu.displayImage(famous1.getImageUrl(), (ImageView) include1.findViewById(R.id.iv_bg));
            ((ImageView) include1.findViewById(R.id.iv_isd)).setImageResource("1".equals(famous1.getInsider()) ? R.mipmap.isd_cert : R.drawable.transparent);
            ilu.displayImage(famous1.getIconUrl(), (RoundedImageView)include1.findViewById(R.id.riv_group_header));
            ((TextView) include1.findViewById(R.id.tv_group)).setText(famous1.getNick());
            ((TextView) include1.findViewById(R.id.tv_member)).setText("粉丝\n"+famous1.getFanCount());
            // True only when another person follows index i. The ++i inside consumes that person,
            // so the loop's own increment moves on to the next pair.
            if(i < bestInFamous.getFamouses().size() - 1){
                famous2 = bestInFamous.getFamouses().get(++i);
                include2.setVisibility(View.VISIBLE);
                ilu.displayImage(famous2.getIconUrl(), (ImageView) include2.findViewById(R.id.riv_group_header));
                ilu.displayImage(famous2.getImageUrl(), (ImageView) include2.findViewById(R.id.iv_bg));
                ((ImageView) include2.findViewById(R.id.iv_isd)).setImageResource("1".equals(famous2.getInsider()) ? R.mipmap.isd_cert : R.drawable.transparent);
                ilu.displayImage(famous2.getIconUrl(), (RoundedImageView)include2.findViewById(R.id.riv_group_header));
                ((TextView) include2.findViewById(R.id.tv_group)).setText(famous2.getNick());
                ((TextView) include2.findViewById(R.id.tv_member)).setText("粉丝\n"+famous2.getFanCount());
            }else{
                famous2 = null;
                // INVISIBLE keeps the empty second slot's space in the row, unlike GONE.
                include2.setVisibility(View.INVISIBLE);
            }
            // Anonymous listeners can capture only effectively final locals, and the field changes
            // on the next pass, so its current value is frozen here.
            final Famous shownFamous2 = famous2;
            include1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoPersonActivity.class);
                    // Uses the uid of the person bound in this pass, captured through the final
                    // local famous1.
                    intent.putExtra("uid", famous1.getUid());
                    context.startActivity(intent);
                }
            });
            include2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InfoPersonActivity.class);
                    intent.putExtra("uid", shownFamous2.getUid());
                    context.startActivity(intent);
                }
            });
        }
		return convertView;
	}

    private static class ViewHolder{
        View famous, include1, include2, include3, include4, include5;
        View[] views;
    }
}
