/*
 * Shows one recommendation entry, chosen by the tid extra: its author, business card, HTML body,
 * related recommendations and comment thread. It also handles follow, like, collect, share,
 * comment, reply, copy and report actions. onCreate binds the views, reads tid, then requests the
 * entry. On success, initData fills the views and getCommentDatas loads the comments. The comment
 * adapter calls back into setOnComment either to reload the comments or to open the action panel
 * for one comment. Handlers share state through fields: datas, uid, userName, bid and followed
 * come from the entry response, while dataBean, pid and pNick hold the chosen comment and the
 * reply target.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.common.utils.GalleryItem;
import com.dratetec.usecase.life.discovery.adapter.CommentListAdapter;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.discovery.ui.activity.ReportOthersActivity;
import com.dratetec.usecase.life.guide.adapter.ScrollRecommendAdapter;
import com.dratetec.usecase.life.guide.model.bean.RecommendInfoResponse;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.dratetec.utils.Utility;
import com.dratetec.view.MyScrollView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class InfoRecommendActivity extends SwipeBackActivity implements MyScrollView.OnScrollListener, CommentListAdapter.OnCommentClickListener {
    /**
     * Every field annotated here stays null until ButterKnife.inject runs in onCreate, and it is
     * filled through the matching ViewInjector.
     */
    @InjectView(R.id.bein_info_recommend_content)
    WebView wvContent;
    @InjectView(R.id.bein_info_recommend_url)
    ImageView ivURL;
    @InjectView(R.id.bein_info_recommend_photo)
    ImageView ivPhoto;
    @InjectView(R.id.bein_info_recommend_isd)
    ImageView ivInsider;
    @InjectView(R.id.bein_info_recommend_nick)
    TextView tvNick;
    @InjectView(R.id.bein_info_recommend_bio)
    TextView tvBio;
    @InjectView(R.id.bein_info_recommend_follow)
    Button btnFollow;
    @InjectView(R.id.bein_info_recommend_title)
    TextView tvTitle;
    @InjectView(R.id.bein_info_recommend_reason)
    TextView tvReason;
    @InjectView(R.id.bein_item_business_url)
    ImageView ivBUrl;
    @InjectView(R.id.bein_item_business_name)
    TextView tvBName;
    @InjectView(R.id.bein_item_business_level)
    ImageView ivBLevel;
    @InjectView(R.id.bein__horizontal_shops_type)
    TextView tvType;
    @InjectView(R.id.bein__horizontal_button)
    ImageView btnInto;
    @InjectView(R.id.bein_info_recommend_lin_more_recommend)
    LinearLayout linMoreRecommend;
    /**
     * Receives a ScrollRecommendAdapter in initData, and only when the entry lists related
     * businesses.
     */
    @InjectView(R.id.bein_info_recommend_more_list_view)
    GalleryItem recommendListView;
    @InjectView(R.id.bein_info_recommend_lin_comment_num)
    TextView tvCommentNum;
    @InjectView(R.id.bein_info_recommend_comment_list_view)
    ListView commentListView;
    /**
     * The comment input bar. onScroll shows it only while the comment section is on screen, and
     * the reply action shows it directly.
     */
    @InjectView(R.id.rl_huifu_talk)
    RelativeLayout relTalk;
    @InjectView(R.id.et_wenti_woshuo)
    EditText btnInput;
    @InjectView(R.id.bein_info_recommend_top)
    RelativeLayout relRecommendTop;
    /**
     * Reports scroll offsets to onScroll once setDatas registers this activity as its listener.
     */
    @InjectView(R.id.bein_recommend_scroll_view)
    MyScrollView scrollView;
    @InjectView(R.id.bein_info_recommend_iv_top)
    ImageView iv_top;
    //收藏 点赞
    @InjectView(R.id.bein_info_recommend_iv_like)
    ImageView ivLike;
    @InjectView(R.id.bein_info_recommend_iv_collect)
    ImageView ivCollect;
    /**
     * The per-comment action panel, with copy, report, reply and dismiss. setOnComment shows it,
     * and each of its buttons hides it.
     */
    @InjectView(R.id.bein_info_thread_comment_up_ll)
    LinearLayout upComment;
    /**
     * The report reason panel. It is opened from the comment actions and hidden when it is
     * dismissed or after a report succeeds.
     */
    @InjectView(R.id.bein_public_report)
    LinearLayout ll_report;
    @InjectView(R.id.bein_info_thread_comment_ll)
    LinearLayout ll_comment;
    /**
     * The top bar. Its background switches between transparent and the primary color depending on
     * whether the cover image is visible.
     */
    @InjectView(R.id.bein_info_top_rl)
    LinearLayout ll_title;

    /**
     * Comes from the launching intent's extras and stays null if there are none. It is sent with
     * both requests and is the key for like, collect, share and top-level comments.
     */
    private String tid;
    /**
     * Stays null until the first successful entry response. The like, collect and share cases
     * return early while it is null. The like and collect callbacks flip its liked and favorited
     * flags so the next tap picks the opposite action.
     */
    private RecommendInfoResponse.DataBean datas;

    /**
     * uid and userName are set in initData and bid in onResponse. All three stay null until the
     * entry loads, and they feed the profile, follow and business actions.
     */
    private String uid;
    private String bid;
    private String userName;

    private CommentListAdapter commentListAdapter;
    /**
     * Starts from the server's followed value in initData and then flips only inside the success
     * callbacks. A failed request leaves both the flag and the button label as they were.
     */
    private boolean followed;

    /**
     * Makes the status bar translucent and has the decor view fit system windows, so the content
     * is padded clear of the status bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void highApiEffects() {
        getWindow().getDecorView().setFitsSystemWindows(true);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before inject, because inject looks up views in it.
        // setDatas must run after inject, since it registers the listener on scrollView.
        setContentView(R.layout.bein_activity_info_recommend);
        ButterKnife.inject(this);
        highApiEffects();
        setDatas();
        // The entry request starts here. Comments are requested only after it succeeds, from
        // inside its response listener.
        getInfoRecommendDatas();
    }

    private void setDatas() {
        Bundle b = getIntent().getExtras();
        if (b != null) {
            tid = b.getString("tid");
        }
        // Without this registration onScroll never runs, so the title color, the back-to-top
        // button and the comment bar would never change.
        scrollView.setOnScrollListener(this);
    }

    /**
     * Every id in this list is wired to this method through ViewInjector. The switch below decides
     * what each id does, and ids without a case are ignored.
     */
    @OnClick({R.id.bein_info_recommend_back, R.id.bein_info_recommend_iv_share, R.id.bein_info_recommend_photo, R.id.bein__horizontal_button, R.id.bein_info_recommend_follow, R.id.bt_wenti_huifu,
            R.id.bein_info_recommend_iv_top, R.id.bein_info_recommend_iv_like, R.id.bein_info_recommend_iv_collect,
            R.id.bein_public_report_dismiss, R.id.bein_public_report_sexy,
            R.id.bein_public_report_advert, R.id.bein_public_report_reaction, R.id.bein_public_report_others, R.id.bein_public_report_malice,
            R.id.bein_info_thread_comment_copy, R.id.bein_info_thread_comment_report, R.id.bein_info_thread_comment_reply, R.id.bein_info_thread_comment_dismiss})
    public void onClick(View v) {
        // A single Intent is built for every click but is used only by the navigation cases. The
        // others leave it unused.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.bein_info_recommend_back:
                finish();
                break;
            case R.id.bein_info_recommend_photo:
                intent.setClass(this, PersonPageActivity.class);
                // Uses uid from initData, so tapping the photo before the entry loads passes a
                // null uid.
                intent.putExtra("uid", uid);
                startActivity(intent);
                break;
            case R.id.bein_info_recommend_follow:
                // The follow or unfollow request is chosen from followed. The label and flag
                // change only in the success callback, so the next tap issues the opposite
                // request.
                if (!followed) {//关注
                    UserUtils.doFollow(this, userName, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoRecommendActivity.this, "关注成功");
                            btnFollow.setText("已关注");
                            followed = true;
                        }
                    });
                } else {
                    UserUtils.cancelFollow(this, userName, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show(InfoRecommendActivity.this, "取消成功");
                            btnFollow.setText("关注");
                            followed = false;
                        }
                    });
                }
                break;
            //点赞
            case R.id.bein_info_recommend_iv_like:
                // Like, collect and share all depend on datas from the entry response, so they do
                // nothing before it arrives.
                if (datas == null) {
                    break;
                }
                // The same call with type "1" serves both liking and unliking. The reply only says
                // whether it worked, and the new state is worked out locally. For example, liked
                // "1" plus a reply of "true" shows the unselected icon and stores "0".
                Map<String, String> likeP = new HashMap<String, String>();
                likeP.put("tid", tid);
                likeP.put("type", "1");
                UserUtils.doLike(InfoRecommendActivity.this, likeP, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {
                        if (data.equals("true")) {
                            if (datas.getLiked().equals("1")) {
                                ToastUtils.show(InfoRecommendActivity.this, "取消成功");
                                ivLike.setImageResource(R.drawable.like_usl);
                                datas.setLiked("0");
                            } else {
                                ToastUtils.show(InfoRecommendActivity.this, "点赞成功");
                                ivLike.setImageResource(R.drawable.like_sel);
                                datas.setLiked("1");
                            }
                        } else {
                            // Any reply other than "true" is shown to the user word for word, and
                            // the like state is left as it was.
                            ToastUtils.show(InfoRecommendActivity.this, data);
                        }
                    }
                });
                break;
            //收藏
            case R.id.bein_info_recommend_iv_collect:
                if (datas == null) {
                    break;
                }
                // The current favorited flag decides between delCollect and doCollect. Each
                // success callback updates the icon and the flag, so the two stay in step for the
                // next tap.
                if (datas.getFovorited().equals("1")) {
                    UserUtils.delCollect(InfoRecommendActivity.this, tid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.collect_usl);
                            ToastUtils.show(InfoRecommendActivity.this, "取消收藏");
                            datas.setFovorited("0");
                        }
                    });
                } else {
                    UserUtils.doCollect(InfoRecommendActivity.this, tid, "1", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.collect_sel);
                            ToastUtils.show(InfoRecommendActivity.this, "收藏成功");
                            datas.setFovorited("1");
                        }
                    });
                }
                break;
            //分享
            case R.id.bein_info_recommend_iv_share:
                if (datas == null) {
                    break;
                }
                // Results of the share come back through umShareListener. onActivityResult
                // forwards activity results to UMShareAPI so they can reach it.
                UserUtils.beinOutShare("4", this, tid, "", datas.getNick(),datas.getTitle(),datas.getReason(),datas.getCoverurl(),umShareListener);
                break;
            case R.id.bt_wenti_huifu:
                // The text is trimmed first, so input made only of whitespace counts as empty and
                // is rejected before the login check.
                String comment = btnInput.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(this, "请输入评论内容");
                    return;
                }
                // Guests get a dialog that offers the login screen, and nothing is sent. The typed
                // text stays in the field for after login.
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(InfoRecommendActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                    return;
                }
                // A non-empty pid turns the post into a reply to that comment and only pid is
                // sent. Otherwise the comment goes on the entry under tid. For example, after
                // replying to comment "42", pid is "42" and tid is left out.
                Map<String, String> params = new HashMap<>();
                if (!pid.equals("")) {
                    params.put("pid", pid);
                } else {
                    params.put("tid", tid);
                }
                params.put("content", comment);
                UserUtils.doCommentPublish(this, params, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        // After a successful post, the reply target is cleared so the next post is
                        // top-level. The hint and text are reset, the list is reloaded and the
                        // keyboard is hidden. Any other reply leaves the input as it was.
                        if (s.equals("true")) {
                            ToastUtils.show(InfoRecommendActivity.this, "评论成功");
                            pid = "";
                            pNick = "";
                            btnInput.setHint("写评论");
                            btnInput.setText("");
                            getCommentDatas();
                            BeinUtils.hideSoftKeyboard(InfoRecommendActivity.this);
                        }
                    }
                });
                break;
            case R.id.bein_info_recommend_iv_top:
                // Scrolling is posted so it runs after pending layout. The title bar is made
                // transparent here because the cover image is back in view at the top, which
                // matches what onScroll would choose.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(View.FOCUS_UP);
                        ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                });
                // Hidden at once. onScroll shows it again only when the offset goes above 1000.
                iv_top.setVisibility(View.GONE);
                break;
            case R.id.bein__horizontal_button:
                intent.setClass(this, InfoBussiness1Activity.class);
                // bid comes from the entry response, so before that arrives the business screen
                // gets a null bid.
                intent.putExtra("bid", bid);
                startActivity(intent);
                break;
            case R.id.bein_public_report_dismiss:
                ll_report.setVisibility(View.GONE);
                break;
            case R.id.bein_public_report_sexy:
                // Each reason case sends the same first code with a different second code,
                // reporting the author of the comment held in dataBean. The panel closes only when
                // the reply is "true".
                UserUtils.goToReport(this, "4", "3", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        if (s.equals("true")) {
                            ToastUtils.show(InfoRecommendActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_advert:
                UserUtils.goToReport(this, "4", "2", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        if (s.equals("true")) {
                            ToastUtils.show(InfoRecommendActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_reaction:
                UserUtils.goToReport(this, "4", "5", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        if (s.equals("true")) {
                            ToastUtils.show(InfoRecommendActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_public_report_others:
                // The "others" reason needs a free-text report, so it opens ReportOthersActivity
                // with the comment author's username instead of sending a request here.
                ll_report.setVisibility(View.GONE);
                Intent othersIntent = new Intent(this, ReportOthersActivity.class);
                othersIntent.putExtra("reportUsername", dataBean.getUsername());
                startActivity(othersIntent);
                ll_report.setVisibility(View.GONE);
                break;
            case R.id.bein_public_report_malice:
                UserUtils.goToReport(this, "4", "1", dataBean.getUsername(), "", new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String s) {
                        if (s.equals("true")) {
                            ToastUtils.show(InfoRecommendActivity.this, "举报成功！");
                            ll_report.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.bein_info_thread_comment_copy:
                // Copies the text of the comment chosen through setOnComment, then closes the
                // action panel.
                BeinUtils.copyToClipboard(this,dataBean.getComment());
                ToastUtils.show(this,"复制成功");
                upComment.setVisibility(View.GONE);
                break;
            case R.id.bein_info_thread_comment_dismiss:
                upComment.setVisibility(View.GONE);
                break;
            case R.id.bein_info_thread_comment_report:
                // Reporting from the comment actions swaps the action panel for the reason panel.
                // dataBean still holds the same comment, so the reason buttons report its author.
                upComment.setVisibility(View.GONE);
                ll_report.setVisibility(View.VISIBLE);
                break;
            case R.id.bein_info_thread_comment_reply:
                upComment.setVisibility(View.GONE);
                relTalk.setVisibility(View.VISIBLE);
                // Records the chosen comment's id and nick as the reply target. The next publish
                // then sends pid instead of tid, until a successful post clears it.
                pid = dataBean.getThreadcommentwithchildrsp_id();
                pNick = dataBean.getNick();
                btnInput.setHint("回复" + pNick + " : ");
                // Focus and the soft keyboard are forced so the user can type the reply straight
                // away in the bar shown just above.
                btnInput.setFocusable(true);
                btnInput.setFocusableInTouchMode(true);
                BeinUtils.showSoftKeyboard(this, btnInput);
                break;
        }
    }

    /**
     * Requests the entry for tid. getParams adds uid, username and accesstoken only when each is
     * non-empty, so a guest sends tid alone.
     */
    public void getInfoRecommendDatas() {
        JsonRequest request = new JsonRequest("https://www.lifeguide.example/rest/lifeguide/recommend/recommendEverlushInfo", RecommendInfoResponse.class, new Response.Listener<RecommendInfoResponse>() {
            @Override
            public void onResponse(RecommendInfoResponse response) {
                // Both a true result and non-null data are needed. Otherwise the server message is
                // shown and no field or view changes.
                if (response.isResult() && response.getData() != null) {
                    datas = new RecommendInfoResponse.DataBean();
                    // datas now refers to the response's own data object, so the flag changes made
                    // in the like and collect callbacks act on that same object.
                    datas = response.getData();
                    bid = response.getData().getBid();
                    initData(response);
                    // Comments are requested only after the entry has been applied. If the entry
                    // fails, the comment list is never loaded.
                    getCommentDatas();
                } else {
                    ToastUtils.show(InfoRecommendActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(InfoRecommendActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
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
        // This tag must match the string cancelled in onDestroy, or the request's listener could
        // still run after the activity is gone.
        request.setTag("getInfoRecommendDatas");
        FWApplication.queues.add(request);
    }

    /**
     * Fills every entry view from the response and sets uid, userName and the follow, like and
     * collect state. Images load through Glide and are cropped to their views.
     */
    public void initData(RecommendInfoResponse data) {
        Glide.with(this).load(data.getData().getCoverurl()).centerCrop().into(ivURL);
        Glide.with(this).load(data.getData().getIconurl()).centerCrop().into(ivPhoto);
        Glide.with(this).load(data.getData().getBiconurl()).centerCrop().into(ivBUrl);
        tvNick.setText(data.getData().getNick());
        tvBio.setText(data.getData().getBio());
        tvTitle.setText(data.getData().getTitle());
        tvReason.setText(data.getData().getReason());
        if (!TextUtils.isEmpty(data.getData().getContent())) {
            // The HTML body is loaded without a base URL, so relative links or images in it have
            // nothing to resolve against. An empty body leaves the web view as it was.
            wvContent.loadDataWithBaseURL(null, data.getData().getContent(), "text/html", "utf8", null);
        }
        uid = data.getData().getUid();
        userName = data.getData().getUsername();
        tvBName.setText(data.getData().getBname());
        String strLevel = data.getData().getLevel();
        // Only levels "1", "2" and "3" map to an icon. Any other value leaves ivBLevel showing
        // whatever it had before.
        if (strLevel.equals("1")) {
            ivBLevel.setImageResource(R.drawable.bein_level1);
        } else if (strLevel.equals("2")) {
            ivBLevel.setImageResource(R.drawable.bein_level2);
        } else if (strLevel.equals("3")) {
            ivBLevel.setImageResource(R.drawable.bein_level3);
        }
        tvType.setText("火锅");
        // The related section is made visible only when the list is non-empty, and the selection
        // starts in the middle. For example, a count of 6 selects index 3.
        if (data.getData().getBusinessRecommendList().size() > 0) {
            linMoreRecommend.setVisibility(View.VISIBLE);
            ScrollRecommendAdapter adapter = new ScrollRecommendAdapter(this, data.getData().getBusinessRecommendList());
            recommendListView.setAdapter(adapter);
            recommendListView.supportSwipeBack(true);
            recommendListView.setSelection(recommendListView.getCount() / 2);
        }
        // Sets the button label and the followed flag together, so the first follow tap sends the
        // correct request.
        if (data.getData().getFollowed().equals("1")) {
            btnFollow.setText("已关注");
            followed = true;
        } else {
            btnFollow.setText("关注");
            followed = false;
        }
        if (data.getData().getLiked().equals("1")) {
            ivLike.setImageResource(R.drawable.like_sel);
        } else {
            ivLike.setImageResource(R.drawable.like_usl);
        }
        // Reads favorited from datas, which is the same object as data.getData() after onResponse.
        if (datas.getFovorited().equals("1")) {
            ivCollect.setImageResource(R.drawable.collect_sel);
        } else {
            ivCollect.setImageResource(R.drawable.collect_usl);
        }
    }

    /**
     * The comment request sends this page number with a count of 10. The shown code never changes
     * page, so every load asks for page 1.
     */
    private int page = 1;
    /**
     * The list backing the comment adapter. It is refilled in place on each load so the adapter
     * keeps the same reference.
     */
    private ArrayList<TCommentListResponse.DataBean> commentLists = new ArrayList<>();

    /**
     * Loads the comment thread for tid and replaces the shown list with the result. The adapter is
     * created once and only told to refresh after that.
     */
    private void getCommentDatas() {
        JsonRequest request = new JsonRequest("https://www.lifeguide.example/rest/lifeguide/comment/ListForThread", TCommentListResponse.class, new Response.Listener<TCommentListResponse>() {
            @Override
            public void onResponse(TCommentListResponse response) {
                // A failed or empty response shows an encouragement toast and leaves the existing
                // list and count untouched.
                if (!response.isResult() || response.getData().size() == 0) {
                    ToastUtils.show(InfoRecommendActivity.this, "留下足迹才美丽！");
                } else {
                    // The count shows the size of this response. For example, 7 comments display
                    // "(7条)".
                    tvCommentNum.setText(String.format("(%s条)", response.getData().size()));
                    commentLists.clear();
                    commentLists.addAll(response.getData());
                    if (commentListAdapter == null) {
                        commentListAdapter = new CommentListAdapter(InfoRecommendActivity.this, commentLists);
                        commentListView.setAdapter(commentListAdapter);
                        // The list height is recalculated after every change, so all rows can be
                        // laid out inside the scroll view.
                        Utility.setListViewHeightBasedOnChildren(commentListView);
                        // Registers this activity for comment callbacks. That is how setOnComment
                        // receives the taps and the reload requests.
                        commentListAdapter.setOnCommentClickListener(InfoRecommendActivity.this);
                    } else {
                        commentListAdapter.notifyDataSetChanged();
                        Utility.setListViewHeightBasedOnChildren(commentListView);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(InfoRecommendActivity.this, "加载数据失败-pllb");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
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
        // The tag must match the string cancelled in onDestroy.
        request.setTag("getCommentDatasInfo");
        FWApplication.queues.add(request);
    }

    @Override
    public void onScroll(int h) {
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        int screenWidth = p.x;
        int screenHeight = p.y;
        Rect rect = new Rect(0, 0, screenWidth, screenHeight);
        // getLocalVisibleRect returns whether any part of the view is on screen, and it overwrites
        // rect with that part. The title stays transparent while any of the cover image shows.
        if (ivURL.getLocalVisibleRect(rect)) {
            ll_title.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            ll_title.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
        // The back-to-top button is shown above 1000 and hidden from 0 to 999. An offset of
        // exactly 1000, or below zero, leaves it as it is.
        if (h > 1000) {
            iv_top.setVisibility(View.VISIBLE);
        } else if (h >= 0 && h < 1000) {
            iv_top.setVisibility(View.GONE);
        }
        // rect is reused here. The input bar is visible only while some of the comment section is
        // on screen.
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

    /**
     * An empty pid means no reply target. pid and pNick are set by the reply action and cleared
     * after a successful post.
     */
    private String pid = "";
    private String pNick = "";
    /**
     * The comment last handed in by setOnComment with type "1". The copy, report and reply actions
     * all read it.
     */
    private TCommentListResponse.DataBean dataBean;

    @Override
    public void setOnComment(String type, TCommentListResponse.DataBean bean) {
        if (type.equals("1")) {
            upComment.setVisibility(View.VISIBLE);
            dataBean = bean;
        } else if (type.equals("2")) {
            getCommentDatas();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling by tag stops the listeners of both requests from touching views after the
        // activity is destroyed.
        FWApplication.getHttpQueues().cancelAll("getInfoRecommendDatas");
        FWApplication.getHttpQueues().cancelAll("getCommentDatasInfo");
    }

    /**
     * Shows a toast for each share outcome. Success also calls UserUtils.isToAddNectar, and an
     * error logs the cause when one is given.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            ToastUtils.show(InfoRecommendActivity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show(InfoRecommendActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show(InfoRecommendActivity.this, "分享取消了");
        }
    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which needs them to finish share flows and call
        // umShareListener.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }

}
