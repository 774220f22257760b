package com.dratetec.usecase.life.my.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.utils.BeinLocalUserDataModel;
import com.dratetec.usecase.life.my.adapter.MakeLikeAdapter;
import com.dratetec.usecase.life.my.model.MakeMessageRsp;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeMessageActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rela_top)
    RelativeLayout relaTop;
    @InjectView(R.id.listview)
    ListView listview;

    private MakeLikeAdapter adapter;
    private List<MakeMessageRsp.DataBean> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_make_like);
        ButterKnife.inject(this);
        tvTitle.setText("印记消息");
        getDatas();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.sample-host.example/token/app/feed/redpoint/list", MakeMessageRsp.class, new Response.Listener<MakeMessageRsp>() {
            @Override
            public void onResponse(MakeMessageRsp response) {
                if (response.isResult()) {
                    if (response.getData() == null || response.getData().size() == 0) {
                    } else {
                        datas.clear();
                        datas.addAll(response.getData());
                        if (adapter == null) {
                            adapter = new MakeLikeAdapter(MakeMessageActivity.this,datas);
                            listview.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(MakeMessageActivity.this, "请求数据失败");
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

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
    }
}
