/*
 * Shows a list of favourited activities. onCreate binds the ListView, starts one network request
 * and attaches an adapter over the shared datas list. The response listener later appends the
 * returned results to that same list and tells the adapter to redraw, so the adapter and the
 * request share one list object instead of passing data between them.
 */
package com.dratetec.bein.mark;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.dratetec.bein.FWApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.ActivityFavorListAdapter;
import com.dratetec.bein.bean.ActivityFavorListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActivityFavorListActivity extends Activity {
    private ListView lv_collect_activity;
    //定义变量adapter
    private ActivityFavorListAdapter adapter;
    //定义集合datas
    private List<ActivityFavorListResponse.ActivityFavorList> datas = new ArrayList<>();
    private Request queue;

    public ActivityFavorListActivity() {
    }

    //创建构造方法
    public ActivityFavorListActivity(Context applicationContext, List<ActivityFavorListResponse.ActivityFavorList> datas) {

    }
    //oncreat方法
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycollection_item);

        // The adapter is created after getDatas is called. This works because the request is only
        // queued here, and its listener runs later, once the adapter field has been set.
        lv_collect_activity = (ListView) findViewById(R.id.lv_collect_activity);
            //调用方法加载数据
        getDatas();
            //初始化adapter
        adapter=new ActivityFavorListAdapter(getApplicationContext(),datas);
            //将适配器加载到listview上
        lv_collect_activity.setAdapter((ListAdapter) adapter);

        }


    public void getDatas() {
        //创建json的请求对象
        JsonRequest request = new JsonRequest(
                "http://www.service-host.example:8080/ActivityFavorList",
                ActivityFavorListResponse.class,
                new Response.Listener<ActivityFavorListResponse>() {
                    @Override
                    public void onResponse(ActivityFavorListResponse response) {

                        // Logs the raw results on every reply, including a null one, which prints
                        // as "null".
                        Log.e("==", response.getResults() + "");

                        //请求成功添加数据，并更新数据
                        if (response.getResults() != null) {
                            datas.addAll(response.getResults());//添加数据
                        }
                        adapter.notifyDataSetChanged();//更新数据

                    }
                }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            //参数
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request carries a single fixed userId of 23 and no other parameters.
                Map<String, String> params = new HashMap<>();
                params.put("userId", "23");
                return params;
            }
        };
        //将网络请求加入队列
        Context context = this.getApplicationContext();
        queue = FWApplication.getHttpQueues().add(request);
    }

    private void notifyDataSetChanged() {

    }
}
