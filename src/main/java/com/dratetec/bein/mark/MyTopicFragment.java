/*
 * Switches between two child fragments, the launched-topics and joined-topics lists, under two tab
 * labels, each with an underline view. Both children live in one container and are shown or hidden
 * rather than replaced, so each keeps its state while the other tab is open. setSelect finds the
 * children by tag in the child fragment manager before creating them, so existing instances are
 * reused.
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
import com.dratetec.bein.bean.TopicMyListResponse;

import java.util.ArrayList;
import java.util.List;

public class MyTopicFragment extends Fragment implements View.OnClickListener {
    private TextView tv_launch, tv_join;
    private TextView tv_launchline, tv_joinline;
    /**
     * These cache the two children. When null, setSelect first looks them up by tag before
     * creating new ones.
     */
    private MyLaunchTopicFragment MyLaunchTopicFragment;
    private MyJoinTopicFragment MyJoinTopicFragment;
    private List<TopicMyListResponse.TopicMyList> datas = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view_mytopic = inflater.inflate(R.layout.fragment_topic, container, false);
        tv_launch = (TextView) view_mytopic.findViewById(R.id.tv_launch);
        tv_join = (TextView) view_mytopic.findViewById(R.id.tv_join);
        tv_launchline = (TextView) view_mytopic.findViewById(R.id.tv_launchline);
        tv_joinline = (TextView) view_mytopic.findViewById(R.id.tv_joinline);
        tv_launch.setOnClickListener(this);
        tv_join.setOnClickListener(this);
        // The launch tab is opened first, without a resetColor call.
        setSelect(0);
        return view_mytopic;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_launch:
                // Clears both underlines first; setSelect then paints only the chosen one, so
                // exactly one shows the indicator color.
                resetColor();
                setSelect(0);
                break;
            case R.id.tv_join:
                resetColor();
                setSelect(1);
                break;
            default:
                break;
        }
    }

    private void setSelect(int i) {
        FragmentManager fm = getChildFragmentManager();
        // Looking the children up by the tags used when they were added picks up instances the
        // child fragment manager already holds. This avoids adding a second copy to the container.
        if (MyLaunchTopicFragment == null) {
            MyLaunchTopicFragment = (com.dratetec.bein.mark.MyLaunchTopicFragment) fm.findFragmentByTag("launch");
        }
        if (MyJoinTopicFragment == null) {
            MyJoinTopicFragment = (com.dratetec.bein.mark.MyJoinTopicFragment) fm.findFragmentByTag("join");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        // Every existing child is hidden first; the chosen one is then shown or added in the same
        // transaction, so one is visible at a time.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (MyLaunchTopicFragment == null) {
                    MyLaunchTopicFragment = new MyLaunchTopicFragment();
                    // Added with the tag "launch", which the lookup in setSelect relies on later.
                    transaction.add(R.id.lin_topic, MyLaunchTopicFragment, "launch");
                } else {
                    transaction.show(MyLaunchTopicFragment);
                }
                tv_launchline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            case 1:
                if (MyJoinTopicFragment == null) {
                    MyJoinTopicFragment = new MyJoinTopicFragment();
                    // Added with the tag "join", matching the lookup in setSelect.
                    transaction.add(R.id.lin_topic, MyJoinTopicFragment, "join");
                } else {
                    transaction.show(MyJoinTopicFragment);
                }
                tv_joinline.setBackgroundColor(getResources().getColor(R.color.indicator));
                break;
            default:
                break;
        }
        // Hiding, showing or adding all take effect together on this single commit.
        transaction.commit();
    }

    private void resetColor() {
        tv_launchline.setBackgroundColor(getResources().getColor(R.color.white));
        tv_joinline.setBackgroundColor(getResources().getColor(R.color.white));
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (MyLaunchTopicFragment != null) {
            transaction.hide(MyLaunchTopicFragment);
        }
        if (MyJoinTopicFragment != null) {
            transaction.hide(MyJoinTopicFragment);
        }
    }
}
