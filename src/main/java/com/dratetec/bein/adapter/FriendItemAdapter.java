/*
 * Shows comment threads: each row is one top-level comment with its replies listed beneath it. The
 * comments are split once per data set into top-level ones (rpid "0"), which become the rows, and
 * replies, which getView matches to a row by comparing their rpid with that row's id. Replies are
 * rendered by a FriendItemInItemAdapter built for each row, and its views are added straight into
 * a LinearLayout rather than into a list view. Tapping a row's reply button reports the row
 * position through the ScrollToPosition callback that the host supplies.
 */
package com.dratetec.bein.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.CommentList;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendItemAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<CommentList> _datasCommentList;
	private RelativeLayout showTalkView;
	private EditText et_wenti_woshuo;
	private ScrollToPosition move;
	private ArrayList<CommentList> datasCommentList1=new ArrayList<CommentList>();
	private ArrayList<CommentList> datasCommentList2=new ArrayList<CommentList>();
	private ImageLoaderUtils ilu;
	
	/**
	 * Implemented by the host; it receives the position of the row whose reply button was tapped.
	 */
	public interface ScrollToPosition{
		public void moveToPosition(int i);
	}
	public FriendItemAdapter() {
		super();
	}
	
	public FriendItemAdapter(Context context, ArrayList<CommentList> datasCommentList,
			RelativeLayout showTalkView, EditText et_wenti_woshuo,ScrollToPosition move) {
		super();
		this.context = context;
		this._datasCommentList = datasCommentList;
		// The split calls equals on getRpid(), so a comment with a null rpid throws
		// NullPointerException here.
		for(int i=0;i<_datasCommentList.size();i++){
			if(_datasCommentList.get(i).getRpid().equals("0")){
				datasCommentList1.add(_datasCommentList.get(i));
			}else{
				datasCommentList2.add(_datasCommentList.get(i));
			}
		}
		this.showTalkView = showTalkView;
		this.et_wenti_woshuo = et_wenti_woshuo;
		this.move = move;
		this.ilu = new ImageLoaderUtils(context);
	}
	
	/**
	 * Replaces the data and rebuilds both sublists; clearing them first keeps entries from the
	 * previous set out of the new one.
	 */
	public void setList(ArrayList<CommentList> datasCommentList){
		this._datasCommentList = datasCommentList;
		datasCommentList1.clear();
		datasCommentList2.clear();
		for(int i=0;i<_datasCommentList.size();i++){
			if(_datasCommentList.get(i).getRpid().equals("0")){
				datasCommentList1.add(_datasCommentList.get(i));
			}else{
				datasCommentList2.add(_datasCommentList.get(i));
			}
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Returns the whole list that was passed in, replies included, not only the rows counted by
	 * getCount.
	 */
	public List getList(){
		return this._datasCommentList;
	}

	@Override
	public int getCount() {
		// Only top-level comments become rows.
		return datasCommentList1.size();
	}

	@Override
	public Object getItem(int position) {
		return datasCommentList1.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final int myposition = position;
		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		} else {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.friend_item_adapter,
					null);
			holder.ll_pinglun_content = (LinearLayout) convertView.findViewById(R.id.ll_pinglun_content);
			holder.tv_huifu = (TextView) convertView.findViewById(R.id.tv_huifu);
			holder.tv_content = (TextView) convertView.findViewById(R.id.tv_dichan_description);
			holder.tv_dichan_manager_name = (TextView) convertView.findViewById(R.id.tv_dichan_manager_name);
			holder.iv_photo = (RoundedImageView) convertView.findViewById(R.id.iv_photo);
			convertView.setTag(holder);
		}
		// 添加评论内容及发布人头像
		holder.tv_content.setText(datasCommentList1.get(position).getComment());
		ilu.displayImage(datasCommentList1.get(position).getIconUrl(), holder.iv_photo);
		// 添加发布人名字
		holder.tv_dichan_manager_name.setText(datasCommentList1.get(position).getNick());
		// 添加这个人的回复内容
		ArrayList<CommentList> list = new ArrayList<CommentList>();
		String id = datasCommentList1.get(position).getId();
		// Replies are matched only against the row's own id. For example, comment id 5 with rpid 0
		// is a row, id 7 with rpid 5 appears under it, and id 9 with rpid 7 appears under no row.
		for(int i=0;i<datasCommentList2.size();i++){
			if(datasCommentList2.get(i).getRpid().equals(id)){
				list.add(datasCommentList2.get(i));
			}
		}
		FriendItemInItemAdapter adapter = new FriendItemInItemAdapter(context, list,
				showTalkView);
		// The reply views are cleared before adding, because a recycled row still holds the
		// previous row's replies; each reply is inflated afresh by passing a null convertView.
		holder.ll_pinglun_content.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View childView = adapter.getView(i, null, null);
			holder.ll_pinglun_content.addView(childView);
		}
		// A new listener is set on every bind, so the callback always gets the position of the row
		// that is currently shown.
		holder.tv_huifu.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				move.moveToPosition(myposition);
			}
			
		});
		return convertView;
	}

	public class ViewHolder {
		private LinearLayout ll_pinglun_content;
		private TextView tv_huifu;
		private TextView tv_content;
		private TextView tv_dichan_manager_name;
		private RoundedImageView iv_photo;
	}
}
