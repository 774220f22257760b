/*
 * Shows activity notices as rows, each with a description and a radio button, and keeps a single
 * selection in index. Until something is selected (index -1), the first bound row whose nid equals
 * activityInform becomes selected. After that, a user tap on a radio button moves index to that
 * row and calls notifyDataSetChanged, so every visible row redraws its checked state. getIndex
 * exposes the chosen position.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.ActivityNoticeResponse;

import java.util.List;

public class ActivityNoticeAdapter extends BaseAdapter {
	private List<ActivityNoticeResponse.ActivityNotice> datas;
	private Context context;
	/**
	 * -1 means no notice is chosen yet; otherwise this is the position of the selected row.
	 */
	private int index = -1;
	/**
	 * nid of the notice to preselect. equals is called on it, so it must not be null.
	 */
	private String activityInform;

	public ActivityNoticeAdapter(Context context, List<ActivityNoticeResponse.ActivityNotice> datas,
			String activityInform) {
		super();
		this.context = context;
		this.datas = datas;
		this.activityInform=activityInform;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	public int getIndex() {
		return index;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.activity_notice_item, null);
			holder.tv_notice = (TextView) convertView
					.findViewById(R.id.tv_notice);
			holder.rb_notice = (RadioButton) convertView
					.findViewById(R.id.rb_notice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		//判断哪个活动通知是否被选中
		if(index == -1 && activityInform.equals(datas.get(position).getNid())){
			index=position;
			holder.rb_notice.setChecked(true);
		}else{
			holder.rb_notice.setChecked(false);
		}

		holder.tv_notice.setText(datas.get(position).getNoticeDesc());
		holder.rb_notice
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// isPressed limits this to user taps. The setChecked calls made during
						// binding also fire the listener, but the button is not pressed then.
						if (isChecked && buttonView.isPressed()) {
							index = position;
							notifyDataSetChanged();
						}
					}
				});
		// The final check state comes from index alone and overrides the earlier setChecked, so a
		// recycled button never keeps another row's state.
		if (index == position) {
			holder.rb_notice.setChecked(true);
		} else {
			holder.rb_notice.setChecked(false);
		}
		return convertView;
	}

	class ViewHolder {
		public TextView tv_notice;
		public RadioButton rb_notice;
	}
}
