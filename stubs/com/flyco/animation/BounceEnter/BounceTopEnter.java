// Stand-in for FlycoAnimation's BounceTopEnter (not served): drops the view in from above with a bounce.
package com.flyco.animation.BounceEnter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {

    @Override
    protected Animator create(View view) {
        float from = -view.getResources().getDisplayMetrics().heightPixels / 3f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", from, 0);
        animator.setInterpolator(new BounceInterpolator());
        return animator;
    }
}
