// Stand-in for Jude's JActivityManager (not served): the stack of live activities, kept from lifecycle callbacks.
package com.jude.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

public class JActivityManager {
    private static final Stack<Activity> stack = new Stack<>();

    /**
     * Tracking starts with the first JUtils or JActivityManager call. An activity that already
     * exists then joins the stack at its next start or resume.
     */
    public static Stack<Activity> getActivityStack() {
        JUtils.application();
        return stack;
    }

    static void watch(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                add(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                add(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                stack.remove(activity);
            }
        });
    }

    private static void add(Activity activity) {
        if (!stack.contains(activity)) {
            stack.push(activity);
        }
    }
}
