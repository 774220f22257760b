/*
 * Lists order categories fetched once when the view is created, and opens OrderCategoryActivity
 * for the tapped category, passing its fid in the extras. The request sends no parameters. Its
 * listener replaces the contents of datas, which the adapter was bound to in onCreateView, and
 * then notifies the adapter.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.my.adapter.OrderCategoryAdapter;
import com.dratetec.usecase.life.my.model.TagListResponse;
import com.dratetec.usecase.life.my.ui.activity.OrderCategoryActivity;
import com.dratetec.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单分类
 */
public class MyOrderCategoryFragment extends BaseFragment {

    private ListView lv_cate;
    private OrderCategoryAdapter categoryadapter;
    /**
     * The adapter holds this same list object; it is only cleared and refilled, never reassigned.
     */
    private List<TagListResponse.TagList> datas = new ArrayList<TagListResponse.TagList>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateAll = inflater.inflate(R.layout.bein_fragment_order_category, container, false);
        lv_cate = (ListView) inflateAll.findViewById(R.id.lv_ordercategory);
        // The response listener calls categoryadapter, which is assigned just below, so any
        // reordering must keep the adapter set before a response can be handled.
        getDatas();
        categoryadapter = new OrderCategoryAdapter(getActivity(), datas);
        lv_cate.setAdapter(categoryadapter);
        lv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), OrderCategoryActivity.class);
                Bundle bundle = new Bundle();
                // This list has no header row, so position indexes datas directly.
                bundle.putString("fid", datas.get(position).getFid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return inflateAll;
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest request = new JsonRequest("http://www.shop.example/rest/shop/business/bzOneLevelCategory", TagListResponse.class, new Response.Listener<TagListResponse>() {
            @Override
            public void onResponse(TagListResponse response) {
                Log.e("==", "" + response.getResults());
                // Each response replaces the categories in datas. The adapter then redraws from
                // datas.
                datas.clear();
                datas.addAll(response.getResults());
                categoryadapter.notifyDataSetChanged();
            }
        }) {
            @Override
            public int compareTo(Object another) {
                return 0;
            }

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The request carries an empty parameter map, so no form fields are sent.
                return new HashMap<String, String>();
            }
        };
        this.addRequest(request);
    }
}
