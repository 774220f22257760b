/*
 * Hosts three tab pages inside the lin_add container and switches between them when one of three
 * text labels is tapped. onCreateView inflates the layout, lets Butter Knife fill the view fields
 * and wire the clicks, then shows page 0. Each tap clears all label backgrounds through resetColor
 * and calls setSelect. In one child-fragment transaction, setSelect hides every existing page,
 * then adds the chosen page on first use or shows it otherwise, and marks its label. Pages are
 * kept in fields and tagged, so later switches reuse them instead of recreating them.
 */
package com.dratetec.usecase.life.guide.ui.fragment;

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
import com.dratetec.usecase.life.discovery.ui.fragment.HotFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.ShareFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.TalkFragment;

public class DiscoveryThreadFragment extends Fragment {


    private View view;
    @InjectView(R.id.tv_share)
    TextView tvShare;
    @InjectView(R.id.tv_hot)
    TextView tvHot;
    @InjectView(R.id.tv_talk)
    TextView tvTalk;
    @InjectView(R.id.lin_add)
    LinearLayout linAdd;


    private ShareFragment shareFragment;
    private HotFragment hotFragment;
    private TalkFragment talkFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bein_fragment_thread, container, false);
        ButterKnife.inject(this, view);
        // Index 0 selects the share page; on a first start it is created and added, since no page
        // exists yet.
        setSelect(0);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the injected views are cleared; the page fragments stay in their fields and in the
        // child manager, so the next onCreateView reuses them through setSelect.
        ButterKnife.reset(this);
    }


    /**
     * Each case clears all three label backgrounds before setSelect marks the new one, so only one
     * label is highlighted; any other id does nothing.
     */
    @OnClick({R.id.tv_share, R.id.tv_hot, R.id.tv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_share:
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


    /**
     * i is 0, 1 or 2 for share, hot or talk; any other value only hides every page and commits,
     * leaving no page and no label marked.
     */
    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        // After recreation the child manager already holds the earlier tabs, so reuse them.
        if (shareFragment == null) {
            shareFragment = (ShareFragment) fm.findFragmentByTag("share");
        }
        if (hotFragment == null) {
            hotFragment = (HotFragment) fm.findFragmentByTag("hot");
        }
        if (talkFragment == null) {
            talkFragment = (TalkFragment) fm.findFragmentByTag("talk");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every known page first leaves only the page shown below visible; a page created
        // further down is added after this call, so it is not hidden.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (shareFragment == null) {
                    shareFragment = new ShareFragment();
                    // The tag lets findFragmentByTag recover this page after the fragment is
                    // recreated.
                    transaction.add(R.id.lin_add, shareFragment, "share");

                } else {
                    transaction.show(shareFragment);
                }

                // Only the selected label gets the indicator drawable; onViewClicked has already
                // cleared the others, and on the first call from onCreateView none were set.
                tvShare.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));
                break;
            case 1:
                if (hotFragment == null) {
                    hotFragment = new HotFragment();
                    transaction.add(R.id.lin_add, hotFragment, "hot");
                } else {
                    transaction.show(hotFragment);
                }

                tvHot.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));

                break;
            case 2:
                if (talkFragment == null) {
                    talkFragment = new TalkFragment();
                    transaction.add(R.id.lin_add, talkFragment, "talk");
                } else {
                    transaction.show(talkFragment);
                }
                tvTalk.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));

                break;
        }
        // commitAllowingStateLoss lets the switch go through even after state has been saved, with
        // the risk that the change is lost if that saved state is restored.
        transaction.commitAllowingStateLoss();
    }


    private void resetColor() {
        tvShare.setBackground(null);
        tvHot.setBackground(null);
        tvTalk.setBackground(null);
    }

    /**
     * A null field means that page was never created or found by tag, so there is nothing to hide.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (shareFragment != null) {
            transaction.hide(shareFragment);
        }
        if (hotFragment != null) {
            transaction.hide(hotFragment);
        }
        if (talkFragment != null) {
            transaction.hide(talkFragment);
        }
    }
}
