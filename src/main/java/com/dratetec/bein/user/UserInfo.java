package com.dratetec.bein.user;

/** What UserLoginObservable hands its observers when the user has logged in. */
public class UserInfo {
    private String avatar, nick, bio;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }
}
