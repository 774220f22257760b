/*
 * Shows a grid of group tags loaded from the server and returns the one the user taps. onCreate
 * reads the previously chosen index from the intent, starts getDatas and installs the item
 * listener. The response fills datas, which the adapter shares, and highlights that index. Tapping
 * an item sends its index, id and decoded title back to the caller as a RESULT_OK result and
 * closes the screen.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.model.bean.CommunicateListResponse;
import com.dratetec.usecase.life.my.adapter.GroupTagAdapter;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupTagActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(com.cjj.R.id.scrollView)
    GridView scrollView;

    private GroupTagAdapter adapter;

    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CommunicateListResponse.CommunicateList> datas = new ArrayList<>();

    /**
     * Index to highlight once the tags load; it stays 0 when the caller sends none.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_group_tag1);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("position")) {
                position = bundle.getInt("position");
            }
        }
        tvTitle.setText("添加标签");
        getDatas();
        scrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSeclection(position);
                adapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // The position and tagId keys are what GroupSettingActivity reads back; the tag
                // title is decoded from base64 before it is returned.
                bundle.putString("tagId",datas.get(position).getCateid());
                bundle.putString("tag", UserUtils.base64Decode(datas.get(position).getTitle()));
                Intent i = new Intent();
                i.putExtras(bundle);
                setResult(RESULT_OK, i);
                finish();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest(
                "http://www.groups.example/rest/groups/thread/famous/lv2/cate",
                CommunicateListResponse.class,
                new Response.Listener<CommunicateListResponse>() {
                    @Override
                    public void onResponse(CommunicateListResponse response) {
                        // An empty result leaves the current list, the adapter and the highlight
                        // untouched.
                        if (response.getResults().size() != 0) {
                            datas.clear();
                            datas.addAll(response.getResults());
                            // The adapter is created on the first non-empty response; later
                            // responses only notify it.
                            if (adapter == null) {
                                adapter = new GroupTagAdapter(GroupTagActivity.this, datas);
                                scrollView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            if (!TextUtils.isEmpty(String.valueOf(position))) {

                            }
                            // Highlights the index the caller passed in. For example,
                            // GroupSettingActivity sends 0 on a first visit, so the first tag is
                            // marked, and after an earlier pick of index 2 the third tag is
                            // marked.
                            adapter.setSeclection(position);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(GroupTagActivity.this,"请求数据失败");
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The category is set by this fixed parameter, not by anything the caller sends.
                params.put("fup", "296");
                return params;
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }
}
