/*
 * Shows a shop's name with two ordering choices and sends the user to MyMenuActivity for the one
 * tapped, or asks them to log in first. onCreate sets the layout, injects the views with
 * ButterKnife, copies bid, bname and boxid from the intent, and then calls initViews to show the
 * name. Each choice builds an intent with the same three values plus a type string that tells the
 * two paths apart.
 */
package com.dratetec.usecase.life.guide.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.common.user.LoginActivity;
import com.dratetec.utils.UserUtils;

/**
 * 新的预定
 */
public class OrderNewActivity extends BaseActivity  {
    /**
     * These fields are package-private so the generated injector can assign them directly.
     */
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.tv_shopName)
    TextView tv_shopName;
    @InjectView(R.id.tv_order_all)
    TextView tv_order_all;
    @InjectView(R.id.tv_order_single)
    TextView tv_order_single;

    private String bid;//商户id
    private String bname;
    private String boxid;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_types);
        // Injection comes after setContentView so the ids resolve, and before initViews, which
        // writes to tv_shopName.
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras all three values stay null; they are still forwarded when an order choice
        // is tapped.
        if (bundle != null) {
            bid = bundle.getString("bid");
            bname = bundle.getString("bname");
            boxid = bundle.getString("boxid");
        }
        initViews();
    }

    @Override
    public void initViews() {
        super.initViews();
        tv_shopName.setText(bname);
    }


    /**
     * The shop name is registered as well, but it matches no case below, so tapping it does
     * nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_order_all, R.id.tv_order_single, R.id.tv_shopName})
    public void OnClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_order_all:// 团体点餐
                // When logged out, the dialog's positive button opens LoginActivity without
                // awaiting a result, so the user must tap the choice again after logging in; the
                // null negative listener just closes the dialog.
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderNewActivity.this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(OrderNewActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {
                    intent.putExtra("bid", bid);
                    intent.putExtra("bussinessName",bname);
                    intent.putExtra("boxid",boxid);
                    // This branch differs from the single-order one only in sending "2" instead of
                    // "1"; MyMenuActivity has to read these exact keys, including the spelling
                    // "bussinessName".
                    intent.putExtra("type", "2");
                    intent.setClass(this, MyMenuActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_order_single:
                if (!UserUtils.isLogin()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(OrderNewActivity.this);
                    builder.setMessage("请先登录！");
                    builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(OrderNewActivity.this, LoginActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                } else {//跳转到个人点餐
                    intent.putExtra("bid", bid);
                    intent.putExtra("boxid",boxid);
                    intent.putExtra("bussinessName",bname);
                    intent.putExtra("type", "1");
                    intent.setClass(this, MyMenuActivity.class);
                    startActivity(intent);
                }
                break;
        }

    }
}
