/*
 * Hosts a single OrderCategoryFragment in the lin_category container and reads the fid string
 * extra into a field when created.
 */
package com.dratetec.usecase.life.my.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.my.ui.fragment.OrderCategoryFragment;

public class OrderCategoryActivity extends FragmentActivity {

    private OrderCategoryFragment cateFragment = new OrderCategoryFragment();
    private String fid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bein_activity_category2);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Callers must put extras on the intent: getExtras() returns null otherwise, and this call
        // would throw NullPointerException.
        fid = getIntent().getExtras().getString("fid");
        // On recreation the fragment manager restores the earlier fragment, so adding only when
        // there is no saved state avoids a second copy.
        if (savedInstanceState == null) {
            transaction.add(R.id.lin_category, cateFragment);
        }
        // Commits even if state has already been saved; when nothing was added, the transaction is
        // empty.
        transaction.commitAllowingStateLoss();
    }
}
