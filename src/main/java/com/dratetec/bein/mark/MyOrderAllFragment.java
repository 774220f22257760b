/*
 * Shows the all-orders page as four tabs. Each tab is backed by its own MyOrderAllSubFragment in
 * the lin_all container of the child fragment manager. onCreateView finds the tab labels and their
 * underline views, wires the labels to onClick and opens tab 0. A click sets all four underlines
 * to white; setSelect then hides every existing sub-fragment, shows the chosen one or creates it
 * with arguments built from its tab, and colours its underline with the indicator colour.
 * Sub-fragments are kept after creation, so returning to a tab reuses the earlier instance.
 */
package com.dratetec.bein.mark;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratetec.bein.R;

/**
 * 全部订单
 */
public class MyOrderAllFragment extends Fragment implements View.OnClickListener {
    /**
     * Tab labels; each label's text also becomes the clasz argument of its sub-fragment.
     */
    private TextView tv_unpay;
    private TextView tv_unuse;
    private TextView tv_success;
    private TextView tv_refund;
    /**
     * Underline bars below the labels; only their background colour changes, to mark the selected
     * tab.
     */
    private TextView tv_unpayline;
    private TextView tv_unuseline;
    private TextView tv_successline;
    private TextView tv_refundline;
    /**
     * Each stays null until its tab is first selected or the fragment is recovered by its tag;
     * hideFragment skips the nulls.
     */
    private MyOrderAllSubFragment unpayFragment;
    private MyOrderAllSubFragment unuseFragment;
    private MyOrderAllSubFragment successFragment;
    private MyOrderAllSubFragment refundFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateAll = inflater.inflate(R.layout.fragment_orderall, container, false);

        tv_unpay = ((TextView) inflateAll.findViewById(R.id.tv_unpay));

        tv_unuse = ((TextView) inflateAll.findViewById(R.id.tv_unuse));

        tv_success = ((TextView) inflateAll.findViewById(R.id.tv_success));

        tv_refund = ((TextView) inflateAll.findViewById(R.id.tv_refund));

        tv_unpayline = ((TextView) inflateAll.findViewById(R.id.tv_unpayline));
        tv_unuseline = ((TextView) inflateAll.findViewById(R.id.tv_unuseline));
        tv_successline = ((TextView) inflateAll.findViewById(R.id.tv_successline));
        tv_refundline = ((TextView) inflateAll.findViewById(R.id.tv_refundline));

        tv_unpay.setOnClickListener(this);
        tv_unuse.setOnClickListener(this);
        tv_success.setOnClickListener(this);
        tv_refund.setOnClickListener(this);

        // Opens on the first tab without calling resetColor, so the other underlines keep the
        // colours from the layout.
        setSelect(0);
        return inflateAll;
    }

    @Override
    public void onClick(View v) {
        // Indexes 0 to 3 follow label order: unpay, unuse, success, refund. Each index maps to a
        // type argument one higher.
        switch (v.getId()) {
            case R.id.tv_unpay:
                resetColor();
                setSelect(0);

                break;
            case R.id.tv_unuse:
                resetColor();
                setSelect(1);

                break;
            case R.id.tv_success:
                resetColor();
                setSelect(2);

                break;
            case R.id.tv_refund:
                resetColor();
                setSelect(3);

                break;
        }
    }

    private void setSelect(int type) {
        // Uses the child manager, so the sub-fragments belong to this fragment and are restored
        // with it, not with the hosting activity.
        FragmentManager fm = getChildFragmentManager();
        // Recovers sub-fragments restored under their tags, so a recreated fragment reuses them
        // instead of adding duplicates.
        if (unpayFragment == null) {
            unpayFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("unpayFragment");
        }
        if (unuseFragment == null) {
            unuseFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("unuseFragment");
        }
        if (successFragment == null) {
            successFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("successFragment");
        }
        if (refundFragment == null) {
            refundFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("refundFragment");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Hides all existing sub-fragments first, so only the selected one is visible after
        // commit.
        hideFragment(transaction);
        switch (type) {
            case 0:
                if (unpayFragment == null) {
                    unpayFragment = new MyOrderAllSubFragment();
                    Bundle bundleUnpay = new Bundle();
                    // Arguments are set only once, at creation. clasz takes the label's text at
                    // that moment, type is 1 for this tab, and fid is 0 for every tab.
                    bundleUnpay.putString("clasz", tv_unpay.getText().toString());
                    bundleUnpay.putString("type", "1");
                    bundleUnpay.putString("fid", "0");
                    unpayFragment.setArguments(bundleUnpay);
                    transaction.add(R.id.lin_all, unpayFragment, "unpayFragment");
                } else {
                    transaction.show(unpayFragment);
                }
                tv_unpayline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (unuseFragment == null) {
                    unuseFragment = new MyOrderAllSubFragment();
                    Bundle bundleUnuse = new Bundle();
                    bundleUnuse.putString("clasz", tv_unuse.getText().toString());
                    // Same pattern as the first tab, with type 2.
                    bundleUnuse.putString("type", "2");
                    bundleUnuse.putString("fid", "0");
                    unuseFragment.setArguments(bundleUnuse);
                    transaction.add(R.id.lin_all, unuseFragment, "unuseFragment");
                } else {
                    transaction.show(unuseFragment);
                }
                tv_unuseline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 2:
                if (successFragment == null) {
                    successFragment = new MyOrderAllSubFragment();
                    Bundle bundleSuccess = new Bundle();
                    bundleSuccess.putString("clasz", tv_success.getText().toString());
                    bundleSuccess.putString("type", "3");
                    bundleSuccess.putString("fid", "0");
                    successFragment.setArguments(bundleSuccess);
                    transaction.add(R.id.lin_all, successFragment, "successFragment");
                } else {
                    transaction.show(successFragment);
                }
                tv_successline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 3:
                if (refundFragment == null) {
                    refundFragment = new MyOrderAllSubFragment();
                    Bundle bundleRefund = new Bundle();
                    bundleRefund.putString("clasz", tv_refund.getText().toString());
                    bundleRefund.putString("type", "4");
                    bundleRefund.putString("fid", "0");
                    refundFragment.setArguments(bundleRefund);
                    // Each tag matches the name looked up at the top of setSelect.
                    transaction.add(R.id.lin_all, refundFragment, "refundFragment");
                } else {
                    transaction.show(refundFragment);
                }
                tv_refundline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
        }
        // All hide, add and show steps take effect in one commit.
        transaction.commit();
    }

    /**
     * Sets every underline to white, so the following setSelect leaves only one coloured.
     */
    private void resetColor() {
        tv_unpayline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_unuseline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_successline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_refundline.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Hides only fragments already created or recovered; a tab never opened has nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (unpayFragment != null) {
            transaction.hide(unpayFragment);
        }

        if (unuseFragment != null) {
            transaction.hide(unuseFragment);
        }

        if (successFragment != null) {
            transaction.hide(successFragment);
        }

        if (refundFragment != null) {
            transaction.hide(refundFragment);
        }
    }
}
