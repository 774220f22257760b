/*
 * Shows one forum thread with its comments. onCreate reads the thread id from the intent, binds
 * views, then requests the thread details; when they arrive the header is filled (images, author,
 * title, HTML body in a WebView), the follow, like and favorite icons follow the "1" flags, and
 * only then is the comment list requested. Fields such as tid, pid, dataBean and the three flags
 * carry state between network callbacks and click handlers: tapping a comment stores it for the
 * reply, copy and report buttons, and a non-empty pid turns the next posted comment into a reply.
 * Scroll events toggle the back-to-top button, the reply bar and the title bar background.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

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
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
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
 * The activity is its own listener for three sources: view clicks routed to onClick, comment row
 * events from CommentListAdapter through setOnComment, and scroll positions from MyScrollView
 * through onScroll.
 */
public class InfoThreadRichActivity extends SwipeBackActivity implements View.OnClickListener, CommentListAdapter.OnCommentClickListener,MyScrollView.OnScrollListener{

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
    // 内容
    private DrateTecListView mDrateTecListView;
    /**
     * Inflated header that is the only content of the body list; the author, image, title and
     * WebView fields below are looked up inside it.
     */
    private View header;
    private ImageView ivBg;
    private ImageView rivHeader;
    private TextView tvNick;
    private ImageView ivGroup;
    private TextView tvGroup;
    private ImageView ivIsd;
    private ImageView ivFocus;
    private TextView tvHead;
    private WebView webView;
    /**
     * Thread id from the launching intent; the detail, comment list, like, collect and share calls
     * and top-level comments all send it.
     */
    private String tid;
    private String imageUrl;
    private String title;
    private String uid;
    /**
     * followed, liked and favorited hold the server's flags as strings; only "1" counts as set,
     * and each toggle handler flips the flag between "1" and "0" after its call succeeds.
     */
    private String followed;
    /**
     * Starts as "" so the follow buttons pass a non-null name even before the detail response
     * arrives.
     */
    private String fusername = "";
    private String liked;
    private String favorited;

    // 评论
    private DrateTecListView mCommentListView;
    private CommentListAdapter commentListAdapter;
    /**
     * Only assigned here, so every comment request asks for page 1.
     */
    private int page = 1;
    /**
     * The adapter is given this same list instance, so clearing and refilling it and then calling
     * notifyDataSetChanged updates the shown comments.
     */
    private ArrayList<TCommentListResponse.DataBean> commentLists = new ArrayList<>();
    private LinearLayout upComment;
    private TextView tvCommentRely;
    private TextView tvCommentDismiss;
    private TextView tvCommentCopy;
    private TextView tvCommentReport;
    /**
     * Empty means the next comment goes to the thread; the reply button sets it to the chosen
     * comment's id and a successful post or a new comment tap clears it again.
     */
    private String pid = "";
    private String pNick = "";
    /**
     * Comment last picked through setOnComment type "1"; the reply, copy and report handlers all
     * read from it.
     */
    private TCommentListResponse.DataBean dataBean;
    @InjectView(R.id.bein_info_thread_comment_ll)
    LinearLayout ll_comment;

    // 举报
    @InjectView(R.id.bein_public_report)
    LinearLayout ll_report;

    //评论数
    @InjectView(R.id.bein_info_thread_comment_num)
    TextView tv_comment_num;
    //头部标题栏，根据滚动位置切换背景色
    @InjectView(R.id.bein_info_thread_title)
    LinearLayout ll_title;
    private LinearLayout lin_menu;
    private LinearLayout lin_contact;
    private ImageView iv_address;
    private TextView tvLine3;
    private ImageView iv_share;
    private ImageView iv_like;
    private ImageView iv_collect;
    private ImageView iv_top;
    private TextView  tvShopName;
    private boolean isScoll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.inject and initViews, since both look up
        // views in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_info_thread_rich);
        AndroidBug5497Workaround.assistActivity(this);
        // The launching intent has to carry a "tid" extra; every later request depends on it.
        tid = getIntent().getExtras().getString("tid");
        LogUtils.v(InfoThreadRichActivity.class, "tid = " + tid);
        // Injection has to come before initViews, which uses the injected scroll_view.
        ButterKnife.inject(this);
        initViews();
        // The request finishes asynchronously and Volley delivers its response on the main thread,
        // so setListeners below has run before the response fills the views.
        getContentData();
        setListeners();


    }
    public void initViews() {
        //文章主体部分
        mDrateTecListView = (DrateTecListView)findViewById(R.id.bein_info_thread_content_list_view);
        //评论
        mCommentListView = (DrateTecListView)findViewById(R.id.bein_info_thread_comment_list_view);

        // The header is not attached to the window yet, so its children are found through
        // header.findViewById rather than the activity.
        header = LayoutInflater.from(this).inflate(R.layout.bein_info_thread_rich_header, null);
        ivBg = (ImageView)header.findViewById(R.id.iv_imageUrl);
        rivHeader = (ImageView)header.findViewById(R.id.iv_photo);
        tvNick = (TextView)header.findViewById(R.id.tv_nick);
        ivGroup = (ImageView)header.findViewById(R.id.iv_spicalPan);
        tvGroup = (TextView)header.findViewById(R.id.tv_group);
        ivIsd = (ImageView)header.findViewById(R.id.iv_isd);
        ivFocus = (ImageView)header.findViewById(R.id.iv_focus);
        iv_address = (ImageView)header.findViewById(R.id.iv_address);
        tvHead = (TextView)header.findViewById(R.id.tv_head);
        webView = (WebView)header.findViewById(R.id.wv);

        //评论区顶部按钮区域
        upComment = (LinearLayout)findViewById(R.id.bein_info_thread_comment_up_ll);
        tvCommentRely = (TextView)findViewById(R.id.bein_info_thread_comment_reply);
        tvCommentCopy = (TextView)findViewById(R.id.bein_info_thread_comment_copy);
        tvCommentReport = (TextView)findViewById(R.id.bein_info_thread_comment_report);
        tvCommentDismiss = (TextView)findViewById(R.id.bein_info_thread_comment_dismiss);


        lin_menu = (LinearLayout)header.findViewById(R.id.lin_menu);
        lin_contact = (LinearLayout)header.findViewById(R.id.lin_contact);
        tvLine3 = (TextView)header.findViewById(R.id.tv_line3);
        tvShopName = (TextView)header.findViewById(R.id.tv_shopName);

        iv_collect = (ImageView) findViewById(R.id.iv_collect);
        iv_like = (ImageView) findViewById(R.id.iv_like);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_top = (ImageView)findViewById(R.id.iv_top);


        // SINGLE_COLUMN makes the WebView lay the HTML out to fit the view's width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        mDrateTecListView.addHeaderView(header);
        // The list gets no adapter of its own, so the header added just before is all it shows.
        mDrateTecListView.setAdapter(null);
        scroll_view.setOnScrollListener(this);

        // These replace the debouncing listeners set during injection; clicks on collect, share
        // and like reach onClick directly.
        iv_collect.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_like.setOnClickListener(this);
        // The menu, contact, third line and shop name parts of the shared header layout stay
        // hidden on this screen.
        lin_contact.setVisibility(View.GONE);
        lin_menu.setVisibility(View.GONE);
        tvLine3.setVisibility(View.GONE);
        tvShopName.setVisibility(View.GONE);
    }


    public void setListeners(){
        // 返回按钮
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Scrolling is posted to run after pending layout work; the button hides at once, and
        // onScroll shows it again once scrollY passes 500.
        iv_top.setOnClickListener(new View.OnClickListener() {//向上滚动
            @Override
            public void onClick(View v) {
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        scroll_view.fullScroll(View.FOCUS_UP);
                    }
                });
                iv_top.setVisibility(View.GONE);
            }
        });

        // uid comes from the detail response, so before it arrives the profile screen is started
        // with a null uid.
        rivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(InfoThreadRichActivity.this,PersonPageActivity.class);
                intent.putExtra("uid",uid);
                startActivity(intent);

            }
        });



        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anything other than "1", including null or "0", counts as not followed; the icon
                // and the flag change only in the success callback.
                if(!"1".equals(followed)){
                    UserUtils.doFollow(InfoThreadRichActivity.this, fusername,new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoThreadRichActivity.this, "关注成功");
                            ivFocus.setImageResource(R.drawable.bein_focus_sel);
                            followed = "1";
                        }
                    });

                }else {
                        UserUtils.cancelFollow(InfoThreadRichActivity.this, fusername, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtils.show(InfoThreadRichActivity.this, "取消成功");
                                ivFocus.setImageResource(R.drawable.bein_focus_unsel);
                                followed = "0";
                            }
                        });

                }
            }
        });

        //发起回复
        btWentiHuifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //评论内容不能为空
                String comment = etWentiWoshuo.getText().toString().trim();
                if(TextUtils.isEmpty(comment)){
                    ToastUtils.show(InfoThreadRichActivity.this,"请输入评论内容");
                }else{
                    //判断是否已经登录
                    if(!UserUtils.isLogin()){
                        AlertDialog.Builder builder = new AlertDialog.Builder(InfoThreadRichActivity.this);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(InfoThreadRichActivity.this,LoginActivity.class);
                                startActivity(intent);
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }else{
                        Map<String, String> params = new HashMap<>();
                        // Exactly one of the two keys is sent: pid for a reply to a comment,
                        // otherwise tid for a top-level comment.
                        if(!pid.equals("")){
                            params.put("pid",pid);
                        }else{
                            params.put("tid",tid);
                        }
                        params.put("content",comment);

                        // 调用评论发起接口，返回true时重新获取评论列表数据
                        UserUtils.doCommentPublish(InfoThreadRichActivity.this, params, new BeinCallBackListener() {
                            @Override
                            public void onSuccess(String data) {
                                // Only the literal "true" counts as success; then the reply target
                                // and hint reset, page 1 of the comments reloads and the keyboard
                                // closes.
                                if(data.equals("true")){
                                    ToastUtils.show(InfoThreadRichActivity.this,"评论成功");
                                    pid = "";
                                    pNick = "";
                                    etWentiWoshuo.setHint("写评论");
                                    etWentiWoshuo.setText("");
                                    getCommentDatas();
                                    BeinUtils.hideSoftKeyboard(InfoThreadRichActivity.this);
                                }
                            }
                        });
                    }
                }
            }
        });


    }

    /**
     * Clicks on all thirteen ids land here, through the injector's listeners or, for collect, like
     * and share, through those set in initViews.
     */
    @Override
    @OnClick({R.id.iv_collect, R.id.iv_like, R.id.iv_share, R.id.bein_info_thread_comment_dismiss, R.id.bein_info_thread_comment_reply, R.id.bein_info_thread_comment_copy, R.id.bein_info_thread_comment_report, R.id.bein_public_report_dismiss, R.id.bein_public_report_malice, R.id.bein_public_report_advert, R.id.bein_public_report_sexy, R.id.bein_public_report_reaction, R.id.bein_public_report_others})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collect://收藏
                // When favorited is "1" the favorite is removed; otherwise it is added with type
                // "3", and the flag changes only after success.
                if("1".equals(favorited)){
                    UserUtils.delCollect(this,tid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            iv_collect.setImageResource(R.drawable.collect_usl);
                            ToastUtils.show(InfoThreadRichActivity.this, "取消收藏");
                            favorited = "0";
                        }
                    });


                }else {
                    UserUtils.doCollect(this, tid, "3", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            iv_collect.setImageResource(R.drawable.collect_sel);
                            ToastUtils.show(InfoThreadRichActivity.this, "收藏成功");
                            favorited = "1";
                        }
                    });
                }
                break;
            case R.id.iv_like:


            // The same like call is sent whether liking or unliking; the local liked flag decides
            // which icon and toast follow. For example, with liked "1" and a reply of "true", the
            // icon becomes like_usl and liked becomes "0".
            Map<String, String> params = new HashMap<String, String>();

            params.put("tid", tid);

            //点赞接口
            UserUtils.doLike(this, params, new BeinCallBackListener() {
                @Override
                public void onSuccess(String data) {
                    if (data.equals("true")) {
                        if("1".equals(liked)){
                            ToastUtils.show(InfoThreadRichActivity.this, "取消成功");
                            iv_like.setImageResource(R.drawable.like_usl);
                            liked = "0";
                        }else {
                            ToastUtils.show(InfoThreadRichActivity.this, "点赞成功");
                            iv_like.setImageResource(R.drawable.like_sel);
                            liked = "1";
                        }
                    } else {
                        // Any reply other than "true" is shown to the user as it arrives.
                        ToastUtils.show(InfoThreadRichActivity.this, data);
                    }
                }
            });
                break;
            case R.id.iv_share://分享

                // title and imageUrl come from the detail response, so they are null if sharing
                // before it arrives; progress is reported to umShareListener.
                UserUtils.beinOutShare("4",this,tid,"","",title,"",imageUrl,umShareListener);
                break;



            case R.id.bein_info_thread_comment_dismiss:
                upComment.setVisibility(View.GONE);
                break;
            // Replying sets pid to the chosen comment's id, so the next send goes through the pid
            // branch, and the hint names the comment's author.
            case R.id.bein_info_thread_comment_reply:
                upComment.setVisibility(View.GONE);
                //显示留言框，更改hint，设置焦点
                rlHuifuTalk.setVisibility(View.VISIBLE);
                pid = dataBean.getThreadcommentwithchildrsp_id();
                pNick = dataBean.getNick();
                etWentiWoshuo.setHint("回复" + pNick+" : ");
                // Focusability is switched on before showSoftKeyboard, so the box can take focus
                // and the keyboard opens for it.
                etWentiWoshuo.setFocusable(true);
                etWentiWoshuo.setFocusableInTouchMode(true);
                BeinUtils.showSoftKeyboard(this, etWentiWoshuo);
                break;
            case R.id.bein_info_thread_comment_copy:
                // Copies the text of the comment last picked in setOnComment.
                BeinUtils.copyToClipboard(this,dataBean.getComment());
                ToastUtils.show(this,"复制成功");
                upComment.setVisibility(View.GONE);
                break;
            case R.id.bein_info_thread_comment_report:
                upComment.setVisibility(View.GONE);
                // Opens the report panel; its category buttons below act on the same picked
                // comment's author.
                ll_report.setVisibility(View.VISIBLE);
                break;
            case R.id.bein_public_report_dismiss:
                ll_report.setVisibility(View.GONE);
                break;
            case R.id.bein_public_report_malice:
                // Each category button sends its own code ("1", "2", "3" or "5") with the picked
                // author's username; the panel closes only when the reply is "true".
                UserUtils.goToReport(this, "4", "1",dataBean.getUsername(),"", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if(data.equals("true")){
                            ToastUtils.show(InfoThreadRichActivity.this,"举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_advert:
                UserUtils.goToReport(this, "4", "2",dataBean.getUsername(),"", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if(data.equals("true")){
                            ToastUtils.show(InfoThreadRichActivity.this,"举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_sexy:
                UserUtils.goToReport(this, "4", "3",dataBean.getUsername(),"", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if(data.equals("true")){
                            ToastUtils.show(InfoThreadRichActivity.this,"举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_reaction:
                UserUtils.goToReport(this, "4", "5",dataBean.getUsername(),"", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if(data.equals("true")){
                            ToastUtils.show(InfoThreadRichActivity.this,"举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_others:
                ll_report.setVisibility(View.GONE);
                // The "others" category goes to a separate screen with the author's username
                // instead of reporting from here.
                Intent othersIntent = new Intent(this,ReportOthersActivity.class);
                othersIntent.putExtra("reportUsername",dataBean.getUsername());
                startActivity(othersIntent);
                ll_report.setVisibility(View.GONE);
                break;
        }
    }

    //内容
    private void getContentData(){
        // The progress dialog opened here is dismissed at the end of onResponse, whether or not
        // the response had data.
        CustomProcessDialog.show(InfoThreadRichActivity.this);
        JsonRequest request = new JsonRequest("http://www.forum.example/rest/forum/thread/threadInfo", ThreadInfoResponse.class, new Response.Listener<ThreadInfoResponse>() {
            @Override
            public void onResponse(ThreadInfoResponse response) {
                // Needs both the result flag and data present before any field is filled;
                // otherwise only a toast is shown.
                if(response.isResult() && response.getData() != null && !response.getData().equals("")){
                    imageUrl = response.getData().getImageurl();
                    Glide.with(InfoThreadRichActivity.this).load(response.getData().getImageurl()).into(ivBg);
                    Glide.with(InfoThreadRichActivity.this)
                            .load(response.getData().getIconurl())
                            .dontAnimate()
                            .error(R.drawable.ic_launcher)
                            .transform(new GlideRoundTransform(InfoThreadRichActivity.this, 4))
                            .into(rivHeader);
                    tvNick.setText(response.getData().getNick());
                    ivIsd.setVisibility(View.GONE);
                    title = response.getData().getTitle();
                    tvHead.setText(response.getData().getTitle());
                    uid = response.getData().getUid();
                    //判断是不是自己
                    if(UserUtils.isLogin() && uid.equals(BeinLocalUserDataModel.uid)){
                        ivFocus.setVisibility(View.GONE);
                    }

                    fusername = response.getData().getUsername();
                    followed = response.getData().getFllowed();
                    // Only "1" switches to the selected icon; any other value leaves the layout's
                    // default icon.
                    if(!TextUtils.isEmpty(followed)&& followed.equals("1")){
                        ivFocus.setImageResource(R.drawable.bein_focus_sel);
                    }
                    liked = response.getData().getLiked();
                    if(!TextUtils.isEmpty(liked)&& liked.equals("1")){
                        iv_like.setImageResource(R.drawable.like_sel);
                    }
                    favorited = response.getData().getFavorited();
                    if(!TextUtils.isEmpty(favorited)&& favorited.equals("1")){
                        iv_collect.setImageResource(R.drawable.collect_sel);
                    }


                    // The body goes through UserUtils.htmlPrepare and is loaded as text/html with
                    // no base URL.
                    String data = UserUtils.htmlPrepare(response.getData().getContent());
                    webView.loadDataWithBaseURL(null, data, "text/html", "utf8", null);
                    // An empty count leaves the plain label; a count such as "12" becomes 评论(12).
                    if(response.getData().getReplucount().equals("")){
                        tv_comment_num.setText("评论");
                    }else {
                        tv_comment_num.setText(String.format("评论(%s)",response.getData().getReplucount()));
                    }

                    // The scroll view is shown only after a good response, and comments are
                    // requested only then, so they never load before the thread body.
                    scroll_view.setVisibility(View.VISIBLE);
                    getCommentDatas();

                }else{
                    ToastUtils.show(InfoThreadRichActivity.this,"没有加载到数据哎！");
                }
                CustomProcessDialog.dismiss();

            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Form fields: tid is always sent, while uid, username and accesstoken are added only
            // when the local user data has them.
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("tid", tid);
                if(!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                if(!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                }
                if(!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                }
                return params;
            }
        };
        // Sent through the queue kept on FWApplication.
        FWApplication.queues.add(request);
    }

    /**
     * Reloads the whole first page of comments, up to 10, and replaces the list instead of
     * appending to it.
     */
    private void getCommentDatas(){
        JsonRequest request = new JsonRequest("http://www.forum.example/rest/forum/comment/ListForThread", TCommentListResponse.class, new Response.Listener<TCommentListResponse>() {
            @Override
            public void onResponse(TCommentListResponse response) {
                // An empty result keeps the comments already shown and only shows a toast.
                if(response.isResult() && response.getData().size() != 0){
                    commentLists.clear();
                    commentLists.addAll(response.getData());
                    // The adapter is created and registered on the first non-empty result; later
                    // results reuse it and just notify it of the change.
                    if(commentListAdapter==null){
                        commentListAdapter = new CommentListAdapter(InfoThreadRichActivity.this,commentLists);
                        mCommentListView.setAdapter(commentListAdapter);
                        commentListAdapter.setOnCommentClickListener(InfoThreadRichActivity.this);
                    }else{
                        commentListAdapter.notifyDataSetChanged();
                    }

                }else{
                    ToastUtils.show(InfoThreadRichActivity.this,"留下足迹才美丽！");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                ToastUtils.show(InfoThreadRichActivity.this, "加载数据失败-pllb");
            }
        }){
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                // With page fixed at 1 and count 10, each call asks for the first ten comments.
                params.put("tid",tid);
                if(!TextUtils.isEmpty(BeinLocalUserDataModel.uid)){
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                params.put("page",String.valueOf(page));
                params.put("count","10");

                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    // 传过来的值为  1  弹出长条选择框；2，重新刷新评论列表
    @Override
    public void setOnComment(String type,TCommentListResponse.DataBean dataBean) {

        // Type "1" opens the action bar for that comment and clears any pending reply target, so
        // the hint reverts until the reply button sets it again; type "2" reloads the comments;
        // other types do nothing.
        if(type.equals("1")){
            upComment.setVisibility(View.VISIBLE);
            pid = "";
            pNick = "";
            etWentiWoshuo.setHint("写评论");
            this.dataBean = dataBean;
        }else if(type.equals("2")){
            getCommentDatas();
        }

    }

    /**
     * Routes touches on the comment root view through setupUI.
     */
    private void setSoftAdjustScreen() {
        setupUI(ll_pinglun_root);
    }

    /**
     * EditText views get no listener, so touching the input box does not close it.
     */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide the reply box and keyboard.
        if(!(view instanceof EditText)){
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    rlHuifuTalk.setVisibility(View.GONE);
                    BeinUtils.hideSoftKeyboard(InfoThreadRichActivity.this);
                    // Returning false leaves the touch unconsumed, so the view still handles it
                    // after the reply bar and keyboard are hidden.
                    return false;
                }
            });
        }
    }

    /**
     * Shows a toast at each share stage; only a successful share calls UserUtils.isToAddNectar.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            ToastUtils.show(InfoThreadRichActivity.this, "分享开始啦");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat","platform"+platform);
            ToastUtils.show(InfoThreadRichActivity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(InfoThreadRichActivity.this,"分享失败啦");
            if(t!=null){
                Log.d("throw","throw:"+t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(InfoThreadRichActivity.this,"分享取消了");
        }
    };

    @Override
    public void onScroll(int scrollY) {
        // The back-to-top button shows only past 500 pixels: scrollY 501 shows it, 500 hides it.
        if(scrollY>500){
            iv_top.setVisibility(View.VISIBLE);
        }else {
            iv_top.setVisibility(View.GONE);
        }
        //回复

        WindowManager wm = this.getWindowManager();
        Point p = new Point();
        wm.getDefaultDisplay().getSize(p);
        int width = p.x;
        int height = p.y;
        // getLocalVisibleRect writes the visible area into this rect, so its starting size is
        // replaced on each of the two calls below.
        Rect rect = new Rect(0, 0, width, height);
        // The reply bar is shown only while some part of the comment section is on screen.
        if(ll_comment.getLocalVisibleRect(rect)){//评论位置是否可见
            rlHuifuTalk.setVisibility(View.VISIBLE);
        }else {
            rlHuifuTalk.setVisibility(View.GONE);
        }

        //头像是否可见
        if(rivHeader.getLocalVisibleRect(rect)){
            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        else {
            ll_title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    /**
     * Required by MyScrollView.OnScrollListener; this screen needs no action at scroll start or
     * end.
     */
    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that share flows that return here can deliver their
        // callbacks to umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
