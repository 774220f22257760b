/*
 * Gives each activity its own Volley queue, created on the first addRequest and stopped and
 * dropped in onDestroy. The empty hook methods are for subclasses to override, and getContext
 * returns the activity itself.
 */
package com.dratetec.bein;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BaseActivity extends AppCompatActivity {

    private RequestQueue queue;

    public void addRequest(Request request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(this);
        }
        queue.add(request);
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
            // Clearing the field means a later addRequest builds a fresh queue instead of reusing
            // a stopped one.
            queue = null;
        }
        super.onDestroy();
    }

    public void initViews() {
    }

    public void getBannerDatas() {
    }

    public void getDatas() {
    }

    public void setListeners() {
    }

    public Context getContext() {
        return this;
    }
}
