/*
 * Shows one rich-text post with its comments below it. onCreate reads the "tid" extra, builds a
 * list header holding the author row and a WebView, then starts two independent requests: one for
 * the post body and one for the first comment page. The post response fills the header and loads
 * the processed content into the WebView. Each comment response appends to commentLists, which
 * prepareDatas flattens into datas, the row list that ThreadAdapter shows. A bottom bar handles
 * collect, share, like and a comment popup that needs a logged-in user.
 */
package com.dratetec.bein.discovery;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ThreadAdapter;
import com.dratetec.bein.bean.CommentList;
import com.dratetec.bein.bean.CommentListResponse;
import com.dratetec.bein.bean.InfoThreadResponse;
import com.dratetec.bein.bean.ThreadInfoResponse;
import com.dratetec.bein.user.LoginActivity;
import com.dratetec.bein.utils.JsonRequest;
import com.dratetec.bein.utils.SwipeBackActivity;
import com.dratetec.bein.utils.UserUtils;
import com.dratetec.bein.utils.ZlibUtils;
import com.telribex.libs.utils.ImageLoaderUtils;
import com.telribex.libs.utils.LogUtils;
import com.telribex.libs.utils.ToastUtils;
import com.telribex.libs.views.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 富文本帖子
 */
public class InfoThreadRichActivity extends SwipeBackActivity implements View.OnClickListener {

    private PullToRefreshListView mPullToRefreshListView;
    private ListView listView;
    private ThreadAdapter adapter;
    /**
     * Zero-based comment page index, sent as "page". A pull-up increments it before the request,
     * and an empty or failed pull-up result decrements it again.
     */
    private int page = 0;
    /**
     * Holds every comment page received so far and is never cleared here, so datas can always be
     * rebuilt from it alone.
     */
    private ArrayList<CommentList> commentLists = new ArrayList<>();
    /**
     * Rows for ThreadAdapter, told apart by tag: a "1" placeholder row, a "2" row carrying the
     * tid, and one "0" row per comment.
     */
    private ArrayList<InfoThreadResponse> datas = new ArrayList<>();
    private View header;
    private ImageView ivBg;
    private RoundedImageView rivHeader;
    private TextView tvNick;
    private ImageView ivGroup;
    private TextView tvGroup;
    private ImageView ivIsd;
    private ImageView ivFocus;
    private TextView tvHead;
    private WebView webView;
    private ImageLoaderUtils ilu;
    /**
     * Post id taken from the launching intent. Both requests send it, and so do the collect, like
     * and comment actions.
     */
    private String tid;
    /**
     * Author uid, set only when the post response arrives and null before that. The follow button
     * uses it.
     */
    private String uid;
    private String fid;
    private LinearLayout lin_menu;
    private LinearLayout lin_address;
    private TextView tvLine2;
    private TextView tvLine1;
    private TextView tvLine3;
    private TextView tvShopName;
    private ImageView iv_collect;
    private RelativeLayout rela_share;
    private RelativeLayout rela_like;
    private RelativeLayout rela_comment;
    private ImageView iv_like;
    /**
     * Comment text read from the popup's EditText when the send button is tapped.
     */
    private String comment;
    private EditText et_comment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info_thread_rich);
		// The intent needs extras holding "tid". ThreadListActivity supplies "tid" and "fid".
		tid = this.getIntent().getExtras().getString("tid");
		LogUtils.v(InfoThreadRichActivity.class, "tid = " + tid);
		initViews();
		setListeners();
		// The two requests are not ordered, so whichever response arrives first creates the
		// adapter. Both handlers therefore check adapter == null.
		getContentData();
		getCommentDatas();
	}

	@Override
	public void initViews() {
		super.initViews();
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
		listView = mPullToRefreshListView.getRefreshableView();
		
		header = LayoutInflater.from(InfoThreadRichActivity.this)
				.inflate(R.layout.info_thread_rich_header, null);
		ivBg = (ImageView) header.findViewById(R.id.iv_imageUrl);
		rivHeader = (RoundedImageView) header.findViewById(R.id.iv_photo);
		tvNick = (TextView) header.findViewById(R.id.tv_nick);
		ivGroup = (ImageView) header.findViewById(R.id.iv_spicalPan);
		tvGroup = (TextView) header.findViewById(R.id.tv_group);
		ivIsd = (ImageView) header.findViewById(R.id.iv_isd);
		ivFocus = (ImageView) header.findViewById(R.id.iv_focus);
		tvHead = (TextView) header.findViewById(R.id.tv_head);
		webView = (WebView) header.findViewById(R.id.wv);
		lin_menu = (LinearLayout) header.findViewById(R.id.lin_menu);
		lin_address = (LinearLayout) header.findViewById(R.id.lin_2);
		tvLine2 = (TextView) header.findViewById(R.id.tv_line2);
		tvLine1 = (TextView) header.findViewById(R.id.tv_line1);
		tvLine3 = (TextView) header.findViewById(R.id.tv_line3);
		tvShopName = (TextView) header.findViewById(R.id.tv_shopName);
		
		iv_collect = (ImageView) findViewById(R.id.iv_collect);
		iv_like = (ImageView) findViewById(R.id.iv_good);
		rela_share = (RelativeLayout) findViewById(R.id.rela_share);
		rela_like = (RelativeLayout) findViewById(R.id.rela_like);
		rela_comment = (RelativeLayout) findViewById(R.id.rela_comment);
		
		
		// SINGLE_COLUMN fits the post HTML to the WebView width.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		listView.addHeaderView(header);
		// The list has no ThreadAdapter until one of the two responses creates it.
		listView.setAdapter(null);
		ilu = new ImageLoaderUtils(InfoThreadRichActivity.this);
		ivFocus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reads uid at tap time, so a tap before the post response arrives passes null.
				UserUtils.follow(getContext(), uid, ivFocus);
			}
		});
		iv_collect.setOnClickListener(this);
		rela_share.setOnClickListener(this);
		rela_like.setOnClickListener(this);
		rela_comment.setOnClickListener(this);
		
		//富文本不要这些用户信息
		lin_menu.setVisibility(View.GONE);
		lin_address.setVisibility(View.GONE);
		tvLine2.setVisibility(View.GONE);
		tvLine1.setVisibility(View.GONE);
		tvLine3.setVisibility(View.GONE);
		tvShopName.setVisibility(View.GONE);
	}

	@Override
	public void setListeners() {
		super.setListeners();
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InfoThreadRichActivity.this.finish();
			}
		});
		mPullToRefreshListView
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {

					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// The increment must come before the request because getParams reads page
						// when the request is built.
						page++;
						getCommentDatas();
					}
				});
	}

	private void getContentData() {

		JsonRequest request = new JsonRequest<ThreadInfoResponse>(
				"http://api.server.example:8080/ThreadInfo", ThreadInfoResponse.class,
				new Response.Listener<ThreadInfoResponse>() {

					@Override
					public void onResponse(ThreadInfoResponse response) {
						// A null response leaves the header empty and creates no adapter.
						if (response != null) {
							ilu.displayImage(response.getImageUrl(), ivBg);
							ilu.displayImage(response.getIconUrl(), rivHeader);
							tvNick.setText(response.getNick());
							ilu.displayImage(response.getGroupUrl(), ivGroup);
							tvGroup.setText(response.getGroupName());
							// The insider badge shows only when getInsider is exactly "1"; any
							// other value, including null, hides it.
							ivIsd.setVisibility("1".equals(response
									.getInsider()) ? View.VISIBLE : View.GONE);
							tvHead.setText(response.getTitle());
							uid = response.getUid();
							// Hides the follow button when the logged-in user wrote the post.
							if (UserUtils.isLogin() && uid.equals(BeinApplication.uid)) {
								ivFocus.setVisibility(View.GONE);
							}
							// The raw content goes through ZlibUtils.decompress and then
							// UserUtils.htmlPrepare before it is loaded as UTF-8 HTML with no base
							// URL.
							String data = ZlibUtils.decompress(response.getContent());
							data = UserUtils.htmlPrepare(data);
							webView.loadDataWithBaseURL(null, data, "text/html", "utf8", null);
							
							// If the comments arrived first, the adapter already exists and this
							// branch only refreshes it. Otherwise a tag "1" row is added when
							// datas is empty, so the new adapter has at least one row.
							if (adapter == null) {
								if (datas.size() == 0) {
									InfoThreadResponse info = new InfoThreadResponse();
									info.setTag("1");
									datas.add(info);
								}
								adapter = new ThreadAdapter(
										InfoThreadRichActivity.this, getContext(), datas);
								listView.setAdapter(adapter);
							} else {
								adapter.notifyDataSetChanged();
							}
						}
					}
				}) {
			// Returns 0 for every other request, so these requests all compare as equal.
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("tid", tid);
				return params;
			}
		};
		addRequest(request);
	}

	private void getCommentDatas() {
		JsonRequest request = new JsonRequest<CommentListResponse>(
				"http://api.server.example:8080/CommentList", CommentListResponse.class,
				new Response.Listener<CommentListResponse>() {
					@Override
					public void onResponse(CommentListResponse response) {
						// Ends the pull-up indicator before the result is checked, so it stops
						// even when nothing comes back.
						if (mPullToRefreshListView.isRefreshing()) {
							mPullToRefreshListView.onRefreshComplete();
						}
						if (response == null
								|| response.getResults() == null
								|| response.getResults().size() == 0) {
							// The rollback happens only in PULL_FROM_END mode. For example, if
							// page 2 comes back empty, page returns to 1 and the next pull-up asks
							// for page 2 again.
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),
										R.string.load_completed);
								page--;
							}
							return;
						}
						if (response.getResults() == null
								|| response.getResults().size() == 0) {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								ToastUtils.show(getContext(),
										R.string.load_completed);
								page--;
							}
							return;
						}
						
						// New pages are appended, so earlier pages stay. prepareDatas then
						// rebuilds every row from the whole list.
						commentLists.addAll(response.getResults());
						
						//准备数据
						prepareDatas();
						
						if(adapter == null){
							adapter = new ThreadAdapter(InfoThreadRichActivity.this, getContext(), datas);
							listView.setAdapter(adapter);
						}else{
							adapter.notifyDataSetChanged();
						}
						
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Rolls back only when a pull-up is in progress. A failure with no refresh
						// running leaves page unchanged.
						if (mPullToRefreshListView.isRefreshing()) {
							if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
								page--;
							}
							mPullToRefreshListView.onRefreshComplete();
						}
					}
				}) {
			@Override
			public int compareTo(Object another) {
				return 0;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("tid", tid);
				params.put("page", String.valueOf(page));
				// The page size is fixed at 10 comments.
				params.put("count", "10");
				return params;
			}
		};
		addRequest(request);
	}

	/**
	 * Rebuilds datas from scratch on every call. This also drops the tag "1" row that the post
	 * response may have added. With comments present, it adds one tag "2" row carrying the first
	 * comment's tid, then one tag "0" row per comment copying its icon, nick, dateline, text, like
	 * count and reply count. For example, 3 comments give 4 rows. With no comments, datas is left
	 * empty.
	 */
	public void prepareDatas(){
		datas.clear();
		if(commentLists.size() > 0){
			InfoThreadResponse _info = new InfoThreadResponse();
			_info.setTid(commentLists.get(0).getTid());
			_info.setTag("2");
			datas.add(_info);
			
			for (int i = 0; i < commentLists.size(); i++) {
				InfoThreadResponse info = new InfoThreadResponse();
				info.setIconUrl(commentLists.get(i).getIconUrl());
				info.setNick(commentLists.get(i).getNick());
				info.setDateline(commentLists.get(i).getDateline());
				info.setComment(commentLists.get(i).getComment());
				info.setLikeCount(commentLists.get(i).getLikeCount());
				info.setReplyCount(commentLists.get(i).getReplyCount());
				info.setTag("0");
				datas.add(info);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The collect call is given tid, the post itself, together with type "1".
		case R.id.iv_collect://收藏
			String type = "1";
			UserUtils.collect(getContext(), tid, iv_collect, type);
			break;
		case R.id.rela_share://分享
			UserUtils.showShare(getContext());
			break;
		case R.id.rela_like://赞
			// Sends the post tid, the fixed value "1" and iv_like, the view the like call
			// receives.
			UserUtils.like(getContext(), tid, "1", iv_like);
			break;
		case R.id.rela_comment://评论
			// The popup is anchored to the tapped bar item.
			comment(v);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a new full-width, focusable popup at the bottom of the window each time it is called.
	 */
	public void comment(View v){
		View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_comment_menu, null);
		final PopupWindow pop = new PopupWindow(inflate, getWindowManager().getDefaultDisplay().getWidth(), LayoutParams.WRAP_CONTENT, true);
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// The setter overwrites the mode, so only ADJUST_RESIZE takes effect and the window
		// resizes around the keyboard.
		pop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// A non-null background, together with setOutsideTouchable, lets a touch outside close the
		// popup.
		pop.setBackgroundDrawable(new BitmapDrawable());
		pop.setOutsideTouchable(true);
		pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
		et_comment = (EditText) inflate.findViewById(R.id.et_comment);
		// Read right after inflation, before the user types; the value actually used is read in
		// the button handler.
		comment = et_comment.getText().toString();
		inflate.findViewById(R.id.btn_comment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				comment = et_comment.getText().toString();
				// Only an exactly empty string is rejected; text made only of spaces is still
				// published.
				if(comment.equals("")){
					ToastUtils.show(InfoThreadRichActivity.this, "请输入评论内容");
				}else{
					//登录状态下
					if(UserUtils.isLogin()){
						// Publishes with tid, "0" and "pnick" as fixed arguments. It then closes
						// the popup and toggles the soft keyboard, which flips its state rather
						// than only hiding it.
						UserUtils.commentPublish(InfoThreadRichActivity.this, tid, "0", "pnick", comment);
						pop.dismiss();
						InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
						imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
					}else{
						// When no user is logged in, the popup stays open with the typed text, and
						// the dialog's positive button opens LoginActivity.
						AlertDialog.Builder builder = new AlertDialog.Builder(InfoThreadRichActivity.this);
						builder.setMessage("请先登录！");
						builder.setPositiveButton("登录", new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(InfoThreadRichActivity.this, LoginActivity.class));
							}
						});
						builder.setNegativeButton("取消", null);
						builder.show();
					}
				}
			}
		});
	}
	
}
