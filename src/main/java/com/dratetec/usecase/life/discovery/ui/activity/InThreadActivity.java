/*
 * Hosts a topic screen where the hot and talk tabs each show a fragment in the lin_add container
 * and mark themselves with an indicator background. Clicks arrive in onViewClicked, which clears
 * both indicators with resetColor and then calls setSelect. setSelect hides every fragment already
 * created, adds or shows the chosen one, and commits it all in one transaction. The two fragment
 * fields are created lazily and tagged with their class names, so after recreation onCreate finds
 * them again by tag instead of creating duplicates. The hot tab is selected on start.
 */
package com.dratetec.usecase.life.discovery.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dratetec.bein.R;
import com.dratetec.usecase.life.BaseActivity;
import com.dratetec.usecase.life.discovery.ui.fragment.SmallVideoFragment;
import com.dratetec.usecase.life.discovery.ui.fragment.TalkFragment;

/**
 * IN话题页
 */
public class InThreadActivity extends BaseActivity {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_hot)
    TextView tvHot;
    @InjectView(R.id.tv_talk)
    TextView tvTalk;
    /**
     * Null until its tab is first chosen or until onCreate finds a restored instance; hideFragment
     * and setSelect both treat null as not yet added.
     */
    private TalkFragment talkFragment;
    private SmallVideoFragment smallVideoFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_thread);
        ButterKnife.inject(this);
        // After recreation the FragmentManager re-attaches the old fragments; without this lookup
        // the fields would stay null and setSelect would add a second copy on top of the restored
        // one.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            smallVideoFragment = (SmallVideoFragment) fm.findFragmentByTag(SmallVideoFragment.class.getName());
            talkFragment = (TalkFragment) fm.findFragmentByTag(TalkFragment.class.getName());
        }
        initViews();
        // Tab 1 shows the hot fragment, creating it on first launch or showing the restored
        // instance.
        setSelect(1);
    }

    @Override
    public void initViews() {
        super.initViews();
        tvTitle.setText("IN话题");
    }

    @OnClick({R.id.tv_share, R.id.tv_hot, R.id.tv_talk, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Share leads to setSelect(0), which hides every fragment and shows none, and since
            // resetColor ran first neither tab keeps an indicator.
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
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * tag is expected to be 0, 1 or 2; any other value acts like 0 and only hides all fragments
     * before committing.
     */
    private void setSelect(int tag) {
        FragmentManager fm = getSupportFragmentManager();

        // 开启一个事务
        FragmentTransaction transaction = fm.beginTransaction();

        // 隐藏所有的fragment
        hideFragment(transaction);

        switch (tag) {
            case 0:
                break;
            case 1:
                if (smallVideoFragment == null) {
                    smallVideoFragment = new SmallVideoFragment();
                    // The class name tag is the same key onCreate uses to find this fragment after
                    // recreation.
                    transaction.add(R.id.lin_add, smallVideoFragment, SmallVideoFragment.class.getName());
                } else {
                    transaction.show(smallVideoFragment);
                }
                // The indicator is set only on the chosen tab; clearing the other one is left to
                // resetColor.
                tvHot.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));
                break;
            case 2:
                if (talkFragment == null) {
                    talkFragment = new TalkFragment();
                    transaction.add(R.id.lin_add, talkFragment, TalkFragment.class.getName());
                } else {
                    transaction.show(talkFragment);
                }
                tvTalk.setBackground(getResources().getDrawable(R.drawable.bein_thread_indication));
                break;
        }
        // commitAllowingStateLoss does not throw when called after the state has been saved, but
        // such a change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs before each setSelect from a click, so only the newly chosen tab ends up with the
     * indicator.
     */
    private void resetColor() {
        tvHot.setBackground(null);
        tvTalk.setBackground(null);
    }

    /**
     * 把所有的Fragment进行隐藏
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments that exist are hidden; a null field means that fragment was never added
        // to this manager.
        if (smallVideoFragment != null) {
            transaction.hide(smallVideoFragment);
        }
        if (talkFragment != null) {
            transaction.hide(talkFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs the injector's reset, nulling the three view fields after the views are gone.
        ButterKnife.reset(this);
    }

}
