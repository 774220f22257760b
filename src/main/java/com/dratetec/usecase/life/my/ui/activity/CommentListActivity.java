/*
 * Shows a paged, pull-to-refresh list of comments for one item and lets a logged-in user post a
 * comment or a reply. `onCreate` reads the intent extras, binds the views and wires
 * pull-to-refresh, which moves `page` and calls `getDatas`. `getDatas` posts a form request,
 * converts each returned comment and its children into the bean type the adapter uses, and fills
 * the header card from the first successful result. Messages sent to `handler` set a reply target
 * (`rpid`, `pNick`), which decides whether a send posts a reply or a new comment and is cleared
 * after a successful post.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.PCommentListResponse;
import com.dratetec.usecase.life.guide.model.bean.TCommentListResponse;
import com.dratetec.usecase.life.guide.ui.activity.InfoRecommendActivity;
import com.dratetec.usecase.life.my.adapter.RecommendCommentAdapter;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentListActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;
    /**
     * Shared with the adapter: a response clears this list on pull-down and otherwise appends to
     * it. Because the adapter holds this same list, `notifyDataSetChanged` is enough to show new
     * rows.
     */
    private List<TCommentListResponse.DataBean> datas = new ArrayList<>();
    private RecommendCommentAdapter adapter;
    @InjectView(R.id.et_wenti_woshuo)
    EditText etWentiWoshuo;
    @InjectView(R.id.bt_wenti_huifu)
    Button btWentiHuifu;
    /**
     * One-based page number. A pull-up increments it before the request, and it is decremented
     * again if that page comes back empty or fails. For example, with page 2 loaded, a pull-up
     * requests 3; if that is empty, `page` returns to 2, so the next pull-up asks for 3 again.
     */
    private int page = 1;
    /**
     * Set from the intent extras. `type` chooses which id `getParams` sends: "1" sends `bid`, any
     * other value sends `aid`.
     */
    private String type, tid, bid, aid;
    /**
     * An empty value means a send posts a new top-level comment keyed by `tid`; a non-empty value
     * means a reply keyed by `pid`. It is set by `handler` and reset to "" after a successful
     * post.
     */
    private String rpid = "";
    private String pNick;
    @InjectView(R.id.rl_huifu_talk)
    RelativeLayout rlHuifuTalk;
    @InjectView(R.id.ll_pinglun_root)
    FrameLayout ll_pinglun_root;
    @InjectView(R.id.bein_item_business_url)
    ImageView ivBUrl;
    @InjectView(R.id.bein_item_business_level)
    ImageView ivBLevel;
    @InjectView(R.id.bein_item_business_name)
    TextView tvBName;
    @InjectView(R.id.bein__horizontal_shops_type)
    TextView tvBType;
    @InjectView(R.id.bein_item_recommend_icon)
    ImageView ivRIcon;
    @InjectView(R.id.bein_item_title)
    TextView tvRTitle;
    @InjectView(R.id.bein__horizontal_button)
    Button btnInto;
    private ListView listView;
    /**
     * Stays null until the first successful response fills the header card; after that it is never
     * reloaded.
     */
    private PCommentListResponse.DataBean.ActivityModelBean modelBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_comment_list);
        ButterKnife.inject(this);
        tvTitle.setText("评论");
        // When there are no extras, `type`, `tid`, `bid` and `aid` remain null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getString("type");
            tid = bundle.getString("tid");
            bid = bundle.getString("bid");
            aid = bundle.getString("aid");
        }

        // Order matters: `initViews` sets `listView` and the refresh listener before `getDatas`
        // can deliver a response that uses them. `setSoftAdjustScreen` runs before any rows exist.
        initViews();
        setSoftAdjustScreen();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();
        // The inner ListView of the pull-to-refresh wrapper; the adapter is attached to it once
        // data arrives.
        listView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts at the first page. The response then clears `datas` because
                // the current mode is PULL_FROM_START.
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request; the response or error listener rolls it back when
                // nothing new is loaded.
                page++;
                getDatas();
            }
        });
        // The header card always hides the enter button and level icon, shows a fixed type label,
        // and keeps the reply bar visible.
        btnInto.setVisibility(View.GONE);
        ivBLevel.setVisibility(View.GONE);
        tvBType.setText("火锅");
        rlHuifuTalk.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.back, R.id.bt_wenti_huifu, R.id.bein_comment_lin_recommend,R.id.bein__horizontal_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bt_wenti_huifu:
                // Trimming makes whitespace-only input count as empty, which shows a toast and
                // sends nothing.
                final String comment = etWentiWoshuo.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(this, "请输入评论内容");
                    return;
                }

                //回复或评论
                if (UserUtils.isLogin()) {
                    Map<String, String> params = new HashMap<>();
                    // A pending reply target sends `pid`; otherwise the comment goes on the item
                    // through its `tid` extra.
                    if (!rpid.equals("")) {
                        params.put("pid", rpid);
                    } else {
                        params.put("tid", getIntent().getStringExtra("tid"));
                    }
                    params.put("content", comment);
                    UserUtils.doCommentPublish(this, params, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            //评论成功
                            if (data.equals("true")) {
                                ToastUtils.show(CommentListActivity.this, "评论成功");
                                rpid = "";
                                pNick = "";
                                etWentiWoshuo.setHint("写评论");
                                etWentiWoshuo.setText("");
                                getDatas();
                                BeinUtils.hideSoftKeyboard(CommentListActivity.this, etWentiWoshuo);
                            }
                        }
                    });
                } else {
                    // When not logged in, a dialog offers to open LoginActivity; the typed text
                    // stays in the field.
                    AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(CommentListActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                break;
            case R.id.bein_comment_lin_recommend:
                // Opens the recommendation screen for the same item by passing along `tid`.
                Intent intent1 = new Intent(this, InfoRecommendActivity.class);
                intent1.putExtra("tid", tid);
                startActivity(intent1);
                break;
            // No action is taken for this id; the button is also hidden in `initViews`.
            case R.id.bein__horizontal_button:
                break;
        }
    }


    @Override
    public void getDatas() {
        super.getDatas();
        // Builds a new request on every call and queues it on the shared `FWApplication.queues`.
        // The same pair of listeners serves pull-down, pull-up and the reload after posting.
        JsonRequest request = new JsonRequest("http://www.app.example/rest/app/user/ListForThreadPersonal",
                PCommentListResponse.class,
                new Response.Listener<PCommentListResponse>() {
                    @Override
                    public void onResponse(PCommentListResponse response) {
                        // Both listeners end the refresh animation first so the list does not stay
                        // stuck in a refreshing state.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // A failed result and an empty comment list are treated alike: no rows
                        // change, and only a pull-up reports completion and rolls back `page`.
                        if (response.isResult() && response.getData().getCommentList().size() != 0) {
                            // Only a pull-down replaces the list; any other mode appends the new
                            // page after the existing rows.
                            if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                datas.clear();
                            }

                            // Each server comment is copied field by field into a
                            // TCommentListResponse bean, the type RecommendCommentAdapter takes.
                            List<TCommentListResponse.DataBean> plist = new ArrayList<>();

                            for (int i = 0; i < response.getData().getCommentList().size(); i++) {
                                //重新组装
                                TCommentListResponse.DataBean d = new TCommentListResponse.DataBean();

                                //子评论
                                List<TCommentListResponse.DataBean.ChildrenBean> tdc = new ArrayList<>();
                                // Child replies are copied the same way into ChildrenBean objects
                                // and attached to their parent through `setChildren`.
                                for (int j = 0; j < response.getData().getCommentList().get(i).getChildren().size(); j++) {
                                    TCommentListResponse.DataBean.ChildrenBean c = new TCommentListResponse.DataBean.ChildrenBean();
                                    c.setComment(response.getData().getCommentList().get(i).getChildren().get(j).getComment());
                                    c.setDateline(response.getData().getCommentList().get(i).getChildren().get(j).getDateline());
                                    c.setLikecount(response.getData().getCommentList().get(i).getChildren().get(j).getLikecount());
                                    c.setLiked(response.getData().getCommentList().get(i).getChildren().get(j).getLiked());
                                    c.setNick(response.getData().getCommentList().get(i).getChildren().get(j).getNick());
                                    c.setPid(response.getData().getCommentList().get(i).getChildren().get(j).getPid());
                                    c.setThreadcommentrsp_id(response.getData().getCommentList().get(i).getChildren().get(j).getThreadcommentrsp_id());
                                    c.setTid(response.getData().getCommentList().get(i).getChildren().get(j).getTid());
                                    c.setTop(response.getData().getCommentList().get(i).getChildren().get(j).getTop());
                                    c.setType(response.getData().getCommentList().get(i).getChildren().get(j).getType());
                                    c.setUid(response.getData().getCommentList().get(i).getChildren().get(j).getUid());
                                    c.setUsername(response.getData().getCommentList().get(i).getChildren().get(j).getUsername());
                                    tdc.add(c);
                                }
                                d.setChildren(tdc);
                                d.setLikecount(response.getData().getCommentList().get(i).getLikecount());
                                d.setUsername(response.getData().getCommentList().get(i).getUsername());
                                d.setLiked(response.getData().getCommentList().get(i).getLiked());
                                d.setUid(response.getData().getCommentList().get(i).getUid());
                                d.setNick(response.getData().getCommentList().get(i).getNick());
                                d.setComment(response.getData().getCommentList().get(i).getComment());
                                d.setDateline(response.getData().getCommentList().get(i).getDateline());
                                d.setIconurl(response.getData().getCommentList().get(i).getIconurl());
                                d.setImageurl(response.getData().getCommentList().get(i).getImageurl());
                                d.setPid(response.getData().getCommentList().get(i).getPid());
                                d.setThreadcommentwithchildrsp_id(response.getData().getCommentList().get(i).getThreadcommentwithchildrsp_id());
                                d.setTid(response.getData().getCommentList().get(i).getTid());
                                d.setTop(response.getData().getCommentList().get(i).getTop());
                                d.setType(response.getData().getCommentList().get(i).getType());
                                plist.add(d);

                            }
                            if (plist.size() > 0) {
                                datas.addAll(plist);
                            }
                            // The adapter is created on the first non-empty page and given
                            // `rlHuifuTalk`; later pages only notify it of changes.
                            if (adapter == null) {
                                adapter = new RecommendCommentAdapter(CommentListActivity.this, datas,rlHuifuTalk);
                                adapter = new RecommendCommentAdapter(CommentListActivity.this,
                                        datas,rlHuifuTalk);
                                listView.setAdapter(adapter);

                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                        // The header card is filled on the first successful result, even if that
                        // result's comment list was empty.
                        if (response.isResult() && modelBean == null) {
                            modelBean = new PCommentListResponse.DataBean().getActivityModel();
                            modelBean = response.getData().getActivityModel();
                            // Glide is given the application context for both the icon and the
                            // cover image.
                            Glide.with(getApplicationContext()).load(modelBean.getIconurl()).into(ivBUrl);
                            Glide.with(getApplicationContext()).load(modelBean.getCoverurl()).into(ivRIcon);
                            tvBName.setText(modelBean.getNick());
                            tvRTitle.setText(modelBean.getTitle());
                        }
                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // A failed pull-up rolls back `page` so the same page is requested again
                        // next time.
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            page--;
                        }
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("tid", getIntent().getStringExtra("tid"));
                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }
                params.put("page", page + "");
                // Ten comments per page; the page count in `page` is based on this size.
                params.put("count", "10");
                params.put("type", type);
                if (type.equals("1")) {
                    params.put("bid", bid);
                } else {
                    params.put("aid", aid);
                }
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        // Sent through the app-wide Volley queue, and the listeners run when it completes.
        FWApplication.queues.add(request);
    }

    private void setSoftAdjustScreen() {
        // Starts from the screen's root layout so that every view present at this point gets the
        // touch handling.
        setupUI(ll_pinglun_root);
    }

    // Hides the soft keyboard when any non-input view in the tree is touched
    public void setupUI(View view) {
        // EditText views are skipped so touching the input keeps the keyboard open. Returning
        // false lets each touch go on to the view's normal handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    BeinUtils.hideSoftKeyboard(CommentListActivity.this, etWentiWoshuo);
                    return false;
                }
            });
        }
        // Recurses depth-first through child views. Views added after this one-time call, such as
        // list rows created later by the adapter, get no listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    /**
     * Messages sent here switch the input into reply mode. Each message's data bundle carries
     * "rpid" and "nick", so the next send posts a reply with `pid`.
     */
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            rpid = bundle.getString("rpid");
            pNick = bundle.getString("nick");
            rlHuifuTalk.setVisibility(View.VISIBLE);
            // Shows who is being replied to; for nick "abc", the hint becomes "回复abc : ".
            etWentiWoshuo.setHint("回复" + pNick + " : ");
        }
    };
}
