/*
 * Plain holder of profile fields, all kept as text: avatar address, nick, bio, gender and the
 * birth date split into year, month and day, plus a list of image addresses. Nothing here checks
 * or converts the values, and unset fields are null. setImageList stores the caller's list itself,
 * so later changes to that list show through getImageList.
 */
package com.dratetec.usecase.life.common.user;

import java.util.List;

/**
 * What UserLoginObservable hands its observers when the user has logged in, and the profile
 * that the profile screen edits and submits.
 */
public class UserInfo {
    private String avatar, nick, bio;
    private String gender, birthYear, birthMonth, birthDay;
    /**
     * Null until setImageList is called, so readers should check it before iterating.
     */
    private List<String> imageList;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthMonth() {
        return birthMonth;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
