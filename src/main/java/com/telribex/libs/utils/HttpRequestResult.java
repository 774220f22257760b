/*
 * A plain holder filled through its setters: the address, response code, headers, cookie store and
 * body of a call, and on failure the state and the exception text.
 */
package com.telribex.libs.utils;

import org.apache.http.Header;
import org.apache.http.client.CookieStore;

/** What HttpUtils.request gives back: the address, the answer's code, headers, cookies and body, or the failure. */
public class HttpRequestResult {
    private String url;
    /**
     * Stays 0 until set, which is no valid HTTP status, so a result that failed before an answer
     * can be told by it.
     */
    private int responseCode;
    /**
     * Header and CookieStore are Apache HttpClient's types.
     */
    private Header[] headers;
    private CookieStore cookieStore;
    private String result;
    /** 0 when the request went through, -1 when it failed with an exception. */
    private int state;
    private String exception;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public Header[] getHeaders() {
        return headers;
    }

    public void setHeaders(Header[] headers) {
        this.headers = headers;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public void setCookieStore(CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
