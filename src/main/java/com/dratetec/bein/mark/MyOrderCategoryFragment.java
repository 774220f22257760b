/*
 * Loads the first-level order categories and lists them; tapping one opens OrderCategoryActivity
 * with that category's fid. The list and its adapter are created in onCreateView, and getDatas
 * refills the same list when the server answers.
 */
package com.dratetec.bein.mark;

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
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.R;
import com.dratetec.bein.adapter.OrderCategoryAdapter;
import com.dratetec.bein.bean.TagListResponse;
import com.dratetec.bein.utils.JsonRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyOrderCategoryFragment extends BaseFragment {
    private ListView lv_cate;
    private OrderCategoryAdapter categoryadapter;
    /**
     * Shared with categoryadapter; the response listener edits it in place and then notifies the
     * adapter.
     */
    private List<TagListResponse.TagList> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateAll = inflater.inflate(R.layout.fragment_order_category, container, false);
        lv_cate = (ListView) inflateAll.findViewById(R.id.lv_ordercategory);
        // The request is queued before the adapter exists. The listener still relies on
        // categoryadapter being set by the time the response is handled.
        getDatas();
        categoryadapter=new OrderCategoryAdapter(getActivity(),datas);
        lv_cate.setAdapter(categoryadapter);
        lv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), OrderCategoryActivity.class);
                Bundle bundle=new Bundle();
                // A plain ListView has no header row here, so position indexes datas directly.
                // OrderCategoryActivity reads this value back from its extras under the key "fid".
                bundle.putString("fid",datas.get(position).getFid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return inflateAll;
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest<TagListResponse> request = new JsonRequest<TagListResponse>("http://www.server.example:8080/BzOneLevelCategory", TagListResponse.class,
                new Response.Listener<TagListResponse>() {
                    @Override
                    public void onResponse(TagListResponse response) {
                        Log.e("==",""+response.getResults());
                        // Each response replaces the whole list instead of appending to it.
                        datas.clear();
                        datas.addAll(response.getResults());
                        categoryadapter.notifyDataSetChanged();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return new HashMap<>();
            }

            @Override
            public int compareTo(Object another) {
                return 0;
            }
        };
        addRequest(request);
    }
}
