/*
 * Shows a menu of ways to add friends and opens a separate screen for each entry: my QR code, the
 * code scanner and the blocked list. onCreateView inflates the layout, then initViews finds the
 * three rows and setListeners attaches a click handler to each. initViews must run before
 * setListeners, or the handlers would be set on null views.
 */
package com.dratetec.usecase.life.my.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dratetec.bein.R;
import com.dratetec.supports.zxing.CaptureActivity;
import com.dratetec.usecase.life.BaseFragment;
import com.dratetec.usecase.life.my.ui.activity.DefriendListActivity;
import com.dratetec.usecase.life.my.ui.activity.QRCodeActivity;

/**
 * 添加好友
 */

public class CircleAddFragment extends BaseFragment {

    private View view_focus;
    private LinearLayout lin_my_code;
    private LinearLayout lin_scan;
    private LinearLayout lin_black_list;
    private LinearLayout lin_phone_contacts;
    private int page = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is kept in a field because initViews looks up the rows from it.
        view_focus = inflater.inflate(R.layout.bein_fragment_circle_add, container, false);

        initViews();

        setListeners();

        // getDatas is not overridden here, so this runs whatever BaseFragment provides.
        getDatas();

        return view_focus;
    }

    @Override
    public void initViews() {
        super.initViews();
        //我的二维码
        lin_my_code = (LinearLayout) view_focus.findViewById(R.id.lin_my_code);
        //扫一扫
        lin_scan = (LinearLayout) view_focus.findViewById(R.id.lin_scan);
        //黑名单
        lin_black_list = (LinearLayout) view_focus.findViewById(R.id.lin_black_list);

    }

    @Override
    public void setListeners() {
        // Each handler below starts its target activity with an explicit intent that carries no
        // extras.
        super.setListeners();

        //我的二维码
        lin_my_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转到我的二维码。

                Intent intent = new Intent(getContext(), QRCodeActivity.class);
                startActivity(intent);
            }
        });

        //扫一扫
        lin_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转到扫一扫界面。
                Intent intent = new Intent(getContext(), CaptureActivity.class);
                startActivity(intent);
            }
        });

        //黑名单
        lin_black_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转到 黑名单界面。
                Intent intent = new Intent(getContext(), DefriendListActivity.class);
                startActivity(intent);
            }
        });
    }
}
