package com.dratetec.view.commonnavigator;

import android.animation.ArgbEvaluator;
import android.content.Context;

/** A tab title with a red dot whose colour blends from one to the other as the pages swipe. */
public class ColorTransitionPagerTitleViewP extends CommonNavigatorPoint {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();

    public ColorTransitionPagerTitleViewP(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor((Integer) EVALUATOR.evaluate(enterPercent, normalColor, selectedColor));
    }
}
