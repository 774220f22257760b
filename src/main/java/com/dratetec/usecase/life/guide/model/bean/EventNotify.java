package com.dratetec.usecase.life.guide.model.bean;

/**
 * The EventBus message of the guide screens. Every subscriber of this type gets each one, and
 * reads the fields it knows, so all start empty rather than null.
 */
public class EventNotify {

    private String content = "";
    private String data = "";
    private String from = "";
    private String type = "";

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
