/*
 * Hosts OrderCategoryFragment for the category chosen in MyOrderCategoryFragment, passing that
 * category's fid on as a fragment argument.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dratetec.bein.R;

public class OrderCategoryActivity extends FragmentActivity {
    private OrderCategoryFragment cateFragment = new OrderCategoryFragment();
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category2);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The activity must be started with extras: getExtras() is dereferenced directly.
        // MyOrderCategoryFragment sets a fid extra.
        fid = getIntent().getExtras().getString("fid");
        // hand the selected category on to the fragment
        Bundle args = new Bundle();
        args.putString("fid", fid);
        cateFragment.setArguments(args);
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores its own copy, and the new cateFragment instance is left unattached.
        if (savedInstanceState == null) {
            transaction.add(R.id.lin_category, cateFragment);
        }
        transaction.commit();
    }
}
