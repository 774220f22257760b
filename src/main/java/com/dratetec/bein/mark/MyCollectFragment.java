/*
 * Switches between three tabs, each shown as a child fragment in one shared container, with a
 * colored underline marking the active tab. onCreateView binds the tab labels and their underline
 * views, registers this fragment as their click handler and opens tab 0. A click clears every
 * underline with resetColor. Then setSelect hides each child fragment it already knows of, adds or
 * shows the chosen one in a single transaction, and colors that tab's underline. The three
 * fragment fields are shared state that is filled lazily and reused on later switches.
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

/*我-收藏*/
public class MyCollectFragment extends Fragment implements View.OnClickListener {
    /**
     * Only the tab labels receive clicks; the matching line views below serve as underlines whose
     * background color marks the selected tab.
     */
    private TextView tv_topic, tv_activity, tv_recommend;
    private TextView tv_topicline, tv_activityline, tv_recommendline;
    /**
     * Each stays null until its tab is first opened or its fragment is found by tag; once set,
     * hideFragment hides it on every switch.
     */
    private CollectRecommendFragment recommendFragment;
    private CollectActivityFragment activityFragment;
    private CollectTopicFragment topicFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_mycollection = inflater.inflate(R.layout.fragment_mycollect, container, false);
        tv_recommend = (TextView) view_mycollection.findViewById(R.id.tv_recommend);
        tv_activity = (TextView) view_mycollection.findViewById(R.id.tv_activity);
        tv_topic = (TextView) view_mycollection.findViewById(R.id.tv_topic);
        tv_recommendline = (TextView) view_mycollection.findViewById(R.id.tv_recommendline);
        tv_activityline = (TextView) view_mycollection.findViewById(R.id.tv_activityline);
        tv_topicline = (TextView) view_mycollection.findViewById(R.id.tv_topicline);
        tv_recommend.setOnClickListener(this);
        tv_activity.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
        // Opens the first tab without calling resetColor, so the other underlines keep the color
        // the layout gives them.
        setSelect(0);
        return view_mycollection;
    }

    @Override
    public void onClick(View v) {
        // Every tab clears all underlines before setSelect colors the chosen one, so after a click
        // exactly one underline shows the indicator color; other ids do nothing.
        switch (v.getId()) {
            case R.id.tv_recommend:
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_activity:
                resetColor();
                setSelect(1);
                break;
            case R.id.tv_topic:
                resetColor();
                setSelect(2);
                break;
        }
    }

    /**
     * Index 0, 1 and 2 select the recommend, activity and topic tabs; any other index only hides
     * the known children and commits. Null fields are first looked up by tag, so fragments that
     * the child manager already holds, for example after being restored, are reused instead of
     * being added again.
     */
    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        if (recommendFragment == null) {
            recommendFragment = (CollectRecommendFragment) fm.findFragmentByTag("recommend");
        }
        if (activityFragment == null) {
            activityFragment = (CollectActivityFragment) fm.findFragmentByTag("activity");
        }
        if (topicFragment == null) {
            topicFragment = (CollectTopicFragment) fm.findFragmentByTag("topic");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding happens while a fragment that is about to be created is still null, so only the
        // earlier fragments are hidden and the new one stays visible.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (recommendFragment == null) {
                    recommendFragment = new CollectRecommendFragment();
                    // The tag given here is the one looked up above, which ties later lookups to
                    // this instance.
                    transaction.add(R.id.lin_collect, recommendFragment, "recommend");
                } else {
                    transaction.show(recommendFragment);
                }
                tv_recommendline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (activityFragment == null) {
                    activityFragment = new CollectActivityFragment();
                    transaction.add(R.id.lin_collect, activityFragment, "activity");
                } else {
                    transaction.show(activityFragment);
                }
                tv_activityline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 2:
                if (topicFragment == null) {
                    topicFragment = new CollectTopicFragment();
                    transaction.add(R.id.lin_collect, topicFragment, "topic");
                } else {
                    transaction.show(topicFragment);
                }
                tv_topicline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
        }
        // The hides and the single add or show are applied together by this one commit.
        transaction.commit();
    }

    /**
     * Paints all three underlines white; the caller then colors the selected one again.
     */
    private void resetColor() {
        tv_recommendline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_activityline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_topicline.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Skips fragments that were never created; the caller commits the transaction.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        if (activityFragment != null) {
            transaction.hide(activityFragment);
        }
        if (topicFragment != null) {
            transaction.hide(topicFragment);
        }
    }

}
