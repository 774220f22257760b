/*
 * Screen that lists the comments of one thread, chosen by the "tid" intent extra, and lets a
 * logged-in user reply to one of them. Comments load ten per page into datasCommentList. A
 * pull-down restarts at page 0, and a pull-up asks for the next page, stepping back when that page
 * is empty or the request fails. When the adapter calls move.moveToPosition, a Handler message
 * records the row in myPosition and shows the reply bar and keyboard; sending then posts the reply
 * and reloads from page 0. Touching any non-text view hides the bar and keyboard.
 */
package com.dratetec.usecase.life.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.bean.CommentPublishResponse;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.usecase.life.guide.adapter.FriendItemAdapter;
import com.dratetec.usecase.life.guide.model.bean.CommentList;
import com.dratetec.usecase.life.guide.model.bean.CommentListResponse;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.TextViewFixTouchConsume;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FriendCircleReplyActivity extends BaseActivity implements View.OnClickListener  {

    /**
     * Used as Message.what for the show-reply-bar message; handleMessage matches on it.
     */
    protected static final int MOVETOPOSITION = -1;
    private Context context;
    private SpannableString msp = null;
    private FriendItemAdapter adapter;
    private ListView listView;
    private RelativeLayout rl_huifu_talk;
    private EditText et_wenti_woshuo;
    private Button bt_wenti_huifu;
    private String content;
    private String tid;
    /**
     * Zero-based page sent with each list request; the pull listeners move it, and it is stepped
     * back after an empty or failed pull-up.
     */
    private int page = 0;
    /**
     * Accumulates the loaded pages; a pull-down and a successful post clear it before reloading
     * from page 0.
     */
    private ArrayList<CommentList> datasCommentList = new ArrayList<CommentList>();
    private PullToRefreshListView mPullToRefreshListView;
    private LinearLayout ll_pinglun_root;
    private TextViewFixTouchConsume tv_text;
    /**
     * Row index last passed to move.moveToPosition; onClick uses it to pick the comment being
     * replied to.
     */
    private int myPosition;
    private LinearLayout ll_pinglun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_comment);
        context = this;
        // 获取传进来的帖子id
        Bundle exting = this.getIntent().getExtras();
        // Precondition: the launching intent carries the thread id under "tid"; it is sent with
        // every list request and with each reply.
        tid = exting.getString("tid");
        // 返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Views must be bound before getCommentDatas, whose callbacks use mPullToRefreshListView
        // and listView.
        initListView();
        setSoftAdjustScreen();
        getCommentDatas();
    }

    private void setSoftAdjustScreen() {

        ll_pinglun_root = (LinearLayout) findViewById(R.id.ll_pinglun_root);
        setupUI(ll_pinglun_root);
    }

    /**
     * 初始化ListView
     */
    private void initListView() {

        rl_huifu_talk = (RelativeLayout) findViewById(R.id.rl_huifu_talk);
        et_wenti_woshuo = (EditText) findViewById(R.id.et_wenti_woshuo);
        bt_wenti_huifu = (Button) findViewById(R.id.bt_wenti_huifu);
        bt_wenti_huifu.setOnClickListener(this);
        mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_to_refresh_list_view);
        listView = mPullToRefreshListView.getRefreshableView();
        mPullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Clearing before reloading page 0 keeps the rows from being appended a second
                // time.
                datasCommentList.clear();
                page = 0;
                getCommentDatas();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advanced before the request so getParams sends the next page; the callbacks undo
                // it when that page brings nothing.
                page++;
                getCommentDatas();
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_wenti_huifu:

                content = et_wenti_woshuo.getText().toString().trim();
                //关闭软键盘
                hideSoftKeyboard(this);

                // The text is trimmed, so input made only of whitespace counts as empty and is
                // refused with a toast.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(this, "请输入评论内容");
                } else {

                    // When the user is not logged in, the draft stays in the box and a dialog
                    // offers to open LoginActivity; the cancel button only dismisses the dialog.
                    if (!UserUtils.isLogin()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("请先登录！");
                        builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                startActivity(new Intent(FriendCircleReplyActivity.this, LoginActivity.class));
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    } else {
                        // Replies to the comment at myPosition, sending its id as rpid and its
                        // nick as pnick; the reply bar is hidden as soon as the request is queued.
                        CommentList c = (CommentList) adapter.getItem(myPosition);
                        String rPid = c.getId();
                        String pNick = c.getNick();
                        commentPublish(this,tid, rPid, pNick, content);
                        rl_huifu_talk.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                break;
        }
    }

    //用于隐藏Edittext的键盘
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focused == null) {
            return;
        }
        imm.hideSoftInputFromWindow(
                focused.getWindowToken(), 0);
    }

    /*
     * 设置所有View的触摸监听
     * 主要是点击空白处的处理
     * */
    public void setupUI(View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // A view keeps a single OnTouchListener, so this replaces any listener set earlier;
            // returning false leaves the touch unconsumed, so clicks and scrolling still reach the
            // view.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    rl_huifu_talk.setVisibility(View.GONE);
                    hideSoftKeyboard(FriendCircleReplyActivity.this);
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses so every descendant of ll_pinglun_root gets the listener, not just the
            // root.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    // 获取评论列表
    private void getCommentDatas() {
        JsonRequest request = new JsonRequest("http://www.life-app.example/rest/life/comment/ListForThread", CommentListResponse.class, new Response.Listener<CommentListResponse>() {
            @Override
            public void onResponse(CommentListResponse response) {
                // Stops the pull indicator whether or not any data came back.
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                if (response != null && response.getResults() != null && response.getResults().size() != 0) {
                    if (response.getResults() != null && response.getResults().size() != 0) {
                        // Appends, so a pulled-up page lands after the rows already shown.
                        datasCommentList.addAll(response.getResults());
                        // The adapter is created on the first non-empty response; later responses
                        // hand it the same list and refresh it.
                        if (adapter == null) {
                            adapter = new FriendItemAdapter(context, datasCommentList, rl_huifu_talk, et_wenti_woshuo,move);
                            listView.setAdapter(adapter);
                        } else {
                            adapter.setList(datasCommentList);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                            ToastUtils.show(getContext(), R.string.load_completed);
                            page--;
                        }
                    }
                } else {
                    // An empty pull-up means there are no more pages: the toast reports it and
                    // page steps back so the same page is retried later, e.g. an empty page 3
                    // leaves page at 2 and the next pull-up asks for 3 again.
                    if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                        ToastUtils.show(getContext(), R.string.load_completed);
                        page--;
                    }
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (mPullToRefreshListView.isRefreshing()) {
                    mPullToRefreshListView.onRefreshComplete();
                }
                // A failed pull-up also steps page back so it can be retried; a failed pull-down
                // leaves page at 0.
                if (mPullToRefreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END) {
                    page--;
                }

            }
        }) {

            @Override
            public int compareTo(Object another) {
                return 0;
            }

            // Called when the request is sent, so it reads the current page and tid fields at that
            // point; count fixes the page size at 10.
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("tid", tid);
                params.put("page", String.valueOf(page));
                params.put("count", "10");
                return params;
            }
        };
        addRequest(request);
    }

    ;


    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch the views.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case MOVETOPOSITION:
                    // arg1 carries the row index and arg2 the row's top coordinate, both set in
                    // move.
                    int moveToPosition = Integer.valueOf(msg.arg1);
                    int myPosition2 = Integer.valueOf(msg.arg2);
                    // 显示回复输入框并弹出软键盘
                    System.out.println("moveToPosition:" + moveToPosition + "----->myPosition2: " + myPosition2);
                    rl_huifu_talk.setVisibility(View.VISIBLE);
                    InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Toggles the keyboard; while it is hidden, this brings it up for the reply
                    // box that was just made visible.
                    inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                    break;
            }

        }
    };

    private FriendItemAdapter.ScrollToPosition move = new FriendItemAdapter.ScrollToPosition()
    {

        @Override
        public void moveToPosition(int positon)
        {
            // getChildAt counts only the rows currently laid out, so a position outside them
            // yields null and a top of 0.
            View v = listView.getChildAt(positon);

            // 记录被点击条目的位置及其顶部坐标
            int y = (v == null) ? 0 : v.getTop();
            Message msg = new Message();
            msg.what = MOVETOPOSITION;
            myPosition=positon;
            msg.arg1 = positon;
            msg.arg2 = y;
            handler.sendMessage(msg);
        }
    };

    /**
     * Posts a reply to comment rpid in thread tid, taking userName and accessToken from
     * BeinLocalUserDataModel at send time. On success the list is cleared and reloaded from page 0
     * so the new reply shows up. A false result or a network error only shows a toast.
     */
    public void commentPublish(final Context context, final String tid, final String rpid, final String pnick,final String content) {

        JsonRequest request = new JsonRequest("http://www.life-app.example/token/life/comment/commentPublish",
                CommentPublishResponse.class, new Response.Listener<CommentPublishResponse>() {
            @Override
            public void onResponse(CommentPublishResponse response) {
                if(response.isResult()) {
                    ToastUtils.show(context, "评论成功");
                    datasCommentList.clear();
                    page=0;
                    getCommentDatas();
                } else {
                    // 评论失败
                    ToastUtils.show(context, "评论失败");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(context, "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap();
                params.put("userName", BeinLocalUserDataModel.getUserName());
                params.put("accessToken", BeinLocalUserDataModel.getAccessToken());
                params.put("tid", tid);
                params.put("rpid", rpid);
                params.put("pnick", pnick);
                params.put("content", content);
                return params;
            }
        };
        addRequest(request);
    }

}
