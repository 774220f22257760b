/*
 * Turns a mixed list of InfoActivityResponse records into list rows, choosing one of six layouts
 * from each record's tag string "0" to "5". The row types are comment rows with like and comment
 * icons, blank spacers, menu titles, image grids, menu items with a cart count, and rows that open
 * a reply screen. getItemViewType maps the tag to a view type, and getView inflates a layout or
 * reuses the recycled view whose tag already holds the matching holder. Tapping a comment icon
 * stores that row's tid in a shared field and opens a popup. Submitting the popup posts the text
 * for that tid, or asks the user to log in first.
 */
package com.dratetec.usecase.life.guide.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.user.ShoppingCart;
import com.dratetec.usecase.life.common.utils.FriendCircleReplyActivity;
import com.dratetec.usecase.life.guide.model.bean.InfoActivityResponse;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 活动列表
 *  商家详情
 *  商家 评论列表
 *  其它推荐列表
 */
public class ActivityAdapter extends BaseAdapter {
	/**
	 * Width in pixels of one grid image cell: screen width minus 99 dp (via SysUtils.Dp2Px), split
	 * three ways with integer division; e.g. a 1080 px screen where 99 dp is 297 px gives (1080 -
	 * 297) / 3 = 261.
	 */
	private int wh;
	private Context context;
	private Activity activity;
	/**
	 * The caller's list is kept by reference and read on every getCount and getView, so changes to
	 * it show after the list is redrawn.
	 */
	private ArrayList<InfoActivityResponse> datas;
	/**
	 * Replaced on every image-grid bind, so it only refers to the grid bound most recently.
	 */
	private MyGridViewAdapter nearByInfoImgsAdapter;

	public ActivityAdapter(Activity activity, Context context,
			ArrayList<InfoActivityResponse> datas) {
		this.activity = activity;
		this.context = context;
		this.datas = datas;
		wh = (SysUtils.getScreenWidth(activity) - SysUtils.Dp2Px(context, 99.0F)) / 3;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	/**
	 * These ids are returned as view types, so they must stay within 0 to TYPE_COUNT - 1 for
	 * ListView's recycler.
	 */
	private static final int ONE_TYPE = 0; //; 点赞、评论
	private static final int TWO_TYPE = 1; // 底部空白
	private static final int THREE_TYPE = 2; //商家 标题
	private static final int FOUR_TYPE = 3; // 图片
	private static final int FIVE_TYPE = 4; // 菜单
	private static final int SIX_TYPE = 5; // 其它推荐

	/**
	 * Must equal the number of distinct view type ids above, so that ListView keeps a separate
	 * recycle pool for each layout.
	 */
	private static final int TYPE_COUNT = 6;

	@Override
	public int getItemViewType(int position) {
		// The literal is compared against the tag, so a null tag simply fails every test; tags "0"
		// to "5" map in order to types 0 to 5, and anything else gives -1.
		return "0".equals(datas.get(position).getTag()) ? ONE_TYPE : "1".equals(datas.get(position).getTag()) ? TWO_TYPE :
				"2".equals(datas.get(position).getTag()) ? THREE_TYPE :"3".equals(datas.get(position).getTag()) ? FOUR_TYPE :
						"4".equals(datas.get(position).getTag()) ? FIVE_TYPE :"5".equals(datas.get(position).getTag()) ? SIX_TYPE :-1 ;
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
	 * Holders are fields overwritten on each getView call, so they only describe the row currently
	 * being bound; the click listeners read datas by position instead.
	 */
	private ViewHolder1 viewHolder1 = null;
	private ViewHolder2 viewHolder2 = null;
	private ViewHolder3 viewHolder3 = null;
	private ViewHolder4 viewHolder4 = null;
	private ViewHolder5 viewHolder5 = null;
	private ViewHolder6 viewHolder6 = null;
	private int currentType;
	/**
	 * Set to a row's tid when its comment icon is tapped, so comment() posts on that row.
	 */
	private String tid;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// record is read only by the menu-item branch when it counts cart entries.
		InfoActivityResponse record = datas.get(position);
		currentType = getItemViewType(position);//获得当前布局类型
		if (currentType == ONE_TYPE) {
			// Because getViewTypeCount is declared, ListView hands back only a recycled view of
			// this same type, so the cast of its tag below matches.
			if (convertView == null) {
				viewHolder1 = new ViewHolder1();
				convertView = layoutInflater.inflate(R.layout.bein_list_view_item_comment_list, null, false);
				viewHolder1= new ViewHolder1();
				viewHolder1.rivHeader = (ImageView) convertView.findViewById(R.id.riv_header);
				viewHolder1.tvNick = (TextView) convertView.findViewById(R.id.tv_nick);
				viewHolder1.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
				viewHolder1.tvContent =(TextView)  convertView.findViewById(R.id.tv_comment);
				viewHolder1.tvZan =(TextView) convertView.findViewById(R.id.tv_zan);
				viewHolder1.tvCommentCount = (TextView) convertView.findViewById(R.id.tv_comment_count);
				viewHolder1.iv_like = (ImageView)  convertView.findViewById(R.id.iv_like);
				viewHolder1.iv_comment = (ImageView)  convertView.findViewById(R.id.iv_comment);
				// Storing the holder on the view lets later reuse skip the findViewById lookups.
				convertView.setTag(viewHolder1);
			} else {
				viewHolder1 = (ViewHolder1) convertView.getTag();
			}
			Glide.with(context).load(datas.get(position).getIconUrl()).transform(new GlideRoundTransform(context, 3)).into(viewHolder1.rivHeader);
			// Binding also overwrites tid, so between taps it holds the tid of whichever comment
			// row was drawn last; the icon's listener resets it from its own position before
			// opening the popup.
			tid = datas.get(position).getTid();
			viewHolder1.tvNick.setText(datas.get(position).getNick());
			viewHolder1.tvTime.setText(datas.get(position).getDateline());
			viewHolder1.tvContent.setText(datas.get(position).getComment());
			viewHolder1.tvZan.setText(datas.get(position).getLikeCount());
			viewHolder1.tvCommentCount.setText(datas.get(position).getReplyCount());
			viewHolder1.iv_like.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			// The listener captures the final position and reads datas when tapped, so a recycled
			// view always acts on the row it currently shows.
			viewHolder1.iv_comment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					tid = datas.get(position).getTid();
					comment(v);
				}
			});
		} else if (currentType == TWO_TYPE) {
			if (convertView == null) {
				viewHolder2 = new ViewHolder2();
				// Spacer rows bind no data; the empty holder only keeps the tag cast uniform with
				// the other types.
				convertView = layoutInflater.inflate(R.layout.bein_listview_item_empty,null, false);
				convertView.setTag(viewHolder2);
			} else {
				viewHolder2=(ViewHolder2) convertView.getTag();
			}

		} else if (currentType == THREE_TYPE) {
			if (convertView == null) {
				viewHolder3 = new ViewHolder3();
				convertView = layoutInflater.inflate(R.layout.bein_recommend_menu_item,null, false);
				viewHolder3.tv_menu=(TextView) convertView.findViewById(R.id.tv_menu);
				convertView.setTag(viewHolder3);
			} else {
				viewHolder3 = (ViewHolder3) convertView.getTag();
			}
			viewHolder3.tv_menu.setText(datas.get(position).getMenuName());
		}else if (currentType == FOUR_TYPE) {
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.bein_item_listview, null, false);
				viewHolder4 = new ViewHolder4();
				viewHolder4.rl4 = (RelativeLayout) convertView.findViewById(R.id.rl4);
				viewHolder4.gv_images = (MyGridView) convertView.findViewById(R.id.gv_images);
				convertView.setTag(viewHolder4);
			} else {
				viewHolder4 = (ViewHolder4) convertView.getTag();
			}
			// The menu pictures arrive as a JSON array string, which fastjson parses into the
			// shared recommendPics field; when the result is null or empty, the whole photo block
			// is hidden.
			recommendPics = new ArrayList<String>();
			String _pics = datas.get(position).getMenuPics();
			recommendPics = (List<String>) (List) JSON.parseArray(_pics);
			if (recommendPics != null && recommendPics.size() > 0) {
				viewHolder4.rl4.setVisibility(View.VISIBLE);
				// The grid's adapter is rebuilt on every bind, so a recycled grid never shows the
				// previous row's pictures.
				initInfoImages(viewHolder4.gv_images, recommendPics);
			} else {
				viewHolder4.rl4.setVisibility(View.GONE);
			}

		} else if (currentType == FIVE_TYPE) {
		   if (convertView == null) {
			  	viewHolder5 = new ViewHolder5();
				convertView = layoutInflater.inflate(R.layout.bein_info_bussiness_menu_item,null,false);
			  	viewHolder5.tv_menuName=(TextView) convertView.findViewById(R.id.tv_menuName);
			    viewHolder5.tv_discountPrice=(TextView) convertView.findViewById(R.id.tv_discountPrice);
			    viewHolder5.tv_marketPrice=(TextView) convertView.findViewById(R.id.tv_marketPrice);
				viewHolder5.tv_menuNumber=(TextView) convertView.findViewById(R.id.tv_menuNumber);
				viewHolder5.iv_recommend=(ImageView) convertView.findViewById(R.id.iv_recommend);
				viewHolder5.iv_minus=(ImageView) convertView.findViewById(R.id.iv_minus);
			    viewHolder5.iv_add=(ImageView) convertView.findViewById(R.id.iv_add);
		   		viewHolder5.iv_minus.setTag("1");
		   		viewHolder5.iv_add.setTag("2");
				viewHolder5.et_menu = (EditText) convertView.findViewById(R.id.et_menu);
				viewHolder5.et_menu.setInputType(InputType.TYPE_CLASS_NUMBER);
				viewHolder5.et_menu.setText(String.valueOf(0));
				viewHolder5.et_menu.setTag(datas.get(position).getGid());
				convertView.setTag(viewHolder5);

			   // The count shown is the number of cart entries whose gid matches this row; e.g. a
			   // cart holding entries with gids A, B, A makes row A show 2.
			   Integer goodsNums=0;
			   String gid=record.getGid();
			   if (!(ShoppingCart.getInstance().datasAddToCart).isEmpty()) {
				   for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
					   // Each cart entry's gid must be non-null, because equals is called on it.
					   if ((ShoppingCart.getInstance().datasAddToCart.get(i).getGid()).equals(gid)) {
						   goodsNums++;
					   }
				   }
			   }
			   viewHolder5.et_menu.setText(goodsNums.toString());
			} else {
		    // The count is recomputed on reused views as well, so a recycled row shows the cart
		    // quantity of the record it now displays.
		    viewHolder5 = (ViewHolder5) convertView.getTag();
			viewHolder5.tv_menuName.setText(datas.get(position).getTitle());

				Integer goodsNums=0;
				String gid=record.getGid();
				if (!(ShoppingCart.getInstance().datasAddToCart).isEmpty()) {
					for (int i = 0; i < ShoppingCart.getInstance().datasAddToCart.size(); i++) {
						if ((ShoppingCart.getInstance().datasAddToCart.get(i).getGid()).equals(gid)) {
							goodsNums++;
						}
					}
				}

				viewHolder5.et_menu.setText(goodsNums.toString());
		}
			viewHolder5.tv_menuName.setText(datas.get(position).getTitle());
		} else if (currentType == SIX_TYPE) {
			if (convertView == null) {
				viewHolder6 = new ViewHolder6();
				convertView = layoutInflater.inflate(R.layout.bein_listview_item_other_recommend,null, false);
				viewHolder6.rela_arrow=(RelativeLayout)convertView.findViewById(R.id.rela_arrow);
				convertView.setTag(viewHolder6);
			} else {
				viewHolder6=(ViewHolder6) convertView.getTag();
			}
			// The listener is set again on every bind, replacing the one from the row the view
			// showed before, so the reply screen gets this row's tid.
			viewHolder6.rela_arrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,FriendCircleReplyActivity.class);
					intent.putExtra("tid",datas.get(position).getTid());
					context.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	// 资讯上图片
	public void initInfoImages(MyGridView gv_images, List<String> imgspath) {
		// Picture counts pick the grid shape: 1 gives one column of width wh; 2 or 4 give two
		// columns, 2*wh plus one 2 dp gap; 3 and 5 to 9 give three columns, 3*wh plus two gaps.
		if (imgspath.size() > 0) {
			int width = 0;
			ArrayList<String> list = new ArrayList<String>();
			for (int i = 0; i < imgspath.size(); i++) {
				list.add(imgspath.get(i));
			}
			// Worked example with wh = 261 and 2 dp = 6 px: four pictures give a 2x2 grid 528 px
			// wide.
			switch (imgspath.size()) {
				case 1:
					width = wh;
					gv_images.setNumColumns(1);
					break;
				case 2:
				case 4:
					width = wh * 2 + SysUtils.Dp2Px(context, 2.0F);
					gv_images.setNumColumns(2);
					break;
				case 3:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
					width = wh * 3 + SysUtils.Dp2Px(context, 2.0F) * 2;
					gv_images.setNumColumns(3);
					break;
				default:
					break;
			}
			// These RelativeLayout params assume the grid's parent is a RelativeLayout, as the rl4
			// block in the image-row layout is.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
			gv_images.setLayoutParams(lp);
			nearByInfoImgsAdapter = new MyGridViewAdapter(activity,context, list);
			gv_images.setAdapter(nearByInfoImgsAdapter);

			gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					// The toast reports the tapped picture's position counting from one.
					Toast.makeText(context, "点击了第" + (arg2 + 1) + "张图片", Toast.LENGTH_LONG).show();
				}
			});
		}
	}

	/**
	 * Caches the views of a comment row: avatar, nickname, time, text, like and reply counts, plus
	 * the two tappable icons.
	 */
	private static class ViewHolder1 {
		private ImageView rivHeader;
		private TextView tvNick;
		private TextView tvTime;
		private TextView tvContent;
		private TextView tvZan;
		private TextView tvCommentCount;
		private ImageView iv_like;
		private ImageView iv_comment;
	}
	/**
	 * Empty holder for spacer rows.
	 */
	private static class ViewHolder2 {
	}
	private static class ViewHolder3 {
		public TextView tv_menu;
	}
	/**
	 * Shared by all image rows and overwritten on each bind; it only holds the pictures parsed
	 * last.
	 */
	private List<String> recommendPics;
	//资讯照片墙
	private static class ViewHolder4 {
		RelativeLayout rl4; //照片墙
		TextView content;
		MyGridView gv_images;
	}

	private static class ViewHolder5 {
		public TextView tv_menuName;
		public TextView tv_discountPrice;
		public TextView tv_marketPrice;
		public TextView tv_menuNumber;
		public ImageView iv_recommend;
		public ImageView iv_minus;
		public ImageView iv_add;
		public EditText et_menu;
		public RelativeLayout lin_pay;

	}

	private static class ViewHolder6 {
		public RelativeLayout rela_arrow;
	}


	/**
	 * Both fields are overwritten each time a popup opens, so they refer to the most recent popup.
	 */
	private String comment;
	private EditText et_comment;

	//评论弹窗
	public void comment(View v) {
		View view = LayoutInflater.from(context).inflate(R.layout.bein_popwindow_comment_menu, null);
		final PopupWindow pop = new PopupWindow(view, activity.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A background drawable is set so that setOutsideTouchable can dismiss the popup when the
		// user touches outside it.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		et_comment = (EditText)view.findViewById(R.id.et_comment);
		View btn_comment = view.findViewById(R.id.btn_comment);
		btn_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				comment = et_comment.getText().toString();

				// Only an exactly empty string is rejected; text made of spaces goes through.
				if (comment.equals("")) {
					ToastUtils.show(context, "请输入评论内容");
				} else {
					// When not logged in, a dialog offers the login screen; the popup stays open
					// with its text kept.
					if (!UserUtils.isLogin()) {
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						builder.setMessage("请先登录！");
						builder.setPositiveButton("登录",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										context.startActivity(new Intent(context, LoginActivity.class));
									}
								});
						builder.setNegativeButton("取消", null);
						builder.show();
					} else {
						// The request carries the shared tid, pid "0" and the entered text, and is
						// sent through UserUtils.commentPublish.
						Map<String, String> params = new HashMap<>();
						params.put("tid", tid);
						params.put("pid", "0");
						params.put("content", comment);
						UserUtils.commentPublish(context, params);
						// The popup is closed first, then the soft keyboard is toggled with
						// HIDE_NOT_ALWAYS.
						pop.dismiss();
						InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

					}
				}
			}
		});
	}

}
