/*
 * Shows the user's tasks: signing in, publishing a mark, and counters for shares, replies and
 * reads. Each onResume fetches the task list through a JsonRequest on the shared application
 * queue; the response fills datas, and dealDatas copies the matching entries into string fields
 * and paints the text views from them. Those fields then drive onViewClicked, which either signs
 * in through sign() or opens the publish screen. Returning from publishing with RESULT_OK triggers
 * another fetch.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.discovery.model.bean.TaskListRsp;
import com.dratetec.usecase.life.guide.ui.activity.LaunchMakeActivity;
import com.dratetec.utils.CommonBean;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 我的任务列表
 */

public class TaskListActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_sign)
    TextView tvSign;
    @InjectView(R.id.tv_feed)
    TextView tvFeed;
    @InjectView(R.id.tv_share)
    TextView tvShare;
    @InjectView(R.id.tv_reply)
    TextView tvReply;
    @InjectView(R.id.tv_read)
    TextView tvRead;

    /**
     * Holds the last non-empty task list from the server; it is replaced as a whole on each
     * successful fetch.
     */
    private List<TaskListRsp.DataBean> datas = new ArrayList<>();
    /**
     * These fields start empty and keep the value from the previous fetch when a later response
     * lacks the matching task name.
     */
    private String signId = "";
    private String signStatus = "";
    private String publishStatus = "";
    private String sharedCount = "";//已完成
    private String repliedCount = "";//已完成
    private String readCount = "";//已完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_task_list);
        ButterKnife.inject(this);
        tvTitle.setText("任务列表");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than only in onCreate refreshes the counts whenever the user comes
        // back to this screen.
        getDatas();
    }

    private void dealDatas() {
        // Entries are matched by task name; names not listed here are ignored, and if a name
        // appears twice the later entry wins.
        for (int i = 0; i < datas.size(); i++) {
            TaskListRsp.DataBean dataBean = datas.get(i);
            String type = dataBean.getTname();
            if (type.equals("签到")) {
                signId = dataBean.getUsertask_id();
                signStatus = dataBean.getStatus();
            } else if (type.equals("发布印记")) {
                publishStatus = dataBean.getStatus();
            } else if (type.equals("回复")) {
                repliedCount = dataBean.getNum();
            } else if (type.equals("分享")) {
                sharedCount = dataBean.getNum();
            } else if (type.equals("阅读")) {
                readCount = dataBean.getNum();
            }
        }
        // Only the exact status "0" counts as not signed in. Any other value, including the
        // initial empty string when no sign-in task arrived, shows the signed-in state and
        // disables the button.
        if (signStatus.equals("0")) {//未签到
            tvSign.setTextColor(getResources().getColor(R.color.bein_text_2b2b2b));
            tvSign.setText("签到");
            tvSign.setEnabled(true);
        } else {//已签到
            tvSign.setTextColor(getResources().getColor(R.color.bein_text_aaaaaa));
            tvSign.setText("已签到");
            tvSign.setEnabled(false);
        }

        if (publishStatus.equals("0")) {//可发布
            tvFeed.setTextColor(getResources().getColor(R.color.bein_text_2b2b2b));
            tvFeed.setText("去发布");
        } else {
            tvFeed.setTextColor(getResources().getColor(R.color.bein_text_aaaaaa));
            tvFeed.setText("已发布");
            tvFeed.setEnabled(false);
        }

        // The raw counts are formatted against fixed targets of 20, 20 and 5. For example,
        // sharedCount "3" gives "已完成3/20", and an empty count gives "已完成/20".
        tvShare.setText(String.format("已完成%s/20", sharedCount));
        tvReply.setText(String.format("已完成%s/20", repliedCount));
        tvRead.setText(String.format("已完成%s/5", readCount));
    }

    @OnClick({R.id.back, R.id.tv_feed, R.id.tv_sign, R.id.bein_my_task_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_feed:
                // The choice uses the status from the last fetch, not a live check; request code
                // 273 must match the one tested in onActivityResult.
                if (publishStatus.equals("0")) {
                    Intent intent = new Intent(TaskListActivity.this, LaunchMakeActivity.class);
                    startActivityForResult(intent, 273);
                } else {
                    ToastUtils.show(TaskListActivity.this, "已达发布的最大限,请改天再发");
                }
                break;
            case R.id.tv_sign:
                // signId is whatever usertask_id the sign-in entry carried, and it stays an empty
                // string if no such entry was seen.
                if (signStatus.equals("0")) {//未签到
                    sign(signId);
                } else {
                    ToastUtils.show(TaskListActivity.this, "已签到");
                }
                break;
            case R.id.bein_my_task_explain:
                startActivity(new Intent(TaskListActivity.this, TaskExplainActivity.class));
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("https://www.api.example/token/app/task/list"
                , TaskListRsp.class
                , new Response.Listener<TaskListRsp>() {
            @Override
            public void onResponse(TaskListRsp response) {
                //解析数据
                if (response.isResult() && response.getData() != null && response.getData().size() > 0) {
                    datas.clear();
                    datas.addAll(response.getData());
                    dealDatas();
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }
        }
        ) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    /**
     * Sends the sign-in for one user task and, on success, updates tvSign directly instead of
     * fetching again. signStatus therefore keeps its old value until the next fetch.
     */
    public void sign(String usertaskid) {
        JsonRequest request = new JsonRequest("https://www.api.example/token/app/task/sign"
                , CommonBean.class
                , new Response.Listener<CommonBean>() {
            @Override
            public void onResponse(CommonBean response) {
                if (response.isResult()) {
                    tvSign.setTextColor(getResources().getColor(R.color.bein_subTile));
                    tvSign.setBackgroundDrawable(getResources().getDrawable(R.drawable.bein_mark_unsign_in_shape));
                    tvSign.setText("已签到");
                    tvSign.setEnabled(false);
                    ToastUtils.show(TaskListActivity.this, "签到成功");
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }
        }
        ) {
            @Override
            public int compareTo(Object o) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("username", BeinLocalUserDataModel.userName);
                params.put("accesstoken", BeinLocalUserDataModel.accessToken);
                params.put("usertaskid", usertaskid);
                return params;
            }
        };
        FWApplication.queues.add(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);//这里调用父类
        //发布印记后回调刷新界面
        if (resultCode == RESULT_OK && requestCode == 273) {
            getDatas();
        }
    }
}
