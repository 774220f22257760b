/*
 * Lists a thread's items in three row layouts chosen by each item's tag: a comment row with
 * avatar, text, counts and like and reply buttons, an empty placeholder row, and a header row
 * whose arrow opens FriendCircleReplyActivity for that item's tid. Tapping reply on a comment row
 * stores the row's tid in the tid field and calls comment. comment opens a bottom popup for typing
 * a reply and publishes it through UserUtils once the text is non-empty and the user is logged in.
 * The holder and type fields are scratch state that every getView call overwrites.
 */
package com.dratetec.bein.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.bein.bean.InfoThreadResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.FriendCircleReplyActivity;
import com.dratetec.bein.utils.UserUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;

public class ThreadAdapter extends BaseAdapter {
	/**
	 * ListView requires every value getItemViewType returns for a recycled row to be below this
	 * count; the types used are 0, 1 and 2.
	 */
	private static final int TYPE_COUNT = 3;
	 
	private static final int ONE_TYPE = 0;
	 
	private static final int TWO_TYPE = 1;
	
	private static final int THREE_TYPE = 2;
	private String tid; 
	private String comment;
	private ImageLoaderUtils ilu;

	private Activity activity;
	private Context context;
	private ArrayList<InfoThreadResponse> datas;

	public ThreadAdapter(Activity activity, Context context,ArrayList<InfoThreadResponse> datas) {
		this.activity = activity;
		this.context = context;
		this.datas = datas;
		ilu = new ImageLoaderUtils(context);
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
    public int getItemViewType(int position) {
		// Tag "0" gives 0, "1" gives 1 and "2" gives 2. Any other tag, including null, gives -1,
		// which Adapter defines as IGNORE_ITEM_VIEW_TYPE, so such rows are not recycled and
		// getView returns convertView unchanged for them.
		return "0".equals(datas.get(position).getTag()) ? 0 : ("1".equals(datas.get(position).getTag())? 1 :("2".equals(datas.get(position).getTag()) ? 2 : -1));
    }
	
    @Override
    public int getViewTypeCount() {
        return TYPE_COUNT;
    }
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * Overwritten at the start of every getView and only meaningful during that call.
	 */
	private int currentType;
	private ViewHolder1 viewHolder1= null;
	private ViewHolder2 viewHolder2= null;
	private ViewHolder3 viewHolder3= null;
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		currentType = getItemViewType(position);
		//当前条目类型
        if (currentType == ONE_TYPE) {	
        	if (convertView == null) {       
        		viewHolder1 = new ViewHolder1();
        		convertView = layoutInflater.inflate(R.layout.list_view_item_comment_list, null, false);
				viewHolder1 = new ViewHolder1();
				viewHolder1.rivHeader = (RoundedImageView) convertView.findViewById(R.id.riv_header);
				viewHolder1.tvNick = (TextView)convertView.findViewById(R.id.tv_nick);
				viewHolder1.tvTime = (TextView)convertView.findViewById(R.id.tv_time);
				viewHolder1.tvContent = (TextView)convertView.findViewById(R.id.tv_comment);
				viewHolder1.tvZan = (TextView)convertView.findViewById(R.id.tv_zan);
				viewHolder1.tvCommentCount = (TextView)convertView.findViewById(R.id.tv_comment_count);
				viewHolder1.iv_like=(ImageView)convertView.findViewById(R.id.iv_like);
				viewHolder1.iv_comment=(ImageView)convertView.findViewById(R.id.iv_comment);
				convertView.setTag(viewHolder1);
			} else {
				viewHolder1 = (ViewHolder1)convertView.getTag();
			}
			ilu.displayImage(datas.get(position).getIconUrl(), viewHolder1.rivHeader);
			// tid is an adapter-wide field rewritten by every bind, so a listener reading it later
			// would see whichever row was bound last.
			tid=datas.get(position).getTid();
			// 每行的点击使用本行的 tid 和控件
			final String itemTid = tid;
			final ImageView ivLike = viewHolder1.iv_like;
			viewHolder1.tvNick.setText(datas.get(position).getNick());
			viewHolder1.tvTime.setText(datas.get(position).getDateline());
			viewHolder1.tvContent.setText(datas.get(position).getComment());
			viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
			viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());
			viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Sends a like for this row's tid with kind "2", passing this row's like icon.
					UserUtils.like(context,itemTid,"2",ivLike);
					
				}
			});
			viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// comment reads the tid field, so it is set back to this row's tid right
					// before the popup opens.
					tid = itemTid;
					comment(v);
					
				}
			});		
        }else if (currentType == TWO_TYPE) {
        	if (convertView == null) {       
        		viewHolder2 = new ViewHolder2();
        		// Type 1 rows bind nothing; their empty holder is set as the tag just like the
        		// other types.
        		convertView = layoutInflater.inflate(R.layout.listview_item_empty, null, false);
				convertView.setTag(viewHolder2);
			} else {
				viewHolder2 = (ViewHolder2)convertView.getTag();
			}
        }else if (currentType == THREE_TYPE) {
        	if (convertView == null) {       
        		viewHolder3 = new ViewHolder3();
        		convertView = layoutInflater.inflate(R.layout.listview_item_other_recommend, null, false);
        		viewHolder3.rela_arrow=(RelativeLayout)convertView.findViewById(R.id.rela_arrow);
        		viewHolder3.tv_title=(TextView)convertView.findViewById(R.id.tv_title);
				convertView.setTag(viewHolder3);
			} else {
				viewHolder3 = (ViewHolder3)convertView.getTag();
			}
        	// Type 2 rows always show the same fixed title; the arrow opens the reply screen with
        	// this position's tid under the extra key "tid".
        	viewHolder3.tv_title.setText("全部评论");
        	viewHolder3.rela_arrow.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, FriendCircleReplyActivity.class);
					intent.putExtra("tid",datas.get(position).getTid());
					context.startActivity(intent);				
				}
			});
        	
        }
        
        return convertView;
	}
	
	private static class ViewHolder1 {
		private RoundedImageView rivHeader;
		private TextView tvNick;
		private TextView tvTime;
		private TextView tvContent;
		private TextView tvZan;
		private TextView tvCommentCount;
		private ImageView iv_like;
		private ImageView iv_comment;
	}
	
	private static class ViewHolder2 {
	}
	
	private static class ViewHolder3 {
		public TextView tv_title;
		public RelativeLayout rela_arrow;
	}
	
	private EditText et_comment;	
	
	/**
	 * Must run after tid holds the target thread id. It copies tid into sendTid at once, so later
	 * binds that change tid do not alter where this popup's reply goes. The popup spans the
	 * display width and is focusable so its EditText can take typing.
	 */
	public void comment(View v)
	{
		LayoutInflater layoutInflater = LayoutInflater.from(context);		
		View contentView=layoutInflater.inflate(R.layout.popwindow_comment_menu, null);
		final PopupWindow pop=new PopupWindow(contentView,activity.getWindowManager().getDefaultDisplay().getWidth(),ViewGroup.LayoutParams.WRAP_CONTENT,true);
		final String sendTid = tid;
		pop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		// setSoftInputMode keeps a single value, so the ADJUST_RESIZE set here is the mode in
		// effect.
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);		
		// A background drawable together with outside-touchable lets a tap outside the popup
		// dismiss it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);			
		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		et_comment=(EditText)contentView.findViewById(R.id.et_comment);			
		contentView.findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Empty text only shows a toast and leaves the popup open; whitespace-only text
				// counts as non-empty.
				comment=et_comment.getText().toString();				
				if(comment.equals("")){
					ToastUtils.show(context, "请输入评论内容"); 
				}else{
					// When logged out, the popup stays open behind the login prompt.
					if(!UserUtils.isLogin()){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);	
		    			builder.setMessage("请先登录！"); 			 					
		    			builder.setPositiveButton("登录", new DialogInterface.OnClickListener()    
		    			{    
		    				@Override     
		    				public void onClick(DialogInterface dialog, int which) 
		    				{   
		    					context.startActivity(new Intent(context, LoginActivity.class));
		    				}    
		    			});   		   		
		    			builder.setNegativeButton("取消",null);    			    
		    	 		builder.show();    			
					} else{
						// Publishes with the fixed values "0" and "pnick", then closes the popup
						// and toggles the soft keyboard to hide it.
						UserUtils.commentPublish(context, sendTid, "0", "pnick", comment);
						pop.dismiss();
						InputMethodManager imm=(InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}
				}	
			}
		});
	}
}
