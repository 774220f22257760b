/*
 * Shows one thread's discussion screen: a header with the thread image, author, title and optional
 * message, like, collect and share buttons, and a paged pull-to-refresh list of comments. onCreate
 * copies the thread values from the intent extras, initViews builds the header from them,
 * setListeners wires the pull gestures, and getDatas queues a request for the current page. The
 * page counter, the datas list and the liked and favorited flags are shared between these methods
 * and the network and share callbacks, which update them when results arrive. Coming back from the
 * opinion screen with RESULT_OK reloads the comments from page 1.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.DiscussAdapter;
import com.dratetec.usecase.life.discovery.model.bean.DiscussResponse;
import com.dratetec.utils.BeinCallBackListener;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论详情
 */

public class DiscussActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.iv_like)
    ImageView ivLike;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    @InjectView(R.id.pull_to_refresh_list_view)
    PullToRefreshListView mPullToRefreshListView;


    private DiscussAdapter adapter;
    /**
     * Single list instance handed to the adapter; getDatas appends each page to it, so it must be
     * changed in place and never replaced.
     */
    private List<DiscussResponse.DataBean> datas = new ArrayList<DiscussResponse.DataBean>();
    /**
     * One-based page number read by the request's getParams; pull-up increments it, and a failed
     * or empty pull-up decrements it again.
     */
    private int page = 1;

    private ImageView ivImageUrl;
    private ImageView ivIconUrl;
    private TextView tv_title;
    private TextView tvNick;
    private TextView tvSubTitle;
    private Button btnOpinion;
    private ListView listView;
    private ImageView ivPoint;


    private String tid;
    private String imageUrl;
    private String title;
    private String nick;
    private String iconUrl;
    /**
     * Both flags are compared only against "1"; any other value is treated as not liked or not
     * collected.
     */
    private String liked;  //是否点赞  0   否  1  是
    private String favorited;//是否收藏  0 否 1 是
    private String msg;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_discuss);
        ButterKnife.inject(this);

        Bundle bundle = this.getIntent().getExtras();
        // The fields are set only when all seven keys are present; msg is optional and may stay
        // null. If any key is missing, every field stays null, including liked and favorited,
        // which initViews reads.
        if (bundle != null
                && bundle.containsKey("tid")
                && bundle.containsKey("imageUrl")
                && bundle.containsKey("title")
                && bundle.containsKey("nick")
                && bundle.containsKey("iconUrl")
                && bundle.containsKey("liked")
                && bundle.containsKey("favorited")
                ) {
            tid = bundle.getString("tid");
            imageUrl = bundle.getString("imageUrl");
            title = bundle.getString("title");
            nick = bundle.getString("nick");
            iconUrl = bundle.getString("iconUrl");
            // The "0" default applies only when the stored value is null, because the key is
            // already known to be present.
            liked = bundle.getString("liked", "0");
            favorited = bundle.getString("favorited", "0");
            msg = bundle.getString("msg");
        }

        // initViews needs the values from the extras, and getDatas needs the listView that
        // initViews sets, so this order is required.
        initViews();
        setListeners();
        getDatas();
    }

    @Override
    public void initViews() {
        super.initViews();

        // Inner ListView that receives the header here and the adapter in getDatas.
        listView = mPullToRefreshListView.getRefreshableView();

        View headView = LayoutInflater.from(this).inflate(R.layout.header_talk_discuss_list, null);
        ivImageUrl = (ImageView) findViewById(R.id.head_discuss_detail_bgd);
        ivIconUrl = (ImageView) findViewById(R.id.head_discuss_detail_head);
        tv_title = (TextView) findViewById(R.id.head_discuss_detail_title);
        tvNick = (TextView) findViewById(R.id.head_discuss_detail_name);
        tvSubTitle = (TextView) findViewById(R.id.head_discuss_detail_sub);
        ivPoint = (ImageView) findViewById(R.id.head_discuss_detail_point);
        btnOpinion = (Button) headView.findViewById(R.id.head_discuss_detail_btn_opinion);

        // The header is added before getDatas sets any adapter, and it takes the first list
        // position, so list positions are one ahead of indices in datas.
        listView.addHeaderView(headView, null, true);

        //headView的点击事件
        btnOpinion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DiscussActivity.this, MyPointActivity.class);
                intent.putExtra("tid", tid);
                startActivityForResult(intent, 1092);
            }
        });
        ivPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DiscussActivity.this, MyPointActivity.class);
                intent.putExtra("tid", tid);
                startActivityForResult(intent, 1092);
            }
        });

        //头部赋值
        if (liked.equals("1")) {
            ivLike.setImageResource(R.drawable.bein_like_sel);
        } else {
            ivLike.setImageResource(R.drawable.bein_like_unsel);
        }

        if (favorited.equals("1")) {
            ivCollect.setImageResource(R.drawable.bein_collect3_sel);
        } else {
            ivCollect.setImageResource(R.drawable.bein_collect3_unsel);
        }

        tvNick.setText(nick);
        Glide.with(this)
                .load(imageUrl)
                .into(ivImageUrl);
        Glide.with(this)
                .load(iconUrl)
                .into(ivIconUrl);
        tv_title.setText(title);
        // The subtitle is shown only for a non-empty msg; otherwise it keeps the visibility set in
        // the layout.
        if (!TextUtils.isEmpty(msg)) {
            tvSubTitle.setText(msg);
            tvSubTitle.setVisibility(View.VISIBLE);
        }


    }


    @OnClick({R.id.back, R.id.iv_like, R.id.iv_share, R.id.iv_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_like:  //点赞
                Map<String, String> map = new HashMap<>();
                map.put("tid", tid);
                // The same call is used to like and to unlike. On success the icon and flag flip
                // based on liked at callback time, for example "1" gives the unselected icon, a
                // cancel toast and liked = "0". Only onSuccess is overridden here, so a failed
                // call changes nothing on screen.
                UserUtils.doLike(this, map, new BeinCallBackListener() {
                    @Override
                    public void onSuccess(String data) {

                        if (liked.equals("1")) { //已经点过赞，要取消点赞
                            ToastUtils.show(DiscussActivity.this, "取消成功");
                            ivLike.setImageResource(R.drawable.bein_like_unsel);
                            liked = "0";
                        } else {
                            ToastUtils.show(DiscussActivity.this, "点赞成功");
                            ivLike.setImageResource(R.drawable.bein_like_sel);
                            liked = "1";
                        }
                    }
                });

                break;

            case R.id.iv_collect: //收藏
                // The current flag chooses between removing and adding the collection, and it
                // flips only inside the success callback.
                if (favorited.equals("1")) {//已经收藏过了，取消收藏

                    UserUtils.delCollect(this, tid, new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.bein_collect3_unsel);
                            ToastUtils.show(DiscussActivity.this, "取消收藏");
                            favorited = "0";
                        }
                    });

                } else {

                    UserUtils.doCollect(this, tid, "1", new BeinCallBackListener() {
                        @Override
                        public void onSuccess(String data) {
                            ivCollect.setImageResource(R.drawable.bein_collect3_sel);
                            ToastUtils.show(DiscussActivity.this, "收藏成功");
                            favorited = "1";
                        }
                    });

                }
                break;

            case R.id.iv_share:  //分享
                // Shares this thread as type "5" with its title and image; the outcome is reported
                // to umShareListener.
                UserUtils.beinOutShare("5",this,
                        tid, "", "", title, "", imageUrl, umShareListener);

                break;

        }
    }

    @Override
    public void setListeners() {
        super.setListeners();


        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-down starts again from page 1; because the list is in pull-from-start mode,
                // the response replaces datas instead of appending.
                page = 1;
                getDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Advances before requesting; getDatas steps page back if that page turns out
                // empty or the request fails.
                page++;
                getDatas();
            }
        });


    }


    @Override
    public void getDatas() {
        super.getDatas();
        // Only a load started by a pull from the end has advanced page.
        final boolean fromEnd = mPullToRefreshListView.isRefreshing()
                && mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END;

        // Requests one page of 20 comments for this thread. The callbacks run later, when page may
        // already have changed.
        JsonRequest<DiscussResponse> jsonRequest = new JsonRequest<>("http://www.service.example/rest/service/comment/ListForThread",
                DiscussResponse.class,
                new Response.Listener<DiscussResponse>() {
                    @Override
                    public void onResponse(DiscussResponse response) {

                        // The refresh indicator is stopped on success and on error, so the list
                        // can be pulled again.
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }

                        if (response.isResult()) {
                            if (response.getData().size() == 0) {
                                // Only a pull-up rolls back. For example, with page 3 a pull-up
                                // asks for page 4, gets no rows, shows the load-completed toast
                                // and sets page back to 3, so the next pull-up asks for 4 again.
                                if (fromEnd) {
                                    ToastUtils.show(getContext(), R.string.load_completed);
                                    page--;
                                }

                            } else {


                                // The mode is read when the response arrives: pull-from-start
                                // replaces the rows, and any other mode appends them.
                                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
                                    datas.clear();
                                }

                                datas.addAll(response.getData());
                                // The adapter is created on the first non-empty page; after that
                                // only a change notification is needed, because it holds the same
                                // datas list.
                                if (adapter == null) {
                                    adapter = new DiscussAdapter(getContext(), datas);
                                    listView.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                        } else {
                            // A result of false shows the server's message and leaves page and
                            // datas as they were.
                            ToastUtils.show(DiscussActivity.this, response.getMessage());
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        if (mPullToRefreshListView.isRefreshing()) {
                            mPullToRefreshListView.onRefreshComplete();
                        }
                        // Undoing the increment makes the next pull-up retry the same page instead
                        // of skipping it.
                        if (fromEnd) {
                            page--;
                        }
                        ToastUtils.show(DiscussActivity.this, "请求数据失败");
                    }
                }) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("page", String.valueOf(page));
                params.put("count", "20");
                params.put("tid", tid);

                if (!TextUtils.isEmpty(BeinLocalUserDataModel.uid)) {
                    params.put("uid", BeinLocalUserDataModel.uid);
                }

                return params;
            }
        };

        FWApplication.queues.add(jsonRequest);
    }


    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Log.d("plat", "platform" + platform);
            ToastUtils.show(DiscussActivity.this, "分享成功啦");
            UserUtils.isToAddNectar();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            ToastUtils.show(DiscussActivity.this, "分享失败啦");
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

            ToastUtils.show(DiscussActivity.this, "分享取消了");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share API before the code checks for its own request code, so
        // share flows started from this screen are completed.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // 1092 is the request code used by both opinion launchers in initViews.
        if (resultCode == RESULT_OK && requestCode == 1092) {
            page = 1;
            // Rows are cleared here, not left to the response, because the response clears datas
            // only when the list is in pull-from-start mode; the notify empties the screen until
            // the new page arrives.
            datas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            getDatas();
        }

    }

}
