/*
 * Shows cities fetched from the server in a two-column grid and returns the chosen city's id to
 * the caller. onCreate shows a progress dialog and calls getDatas. A non-empty response fills
 * datas, fills the header with the current city through initCity and builds the grid adapter. An
 * item click either finishes with RESULT_OK and a "city" extra or, for a city whose status isn't
 * "1", shows a toast and stays open.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.trinea.android.common.util.ToastUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.dialogs.CustomProcessDialog;
import com.dratetec.usecase.life.guide.adapter.CitySelectAdapter;
import com.dratetec.usecase.life.guide.model.bean.CitySelectRsp;
import com.dratetec.utils.GlideRoundTransform;
import com.dratetec.utils.JsonRequest;
import com.dratetec.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CitySelect2Activity extends BaseActivity {
    /**
     * The item click handler indexes this list by adapter position, so the adapter has to be built
     * over this same list.
     */
    private List<CitySelectRsp.DataBean> datas = new ArrayList<>();
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_name_pin)
    TextView tvNamePin;
    @InjectView(R.id.iv_selectImage)
    ImageView ivSelectImage;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CitySelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_city_select2);
        ButterKnife.inject(this);
        // The dialog is dismissed when any response or an error arrives.
        CustomProcessDialog.show(this);
        getDatas();
    }
    /**
     * Checks every city against UserUtils.getCityloc(); when several cids match the last one fills
     * the header, and when none matches the header keeps its layout defaults.
     */
    private void initCity() {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getCid().equals(UserUtils.getCityloc())) {
                // Loads the city's image into ivSelectImage through GlideRoundTransform.
                Glide.with(this).load(datas.get(i).getImageUrl()).transform(new GlideRoundTransform(this,5)).into(ivSelectImage);
                tvName.setText(datas.get(i).getName());
                // The pinyin is shown in capitals, e.g. "beijing" as "BEIJING".
                tvNamePin.setText(datas.get(i).getPinyin().toUpperCase());
            }
        }
    }
    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.lifeguide.example/rest/dratetec/thread/city", CitySelectRsp.class, new Response.Listener<CitySelectRsp>() {
            @Override
            public void onResponse(CitySelectRsp response) {
                CustomProcessDialog.dismiss();
                if (response.isResult()) {
                    // A null or empty list leaves the screen unchanged.
                    if (response.getData()!=null&&response.getData().size()>0){
                        // Clearing and refilling keeps the same list object that the click handler
                        // reads.
                        datas.clear();
                        datas.addAll(response.getData());
                        initCity();
                        adapter=new CitySelectAdapter(getContext(), datas);
                        // Two columns, laid out vertically, not reversed.
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickLitener(new CitySelectAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // Only status "1" can be chosen: the caller gets RESULT_OK with
                                // the city's cid under "city" and this screen closes.
                                if (datas.get(position).getStatus().equals("1")){
                                    ToastUtils.show(CitySelect2Activity.this, "已切换到" + datas.get(position).getName());
                                    Intent intent = new Intent();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("city",datas.get(position).getCid());
                                    intent.putExtras(bundle);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }else{
                                    ToastUtils.show(CitySelect2Activity.this,"\u6b64\u57ce\u5e02\u6682\u65f6\u6ca1\u6709\u5f00\u653e\u5406");
                                }
                            }
                        });
                    }
                } else {
                    ToastUtils.show(getContext(), response.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the grid stays empty and the user can only go back.
                CustomProcessDialog.dismiss();
                ToastUtils.show(getContext(), "请求数据失败");
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The city list request carries no parameters.
                return new HashMap<>();
            }
        };
        // Queued through BaseActivity's addRequest, not through FWApplication's queue as the other
        // activities do.
        addRequest(request);
    }
    /**
     * Back only closes the screen, with no result set.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
