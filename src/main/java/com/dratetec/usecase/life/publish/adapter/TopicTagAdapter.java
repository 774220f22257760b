/*
 * Binds a list of thread tags to rows that each show a radio button and a base64-decoded title,
 * keeping at most one row checked. The constructor receives the previously saved fid. When a fresh
 * row is inflated and its tag fid matches that saved fid, its position becomes fidIndex. A user
 * tap stores the tapped position and its fid, then refreshes the list. Every bind checks only the
 * row at fidIndex, and callers read that position back through getIndex.
 */
package com.dratetec.usecase.life.publish.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.publish.model.ThreadTagListResponse;
import com.dratetec.utils.UserUtils;

import java.util.List;

public class TopicTagAdapter extends BaseAdapter {
	private Context context;
	private List<ThreadTagListResponse.ThreadTagList> datas;
	/**
	 * Stays -1 until a row matches the saved fid or is tapped, so getIndex returns -1 when nothing
	 * is selected.
	 */
	private int fidIndex = -1;
	private String fid;
	
	
	public TopicTagAdapter(Context context, List<ThreadTagListResponse.ThreadTagList> datas, String fid) {
		super();
		this.context = context;
		this.datas = datas;
		this.fid = fid;//之前保存的fid
	}

	@Override
	public int getCount() {
		return datas.size();
	}
	
	public int getIndex(){
		return fidIndex;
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
		final ViewHolder holder;
		if(convertView == null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.bein_activity_topic_tag_item, null);
			
			holder.rb_title = (RadioButton) convertView.findViewById(R.id.rb_title);
			holder.tv_topic = (TextView) convertView.findViewById(R.id.tv_topic);
			
			final String _fid = datas.get(position).getFid();
			
			if(fid.equals(_fid)){
				fidIndex = position;
				holder.rb_title.setChecked(true);
			}else{
				holder.rb_title.setChecked(false);
			}

			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_topic.setText(UserUtils.base64Decode(datas.get(position).getTitle()));
		
		holder.rb_title.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// isPressed separates real taps from the setChecked calls below, which fire this
				// listener during binding; without it, binding a row would change the selection.
				if(buttonView.isPressed()){
					fidIndex = position;
					fid = datas.get(position).getFid();
					notifyDataSetChanged();
				}
			}
		});
		
		if(fidIndex == position){
			holder.rb_title.setChecked(true);
		}else{
			holder.rb_title.setChecked(false);
		}
		
		return convertView;
	}

	class ViewHolder {
		public RadioButton rb_title;
		public TextView tv_topic;
	}
	

}
