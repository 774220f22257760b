/*
 * Stands apart from CommonBean: here result is a String, so callers compare text rather than read
 * a boolean, and message travels beside it.
 */
package com.dratetec.usecase.life.publish.model;

import java.io.Serializable;

/**
 * Answer of feedPublish / delfeed: result "1" when done.
 */
public class LaunchFeedResponse implements Serializable {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
