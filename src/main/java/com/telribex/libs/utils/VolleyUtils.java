/*
 * Owns one Volley request queue per instance, created from the given context at construction. add
 * enqueues a JSON request and applies the request's own retry policy to it again.
 */
package com.telribex.libs.utils;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class VolleyUtils {

    private Context mContext;
    private RequestQueue requestQueue;

    public VolleyUtils(Context context) {
        mContext = context;
        requestQueue = Volley.newRequestQueue(mContext);
    }


    public void add(JsonObjectRequest request) {
        requestQueue.add(request).setRetryPolicy(request.getRetryPolicy());
    }
}
