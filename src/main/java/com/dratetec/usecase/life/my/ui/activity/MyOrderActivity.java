/*
 * Switches between two order tabs, each backed by a fragment in the same container, and highlights
 * the label of the selected tab. Tapping a label clears both highlights and calls setSelect.
 * setSelect hides any fragment already created, then adds the chosen one the first time or shows
 * it again after that. This way each fragment is created at most once and keeps its state while
 * hidden.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.ui.fragment.MyOrderAllFragment;
import com.dratetec.usecase.life.my.ui.fragment.MyOrderCategoryFragment;

public class MyOrderActivity extends FragmentActivity implements View.OnClickListener {
    private TextView tv_all;
    private TextView tv_category;

    /**
     * Null until first selected or found by tag in the FragmentManager.
     */
    private MyOrderAllFragment allFragment;
    private MyOrderCategoryFragment categoryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_myorder);
        tv_all = (TextView) findViewById(R.id.tv_all);
        tv_category = (TextView) findViewById(R.id.tv_category);
        //返回
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_all.setOnClickListener(this);
        tv_category.setOnClickListener(this);

        // The first selection needs no resetColor, since nothing has been highlighted yet.
        setSelect(0);//初始

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                resetColor();// 恢复颜色
                setSelect(0);
                break;
            case R.id.tv_category:
                resetColor();// 恢复颜色
                setSelect(1);
                break;

        }
    }

    private void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // Looking fragments up by tag first picks up instances the FragmentManager restored after
        // the activity was recreated, so they are reused instead of being added a second time.
        if (allFragment == null) {
            allFragment = (MyOrderAllFragment) fm.findFragmentByTag("allFragment");
        }
        if (categoryFragment == null) {
            categoryFragment = (MyOrderCategoryFragment) fm.findFragmentByTag("categoryFragment");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both before showing one leaves only the chosen fragment visible; an index other
        // than 0 or 1 would leave both hidden and neither label highlighted.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (allFragment == null) {
                    allFragment = new MyOrderAllFragment();
                    transaction.add(R.id.lin_myorder, allFragment, "allFragment");
                } else {
                    transaction.show(allFragment);
                }
                tv_all.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                if (categoryFragment == null) {
                    categoryFragment = new MyOrderCategoryFragment();
                    transaction.add(R.id.lin_myorder, categoryFragment, "categoryFragment");
                } else {
                    transaction.show(categoryFragment);
                }
                tv_category.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
        }
        // Commits even if the activity state has already been saved, accepting that this change
        // may be lost rather than throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Sets both labels to white; setSelect then paints only the selected label yellow.
     */
    private void resetColor() {
        tv_all.setBackgroundColor(getResources().getColor(R.color.white));
        tv_category.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (allFragment != null) {
            transaction.hide(allFragment);
        }
        if (categoryFragment != null) {
            transaction.hide(categoryFragment);
        }
    }
}
