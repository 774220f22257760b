/*
 * Keeps one Volley queue built from the first call's context; later calls reuse it and ignore
 * their context.
 */
package com.dratetec.bein;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class BaseRequest {

    private RequestQueue queue;

    public void addRequest(Context context, Request request) {
        if (queue == null) {
            queue = Volley.newRequestQueue(context);
        }
        queue.add(request);
    }
}
