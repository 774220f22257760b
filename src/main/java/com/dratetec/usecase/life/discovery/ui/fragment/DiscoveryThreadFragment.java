/*
 * Hosts child fragments below a row of tabs and switches between them. onCreateView injects the
 * views and selects tab 1. Each tab click clears the tab highlights and calls setSelect. setSelect
 * hides both known children in one transaction, then adds or shows the chosen child and highlights
 * its tab. Children are kept in fields and found again by tag, so they are reused rather than
 * added again.
 */
package com.dratetec.usecase.life.discovery.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;

public class DiscoveryThreadFragment extends Fragment {
    @InjectView(R.id.tv_share)
    TextView tvShare;
    @InjectView(R.id.tv_hot)
    TextView tvHot;
    @InjectView(R.id.tv_talk)
    TextView tvTalk;
    @InjectView(R.id.lin_add)
    LinearLayout linAdd;

    private View view;
    private HotFragment hotFragment;
    private ShareFragment shareFragment;
    private TalkFragment talkFragment;
    private SmallVideoFragment smallVideoFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_thread, container, false);

        ButterKnife.inject(this, view);

        // Tab 1 is the default, so the small-video child appears first.
        setSelect(1);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the injected views when the view is destroyed, matching the inject call in
        // onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * These ids must match the ones the injector wires to this method.
     */
    @OnClick({R.id.tv_share, R.id.tv_hot, R.id.tv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
                // resetColor runs before setSelect, so only the newly chosen tab keeps the
                // indicator background.
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_hot:
                resetColor();
                setSelect(1);
                break;
            case R.id.tv_talk:
                resetColor();
                setSelect(2);
                break;
        }
    }

    private void setSelect(int index) {
        FragmentManager fm = getChildFragmentManager();
        // Looking up by tag first picks up children that the child fragment manager restored after
        // recreation, so a second copy is not added under the same tag.
        if (smallVideoFragment == null) {
            smallVideoFragment = (SmallVideoFragment) fm.findFragmentByTag("smallVideoFragment");
        }
        if (talkFragment == null) {
            talkFragment = (TalkFragment) fm.findFragmentByTag("talkFragment");
        }
        FragmentTransaction transaction = fm.beginTransaction();

        // Hiding every existing child first leaves only the chosen child visible after the add or
        // show below.
        hideFragment(transaction);

        switch (index) {
            // Index 0 adds and shows nothing, so the transaction only hides the existing children.
            case 0:
                break;
            case 1:
                if (smallVideoFragment == null) {
                    smallVideoFragment = new SmallVideoFragment();
                    // The first selection creates the child inside lin_add under the tag that the
                    // lookup above searches for.
                    transaction.add(R.id.lin_add, smallVideoFragment, "smallVideoFragment");
                } else {
                    transaction.show(smallVideoFragment);
                }

                tvHot.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));
                break;
            case 2:
                if (talkFragment == null) {
                    talkFragment = new TalkFragment();
                    transaction.add(R.id.lin_add, talkFragment, "talkFragment");
                } else {
                    transaction.show(talkFragment);
                }

                tvTalk.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));
                break;
        }

        // commitAllowingStateLoss lets the switch go through even after the activity has saved its
        // state, though the change may then not be restored.
        transaction.commitAllowingStateLoss();
    }

    private void resetColor() {
        tvHot.setBackground(null);
        tvTalk.setBackground(null);
    }

    /**
     * The null checks skip children that are not yet created or restored.
     */
    private void hideFragment(FragmentTransaction transaction) {

        if (smallVideoFragment != null) {
            transaction.hide(smallVideoFragment);
        }

        if (talkFragment != null) {
            transaction.hide(talkFragment);
        }
    }
}
