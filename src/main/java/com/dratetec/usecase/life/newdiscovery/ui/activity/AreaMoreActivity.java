/*
 * Lists all trading areas. onCreate binds views, sets up a vertical RecyclerView and posts one
 * Volley request with no parameters. A successful response becomes an AreaMoreAdapter, while a
 * false result flag or a network error calls toLoadFail, which reveals a retry overlay. Tapping
 * the overlay goes through isNetWork, which checks connectivity and then either keeps the overlay
 * or hides it and sends the request again. The progress dialog is shown during the retry and
 * dismissed on either outcome.
 */
package com.dratetec.usecase.life.newdiscovery.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.newdiscovery.adapter.AreaMoreAdapter;
import com.dratetec.usecase.life.newdiscovery.model.bean.AreaHomeBean;
import com.dratetec.utils.JsonRequest;
import com.jude.utils.JUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述: 更多商圈列表
 */
public class AreaMoreActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private ArrayList<AreaHomeBean.DataBean> dataBeanArrayList;
    private ImageView newdiscovery_area_more_back;
    private RelativeLayout imgLoadfail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newdiscovery_area_more);
        getView();
        setView();
        inData();
    }

    void getView(){
        newdiscovery_area_more_back = (ImageView) findViewById(R.id.newdiscovery_area_more_back);
        recyclerView = (RecyclerView)findViewById(R.id.newdiscovery_area_more_recycler);
        imgLoadfail = (RelativeLayout)findViewById(R.id.img_load_fail);
    }

    void setView(){
        newdiscovery_area_more_back.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
    }

    void inData(){
        getAreaMoreBeanList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.newdiscovery_area_more_back:
                finish();
                break;
        }
    }

    public void getAreaMoreBeanList() {
        JsonRequest request = new JsonRequest("http://api.example/rest/app/area/area", AreaHomeBean.class, new Response.Listener<AreaHomeBean>() {
            @Override
            public void onResponse(final AreaHomeBean response) {
                if (response.isResult()){
                    // Closes the progress dialog that isNetWork shows before a retry.
                    CustomProcessDialog.dismiss();
                    // The field is typed ArrayList, so this cast needs the parsed data to be one.
                    dataBeanArrayList = (ArrayList<AreaHomeBean.DataBean>) response.getData();
                    recyclerView.setAdapter(new AreaMoreAdapter(getContext(), dataBeanArrayList));
                }else {
                    toLoadFail();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.show(getContext(), "请求数据失败");
                toLoadFail();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The endpoint takes no parameters, so an empty map is sent.
                return new HashMap<>();
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        request.setTag("getAreaHomeBean");
        // An 8000 ms timeout with one retry at multiplier 1 lets the second try wait up to 16000
        // ms before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(8000,1, 1f));
        FWApplication.getHttpQueues().add(request);
    }
    private void toLoadFail() {
        CustomProcessDialog.dismiss();
        imgLoadfail.setVisibility(View.VISIBLE);
        // Each failure replaces the overlay's click listener, so one tap triggers one retry.
        imgLoadfail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isNetWork();
            }
        });
    }
    public void isNetWork() {
        // The dialog goes up before the check so that both branches end it: toLoadFail dismisses
        // it when offline, and the response or error handler dismisses it after the new request.
        CustomProcessDialog.show(this);
        if (!JUtils.isNetWorkAvilable()) {
            Toast.makeText(this, "网络连接不可用，请稍后重试", Toast.LENGTH_SHORT).show();
            // Going through toLoadFail again keeps the overlay visible and clickable for another
            // try.
            toLoadFail();
        } else {
            // The overlay is hidden before the request so the list shows while it loads; a failed
            // request brings the overlay back.
            imgLoadfail.setVisibility(View.GONE);
            getAreaMoreBeanList();
        }
    }
}
