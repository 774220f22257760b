/*
 * Plain pair of Strings, result and message, that does not extend CommonBean, so it carries only
 * these two fields.
 */
package com.dratetec.usecase.life.guide.model.bean;

public class OrderPaymentResponse {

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
