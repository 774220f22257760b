/*
 * Hosts two instances of MyIncomingFragment in one container and switches between them with two
 * tabs. Tab 0 (tv_month) creates its fragment with type "1" and tab 1 (tv_history) with type "2".
 * Each fragment is created and added on its first selection, then only hidden or shown, so its
 * state survives tab switches. The selected tab gets a yellow background and the other is reset to
 * white.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.dratetec.bein.R;

public class MyIncomingDetailActivity extends FragmentActivity implements View.OnClickListener{
    private TextView tv_month;
    private TextView tv_history;
    private MyIncomingFragment recommendFragment;
    private MyIncomingFragment activityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myincoming_detail);
        tv_month=(TextView)findViewById(R.id.tv_month);
        tv_history=(TextView)findViewById(R.id.tv_history);
        tv_month.setOnClickListener(this);
        tv_history.setOnClickListener(this);
        // After recreation the fragment manager already holds the fragments added earlier, so they
        // are found by the tags used in setSelect; without this lookup setSelect would add a
        // second copy into the container.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            recommendFragment = (MyIncomingFragment) fm.findFragmentByTag("recommend");
            activityFragment = (MyIncomingFragment) fm.findFragmentByTag("activity");
        }
        setSelect(0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyIncomingDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_month:
                // Both tabs are painted white first, so only the one setSelect colors stays
                // yellow.
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_history:
                resetColor();
                setSelect(1);
                break;
        }
    }
    /**
     * Runs one transaction that hides every existing child and then adds or shows the chosen one;
     * the index is 0 or 1, and any other value only hides both.
     */
    private void setSelect(int i) {
        //开启事务
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //隐藏所有Fragment
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (recommendFragment == null) {
                    // The "type" argument is read by MyIncomingFragment to pick which date range
                    // its lists load first.
                    recommendFragment = new MyIncomingFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("type","1");
                    recommendFragment.setArguments(bundle);
                    // The tag must match the lookup in onCreate for the fragment to be recovered
                    // after recreation.
                    transaction.add(R.id.lin_incoming, recommendFragment, "recommend");
                } else {
                    transaction.show(recommendFragment);
                }
                tv_month.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
            case 1:
                if (activityFragment == null) {
                    activityFragment = new MyIncomingFragment();
                    Bundle bundle=new Bundle();
                    bundle.putString("type","2");
                    activityFragment.setArguments(bundle);
                    transaction.add(R.id.lin_incoming, activityFragment, "activity");
                } else {
                    transaction.show(activityFragment);
                }
                tv_history.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
        }
        transaction.commit();
    }

    //隐藏所有页面
    private void hideFragment(FragmentTransaction transaction) {
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment);
        }
    }

    private void resetColor() {
        tv_month.setBackgroundColor(getResources().getColor(R.color.white));
        tv_history.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
