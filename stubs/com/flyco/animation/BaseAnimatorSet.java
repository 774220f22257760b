// Stand-in for FlycoAnimation's BaseAnimatorSet (not served): an enter or exit animation played on a dialog's view.
package com.flyco.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public abstract class BaseAnimatorSet {
    protected long duration = 500;

    protected abstract Animator create(View view);

    /** Plays on the view, then runs end (may be null). */
    public void playOn(View view, final Runnable end) {
        Animator animator = create(view);
        animator.setDuration(duration);
        if (end != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        animator.start();
    }
}
