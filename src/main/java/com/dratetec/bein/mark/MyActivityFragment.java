/*
 * Shows two child sections, one for launched and one for joined activities, one at a time in
 * R.id.lin_launch. Tapping a label switches between them and underlines the selected label with
 * the indicator color. setSelect first looks up the children by tag, so after the view is
 * recreated, fragments already held by the child manager are reused rather than added twice.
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
 * 活动
 */

    public class MyActivityFragment extends Fragment implements View.OnClickListener {
    /**
     * The two tappable labels and the two underline bars drawn beneath them.
     */
    private TextView tv_launch,tv_join,tv_launchline,tv_joinline;
    private ActivityLaunchFragment launchFragment;
    private ActivityJoinFragment joinFragment;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view_myactivity = inflater.inflate(R.layout.fragment_myactivity, container, false);
            tv_launch = (TextView) view_myactivity.findViewById(R.id.tv_launch);
            tv_join = (TextView) view_myactivity.findViewById(R.id.tv_join);
            tv_launchline = (TextView) view_myactivity.findViewById(R.id.tv_launchline);
            tv_joinline = (TextView) view_myactivity.findViewById(R.id.tv_joinline);

            tv_launch.setOnClickListener(this);
            tv_join.setOnClickListener(this);
            // Starts on the launch section. The join underline keeps its layout color here because
            // resetColor is not called.
            setSelect(0);
            return view_myactivity;
        }

        /**
         * resetColor whitens both underlines before setSelect colors the chosen one.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_launch:
                    resetColor();
                    setSelect(0);
                    break;
                case R.id.tv_join:
                    resetColor();
                    setSelect(1);
                    break;
            }
        }

    /**
     * 设置显示内容
     * @param i
     */
        private void setSelect(int i) {
            // The child manager keeps these sections scoped to this fragment rather than to the
            // activity.
            FragmentManager fm = getChildFragmentManager();
            // Recovers children that were added in an earlier view, under the same tags used in
            // add below.
            if (launchFragment == null) {
                launchFragment = (ActivityLaunchFragment) fm.findFragmentByTag("launch");
            }
            if (joinFragment == null) {
                joinFragment = (ActivityJoinFragment) fm.findFragmentByTag("join");
            }
            FragmentTransaction transaction = fm.beginTransaction();
            hideFragment(transaction);
            switch (i) {
                case 0:
                    // Added with a tag so the lookups above can find it again.
                    if (launchFragment == null) {
                        launchFragment = new ActivityLaunchFragment();
                        transaction.add(R.id.lin_launch, launchFragment, "launch");
                    } else {
                        transaction.show(launchFragment);
                    }
                    tv_launchline.setBackgroundColor(getResources().getColor(R.color.indicator));
                    break;
                case 1:
                    if (joinFragment == null) {
                        joinFragment = new ActivityJoinFragment();
                        transaction.add(R.id.lin_launch, joinFragment, "join");
                    } else {
                        transaction.show(joinFragment);
                    }
                    tv_joinline.setBackgroundColor(getResources().getColor(R.color.indicator));
                    break;
            }
            transaction.commit();
        }

        private void resetColor() {
            tv_launchline.setBackgroundColor(getResources().getColor(R.color.white));
            tv_joinline.setBackgroundColor(getResources().getColor(R.color.white));
        }

    /**
     * Hides whichever children exist, so only the one shown afterward is visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (launchFragment != null) {
            transaction.hide(launchFragment);
        }
        if (joinFragment != null) {
            transaction.hide(joinFragment);
        }
    }

    }
