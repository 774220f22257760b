/*
 * Shows one thread's detail page. onCreate requests the thread, fills a header view and the bottom
 * icons from it, and only after that succeeds loads the thread's comments into a second list. The
 * user can follow the author, collect, like and share the thread, post a comment, and reply to,
 * copy or report a single comment. The server-supplied flags favorited, liked and followed are
 * compared with "1" and flipped locally after each successful call. pid and pNick switch the input
 * box between a new comment on tid and a reply to one comment. dataBean holds the comment last
 * tapped in the list, and the comment menu and report actions all read it.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.CommentListAdapter;
import com.dratetec.usecase.life.discovery.ui.activity.InfoThreadRichActivity;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.ReportOthersActivity;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;
import com.dratetec.usecase.life.guide.model.bean.ThreadInfoResponse;
import com.dratetec.utils.AndroidBug5497Workaround;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.LogUtils;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecListView;
import com.dratetec.view.MyScrollView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Acts as its own click listener, as the listener for taps on list comments (setOnComment) and as
 * the scroll listener for scroll_view.
 */
public class NewAreaLinseActivity extends SwipeBackActivity implements View.OnClickListener, CommentListAdapter.OnCommentClickListener, MyScrollView.OnScrollListener {


    @InjectView(R.id.bein_info_thread_comment_ll)
    LinearLayout ll_comment;
    @InjectView(R.id.et_wenti_woshuo)
    EditText etWentiWoshuo;
    @InjectView(R.id.bt_wenti_huifu)
    Button btWentiHuifu;
    @InjectView(R.id.rl_huifu_talk)
    RelativeLayout rlHuifuTalk;
    @InjectView(R.id.ll_pinglun_root)
    FrameLayout ll_pinglun_root;
    @InjectView(R.id.bein_info_thread_scroll_view)
    MyScrollView scroll_view;
    @InjectView(R.id.bein_public_report)
    LinearLayout ll_report;
    @InjectView(R.id.bein_public_report_dismiss)
    TextView tv_dismiss;
    @InjectView(R.id.bein_public_report_advert)
    TextView tv_advert;
    @InjectView(R.id.bein_public_report_malice)
    TextView tv_malice;
    @InjectView(R.id.bein_public_report_others)
    TextView tv_others;
    @InjectView(R.id.bein_public_report_reaction)
    TextView tv_reaction;
    @InjectView(R.id.bein_public_report_sexy)
    TextView tv_sexy;
    @InjectView(R.id.bein_info_thread_comment_num)
    TextView tv_comment_num;
    @InjectView(R.id.bein_info_thread_title)
    LinearLayout ll_title;

    private CommentListAdapter commentListAdapter;
    private ImageView iv_collect, iv_share, iv_like, iv_top, iv_address;
    private ImageView ivFocus, ivIsd, ivBg, ivGroup;
    private TextView tvNick, tvGroup, tvHead, tvCommentRely, tvCommentCopy, tvCommentReport, tvLine3;
    private LinearLayout upComment, lin_menu, lin_contact;
    private TextView tvShopName, tvCommentDismiss;
    private DrateTecListView mDrateTecListView, mCommentListView;
    private View header;
    /**
     * One list instance backs the comment adapter for the page's whole life. Refreshes change its
     * contents in place and never replace it.
     */
    private ArrayList<TCommentListResponse.DataBean> commentLists = new ArrayList<>();
    private String tid;
    private String title;
    private String favorited;
    private String liked;
    private String followed;
    private String uid;
    /**
     * Sent as the page number of the comment request. Nothing shown here changes it, so each load
     * asks for the first page of ten.
     */
    private int page = 1;
    private boolean isScoll;
    private String imageUrl;
    /**
     * Username of the thread's author, filled from the thread response. Follow and unfollow use
     * it.
     */
    private String fusername = "";
    private ImageView rivHeader;
    /**
     * An empty pid means the next post is a top-level comment on tid. A non-empty pid makes it a
     * reply to that comment.
     */
    private String pid = "";
    private String pNick = "";
    /**
     * Set only when setOnComment gets type "1". The reply, copy and report actions read it, so
     * they assume a comment was tapped first.
     */
    private TCommentListResponse.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_newlins_activity);

        AndroidBug5497Workaround.assistActivity(this);
        // Assumes the starting intent carries extras with a "tid" string. That id is used by every
        // request and action on this page.
        tid = getIntent().getExtras().getString("tid");
        LogUtils.v(InfoThreadRichActivity.class, "tid = " + tid);

        // Injection has to come before initViews, because initViews calls methods on the injected
        // scroll_view.
        ButterKnife.inject(this);
        initViews();
        getContentData();
        setListeners();
    }

    public void initViews() {
        mDrateTecListView = (DrateTecListView) findViewById(R.id.bein_info_thread_content_list_view);
        mCommentListView = (DrateTecListView) findViewById(R.id.bein_info_thread_comment_list_view);
        // The header is inflated without a parent and then attached as the header of the content
        // list. Its child views are therefore looked up through header rather than through the
        // activity.
        header = LayoutInflater.from(this).inflate(R.layout.bein_info_thread_rich_header, null);
        ivBg = (ImageView) header.findViewById(R.id.iv_imageUrl);
        rivHeader = (ImageView) header.findViewById(R.id.iv_photo);
        tvNick = (TextView) header.findViewById(R.id.tv_nick);
        ivGroup = (ImageView) header.findViewById(R.id.iv_spicalPan);
        tvGroup = (TextView) header.findViewById(R.id.tv_group);
        ivIsd = (ImageView) header.findViewById(R.id.iv_isd);
        ivFocus = (ImageView) header.findViewById(R.id.iv_focus);
        iv_address = (ImageView) header.findViewById(R.id.iv_address);
        tvHead = (TextView) header.findViewById(R.id.tv_head);
        upComment = (LinearLayout) findViewById(R.id.bein_info_thread_comment_up_ll);
        tvCommentRely = (TextView) findViewById(R.id.bein_info_thread_comment_reply);
        tvCommentCopy = (TextView) findViewById(R.id.bein_info_thread_comment_copy);
        tvCommentReport = (TextView) findViewById(R.id.bein_info_thread_comment_report);
        tvCommentDismiss = (TextView) findViewById(R.id.bein_info_thread_comment_dismiss);
        lin_menu = (LinearLayout) header.findViewById(R.id.lin_menu);
        lin_contact = (LinearLayout) header.findViewById(R.id.lin_contact);
        tvLine3 = (TextView) header.findViewById(R.id.tv_line3);
        tvShopName = (TextView) header.findViewById(R.id.tv_shopName);

        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_like = (ImageView) findViewById(R.id.iv_like);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_top = (ImageView) findViewById(R.id.iv_top);
        mDrateTecListView.addHeaderView(header);
        mDrateTecListView.setAdapter(null);

        // Registers this activity for onScroll, which controls the back-to-top icon, the reply bar
        // and the title background.
        scroll_view.setOnScrollListener(this);
        iv_collect.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_like.setOnClickListener(this);

        // The contact, menu, third-line and shop-name parts of the shared header layout are hidden
        // on this page.
        lin_contact.setVisibility(View.GONE);
        lin_menu.setVisibility(View.GONE);
        tvLine3.setVisibility(View.GONE);
        tvShopName.setVisibility(View.GONE);

    }

    public void setListeners() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewAreaLinseActivity.this.finish();
            }
        });
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting the scroll queues it behind any pending layout pass, so fullScroll works
                // with current sizes.
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.fullScroll(View.FOCUS_UP);
                    }
                });
                // Hidden straight away. onScroll shows it again once the scroll position passes
                // 500.
                iv_top.setVisibility(View.GONE);
            }
        });

        rivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAreaLinseActivity.this, PersonPageActivity.class);
                intent.putExtra("uid", uid);
                startActivity(intent);
            }
        });

        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "1", including null before the thread loads, counts as not
                // followed, so the tap sends a follow.
                if (!"1".equals(followed)) {
                    UserUtils.doFollow(NewAreaLinseActivity.this, fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(NewAreaLinseActivity.this, "关注成功");
                            ivFocus.setImageResource(R.drawable.area_lines_focus_sel);
                            // followed changes only inside the success callback. A failed request
                            // leaves the icon and the flag as they were.
                            followed = "1";
                        }
                    });
                } else {
                    UserUtils.cancelFollow(NewAreaLinseActivity.this, fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(NewAreaLinseActivity.this, "取消成功");
                            ivFocus.setImageResource(R.drawable.area_lines_focus_nomal);
                            followed = "0";
                        }
                    });
                }
            }
        });

        btWentiHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means a comment of only spaces counts as empty and is rejected with a
                // toast.
                final String comment = etWentiWoshuo.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(NewAreaLinseActivity.this, "请输入评论内容");
                } else {
                    // Users who are not logged in get a dialog that can open the login screen. The
                    // typed text stays in the box.
                    if (!UserUtils.isLogin()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(NewAreaLinseActivity.this);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(NewAreaLinseActivity.this, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    } else {
                        Map<String, String> params = new HashMap<>();
                        // A reply sends only pid and never tid; a top-level comment sends tid.
                        if (!pid.equals("")) {
                            params.put("pid", pid);
                        } else {
                            params.put("tid", tid);
                        }
                        params.put("content", comment);
                        UserUtils.doCommentPublish(NewAreaLinseActivity.this, params, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                // The box, the reply target and the comment list are reset only
                                // when the server returns "true". Any other result leaves the text
                                // in place so it can be sent again.
                                if (data.equals("true")) {
                                    ToastUtils.show(NewAreaLinseActivity.this, "评论成功");
                                    pid = "";
                                    pNick = "";
                                    etWentiWoshuo.setHint("写评论");
                                    etWentiWoshuo.setText("");
                                    // Reloads the whole comment list so the new comment appears.
                                    getCommentDatas();
                                    BeinUtils.hideSoftKeyboard(NewAreaLinseActivity.this);
                                }
                            }
                        });
                    }
                }
            }
        });
    }


    @Override
    @OnClick({R.id.iv_collect, R.id.iv_share, R.id.iv_like, R.id.bein_info_thread_comment_dismiss, R.id.bein_info_thread_comment_copy, R.id.bein_info_thread_comment_report, R.id.bein_info_thread_comment_reply, R.id.bein_public_report_dismiss, R.id.bein_public_report_malice, R.id.bein_public_report_sexy,
            R.id.bein_public_report_advert, R.id.bein_public_report_others, R.id.bein_public_report_reaction})
    public void onClick(View view) {
        // The id of the clicked view picks the action. Report and comment-menu ids reach this
        // method through the injector's listeners.
        switch (view.getId()) {
            case R.id.iv_collect:
                // Any value except "1", null included, counts as not collected, so the tap adds a
                // collect.
                if ("1".equals(favorited)) {
                    UserUtils.delCollect(this, tid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            iv_collect.setImageResource(R.drawable.bein_collect3_unsel);
                            ToastUtils.show(NewAreaLinseActivity.this, "取消收藏");
                            favorited = "0";
                        }
                    });
                } else {
                    // "3" is passed to doCollect as given; this page gives it no further meaning.
                    UserUtils.doCollect(this, tid, "3", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {

                            iv_collect.setImageResource(R.drawable.bein_collect3_sel);
                            ToastUtils.show(NewAreaLinseActivity.this, "收藏成功");
                            favorited = "1";
                        }
                    });
                }
                break;
            case R.id.iv_like:
                // The same like request is sent whether the thread is currently liked or not. The
                // local liked flag only decides which toast, icon and new flag value follow a
                // "true" reply.
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                UserUtils.doLike(this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            if ("1".equals(liked)) {
                                ToastUtils.show(NewAreaLinseActivity.this, "取消成功");
                                iv_like.setImageResource(R.drawable.bein_like_unsel);
                                liked = "0";
                            } else {
                                ToastUtils.show(NewAreaLinseActivity.this, "点赞成功");
                                iv_like.setImageResource(R.drawable.bein_like_sel);
                                liked = "1";
                            }
                        } else {
                            // Any reply other than "true" is shown to the user as it is.
                            ToastUtils.show(NewAreaLinseActivity.this, data);
                        }
                    }
                });
                break;
            case R.id.iv_share:
                // title and imageUrl come from the thread response, so a share before that
                // response arrives passes null values.
                UserUtils.beinOutShare("2", this, "", "", "", title, "", imageUrl, umShareListener);

                break;
            case R.id.bein_info_thread_comment_dismiss:
                upComment.setVisibility(View.GONE);
                break;
            case R.id.bein_info_thread_comment_reply:
                upComment.setVisibility(View.GONE);
                rlHuifuTalk.setVisibility(View.VISIBLE);
                // The reply target is the comment saved in dataBean. For a nick "Ann" the hint
                // reads "回复Ann : ".
                pid = dataBean.getThreadcommentwithchildrsp_id();
                pNick = dataBean.getNick();
                etWentiWoshuo.setHint("回复" + pNick + " : ");
                // The box is made focusable before the keyboard is shown, so the keyboard has a
                // field to attach to.
                etWentiWoshuo.setFocusable(true);
                etWentiWoshuo.setFocusableInTouchMode(true);
                BeinUtils.showSoftKeyboard(NewAreaLinseActivity.this, etWentiWoshuo);
                break;
            case R.id.bein_info_thread_comment_copy:
                // Copies the stored comment's text and then closes the comment menu.
                BeinUtils.copyToClipboard(NewAreaLinseActivity.this, dataBean.getComment());
                ToastUtils.show(NewAreaLinseActivity.this, "复制成功");
                upComment.setVisibility(View.GONE);
                break;
            case R.id.bein_info_thread_comment_report:
                upComment.setVisibility(View.GONE);
                // Swaps the comment menu for the report panel; the report buttons below act on
                // dataBean's author.
                ll_report.setVisibility(View.VISIBLE);
                break;
            case R.id.bein_public_report_dismiss:
                ll_report.setVisibility(View.GONE);
                break;
            case R.id.bein_public_report_malice:
                // The first two string arguments are passed to goToReport as given; only the
                // second one differs between the report buttons here. The reported user is the
                // author of the tapped comment.
                UserUtils.goToReport(NewAreaLinseActivity.this, "4", "1", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(NewAreaLinseActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_advert:
                UserUtils.goToReport(NewAreaLinseActivity.this, "4", "2", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(NewAreaLinseActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_sexy:
                UserUtils.goToReport(NewAreaLinseActivity.this, "4", "3", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(NewAreaLinseActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_reaction:
                UserUtils.goToReport(NewAreaLinseActivity.this, "4", "5", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(NewAreaLinseActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_others:
                ll_report.setVisibility(View.GONE);
                // For the "others" choice no report is sent here. The author's username goes to
                // ReportOthersActivity instead.
                Intent othersIntent = new Intent(this, ReportOthersActivity.class);
                othersIntent.putExtra("reportUsername", dataBean.getUsername());
                startActivity(othersIntent);
                ll_report.setVisibility(View.GONE);
                break;
        }
    }


    private void getContentData() {

        // The progress dialog is dismissed only inside the success listener below, after a result
        // has been handled.
        CustomProcessDialog.show(this);
        JsonRequest request = new JsonRequest("http://www.host.example/rest/app/thread/threadInfo", ThreadInfoResponse.class, new Response.Listener<ThreadInfoResponse>() {
            @Override
            public void onResponse(ThreadInfoResponse response) {
                // A missing result flag or missing data leads to a toast and leaves scroll_view
                // and the comment list untouched.
                if (response.isResult() && response.getData() != null && !response.getData().equals("")) {
                    imageUrl = response.getData().getImageurl();
                    // The cover image URL is also saved in imageUrl for sharing.
                    Glide.with(NewAreaLinseActivity.this).load(response.getData().getImageurl()).into(ivBg);
                    Glide.with(NewAreaLinseActivity.this).load(response.getData().getIconurl()).dontAnimate().error(R.drawable.ic_launcher).transform(new GlideRoundTransform(NewAreaLinseActivity.this, 4)).into(rivHeader);
                    tvNick.setText(response.getData().getNick());
                    ivIsd.setVisibility(View.GONE);
                    title = response.getData().getTitle();
                    tvHead.setText(response.getData().getTitle());

                    uid = response.getData().getUid();

                    if (UserUtils.isLogin()) {
                        // On the user's own thread the follow icon is hidden.
                        if (uid.equals(BeinLocalUserDataModel.uid)) {

                            ivFocus.setVisibility(View.GONE);
                        }
                    }
                    fusername = response.getData().getUsername();
                    followed = response.getData().getFllowed();
                    // Only "1" turns an icon to its selected state. Any other value keeps the icon
                    // from the layout.
                    if (!TextUtils.isEmpty(followed) && followed.equals("1")) {
                        ivFocus.setImageResource(R.drawable.bein_focus_sel);
                    }

                    liked = response.getData().getLiked();
                    if (!TextUtils.isEmpty(liked) && liked.equals("1")) {
                        iv_like.setImageResource(R.drawable.bein_like_sel);
                    }

                    favorited = response.getData().getFavorited();
                    if (!TextUtils.isEmpty(favorited) && favorited.equals("1")) {
                        iv_collect.setImageResource(R.drawable.bein_collect3_sel);
                    }

                    UserUtils.htmlPrepare(response.getData().getContent());

                    // An empty count shows the plain label; a count of "12" becomes "评论(12)".
                    if (response.getData().getReplucount().equals("")) {
                        tv_comment_num.setText("评论");
                    } else {
                        tv_comment_num.setText(String.format("评论(%s)", response.getData().getReplucount()));
                    }

                    scroll_view.setVisibility(View.VISIBLE);
                    // Comments are requested only after the thread has loaded successfully, so the
                    // comment list never fills in without a thread.
                    getCommentDatas();

                } else {
                    ToastUtils.show(NewAreaLinseActivity.this, "没有加载到数据哎！");
                }
                CustomProcessDialog.dismiss();
            }
        }) {
            // With every comparison returning 0, this request has no ordering preference over any
            // other request in the queue.
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The thread id is always sent. The user id, username and access token are added
                // only when they are non-empty, so a logged-out user sends just tid.
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }
                return params;
            }
        };
        // The request goes onto the application-wide Volley queue, which runs it and delivers the
        // listener callbacks.
        FWApplication.queues.add(request);

    }


    private void getCommentDatas() {
        JsonRequest request = new JsonRequest("http://www.host.example/rest/app/comment/ListForThread", TCommentListResponse.class, new Response.Listener<TCommentListResponse>() {
            @Override
            public void onResponse(TCommentListResponse response) {
                // A failed or empty result only shows a toast and keeps the comments already
                // shown.
                if (!response.isResult() || response.getData().size() == 0) {
                    ToastUtils.show(NewAreaLinseActivity.this, "留下足迹才美丽！");
                } else {
                    // Clearing and refilling the shared list in place keeps the adapter's
                    // reference valid, so notifyDataSetChanged is enough on later loads.
                    commentLists.clear();
                    commentLists.addAll(response.getData());
                    // The adapter is created on the first non-empty result. That is also when this
                    // activity registers for comment taps.
                    if (commentListAdapter == null) {
                        commentListAdapter = new CommentListAdapter(NewAreaLinseActivity.this, commentLists);
                        mCommentListView.setAdapter(commentListAdapter);
                        commentListAdapter.setOnCommentClickListener(NewAreaLinseActivity.this);
                    } else {
                        commentListAdapter.notifyDataSetChanged();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Network or parse failures show a toast; the list is left unchanged.
                ToastUtils.show(NewAreaLinseActivity.this, "加载数据失败-pllb");
            }
        }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {

                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                // Asks for ten comments on the page held in page.
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };

        FWApplication.queues.add(request);
    }

    @Override
    public void setOnComment(String type, TCommentListResponse.DataBean dataBean) {
        // Type "1" means a comment was tapped. It opens the menu, clears any pending reply target
        // and stores the comment for the menu and report actions. Type "2" reloads the list.
        if (type.equals("1")) {
            upComment.setVisibility(View.VISIBLE);
            pid = "";
            pNick = "";
            etWentiWoshuo.setHint("写评论");
            this.dataBean = dataBean;
        } else if (type.equals("2")) {
            getCommentDatas();
        }
    }

    private void setSoftAdjustScreen() {
        setupUI(ll_pinglun_root);
    }

    public void setupUI(View view) {
        // EditText views are skipped, so touching the input box does not hide the keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    rlHuifuTalk.setVisibility(View.GONE);
                    BeinUtils.hideSoftKeyboard(NewAreaLinseActivity.this);
                    // Returning false lets the touch reach the view's own handling as well.
                    return false;
                }
            });
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The threshold is in pixels of scroll offset: at 501 the back-to-top icon shows, and at
        // 500 or less it hides.
        if (scrollY > 500) {
            iv_top.setVisibility(View.VISIBLE);
        } else {
            iv_top.setVisibility(View.GONE);
        }

        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        int width = p.x;
        int height = p.y;
        // getLocalVisibleRect writes the visible part of a view into rect and returns whether any
        // of it is on screen.
        Rect rect = new Rect(0, 0, width, height);
        // The reply bar is shown only while part of the comment area is on screen.
        if (ll_comment.getLocalVisibleRect(rect)) {
            rlHuifuTalk.setVisibility(View.VISIBLE);
        } else {
            rlHuifuTalk.setVisibility(View.GONE);
        }

        // The title bar stays transparent while the author's avatar in the header is visible, and
        // turns the primary color once it scrolls away.
        if (rivHeader.getLocalVisibleRect(rect)) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            ll_title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    /**
     * Each share outcome shows a toast. A successful share also calls UserUtils.isToAddNectar.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            ToastUtils.show(NewAreaLinseActivity.this, "分享开始啦");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(NewAreaLinseActivity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(NewAreaLinseActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(NewAreaLinseActivity.this, "分享取消了");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share SDK, which needs them to finish a share started
        // from this page and call umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
