/*
 * Shows one tour line's detail page and lets the user follow its author, like, collect, share and
 * comment. onCreate reads "lineid" from the intent, binds views and posts a lineInfo request; its
 * response fills the header and the business list, and stores the ids and flags that the click
 * handlers read (tid, fusername, followed, liked, favorited, title, imageUrl). The comment list is
 * then requested with tid. Taps in that list arrive through setOnComment, which stores the picked
 * comment in dataBean for the reply, copy and report actions. pid decides whether a published
 * comment goes to the thread or is a reply to dataBean. onScroll switches the title bar colour,
 * the back-to-top icon and the input bar from what is currently on screen.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.CommentListAdapter;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.ReportOthersActivity;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoBussiness1Activity;
import com.dratetec.usecase.life.newdiscovery.adapter.AreaLlinesAdapter;
import com.dratetec.usecase.life.newdiscovery.adapter.LinesStoreAdapter;
import com.dratetec.usecase.life.newdiscovery.model.bean.AreaLinesBean;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.view.DrateTecListView;
import com.dratetec.view.MyScrollView;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The three interfaces bring in three entry points. onClick receives clicks from the injector and
 * from getView, setOnComment receives comment-list events from CommentListAdapter, and onScroll
 * receives MyScrollView scroll updates.
 */
public class AreaLinesActivity extends BaseActivity implements View.OnClickListener, CommentListAdapter.OnCommentClickListener, MyScrollView.OnScrollListener {
    private DrateTecListView mDrateTecListView;//评论
    private DrateTecListView newStoreListView;//行程列表
    private LinearLayout area_lines_adress_ll;
    private TextView linesAdressCenter;
    private TextView linesAdressName;
    private TextView linesUserSay;
    private TextView linesUserNick;
    private Button linesFocus;//关注
    private ImageView iconIsd;
    private ImageView photoIconImg;
    private ImageView shareImg;
    private ImageView likeImg;
    private ImageView collectImg;
    private ImageView areaLinesImgUrl;
    private ImageView areaLinesBack;
    /**
     * Read from the "lineid" intent extra. It is sent as the lineInfo parameter, as the share id,
     * and as "tagid" to the map screen.
     */
    private String lineid;
    private String fusername;
    /**
     * Holds "1" when the author is followed. The follow handler treats any other value, null
     * included, as not followed.
     */
    private String followed;//是否被关注
    private String tid;//用于点赞收藏和评论列表
    private String title;//用于分享
    private String imageUrl;//用于分享
    private String favorited;//是否收藏
    private String liked;//是否点赞
    /**
     * Filled from the lineInfo response and shown in mDrateTecListView only until the first
     * non-empty comment-list response installs CommentListAdapter in its place.
     */
    private ArrayList<AreaLinesBean.DataBean.CommentListBean> commentListBeanArrayList = new ArrayList<AreaLinesBean.DataBean.CommentListBean>();
    @InjectView(R.id.bein_info_recommend_iv_top)
    ImageView iv_top;
    @InjectView(R.id.et_wenti_woshuo)
    EditText btnInput;
    @InjectView(R.id.bein_info_recommend_lin_comment_num)
    TextView tvCommentNum;
    /**
     * Never changed here, so every comment request asks for page 1.
     */
    private int page = 1;

    @InjectView(R.id.bein_info_thread_comment_ll)
    LinearLayout ll_comment;

    @InjectView(R.id.rl_huifu_talk)
    RelativeLayout relTalk;

    /**
     * The CommentListAdapter holds this exact list. It is cleared and refilled in place rather
     * than replaced, so the adapter's reference stays valid.
     */
    private ArrayList<TCommentListResponse.DataBean> commentLists = new ArrayList<>();
    private CommentListAdapter commentListAdapter;
    /**
     * "" means the next publish is a top-level comment on tid; a non-empty value makes it a reply.
     * The field must never become null, because the publish handler calls pid.equals.
     */
    private String pid = "";
    private String pNick = "";
    /**
     * The comment last tapped in the list. It stays null until setOnComment receives type "1", and
     * the reply, copy and report handlers read it.
     */
    private TCommentListResponse.DataBean dataBean;

    @InjectView(R.id.bein_public_report)
    LinearLayout ll_report;
    @InjectView(R.id.area_lines_title)
    LinearLayout ll_title;
    @InjectView(R.id.bein_info_thread_comment_up_ll)
    LinearLayout upComment;
    @InjectView(R.id.bein_area_lines_scroll_view)
    MyScrollView mScrollView;

    /**
     * Sets a translucent status bar and makes the decor view fit system windows, so the layout is
     * padded below the status bar instead of drawing under it.
     */
    @TargetApi(19)
    private void highApiEffects() {
        getWindow().getDecorView().setFitsSystemWindows(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.inject, because inject looks up every
        // bound id in it. inject must run before getView, because getView uses the injected
        // mScrollView.
        setContentView(R.layout.area_lines_activity);
        ButterKnife.inject(AreaLinesActivity.this);
        highApiEffects();
        // With no extras, lineid stays null and is still sent as the lineid parameter.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            lineid = (String) bundle.get("lineid");
        }
        getView();
        // The request is asynchronous; the fields the click handlers depend on stay null until its
        // response arrives.
        getAreaLinesBeanList();
    }

    /**
     * Binds the views that are not injected. For focus, share, like, collect and back,
     * setOnClickListener(this) replaces the debouncing listener the injector attached, so those
     * clicks reach onClick directly.
     */
    void getView() {
        mDrateTecListView = (DrateTecListView) findViewById(R.id.area_lines_is_listview);
        newStoreListView = (DrateTecListView) findViewById(R.id.area_lines_newStore_list);
        area_lines_adress_ll = (LinearLayout) findViewById(R.id.area_lines_adress_ll);
        linesAdressCenter = (TextView) findViewById(R.id.tv_area_lines_adress_center);
        linesAdressName = (TextView) findViewById(R.id.tv_area_lines_adress_name);
        linesUserSay = (TextView) findViewById(R.id.tv_area_lines_user_say);
        linesUserNick = (TextView) findViewById(R.id.tv_area_lines_nick);
        linesFocus = (Button) findViewById(R.id.iv_area_lines_focus);
        linesFocus.setOnClickListener(this);
        iconIsd = (ImageView) findViewById(R.id.iv_area_lines_isd);
        photoIconImg = (ImageView) findViewById(R.id.iv_area_lines_photo);
        shareImg = (ImageView) findViewById(R.id.area_lines_share);
        shareImg.setOnClickListener(this);
        likeImg = (ImageView) findViewById(R.id.area_lines_like);
        likeImg.setOnClickListener(this);
        collectImg = (ImageView) findViewById(R.id.area_lines_collect);
        collectImg.setOnClickListener(this);
        areaLinesImgUrl = (ImageView) findViewById(R.id.iv_area_lines_imageUrl);
        areaLinesBack = (ImageView) findViewById(R.id.area_lines_left_back);
        areaLinesBack.setOnClickListener(this);

        //滑动
        mScrollView.setOnScrollListener(this);
    }

    /**
     * A single handler for every clickable id, reached through both the injector's listeners and
     * getView's. Follow, like, collect and publish change local state only inside their success
     * callbacks, so the UI changes only after the server call reports success.
     */
    @Override
    @OnClick({R.id.bein_info_thread_comment_report, R.id.area_lines_left_back,
            R.id.iv_area_lines_focus, R.id.area_lines_share, R.id.area_lines_like, R.id.area_lines_collect,
            R.id.bt_wenti_huifu,
            R.id.bein_public_report_dismiss, R.id.bein_public_report_advert, R.id.bein_public_report_malice,
            R.id.bein_public_report_sexy, R.id.bein_public_report_reaction, R.id.bein_public_report_others,
            R.id.bein_info_thread_comment_reply, R.id.bein_info_thread_comment_copy, R.id.bein_info_thread_comment_dismiss})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_area_lines_focus:
                //关注
                if (!"1".equals(followed)) {
                    // fusername comes from the lineInfo response. followed changes to "1" only
                    // after the follow call succeeds, so the next click cancels the follow.
                    UserUtils.doFollow(this, fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(AreaLinesActivity.this, "关注成功");
                            linesFocus.setText("已关注");
                            followed = "1";
                        }
                    });
                } else {
                    //取消关注
                    UserUtils.cancelFollow(this, fusername, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(AreaLinesActivity.this, "取消成功");
                            linesFocus.setText("关注");
                            followed = "0";
                        }
                    });
                }
                break;
            case R.id.area_lines_left_back:
                finish();
                break;
            case R.id.area_lines_share:
                // title and imageUrl are set by the lineInfo response and are null if share is
                // tapped before it arrives. umShareListener reports the share's outcome.
                UserUtils.beinOutShare("2", this, lineid, "", "", title, "", imageUrl, umShareListener);
                break;
            case R.id.area_lines_like:
                // The same doLike call serves as both like and unlike. The callback flips the
                // local flag from its previous value. Example: liked is "1" and data is "true", so
                // the icon becomes like_usl and liked becomes "0". Any data other than "true" is
                // shown as a toast and leaves the state unchanged.
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                UserUtils.doLike(this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            if ("1".equals(liked)) {
                                ToastUtils.show(AreaLinesActivity.this, "取消成功");
                                likeImg.setImageResource(R.drawable.like_usl);
                                liked = "0";
                            } else {
                                ToastUtils.show(AreaLinesActivity.this, "点赞成功");
                                likeImg.setImageResource(R.drawable.like_sel);
                                liked = "1";
                            }
                        } else {
                            ToastUtils.show(AreaLinesActivity.this, data);
                        }
                    }
                });
                break;
            case R.id.area_lines_collect:
                // Chooses delCollect or doCollect from the current favorited flag, and flips the
                // flag and icon only in the success callback.
                if ("1".equals(favorited)) {
                    UserUtils.delCollect(this, tid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            collectImg.setImageResource(R.drawable.collect_usl);
                            ToastUtils.show(AreaLinesActivity.this, "取消收藏");
                            favorited = "0";
                        }
                    });
                } else {
                    UserUtils.doCollect(this, tid, "3", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            collectImg.setImageResource(R.drawable.collect_sel);
                            ToastUtils.show(AreaLinesActivity.this, "收藏成功");
                            favorited = "1";
                        }
                    });
                }
                break;

            case R.id.bein_info_thread_comment_dismiss:
                upComment.setVisibility(View.GONE);
                break;
            // dataBean is set by setOnComment, which also shows the panel holding this button, so
            // reply is reached only after a comment was tapped.
            case R.id.bein_info_thread_comment_reply:
                upComment.setVisibility(View.GONE);
                relTalk.setVisibility(View.VISIBLE);
                // pid and pNick come from the comment picked in setOnComment. pid stays set until
                // a publish succeeds or another comment is picked, so the next publish is a reply
                // to that comment.
                pid = dataBean.getThreadcommentwithchildrsp_id();
                pNick = dataBean.getNick();
                btnInput.setHint("回复" + pNick + " : ");
                // Both focus flags are set before showSoftKeyboard so the EditText can take input
                // focus and the keyboard has a target.
                btnInput.setFocusable(true);
                btnInput.setFocusableInTouchMode(true);
                BeinUtils.showSoftKeyboard(this, btnInput);
                break;
            case R.id.bein_info_thread_comment_copy:
                // Copies the text of the comment picked in setOnComment, then hides the action
                // panel.
                BeinUtils.copyToClipboard(this, dataBean.getComment());
                ToastUtils.show(this, "复制成功");
                upComment.setVisibility(View.GONE);
                break;
            case R.id.bein_info_thread_comment_report:
                upComment.setVisibility(View.GONE);
                // Swaps the comment action panel for the report panel. Each report reason below
                // targets the author of dataBean.
                ll_report.setVisibility(View.VISIBLE);
                break;

            //发表评论
            case R.id.bt_wenti_huifu:
                // The whole publish path runs only when isFastClick() returns true; a false return
                // skips it with no message.
                if (BeinUtils.isFastClick()) {
                    String comment = btnInput.getText().toString().trim();
                    // Because of trim(), input made only of whitespace counts as empty and is not
                    // sent.
                    if (TextUtils.isEmpty(comment)) {
                        ToastUtils.show(this, "请输入评论内容");
                        return;
                    }
                    // When the user is not logged in, a dialog offers LoginActivity; the typed
                    // text stays in the input and nothing is sent.
                    if (!UserUtils.isLogin()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(AreaLinesActivity.this, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                        return;
                    }
                    Map<String, String> pas = new HashMap<>();
                    // A reply sends "pid" without "tid", and a top-level comment sends only "tid".
                    // Example: after Reply on a comment with id 42, the map is {pid=42,
                    // content=text}.
                    if (!pid.equals("")) {
                        pas.put("pid", pid);
                    } else {
                        pas.put("tid", tid);
                    }
                    pas.put("content", comment);
                    UserUtils.doCommentPublish(this, pas, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            // Only "true" clears the reply target and the input and reloads the
                            // list. Any other answer leaves the text and the reply target in place
                            // for another try.
                            if (data.equals("true")) {
                                ToastUtils.show(AreaLinesActivity.this, "评论成功");
                                pid = "";
                                pNick = "";
                                btnInput.setHint("写评论");
                                btnInput.setText("");
                                // Reloads page 1, so the new comment appears through the refilled
                                // commentLists.
                                getCommentDatas();
                                BeinUtils.hideSoftKeyboard(AreaLinesActivity.this);
                            }
                        }
                    });
                }
                break;

            //举报
            case R.id.bein_public_report_dismiss:
                ll_report.setVisibility(View.GONE);
                break;
            case R.id.bein_public_report_malice:
                // The four reason buttons differ only in the third argument: "1" malice, "2"
                // advert, "3" sexy, "5" reaction. The panel closes only when the answer is "true".
                UserUtils.goToReport(this, "4", "1", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(AreaLinesActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_advert:
                UserUtils.goToReport(this, "4", "2", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(AreaLinesActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_sexy:
                UserUtils.goToReport(this, "4", "3", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(AreaLinesActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_reaction:
                UserUtils.goToReport(this, "4", "5", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            ToastUtils.show(AreaLinesActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_others:
                ll_report.setVisibility(View.GONE);
                // The "others" reason opens ReportOthersActivity with the picked comment's
                // username instead of reporting directly.
                Intent othersIntent = new Intent(this, ReportOthersActivity.class);
                othersIntent.putExtra("reportUsername", dataBean.getUsername());
                startActivity(othersIntent);
                ll_report.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels only requests tagged "getAreaLinesSasdds", which is the lineInfo request; the
        // comment-list request is queued without a tag.
        FWApplication.getHttpQueues().cancelAll("getAreaLinesSasdds");
        super.onDestroy();
    }

    //    行程详情列表
    public void getAreaLinesBeanList() {
        // Volley delivers onResponse on the main thread, so the views are updated directly inside
        // it.
        JsonRequest req = new JsonRequest("https://www.app-host.example/token/demo/tour/lineInfo", AreaLinesBean.class, new Response.Listener<AreaLinesBean>() {
            @Override
            public void onResponse(final AreaLinesBean response) {
                // When the result flag is false, only a toast is shown; nothing on this screen
                // retries the request.
                if (response.isResult()) {
                    newStoreListView.setAdapter(new LinesStoreAdapter(getContext(), response.getData().getBusinessMsg()));

                    newStoreListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            Intent intent = new Intent(AreaLinesActivity.this, InfoBussiness1Activity.class);
                            // The click handler reads the business list from the final response
                            // captured here, so position indexes the same list the adapter shows.
                            intent.putExtra("bid", response.getData().getBusinessMsg().get(position).getBid());
                            startActivity(intent);
                        }
                    });

                    // The cast requires getCommentList() to return an ArrayList at runtime; any
                    // other List type throws a ClassCastException here.
                    commentListBeanArrayList = (ArrayList<AreaLinesBean.DataBean.CommentListBean>) response.getData().getCommentList();
                    AreaLlinesAdapter areaLlinesAdapter = new AreaLlinesAdapter(getContext(), commentListBeanArrayList);
                    mDrateTecListView.setAdapter(areaLlinesAdapter);
                    Glide.with(getContext()).load(response.getData().getCoverUrl()).into(areaLinesImgUrl);
                    Glide.with(getContext()).load(response.getData().getIconurl()).into(photoIconImg);
                    photoIconImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(AreaLinesActivity.this, PersonPageActivity.class);
                            intent.putExtra("uid", response.getData().getUid());
                            startActivity(intent);
                        }
                    });
                    linesUserNick.setText(response.getData().getNick());
                    linesUserSay.setText(response.getData().getBio());
                    linesAdressName.setText(response.getData().getTitle());
                    linesAdressCenter.setText(response.getData().getContent());
                    fusername = response.getData().getUsername();
                    followed = response.getData().getFollowed();
                    // Only the exact value "1" shows the followed label; null, empty or any other
                    // value shows the plain follow label.
                    if (!TextUtils.isEmpty(followed) && followed.equals("1")) {
                        linesFocus.setText("已关注");
                    } else {
                        linesFocus.setText("关注");
                    }
                    //用于点赞收藏和评论列表
                    tid = response.getData().getTid();
                    //用于分享
                    title = response.getData().getTitle();
                    imageUrl = response.getData().getCoverUrl();
                    //用于收藏
                    favorited = response.getData().getFavorited();
                    // Only "1" changes the icon. Otherwise the collect icon keeps its layout
                    // default, and liked below is handled the same way.
                    if (!TextUtils.isEmpty(favorited)) {
                        if (favorited.equals("1")) {
                            collectImg.setImageResource(R.drawable.collect_sel);
                        }
                    }
                    //是否点赞
                    liked = response.getData().getLiked();
                    if (!TextUtils.isEmpty(liked)) {
                        if (liked.equals("1")) {
                            likeImg.setImageResource(R.drawable.like_sel);
                        }
                    }
                    //点击地图显示点
                    area_lines_adress_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The map screen receives the line title and lineid as "tagid"; both
                            // values are read when the area is clicked, not when the listener is
                            // set.
                            Intent i = new Intent(getContext(), BusinessDistrictMapActivity.class);
                            i.putExtra("lineTitle", title);
                            i.putExtra("tagid", lineid);
                            startActivity(i);
                        }
                    });
                    // The comment list is requested only here and after later actions, because its
                    // parameters need the tid set just above.
                    getCommentDatas();
                } else {
                    Toast.makeText(getContext(), "加载失败！请点击重新加载", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {

            // Returning 0 makes this request compare equal to any other, so the request queue gets
            // no priority or sequence ordering from it.
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                if (!TextUtils.isEmpty(BeinLocalUserDataModel.userName)) {
                    params.put("username", BeinLocalUserDataModel.userName);
                } else {
                    params.put("username", "");
                }
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.accessToken)) {
                    params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                } else {
                    params.put("accesstoken", "");
                }
                params.put("lineid", lineid);

                return params;
            }
        };
        req.setTag("getAreaLinesSasdds");
        // Uses an 8000 ms timeout, one retry and a backoff multiplier of 1.0. Volley adds timeout
        // × multiplier before the retry, so the second attempt waits 16000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(8 * 1000, 1, 1.0f));
        FWApplication.getHttpQueues().add(req);
    }

    //获取评论列表
    private void getCommentDatas() {
        // Loads the comments for tid. The first non-empty result replaces the AreaLlinesAdapter
        // that lineInfo installed on mDrateTecListView.
        JsonRequest request = new JsonRequest("http://www.app-host.example/rest/demo/comment/ListForThread", TCommentListResponse.class, new Response.Listener<TCommentListResponse>() {
            @Override
            public void onResponse(TCommentListResponse response) {
                // An empty page is treated like a failure: the toast is shown and the list and
                // count keep their previous content. The count shows the size of this page; for
                // example, 7 items gives "(7条)".
                if (response.isResult() && response.getData().size() != 0) {
                    tvCommentNum.setText(String.format("(%s条)", response.getData().size()));
                    commentLists.clear();
                    commentLists.addAll(response.getData());
                    // The first non-empty result replaces the AreaLlinesAdapter on
                    // mDrateTecListView. Later calls refill commentLists in place and notify the
                    // same adapter.
                    if (commentListAdapter == null) {
                        commentListAdapter = new CommentListAdapter(AreaLinesActivity.this, commentLists);
                        mDrateTecListView.setAdapter(commentListAdapter);
                        commentListAdapter.setOnCommentClickListener(AreaLinesActivity.this);
                    } else {
                        commentListAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.show(AreaLinesActivity.this, "留下足迹才美丽！");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(AreaLinesActivity.this, "加载数据失败-pllb");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // page is always 1 and count is fixed at 10. uid is added only for a logged-in
                // user, and tid must already be set by the lineInfo response.
                Map<String, String> params = new HashMap<>();
                params.put("tid", tid);
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * onResult calls UserUtils.isToAddNectar after a successful share; start, error and cancel
     * only show a toast, and an error is logged when a throwable is present.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //  分享开始的回调
            ToastUtils.show(AreaLinesActivity.this, "分享开始啦");
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(AreaLinesActivity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(AreaLinesActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(AreaLinesActivity.this, "分享取消了");
        }
    };

    @Override
    public void setOnComment(String type, TCommentListResponse.DataBean commentsDataBean) {
        //回复
        if (type.equals("1")) {
            upComment.setVisibility(View.VISIBLE);
            // Any earlier reply target is cleared here; only the reply button sets "pid" again.
            pid = "";
            pNick = "";
            btnInput.setHint("写评论");
            dataBean = commentsDataBean;
        } else if (type.equals("2")) {//点赞
            getCommentDatas();
        }
    }

    @Override
    public void onScroll(int scrollY) {
        // The Rect starts at display size, but getLocalVisibleRect overwrites it and returns
        // whether any part of the view is on screen. The second call below reuses it in the same
        // way.
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        int width = p.x;
        int height = p.y;
        Rect rect = new Rect(0, 0, width, height);
        // The title bar stays transparent while any part of the cover image is visible and
        // switches to colorPrimary once the image has scrolled fully off.
        if (areaLinesImgUrl.getLocalVisibleRect(rect)) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            ll_title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        //判断是否回到顶部
        if (scrollY > 1000) {
            iv_top.setVisibility(View.VISIBLE);
        } else if (scrollY >= 0 && scrollY < 1000) {
            iv_top.setVisibility(View.GONE);

        }
        //判断输入框是否显示
        if (ll_comment.getLocalVisibleRect(rect)) {
            relTalk.setVisibility(View.VISIBLE);
        } else {
            relTalk.setVisibility(View.GONE);
        }
    }

    @Override
    public void onScrollStart() {

    }

    @Override
    public void onScrollEnd() {

    }
}
