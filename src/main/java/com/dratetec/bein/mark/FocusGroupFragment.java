/*
 * Shows two tabs that switch between child SubGroupFragment instances inside R.id.lin_group: tag
 * "join" with argument type "1" and tag "create" with type "2". onCreateView inflates the layout,
 * finds the tab views, attaches this fragment as their click handler and selects tab 0. A tab
 * click clears both tab colours and calls setSelect. setSelect finds existing children by tag,
 * hides both, then adds or shows the chosen one and paints its tab yellow in a single transaction.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetec.bein.BaseFragment;
import com.dratetec.bein.R;

/**
 * 关注小组
 */

public class FocusGroupFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Root view inflated in onCreateView; initViews searches inside it, so it must be set first.
     */
    private View viewGroup;

    private TextView tv_join;
    private TextView tv_create;

    private SubGroupFragment joinFragment;
    private SubGroupFragment createFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewGroup = inflater.inflate(R.layout.fragment_focus_group, container, false);

        initViews();
        setListeners();

        // resetColor is not called here, so at start only the join tab is painted and the create
        // tab keeps its layout colour.
        setSelect(0);
        return viewGroup;
    }

    @Override
    public void initViews() {
        super.initViews();

        tv_join = (TextView) viewGroup.findViewById(R.id.tv_join);
        tv_create = (TextView) viewGroup.findViewById(R.id.tv_create);
    }

    @Override
    public void setListeners() {
        super.setListeners();

        tv_join.setOnClickListener(this);
        tv_create.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join:
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_create:
                resetColor();
                setSelect(1);
                break;
        }
    }

    /**
     * Called with 0 for the join tab and 1 for the create tab; any other value hides both children
     * and adds nothing.
     */
    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        // Looking children up by tag reuses any already held by the child fragment manager, for
        // example after the fragment is recreated, instead of adding duplicates.
        if (joinFragment == null) {
            joinFragment = (SubGroupFragment) fm.findFragmentByTag("join");
        }
        if (createFragment == null) {
            createFragment = (SubGroupFragment) fm.findFragmentByTag("create");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Both children are hidden first so that only the one shown or added below is visible.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (joinFragment == null) {
                    joinFragment = new SubGroupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "1");
                    joinFragment.setArguments(bundle);
                    // The first selection creates and adds the child; later selections only show
                    // it again.
                    transaction.add(R.id.lin_group, joinFragment, "join");
                } else {
                    transaction.show(joinFragment);
                }
                tv_join.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;

            case 1:
                if (createFragment == null) {
                    createFragment = new SubGroupFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    createFragment.setArguments(bundle);
                    transaction.add(R.id.lin_group, createFragment, "create");
                } else {
                    transaction.show(createFragment);
                }
                tv_create.setBackgroundColor(getResources().getColor(R.color.yellow));
                break;
        }
        // Hide, show and add take effect together when this transaction is committed.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {

        if (createFragment != null) {
            transaction.hide(createFragment);
        }

        if (joinFragment != null) {
            transaction.hide(joinFragment);
        }
    }

    /**
     * Paints both tabs white; setSelect then paints the selected one yellow.
     */
    private void resetColor() {
        tv_create.setBackgroundColor(getResources().getColor(R.color.white));
        tv_join.setBackgroundColor(getResources().getColor(R.color.white));
    }
}
