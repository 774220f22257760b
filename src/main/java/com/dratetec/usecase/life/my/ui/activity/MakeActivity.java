package com.dratetec.usecase.life.my.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dratetec.usecase.life.common.bean.LoginResponse;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.adapter.MakeAdapter;
import com.dratetec.usecase.life.discovery.model.bean.FeedListResponse;
import com.dratetec.usecase.life.discovery.ui.activity.PersonPageActivity;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.utils.BeinUtils;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeActivity extends BaseActivity {
    private PullToRefreshListView mPullToRefreshListView;
    private ImageView iv_lanunchFeed;
    private EditText et_wenti_woshuo;
    private ListView listView;
    private RelativeLayout relaMessage;
    private RelativeLayout ll_pinglun_root;
    /**
     * 底部回复栏
     */
    private RelativeLayout rl_huifu_talk;
    private Button bt_wenti_huifu;

    /**
     * 头部布局
     */
    private View header;
    private MakeAdapter myFeedAdapter;
    private int myPosition;
    private ImageView ivIconUrl;
    private TextView tvNick;
    private TextView tvPromptNumber;
    private List<FeedListResponse.DataBean> datas = new ArrayList<FeedListResponse.DataBean>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_make);
        initViews();
        setListeners();
        getDatas();
        redPoint();
        if (UserUtils.isLogin()) {
            setSoftAdjustScreen();
        }
    }


    @Override
    public void initViews() {
        super.initViews();
        header = LayoutInflater.from(this).inflate(R.layout.bein_make_header, null);
        ivIconUrl = (ImageView) header.findViewById(R.id.iv_iconUrl);
        tvNick = (TextView) header.findViewById(R.id.tv_nick);
        relaMessage = (RelativeLayout) header.findViewById(R.id.rela_message);
        tvPromptNumber = (TextView) header.findViewById(R.id.tv_promptNumber);
        iv_lanunchFeed = (ImageView) findViewById(R.id.iv_launchfeed);
        rl_huifu_talk = (RelativeLayout) findViewById(R.id.rl_huifu_talk);
        et_wenti_woshuo = (EditText) findViewById(R.id.et_wenti_woshuo); //回复输入框
        bt_wenti_huifu = (Button) findViewById(R.id.bt_wenti_huifu);//回复按钮
        ll_pinglun_root = (RelativeLayout) findViewById(R.id.ll_pinglun_root);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        listView.addHeaderView(header);
        Glide.with(this).load(BeinLocalUserDataModel.avatar).into(ivIconUrl);
        tvNick.setText(BeinLocalUserDataModel.nick);

    }

    @Override
    public void setListeners() {
        super.setListeners();
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivIconUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入个人详情页
                Intent toPerson = new Intent(MakeActivity.this, PersonPageActivity.class);
                toPerson.putExtra("uid", BeinLocalUserDataModel.uid);
                startActivity(toPerson);
            }
        });
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDatas();
            }

            // 上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                getDatas();
            }
        });
        //发布
        iv_lanunchFeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(getContext(), LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    Intent intent = new Intent(MakeActivity.this, LaunchMakeActivity.class);
                    startActivityForResult(intent, 819);
                }
            }
        });
        relaMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MakeActivity.this, MakeMessageActivity.class);
                startActivityForResult(intent, 1092);
            }
        });
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.sample-host.example/token/app/feed/feedList", FeedListResponse.class, new Response.Listener<FeedListResponse>() {
            @Override
            public void onResponse(FeedListResponse response) {
                if (response.isResult()) {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    if (response.getData() == null || response.getData().size() == 0) {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                    } else {
                        if (page == 1) {
                            datas.clear();
                        }
                        datas.addAll(response.getData());
                        if (myFeedAdapter == null) {
                            myFeedAdapter = new MakeAdapter(MakeActivity.this, datas, MakeActivity.this, rl_huifu_talk, et_wenti_woshuo, move, bt_wenti_huifu, myPosition);
                            listView.setAdapter(myFeedAdapter);
                        } else {
                            myFeedAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    if (mPullToRefreshListView.isRefreshing()) {
                        mPullToRefreshListView.onRefreshComplete();
                    }
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        page--;
                    }
                    ToastUtils.show(MakeActivity.this, response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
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
                params.put("page", String.valueOf(page));
                params.put("count", "10");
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
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    protected static final int REFRESHLIST = -10;
    protected static final int MOVETOPOSITION = -1;
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESHLIST://刷新列表
                    myFeedAdapter.notifyDataSetChanged();//刷新
                    break;
                case MOVETOPOSITION:
                    rl_huifu_talk.setVisibility(View.VISIBLE);
                    break;
            }
        }

        ;
    };

    /**
     * 列表项回调：刷新列表，或记录位置并显示回复栏
     */
    private MakeAdapter.ScrollToPosition move = new MakeAdapter.ScrollToPosition() {
        @Override
        public void moveToPosition(int positon) {
            if (positon == REFRESHLIST) {
                Message msg = new Message();
                msg.what = REFRESHLIST;
                handler.sendMessage(msg);
            } else {
                View v = listView.getChildAt(positon);
                int top;
                if (v == null) {
                    top = 0;
                } else {
                    top = v.getTop();
                }
                Message msg = new Message();
                msg.what = MOVETOPOSITION;
                myPosition = positon;
                msg.arg1 = positon;
                msg.arg2 = top;
                handler.sendMessage(msg);
            }
        }
    };

    private void setSoftAdjustScreen() {
        //触摸非输入框区域时隐藏回复栏和软键盘
        setupUI(ll_pinglun_root);
    }

    public void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    rl_huifu_talk.setVisibility(View.GONE);
                    BeinUtils.hideSoftKeyboard(MakeActivity.this);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            if (requestCode == 819) { //发布页面返回
                page = 1;
                getDatas();
            }
            if (requestCode == 1092) { //消息页面返回
                redPoint();
            }
        }
    }

    /**
     * 小红点
     */
    public void redPoint() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.sample-host.example/token/app/feed/redpoint", LoginResponse.class, new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                if (response.isResult()) {
                    String redPoint = response.getData();
                    if (Integer.valueOf(redPoint) > 0) {
                        relaMessage.setVisibility(View.VISIBLE);
                        tvPromptNumber.setText(String.format("您有%s有新消息", redPoint));
                    } else {
                        relaMessage.setVisibility(View.GONE);
                    }
                } else {
                    relaMessage.setVisibility(View.GONE);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MakeActivity.this, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

}
