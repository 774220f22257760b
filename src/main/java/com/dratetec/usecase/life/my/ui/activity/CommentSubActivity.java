/*
 * Shows one comment as a list header with its replies below it, and lets the user like that
 * comment and post a reply. onCreate reads the comment's details from the intent extras, builds
 * the header from them in initViews, attaches the adapter and requests the first page of replies.
 * like and commentPublish send the stored user name and access token with their parameters and
 * report the result in toasts. A successful like writes the new state back into liked, which the
 * like button reads to decide the next toggle. getDatas appends each page into datas, the list the
 * adapter was built on.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.CommentPublishResponse;
import com.dratetec.usecase.life.common.bean.LikeResponse;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.RecommendCommentSubAdapter;
import com.dratetec.usecase.life.my.model.CommentResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论二级
 */
public class CommentSubActivity extends BaseActivity {

    private ImageView ivIconUrl, ivInsider, ivLike, ivComment;
    private TextView tvNick, tvlikeCount, tvTime, tvCommentCount, tvContent;
    /**
     * Copied from the intent extras in onCreate; liked is "1" when the current user has liked the
     * comment, and a successful like or unlike updates it.
     */
    private String tid, iconurl, nick, content, dateline, insider, likecount, commentcount, count, liked, rpid;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    @InjectView(R.id.et_wenti_woshuo)
    EditText etWentiWoshuo;
    @InjectView(R.id.bt_wenti_huifu)
    Button btWentiHuifu;
    @InjectView(R.id.rl_huifu_talk)
    RelativeLayout rlHuifuTalk;
    @InjectView(R.id.ll_pinglun_root)
    RelativeLayout ll_pinglun_root;
    private ListView listView;
    private View header;

    private RecommendCommentSubAdapter adapter;
    /**
     * The same list instance is passed to the adapter, so appending to it in place and calling
     * notifyDataSetChanged is enough to show new rows.
     */
    private List<CommentResponse.Comment> datas = new ArrayList<>();
    /**
     * Page index sent with each reply request; it starts at 0 and is decremented when a load from
     * the list's end returns nothing or fails.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_comment_sub);
        // Injection must follow setContentView, since every injected view is required and must
        // already exist in the layout.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tid = bundle.getString("tid");
            iconurl = bundle.getString("iconurl");
            nick = bundle.getString("nick");
            content = bundle.getString("content");
            dateline = bundle.getString("dateline");
            insider = bundle.getString("insider");
            likecount = bundle.getString("likecount");
            commentcount = bundle.getString("commentcount");
            count = bundle.getString("count");
            liked = bundle.getString("liked");
            rpid = bundle.getString("rpid");
        }
        // initViews fills the header from the extras, so they have to be read first.
        initViews();
        setSoftAdjustScreen();

        // listView is only assigned in initViews, so the adapter can only be attached after that
        // call.
        adapter = new RecommendCommentSubAdapter(this, datas);
        listView.setAdapter(adapter);

        // Sets the initial like icon and count colour; the same pair of drawables and colours is
        // used when the like state changes.
        if (liked.equals("1")) {
            ivLike.setImageResource(R.drawable.bein_comment_like_sel);
            tvlikeCount.setTextColor(getResources().getColor(R.color.greyRed));
        } else {
            ivLike.setImageResource(R.drawable.bein_comment_like_unsel);
            tvlikeCount.setTextColor(Color.parseColor("#676767"));
        }
        getDatas();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The header is added here, before onCreate calls setAdapter, so the header comment
        // appears above the reply rows.
        listView = mPullToRefreshListView.getRefreshableView();
        header = LayoutInflater.from(this).inflate(R.layout.bein_comment_sub_header, null);
        listView.addHeaderView(header);
        ivIconUrl = (ImageView) header.findViewById(R.id.iv_avatar);
        ivInsider = (ImageView) header.findViewById(R.id.iv_isd);
        ivLike = (ImageView) header.findViewById(R.id.iv_like);
        ivComment = (ImageView) header.findViewById(R.id.iv_comment);
        tvNick = (TextView) header.findViewById(R.id.tv_nick);
        tvTime = (TextView) header.findViewById(R.id.tv_time);
        tvlikeCount = (TextView) header.findViewById(R.id.tv_like);
        tvCommentCount = (TextView) header.findViewById(R.id.tv_comment);
        tvContent = (TextView) header.findViewById(R.id.tv_title);

        Glide.with(this).load(iconurl).into(ivIconUrl);

        ivInsider.setVisibility("1".equals(insider) ? View.VISIBLE : View.GONE);

        tvNick.setText(nick);

        // dateline must be a numeric string; Long.valueOf throws NumberFormatException for null or
        // non-numeric text.
        String formartTime = UserUtils.unixToTime(Long.valueOf(dateline), "yyyy.MM.dd  HH:mm");
        tvTime.setText(formartTime);

        tvlikeCount.setText(likecount);
        tvCommentCount.setText(commentcount);

        tvContent.setText(content);

        // The title shows the reply count from the extras, followed by a fixed label.
        tvTitle.setText(String.format("%s条回复", count));


        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the opposite of the current state: with liked "1" it sends
                // status "0", which unlikes, and otherwise it sends "1"; type is always "1".
                if (liked.equals("1")) {
                    like(CommentSubActivity.this, tid, "1", "0", ivLike, tvlikeCount);
                } else {
                    like(CommentSubActivity.this, tid, "1", "1", ivLike, tvlikeCount);
                }

            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment icon only reveals the reply bar; sending happens from the reply
                // button.
                rlHuifuTalk.setVisibility(View.VISIBLE);
            }
        });

    }

    @OnClick({R.id.back, R.id.bt_wenti_huifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_wenti_huifu:
                // Text is trimmed first, so input made only of whitespace counts as empty and
                // shows a toast instead of being sent.
                String comment = etWentiWoshuo.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(this, "请输入评论内容");
                } else {
                    // The reply goes to this screen's thread and comment, and the header comment's
                    // nickname is sent as pnick.
                    commentPublish(this, tid, rpid, nick, comment, rlHuifuTalk);
                }
                break;
        }
    }

    /**
     * 点赞接口
     */
    public static void like(final Context context, final String tid, final String type, final String status, final ImageView iv, final TextView tv) {
        // status is not among the sent parameters; it only decides how the views are updated once
        // the response arrives.
        JsonRequest req = new JsonRequest("http://www.api.example/token/app/user/like", LikeResponse.class,
                new Response.Listener<LikeResponse>() {
                    @Override
                    public void onResponse(LikeResponse response) {
                        if (response.getResult().equals("1")) {
                            // Only when called from this activity is liked updated; another caller
                            // gets only the icon, count and toast changes.
                            if (context instanceof CommentSubActivity) {
                                ((CommentSubActivity) context).liked = status;
                            }
                            try {
                                // The shown count moves by one in the requested direction: "12"
                                // becomes "13" for status "1" and "11" for status "0". Non-numeric
                                // text is left unchanged.
                                int delta = status.equals("1") ? 1 : -1;
                                tv.setText(String.valueOf(Integer.parseInt(tv.getText().toString().trim()) + delta));
                            } catch (NumberFormatException ignored) {
                            }
                            if (status.equals("1")) {
                                iv.setImageResource(R.drawable.bein_comment_like_sel);
                                tv.setTextColor(context.getResources().getColor(R.color.greyRed));
                                ToastUtils.show(context, "点赞成功");
                            } else {
                                iv.setImageResource(R.drawable.bein_comment_like_unsel);
                                tv.setTextColor(Color.parseColor("#676767"));
                                ToastUtils.show(context, "取消点赞");
                            }
                        } else {
                            if (status.equals("1")) {
                                ToastUtils.show(context, "点赞失败");
                            } else {
                                ToastUtils.show(context, "取消失败");
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                // Each call takes the user name and access token from the shared static user data
                // at the moment Volley asks for the parameters.
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("tid", tid);
                map.put("type", type);
                return map;
            }
        };

        RequestQueue requestQueue = FWApplication.getHttpQueues();
        requestQueue.add(req);
    }

    /**
     * 评论接口
     */
    public void commentPublish(final Context context, final String tid, final String rpid, final String pnick, final String content, final RelativeLayout rela) {
        JsonRequest req = new JsonRequest("http://www.api.example/token/app/comment/commentPublish", CommentPublishResponse.class,
                new Response.Listener<CommentPublishResponse>() {
                    @Override
                    public void onResponse(CommentPublishResponse response) {
                        if (response.isResult()) {
                            ToastUtils.show(context, "评论成功");
                            // On success only the reply bar is hidden.
                            rela.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(context, "评论失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("userName", BeinLocalUserDataModel.userName);
                map.put("accessToken", BeinLocalUserDataModel.accessToken);
                map.put("tid", tid);
                map.put("rpid", rpid);
                map.put("pnick", pnick);
                map.put("content", content);
                return map;
            }
        };
        RequestQueue requestQueue = FWApplication.getHttpQueues();
        requestQueue.add(req);
    }

    @Override
    public void getDatas() {
        JsonRequest req = new JsonRequest("http://www.api.example/rest/app/comment/ListForThread", CommentResponse.class,
                new Response.Listener<CommentResponse>() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        // The refresh indicator is stopped on success and on error, so a pull
                        // never stays spinning.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }

                        // An empty or missing result set while loading from the end shows a toast
                        // and steps page back by one, for example from 2 to 1. For any other mode
                        // the response is simply ignored.
                        if (response == null || response.getResults() == null || response.getResults().size() == 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                            }
                            return;
                        }

                        if (response.getResults() == null || response.getResults().size() == 0) {
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                                ToastUtils.show(getContext(), R.string.load_completed);
                                page--;
                                return;
                            }
                        }

                        // Rows are appended rather than replaced, so each loaded page adds to what
                        // is already shown.
                        datas.addAll(response.getResults());
                        // The adapter normally exists already from onCreate; this branch only
                        // creates it if it is missing.
                        if (adapter == null) {
                            adapter = new RecommendCommentSubAdapter(CommentSubActivity.this, datas);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed load from the end steps page back, just as an empty one does.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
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
                // Each request asks for 10 replies per page.
                params.put("count", String.valueOf(10));
                return params;
            }
        };
        // The request is handed to the base activity's addRequest, not to the shared queue used by
        // like and commentPublish.
        addRequest(req);
    }

    //点击非输入区域时隐藏回复框和软键盘
    private void setSoftAdjustScreen() {
        setupUI(ll_pinglun_root);
    }

    /**
     * Walks the view tree once, from the given root down, so only views present at that moment are
     * covered. Every view except an EditText gets a touch listener that hides the reply bar and
     * the keyboard, which replaces any touch listener already set on it. Returning false lets the
     * touch carry on to the view's normal handling. EditTexts are skipped, so touching the input
     * field does not close the bar.
     */
    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    rlHuifuTalk.setVisibility(View.GONE);
                    hideSoftKeyboard(CommentSubActivity.this);
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Hiding the keyboard needs a window token from the focused view; when nothing has focus the
     * method returns without doing anything.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(focus.
                getWindowToken(), 0);
    }
}
