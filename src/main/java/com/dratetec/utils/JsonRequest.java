package com.dratetec.utils;

import com.alibaba.fastjson.JSON;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * A POST request whose form is what the caller's getParams() returns. The JSON body of the answer
 * is mapped with fastjson into the response class and handed to the listener; a body that does
 * not map reaches the ErrorListener as a ParseError.
 * <p>
 * It extends the raw Request: the callers' anonymous subclasses, generic ones included, override
 * compareTo(Object), which a Request&lt;T&gt; base would reject as a name clash.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class JsonRequest<T> extends Request {

    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener) {
        this(url, clazz, listener, null);
    }

    public JsonRequest(String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(Method.POST, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        // answers depend on the posted form, which a cache keyed by the address cannot tell apart
        setShouldCache(false);
    }

    /**
     * The form, as Volley encodes it, except that a field whose value is null (a user who has not
     * logged in or chosen a city yet) is sent empty instead of failing the whole request.
     */
    @Override
    public byte[] getBody() throws AuthFailureError {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder form = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(e.getKey(), getParamsEncoding())).append('=');
                if (e.getValue() != null) {
                    form.append(URLEncoder.encode(e.getValue(), getParamsEncoding()));
                }
            }
            return form.toString().getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Response parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T data = JSON.parseObject(json, clazz);
            if (data == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(data, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (RuntimeException e) {
            // fastjson throws JSONException (or a number/format error) on a body it cannot map
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Object response) {
        if (listener != null) {
            listener.onResponse((T) response);
        }
    }
}
