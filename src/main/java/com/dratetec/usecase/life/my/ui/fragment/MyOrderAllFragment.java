/*
 * Shows four order tabs and switches among four child list fragments, one per tab, inside the
 * lin_all container. A tab click whitens all four indicator lines and calls setSelect with an
 * index from 0 to 3. setSelect reuses a tab fragment already held in a field or found by tag in
 * the child FragmentManager, otherwise creates it with its arguments, and in one transaction hides
 * every existing tab fragment and shows or adds the chosen one. Tab fragments are created on first
 * selection and then only hidden and shown, so each keeps its loaded list while another tab is
 * visible.
 */
package com.dratetec.usecase.life.my.ui.fragment;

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
 * 我的订单
 */
public class MyOrderAllFragment extends Fragment implements View.OnClickListener {

    /**
     * The *line views are indicator bars under the four tabs: the selected one is painted with the
     * indicator color, the rest white.
     */
    private TextView tv_unpay, tv_unuse, tv_success, tv_refund, tv_unpayline, tv_unuseline, tv_successline,
            tv_refundline;


    /**
     * Each field stays null until its tab is first selected or its fragment is found by tag; the
     * same instance is then hidden and shown.
     */
    private MyOrderAllSubFragment unpayAllFragment, unuseAllFragment, successAllFragment, refundAllFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflateAll = inflater.inflate(R.layout.bein_fragment_orderall, container, false);
        tv_unpay = (TextView) inflateAll.findViewById(R.id.tv_unpay);
        tv_unuse = (TextView) inflateAll.findViewById(R.id.tv_unuse);
        tv_success = (TextView) inflateAll.findViewById(R.id.tv_success);
        tv_refund = (TextView) inflateAll.findViewById(R.id.tv_refund);
        tv_unpayline = (TextView) inflateAll.findViewById(R.id.tv_unpayline);
        tv_unuseline = (TextView) inflateAll.findViewById(R.id.tv_unuseline);
        tv_successline = (TextView) inflateAll.findViewById(R.id.tv_successline);
        tv_refundline = (TextView) inflateAll.findViewById(R.id.tv_refundline);
        tv_unpay.setOnClickListener(this);
        tv_unuse.setOnClickListener(this);
        tv_success.setOnClickListener(this);
        tv_refund.setOnClickListener(this);
        // The view opens on tab 0; no resetColor call comes first here.
        setSelect(0);
        return inflateAll;
    }

    @Override
    public void onClick(View v) {
        // resetColor runs before setSelect so only the line setSelect colors stays highlighted:
        // tapping tv_success whitens all four lines, then setSelect(2) paints tv_successline.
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

    private void setSelect(int i) {
        // The child FragmentManager is used, so the tab fragments live inside this fragment.
        FragmentManager fm = getChildFragmentManager();
        // When the fragment manager restores tab fragments, the fields can be null while the
        // fragments still exist; looking them up by the same tags used in add keeps a second copy
        // from being added.
        if (unpayAllFragment == null) {
            unpayAllFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("unpayAllFragment");
        }
        if (unuseAllFragment == null) {
            unuseAllFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("unuseAllFragment");
        }
        if (successAllFragment == null) {
            successAllFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("successAllFragment");
        }
        if (refundAllFragment == null) {
            refundAllFragment = (MyOrderAllSubFragment) fm.findFragmentByTag("refundAllFragment");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing tab fragment is hidden first; the show of the chosen one comes later in
        // the same transaction, so the operations leave that one visible.
        hideFragment(transaction);
        switch (i) {
            case 0:
                // First selection of tab 0 creates its fragment with the tab label as "clasz",
                // "type" "1" and "fid" "0", and adds it under the tag the lookup above searches
                // for; tabs 1 to 3 do the same with "type" "2", "3" and "4".
                if (unpayAllFragment == null) {
                    unpayAllFragment = new MyOrderAllSubFragment();
                    Bundle bundle0 = new Bundle();
                    bundle0.putString("clasz", tv_unpay.getText().toString());
                    bundle0.putString("type", "1");
                    bundle0.putString("fid", "0");
                    unpayAllFragment.setArguments(bundle0);
                    transaction.add(R.id.lin_all, unpayAllFragment, "unpayAllFragment");
                } else {
                    transaction.show(unpayAllFragment);
                }
                // Only the selected tab's line is colored here; the others keep whatever
                // resetColor set.
                tv_unpayline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (unuseAllFragment == null) {
                    unuseAllFragment = new MyOrderAllSubFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("clasz", tv_unuse.getText().toString());
                    bundle1.putString("type", "2");
                    bundle1.putString("fid", "0");
                    unuseAllFragment.setArguments(bundle1);
                    transaction.add(R.id.lin_all, unuseAllFragment, "unuseAllFragment");
                } else {
                    transaction.show(unuseAllFragment);
                }
                tv_unuseline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 2:
                if (successAllFragment == null) {
                    successAllFragment = new MyOrderAllSubFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("clasz", tv_success.getText().toString());
                    bundle2.putString("type", "3");
                    bundle2.putString("fid", "0");
                    successAllFragment.setArguments(bundle2);
                    transaction.add(R.id.lin_all, successAllFragment, "successAllFragment");
                } else {
                    transaction.show(successAllFragment);
                }
                tv_successline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 3:
                if (refundAllFragment == null) {
                    refundAllFragment = new MyOrderAllSubFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("clasz", tv_refund.getText().toString());
                    bundle3.putString("type", "4");
                    bundle3.putString("fid", "0");
                    refundAllFragment.setArguments(bundle3);
                    transaction.add(R.id.lin_all, refundAllFragment, "refundAllFragment");
                } else {
                    transaction.show(refundAllFragment);
                }
                tv_refundline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;

        }
        // commitAllowingStateLoss commits even after the state has been saved, in which case the
        // switch can be lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Paints all four indicator lines white, undoing the previous selection.
     */
    private void resetColor() {
        tv_unpayline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_unuseline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_successline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_refundline.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Hides whichever tab fragments exist; fragments not yet created are skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (unpayAllFragment != null) {
            transaction.hide(unpayAllFragment);
        }
        if (unuseAllFragment != null) {
            transaction.hide(unuseAllFragment);
        }
        if (successAllFragment != null) {
            transaction.hide(successAllFragment);
        }
        if (refundAllFragment != null) {
            transaction.hide(refundAllFragment);
        }

    }
}
