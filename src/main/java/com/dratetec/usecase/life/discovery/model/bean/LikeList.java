package com.dratetec.usecase.life.discovery.model.bean;

public class LikeList {
    private String nick;
    private String tid;

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
