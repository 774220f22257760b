/*
 * Both constructors only forward their arguments to the parent. All behaviour, including what
 * happens when no error listener is given, is the parent's.
 */
package com.dratetec.bein.utils;

import com.android.volley.Response;

/** The older screens' name for com.dratetec.utils.JsonRequest, which does the work. */
public class JsonRequest<T> extends com.dratetec.utils.JsonRequest<T> {

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener) {
        super(url, clazz, listener);
    }

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(url, clazz, listener, errorListener);
    }
}
