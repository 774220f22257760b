/*
 * Shows the wallet screen: four rows each open a separate activity (orders, coupons, cash-out
 * application, income). Two labels show recommendation income and activity income from the server.
 * The income request is sent once, from onCreateView, and fills both labels only when both amounts
 * arrive.
 */
package com.dratetec.bein.mark;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.BeinApplication;
import com.dratetec.bein.R;
import com.dratetec.bein.bean.MyIncomingRespose;
import com.dratetec.bein.utils.JsonRequest;
import com.telribex.libs.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 * */

public class MyWalletFragment extends BaseFragment implements View.OnClickListener{
    /**
     * These four rows are the only clickable views; each one maps to one activity in onClick.
     */
    private RelativeLayout rela_order,rela_coupon,rela_incoming,rela_apply;
    /**
     * These labels only display amounts and are filled by the income response.
     */
    private TextView tv_recommend,tv_activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_mywallet = inflater.inflate(R.layout.fragment_mywallet, container, false);
        rela_order=(RelativeLayout)view_mywallet.findViewById(R.id.rela_order);
        rela_coupon=(RelativeLayout)view_mywallet.findViewById(R.id.rela_coupon);
        rela_incoming=(RelativeLayout)view_mywallet.findViewById(R.id.rela_incoming);
        rela_apply=(RelativeLayout)view_mywallet.findViewById(R.id.rela_apply);
        tv_activity=(TextView)view_mywallet.findViewById(R.id.tv_activity);
        tv_recommend=(TextView)view_mywallet.findViewById(R.id.tv_recommend);
        rela_order.setOnClickListener(this);
        rela_coupon.setOnClickListener(this);
        rela_incoming.setOnClickListener(this);
        rela_apply.setOnClickListener(this);
        // The income request is queued after the labels are assigned, because the response
        // listener writes into them.
        getDatas();
        return view_mywallet;
    }

    @Override
    public void onClick(View v) {
        // Rows and activities pair up by view id; any other id falls through and nothing happens.
        switch (v.getId()){
            case R.id.rela_order:
                Intent intentOrder=new Intent(getActivity(),MyOrderActivity.class);
                startActivity(intentOrder);
                break;
            case R.id.rela_coupon:
                Intent intentCoupon=new Intent(getActivity(),MyCouponActivity.class);
                startActivity(intentCoupon);
                break;
            case R.id.rela_apply:
                Intent intent=new Intent(getActivity(),EncashmentApplyActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_incoming:
                Intent intentIncoming=new Intent(getActivity(),MyIncomingActivity.class);
                startActivity(intentIncoming);
                break;
        }
    }

    @Override
    public void getDatas() {
        super.getDatas();
        JsonRequest<MyIncomingRespose> request=new JsonRequest<MyIncomingRespose>("http://www.server.example:8080/MyIncoming",
                MyIncomingRespose.class, new Response.Listener<MyIncomingRespose>() {
            @Override
            public void onResponse(MyIncomingRespose response) {
                // Both amounts must be non-empty. If either is missing, neither label changes and
                // both keep their layout text.
                if (response!=null&&
                        !TextUtils.isEmpty(response.getActivityIncoming())
                        &&!TextUtils.isEmpty(response.getRecommendIncoming())){
                    // Each amount is shown as the string from the server behind a ¥ sign; for
                    // example "12.50" becomes "¥12.50".
                    tv_recommend.setText(String.format("¥%s",response.getRecommendIncoming()));
                    tv_activity.setText(String.format("¥%s",response.getActivityIncoming()));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error response is answered with the same login prompt toast, whatever
                // caused it.
                ToastUtils.show(getContext(),"请先登录");
            }
        }){

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String,String> params=new HashMap<String, String>();
                // Credentials are added only when both the user name and the token are non-empty;
                // otherwise the request goes out with no parameters.
                if (!TextUtils.isEmpty(BeinApplication.userName)&&!TextUtils.isEmpty(BeinApplication.accessToken)){
                    params.put("userName", BeinApplication.userName);
                    params.put("accesstoken", BeinApplication.accessToken);
                }
                return params;
            }

            @Override
            public int compareTo(Object another) {
                // Reports this request as equal to any other when the queue orders requests.
                return 0;
            }
        };
        addRequest(request);
    }
}
