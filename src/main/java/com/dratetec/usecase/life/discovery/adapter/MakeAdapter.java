/*
 * Binds a list of feed entries to rows showing the poster's avatar, nick, relative time, text,
 * images, inline comments and the names of likers, and handles delete, like and comment actions
 * per row. The comment panel, input field and send button are owned by the host and passed in, so
 * every row shares them: tapping a row's comment area shows the panel and writes a JSON tag on the
 * send button, and the send listener reads that tag to find the row. Comment and like requests go
 * through UserUtils callbacks, deletion goes through a Volley request, and each success edits the
 * beans in datas in place before calling notifyDataSetChanged so rows rebind from that list.
 * Tapping an image opens SimpleImageActivity with the entry's image URLs.
 */
package com.dratetec.usecase.life.discovery.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.SimpleImageActivity;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.MyGridView;
import com.dratetec.utils.MyGridViewAdapter;
import com.dratetec.utils.SysUtils;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter whose rows read from, and whose callbacks edit, the entries in datas, which is the
 * list passed in by the host.
 */
public class MakeAdapter extends BaseAdapter {

	private Context context;
	private List<FeedListResponse.DataBean> datas;
	/**
	 * Width computed once in the constructor from the screen width less a 99 dp margin, split
	 * three ways.
	 */
	private int  wh;
	private RelativeLayout rl_huifu_talk;
	/**
	 * Points at the comment list of whichever row was bound last, since each getView call
	 * reassigns it.
	 */
	private List <FeedListResponse.DataBean.CommentListBean> commentList;
	/**
	 * Trimmed text of the last send, read again inside the success callback to build the new
	 * comment bean.
	 */
	private String content="";
	private EditText et_wenti_woshuo;
	/**
	 * Host scroll hook: called with the row index when the input opens, and with -10 after a
	 * comment posts.
	 */
	private ScrollToPosition move;
	private Button btn_comment;
	private Activity activity;
	private int positionItem = 0;
	/**
	 * Comma-joined liker nicks, rebuilt from empty on every getView call.
	 */
	private String nicks = "";
	private List <FeedListResponse.DataBean.LikeListBean> likeList = new ArrayList <> ();
	int _pos = 0;
	/**
	 * Views found once when a row is inflated and kept as the row's tag, so recycled rows skip
	 * findViewById.
	 */
	class ViewHolder {

		public MyGridView gv_images;
		public ImageView iv_iconUrl,iv_like_sel;
		public TextView tv_nick,tv_dateline,tv_content,btn_delete,tv_like;
		public TextView tv_title;
		public LinearLayout ll_pinglun_content,ll_go_like,ll_go_comment,ll_like_and_comment;
		public RelativeLayout rela_gv_images,ll_like_show;
		public TextView tv_like_users;
		public ImageView images_one;
	}

	/**
	 * The panel, input, button and scroll hook belong to the host; the adapter only toggles their
	 * visibility and replaces their tag and listener.
	 */
	public MakeAdapter(Context context, List <FeedListResponse.DataBean> datas, Activity activity, RelativeLayout showTalkView, EditText et_wenti_woshuo, ScrollToPosition move, Button btn_comment,int positionItem){
		this.context=context;
		this.datas=datas;
		this.activity=activity;
		this.rl_huifu_talk=showTalkView;
		this.et_wenti_woshuo=et_wenti_woshuo;
		this.move=move;
		this.btn_comment=btn_comment;
		this.positionItem=positionItem;
		// Example: if getScreenWidth returns 1080 and Dp2Px(context, 99) returns 297, wh is (1080
		// - 297) / 3 = 261.
		wh=(SysUtils.getScreenWidth(activity)-SysUtils.Dp2Px(context,99))/3;
	}

	@Override
	public int getCount() {
		return this.datas.size();
	}

	@Override
	public Object getItem(int position) {
		return this.datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the index, so ids shift when feedDelete removes an entry.
		return position;
	}

	@Override
	public View getView(int position, View mView, ViewGroup parent) {
		final ViewHolder holder;
		// A null view means nothing to recycle; otherwise the holder saved by setTag is reused.
		if (mView == null) {
			holder = new ViewHolder();
			mView = LayoutInflater.from(context).inflate(R.layout.bein_activity_make_item, null);
			holder.iv_iconUrl = (ImageView) mView.findViewById(R.id.bein_feed_item_photo);
			holder.iv_like_sel = (ImageView) mView.findViewById(R.id.iv_like_sel);
			holder.tv_nick = (TextView) mView.findViewById(R.id.bein_feed_item_username);
			holder.tv_like = (TextView) mView.findViewById(R.id.item_feed_tv_like_num);
			holder.tv_dateline = (TextView) mView.findViewById(R.id.bein_feed_item_time);
			holder.tv_content = (TextView) mView.findViewById(R.id.bein_feed_item_content);
			holder.btn_delete = (TextView) mView.findViewById(R.id.bein_feed_item_delete);
			holder.gv_images = (MyGridView) mView.findViewById(R.id.gv_images);
			holder.rela_gv_images = (RelativeLayout) mView.findViewById(R.id.bein_feed_item_images);
			holder.ll_pinglun_content = (LinearLayout) mView.findViewById(R.id.bein_feed_item_comment_content);
			holder.ll_go_like = (LinearLayout) mView.findViewById(R.id.item_feed_lin_like);
			holder.ll_go_comment = (LinearLayout) mView.findViewById(R.id.item_feed_lin_comment);
			holder.ll_like_show = (RelativeLayout) mView.findViewById(R.id.bein_item_like_show);
			holder.tv_like_users = (TextView) mView.findViewById(R.id.bein_feed_item_like_users);
			holder.ll_like_and_comment = (LinearLayout) mView.findViewById(R.id.bein_item_like_and_comment);
			holder.images_one= (ImageView) mView.findViewById(R.id.bein_make_iamge_one);
			mView.setTag(holder);
		} else {
			holder = (ViewHolder) mView.getTag();
		}
		//只有自己可以删除
		if(datas.get(position).getUid().equals(BeinLocalUserDataModel.uid)){
			holder.btn_delete.setVisibility(View.VISIBLE);
		}else {
			holder.btn_delete.setVisibility(View.GONE);
		}
		// The dateline string is parsed as a long, so a non-numeric value throws
		// NumberFormatException here.
		String dateLineString = UserUtils.getPeriodDate(Long.valueOf(datas.get(position).getDateline()));
		holder.tv_dateline.setText(dateLineString);
		holder.tv_nick.setText(datas.get(position).getNick());
		holder.tv_content.setText(datas.get(position).getContent());
		Glide.with(context).load(datas.get(position).getIconurl()).into(holder.iv_iconUrl);
		final List <String> imageUrl = datas.get(position).getImages();
		// Zero images hide the whole image container, one image uses the single center-cropped
		// ImageView, two or more use the grid.
		if (imageUrl.size()>0){
		if (imageUrl.size()==1){

			Glide.with(context).load(imageUrl.get(0)).centerCrop().into(holder.images_one);
			holder.images_one.setVisibility(View.VISIBLE);

			holder.gv_images.setVisibility(View.GONE);
			holder.images_one.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startImagePagerActivity(0,imageUrl);
				}
			});

		}else {
			// 显示图片的配置


			holder.gv_images.setVisibility(View.VISIBLE);
			holder.images_one.setVisibility(View.GONE);

			// A new grid adapter is built on every bind because a recycled grid may still hold
			// another row's URLs.
			holder.gv_images.setAdapter(new MyGridViewAdapter(activity,context, imageUrl));
			holder.gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView <?> adapterView, View view, int position, long id) {
					startImagePagerActivity(position,imageUrl);
				}
			});


		}
			holder.rela_gv_images.setVisibility(View.VISIBLE);

		}else {
			holder.rela_gv_images.setVisibility(View.GONE);
		}
		// The like-and-comment block shows when the entry has at least one comment or one like.
		if(datas.get(position).getCommentList().size()>0||datas.get(position).getLikeList().size()>0){
			//有评论或者新鲜赞
			holder.ll_like_and_comment.setVisibility(View.VISIBLE);
		}else{
			holder.ll_like_and_comment.setVisibility(View.GONE);
		}
		holder.iv_iconUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {//跳转到个人界面
				Intent toPersonPageActivity = new Intent(context, PersonPageActivity.class);
				toPersonPageActivity.putExtra("uid", datas.get(position).getUid());
				context.startActivity(toPersonPageActivity);
			}
		});
		holder.btn_delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//执行删除活动
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setMessage("是否确定删除");
				builder.setPositiveButton("删除",new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletion removes the entry matching this feedid on success, not the
						// entry at the index.
						feedDelete(datas.get(position).getFeedid(),position);
					}
				});
				builder.setNegativeButton("取消", null);
				builder.show();
			}
		});

		holder.ll_go_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//弹出输入框
				rl_huifu_talk.setVisibility(View.VISIBLE);

				// The panel's tag records which row opened it.
				rl_huifu_talk.setTag(position);
				et_wenti_woshuo.setText("");
				et_wenti_woshuo.setFocusable(true);
				et_wenti_woshuo.setFocusableInTouchMode(true);
				et_wenti_woshuo.requestFocus();
				// The cast requires the context passed in to be an Activity.
				BeinUtils.showSoftKeyboardQ((Activity) context, et_wenti_woshuo);
				et_wenti_woshuo.setHint("评论："+datas.get(position).getNick());
				move.moveToPosition(position);
				// The row's feedid with an empty rpid and nick mark the input as a comment on the
				// feed itself rather than a reply.
				String object="{\"feedid\":\""+datas.get(position).getFeedid()+"\",\"rpid\":\"\",\"nick\":\"\"}";
				btn_comment.setTag(object);
			}
		});

		//设置评论的列表

		commentList=datas.get(position).getCommentList();
		// The comment adapter is used only to build one view per comment; those views are added
		// straight into the row's container.
		ImpressCommentItemAdapter mImpressCommentItemAdapter = new ImpressCommentItemAdapter(this.context, datas.get(position).getFeedid(), this.commentList,rl_huifu_talk,btn_comment,et_wenti_woshuo,position);
		// Cleared first because a recycled row still holds the previous entry's comment views.
		holder.ll_pinglun_content.removeAllViews();
		if(commentList.size()>0){

			holder.ll_pinglun_content.setVisibility(View.VISIBLE);
		}else{
			holder.ll_pinglun_content.setVisibility(View.GONE);
		}
		for (int i = 0; i <commentList.size() ; i++) {
			View v=mImpressCommentItemAdapter.getView(i, null,null);
			holder.ll_pinglun_content.addView(v);
		}

		// btn_comment is one button shared by every row, and each getView call replaces its
		// listener, so the listener posts to the row of the feedid in the tag.
		btn_comment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The tag is a JSON string; when it is empty or missing, feedid, idStr and pnick
				// all stay empty.
				String json=(String) v.getTag();

				JSONObject demoJson=null;
				String feedid="",idStr="",pnick="";
				if(!TextUtils.isEmpty(json)){
					try {
						demoJson = new JSONObject(json);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// getString throws on an absent key, so assignment stops at the first missing
					// key. For the tag built on a comment tap, which holds feedid, rpid and nick,
					// feedid is filled and idStr and pnick keep their empty defaults.
					try {
						feedid=demoJson.getString("feedid");
						idStr=demoJson.getString("idStr");
						pnick=demoJson.getString("nick");
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				// Searches datas for the tagged feedid, and the last match wins. If it sits at
				// index 3, feedRow is 3; with no match, the last-bound row is used.
				int row=position;
				for (int i = 0; i <datas.size() ; i++) {
					if(datas.get(i).getFeedid().equals(feedid)){row=i;}
				}
				final int feedRow=row;
				content=et_wenti_woshuo.getText().toString().trim();
				// Blank or whitespace-only input only shows a toast, and no request is sent.
				if(TextUtils.isEmpty(content)){
					ToastUtils.show(context,"请输入评论内容");
				}else{
					Map<String, String> params = new HashMap<String, String>();
					params.put("feedid", datas.get(feedRow).getFeedid());
					// pid is sent only when a parent nick was parsed, which makes the post a reply
					// rather than a top-level comment.
					if(!pnick.equals("")){
						params.put("pid", idStr);}

					params.put("content", content);
					final String finalPnick = pnick;
					UserUtils.doCommentPublish(context, params, new BeinCallBackListener() {
						@Override
						public void onSuccess(String object) {
							// Only the exact string "true" counts as success; any other payload
							// leaves the panel open and the list unchanged.
							if(object.equals("true")){
								ToastUtils.show(context,"评论成功");
								rl_huifu_talk.setVisibility(View.GONE);

								// A local bean is appended so the comment appears without
								// reloading. Its ids are empty because the response carries none.
								FeedListResponse.DataBean.CommentListBean cb=new FeedListResponse.DataBean.CommentListBean();
								cb.setComment(content);//此数据是最新的 刚评论的内容
								cb.setNick(BeinLocalUserDataModel.nick);
								if(!finalPnick.equals("")&&!finalPnick.isEmpty()){
									cb.setPnick(finalPnick);
								}else{
									cb.setPnick("");
								}
								cb.setIdStr("");
								cb.setUid("");
								cb.setRpid("");
								datas.get(feedRow).getCommentList().add(cb);//添加成功

								move.moveToPosition(-10);
								notifyDataSetChanged();

							}
						}
					});
				}

			}
		});

		//设置点赞的列表

		nicks = "";
		// Builds nicks without a trailing comma. For likers A, B and C it becomes "A,B,C"; an
		// empty list leaves "" and hides the liker row.
		likeList = datas.get(position).getLikeList();
		for (int i = 0; i < likeList.size(); i++) {
			if (i+1==likeList.size()){
				nicks = nicks + likeList.get(i).getNick();
			}else {
				nicks = nicks + likeList.get(i).getNick() + ",";
			}
		}

		if (!nicks.equals("")){
		holder.ll_like_show.setVisibility(View.VISIBLE);
		holder.tv_like_users.setText(nicks);
		}else {
		holder.ll_like_show.setVisibility(View.GONE);
		}
		// "1" means the current user already liked the entry; any other value shows the unliked
		// state.
		String like = datas.get(position).getLiked();
		if (like.equals("1")){
			//已经喜欢
			holder.iv_like_sel.setImageResource(R.drawable.bein_like_sel);
			holder.tv_like.setTextColor(context.getResources().getColor(R.color.greyRed));
			holder.tv_like.setText("取消");
		}else {
			//不喜欢
			holder.tv_like.setText("赞");
			holder.tv_like.setTextColor(context.getResources().getColor(R.color.nick_blue));
			holder.iv_like_sel.setImageResource(R.drawable.bein_comment_like_unsel);
		}
		// Both names alias the same holder for use inside the anonymous listener.
		final ViewHolder finalHolder2 = holder;
		final ViewHolder finalHolder3 = holder;
		holder.ll_go_like.setOnClickListener(new View.OnClickListener() {//喜欢的数量 增加或减少的添加
			@Override
			public void onClick(View v) {
				//点赞就是喜欢
				final String nick = BeinLocalUserDataModel.nick;
				Map<String, String> params = new HashMap<String, String>();
				params.put("feedid", datas.get(position).getFeedid());
				// The same type is sent to like and to unlike; the direction comes from the
				// entry's local liked flag when the callback runs, not from the response.
				params.put("type", "2");
				UserUtils.doLike(context, params, new BeinCallBackListener() {
					@Override
					public void onSuccess(String object) {
						if (datas.get(position).getLiked().equals("1")) {
							ToastUtils.show(context, "取消成功");
							finalHolder2.iv_like_sel.setImageResource(R.drawable.bein_comment_like_unsel);
							finalHolder2.tv_like.setText("赞");
							finalHolder2.tv_like.setTextColor(context.getResources().getColor(R.color.nick_blue));
							//这里要删除掉自己的赞
							datas.get(position).setLiked("0");
							// Removes every like whose uid matches the local user's uid, then
							// hides the liker row if none remain.
							for (int i = 0; i < datas.get(position).getLikeList().size(); i++) {
								if (datas.get(position).getLikeList().get(i).getUid().equals(BeinLocalUserDataModel.uid)) {
									datas.get(position).getLikeList().remove(i);
								}
							}
							if (datas.get(position).getLikeList().size() == 0) {
								finalHolder2.ll_like_show.setVisibility(View.GONE);
							}
						} else {
							finalHolder3.ll_like_show.setVisibility(View.VISIBLE);
							finalHolder3.iv_like_sel.setImageResource(R.drawable.bein_like_sel);
							finalHolder3.tv_like.setText("取消");
							finalHolder3.tv_like.setTextColor(context.getResources().getColor(R.color.greyRed));
							FeedListResponse.DataBean.LikeListBean likeBean = new FeedListResponse.DataBean.LikeListBean();
							likeBean.setNick(BeinLocalUserDataModel.nick);
							likeBean.setUid(BeinLocalUserDataModel.uid);
							// Adds the bean straight away when the list is empty; otherwise the
							// loop adds it when contains, which compares with equals, reports it
							// absent.
							if (datas.get(position).getLikeList().size() == 0) {
								datas.get(position).getLikeList().add(likeBean);
							}
							//这里要检查下是否已经添加了
							for (int i = 0; i < datas.get(position).getLikeList().size(); i++) {
								if (!datas.get(position).getLikeList().contains(likeBean)) {
									//说明没有
									datas.get(position).getLikeList().add(likeBean);
								}
							}
							ToastUtils.show(context, "点赞成功");
							datas.get(position).setLiked("1");

							finalHolder2.ll_like_show.setVisibility(View.GONE);

						}
						// Rebinding rebuilds nicks, colours and visibility from datas, so the
						// holder edits above last only until this redraw.
						notifyDataSetChanged();
					}
				});
			}
		});


		return mView;
	}

	/**
	 * Copies the URLs into an ArrayList for the Bundle and passes the tapped index as pos, along
	 * with frIndex 2.
	 */
	protected void startImagePagerActivity(int position, List <String> list) {
		Intent intent = new Intent(context, SimpleImageActivity.class);
		Bundle bundle = new Bundle();

		ArrayList<String> datasPass = new ArrayList <> ();
		for (int i = 0; i < list.size(); i++) {
			datasPass.add(list.get(i));
		}
		bundle.putStringArrayList("datas", datasPass);
		bundle.putInt("pos", position);
		bundle.putInt("frIndex", 2);
		intent.putExtras(bundle);

		context.startActivity(intent);
	}

	/**
	 * Deletes the entry with the given feedid on the server; the username, accesstoken and feedid
	 * come from getParams below.
	 */
	private void feedDelete(final String tid, final int position){
		JsonRequest req = new JsonRequest("https://www.app.example/token/app/feed/delfeed", CommonBean.class, new Response.Listener <CommonBean>() {

			@Override
			public void onResponse(CommonBean response) {
				// On success, removes the first entry whose feedid matches and refreshes; when
				// none matches, only the refresh happens.
				if(response.isResult()){
					ToastUtils.show(context, "印记删除成功");
					//移除该印记
					for (int i = 0; i < datas.size(); i++) {
						if (datas.get(i).getFeedid().equals(tid)) {
							datas.remove(i);
							break;
						}
					}
					notifyDataSetChanged();
				}else{
					// A false result shows the server's own message.
					ToastUtils.show(context, response.getMessage());
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastUtils.show(context, "请求数据失败");
			}
		}){
			@Override
			public int compareTo(Object another) {
				return 0;
			}
			@Override
			protected Map<String, String> getParams()throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", BeinLocalUserDataModel.userName);
				params.put("accesstoken", BeinLocalUserDataModel.accessToken);
				params.put("feedid", tid);
				return params;
			}
		};
		// 5000 ms timeout with one retry. Volley grows the timeout by the multiplier, so the retry
		// waits 5000 + 5000 × 1.0 = 10000 ms.
		req.setRetryPolicy(new DefaultRetryPolicy(5000, 1, 1.0f));
		// The request runs on the app-wide queue held by FWApplication.
		FWApplication.queues.add(req);
	}


	/**
	 * Implemented by the host to scroll its list; the adapter passes either a row index or -10.
	 */
	public interface ScrollToPosition {
		void moveToPosition(int position);
	}

}
