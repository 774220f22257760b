package com.dratetec.utils;

import java.io.Serializable;

/** The fields every answer of the server carries: whether the call succeeded, and its message. */
public class CommonBean implements Serializable {

    private boolean result;
    private String message;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
