/*
 * Hosts two order tabs, all and category, and switches between MyOrderAllFragment and
 * MyOrderCategoryFragment in the lin_myorder container. A tab click first sets both tab
 * backgrounds to white. setSelect then hides every fragment already present, shows or adds the
 * chosen one and marks its tab yellow, all in one transaction. onCreate opens on the all tab.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;

/**
 * 我的订单
 */
public class MyOrderActivity extends FragmentActivity implements View.OnClickListener {
    private TextView tv_category;
    private TextView tv_all;
    /**
     * Cached fragment references. Each stays null until its tab is first chosen or the fragment is
     * found by its tag in the manager.
     */
    private MyOrderCategoryFragment categoryFragment;
    private MyOrderAllFragment allFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);
        tv_all = ((TextView) findViewById(R.id.tv_all));
        tv_category = ((TextView) findViewById(R.id.tv_category));

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_all.setOnClickListener(this);
        tv_category.setOnClickListener(this);

        // The first selection skips resetColor, so the other tab keeps its background from the
        // layout.
        setSelect(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_category:
                resetColor();
                setSelect(1);
                break;

            case R.id.tv_all:
                resetColor();
                setSelect(0);
                break;
            default:
                break;
        }
    }

    private void setSelect(int type) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the manager may already hold fragments under these
        // tags; reusing them stops setSelect from adding a second copy to the container.
        if (allFragment == null) {
            allFragment = (MyOrderAllFragment) fm.findFragmentByTag("allFragment");
        }
        if (categoryFragment == null) {
            categoryFragment = (MyOrderCategoryFragment) fm.findFragmentByTag("categoryFragment");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding everything first leaves only the chosen fragment visible after commit, whichever
        // tab was showing before.
        hideFragment(transaction);
        switch (type) {
            case 0:
                if (allFragment == null) {
                    allFragment = new MyOrderAllFragment();
                    // This tag is the one setSelect looks up on later calls.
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
        // The hide, add and show steps all take effect together when this transaction commits.
        transaction.commit();
    }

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
