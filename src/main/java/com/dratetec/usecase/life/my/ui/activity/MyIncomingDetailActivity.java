/*
 * Swaps two MyIncomingFragment instances in the single container lin_incoming, driven by the tabs
 * tv_month and tv_history. Each fragment is created on its first selection and after that is only
 * hidden or shown, so it keeps its state while the other is on screen. When the activity is
 * recreated, the restored fragments are found again by tag before the first setSelect.
 * setSelect(0) then shows the month page.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.my.ui.fragment.MyIncomingFragment;

/**
 * 收入明细: this month's income (MyIncomingFragment type "1") or an earlier date range (type "2",
 * with the date pickers).
 */
public class MyIncomingDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvMonth;
    private TextView tvHistory;
    private MyIncomingFragment monthFragment;
    private MyIncomingFragment historyFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_myincoming_detail);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvHistory = (TextView) findViewById(R.id.tv_history);
        tvMonth.setOnClickListener(this);
        tvHistory.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // Without this lookup both fields would be null after recreation, so setSelect would add a
        // second fragment while the restored one stayed visible.
        if (savedInstanceState != null) {
            monthFragment = (MyIncomingFragment) getSupportFragmentManager().findFragmentByTag("month");
            historyFragment = (MyIncomingFragment) getSupportFragmentManager().findFragmentByTag("history");
        }
        setSelect(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_month:
                setSelect(0);
                break;
            case R.id.tv_history:
                setSelect(1);
                break;
        }
    }

    private void setSelect(int i) {
        // Every call hides whichever fragments exist, then shows or adds only the chosen one in
        // the same transaction, so one page is visible after commit.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (monthFragment != null) {
            transaction.hide(monthFragment);
        }
        if (historyFragment != null) {
            transaction.hide(historyFragment);
        }
        // i == 0 colours tv_month yellow and tv_history white, and i == 1 does the reverse; any
        // other value leaves both white but still takes the history branch.
        tvMonth.setBackgroundColor(getResources().getColor(i == 0 ? R.color.yellow : R.color.white));
        tvHistory.setBackgroundColor(getResources().getColor(i == 1 ? R.color.yellow : R.color.white));
        if (i == 0) {
            if (monthFragment == null) {
                monthFragment = newFragment("1");
                // These tags are the ones looked up on restore, so both places must keep the same
                // spelling.
                transaction.add(R.id.lin_incoming, monthFragment, "month");
            } else {
                transaction.show(monthFragment);
            }
        } else {
            if (historyFragment == null) {
                historyFragment = newFragment("2");
                transaction.add(R.id.lin_incoming, historyFragment, "history");
            } else {
                transaction.show(historyFragment);
            }
        }
        transaction.commit();
    }

    private MyIncomingFragment newFragment(String type) {
        MyIncomingFragment fragment = new MyIncomingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
