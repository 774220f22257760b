/*
 * Holds user profile fields, status flags and an access token as static fields, so the whole app
 * reads and writes one shared copy. The accessors mix static and instance methods, but each one
 * reads or writes a static field. A value set through any instance is therefore seen by the static
 * getters and by every other instance. Nothing here persists the values; they last only as long as
 * the class stays loaded.
 */
package com.dratetec.usecase.life.common.utils;

import java.util.List;

public class BeinLocalUserDataModel {
    public static String nectar; // 花蜜
    public static String insider;
    /**
     * Written by both the static setIsLogin and the instance setLogin; read through the instance
     * method isLogin.
     */
    public static boolean isLogin; // 是否已登录
    public static String nick;    // 显示nick
    public static String uid;  // uid
    public static String passWord; // 密码
    public static String gender;   // 性别
    public static String birthyear;   // 生辰年
    public static String birthmonth;   //  生辰月
    public static String birthday;   // 生辰日
    public static String lived;
    /**
     * Stored by reference: setImageList keeps the caller's list and getImageList returns that same
     * object.
     */
    public static List<String> imageList; // 图片列表
    public static String vip;    // 会员
    public static String userName;
    /**
     * sign, honyCard and cashPwd are String flags that start as "0", not booleans; getters return
     * that value until a setter replaces it.
     */
    public static String sign = "0"; // 是否签到
    public static String honyCard = "0"; // 密码卡是否激活
    public static String honyCount = "888"; // 花蜜数额
    public static String cashPwd = "0"; // 是否设置支付密码

    /**
     * Sent with userName as request parameters by FriendCircleReplyActivity.commentPublish; it
     * stays null until setAccessToken is called.
     */
    public static String accessToken;
    public static String fanCount;
    public static String dontViewHome;
    public static String findMe;
    public static String city_name;
    public static String recommendFriend;
    public static String bio;
    public static String city;
    public static String avatar;

    public static String getHonyCount() {
        return honyCount;
    }

    public static String getNectar() {
        return nectar;
    }

    public static void setNectar(String nectar) {
        BeinLocalUserDataModel.nectar = nectar;
    }

    public static void setHonyCount(String honyCount) {
        BeinLocalUserDataModel.honyCount = honyCount;
    }

    public static String getCashPwd() {
        return cashPwd;
    }

    public static void setIsLogin(boolean isLogin) {
        BeinLocalUserDataModel.isLogin = isLogin;
    }

    public static List<String> getImageList() {
        return imageList;
    }

    public static void setImageList(List<String> imageList) {
        BeinLocalUserDataModel.imageList = imageList;
    }

    public static String getLived() {
        return lived;
    }

    public static void setLived(String lived) {
        BeinLocalUserDataModel.lived = lived;
    }

    public static String getVip() {
        return vip;
    }

    public static void setVip(String vip) {
        BeinLocalUserDataModel.vip = vip;
    }

    public static void setCashPwd(String cashPwd) {
        BeinLocalUserDataModel.cashPwd = cashPwd;
    }

    public static String getSign() {
        return sign;
    }

    public static void setSign(String sign) {
        BeinLocalUserDataModel.sign = sign;
    }

    public static String getHonyCard() {
        return honyCard;
    }

    public static void setHonyCard(String honyCard) {
        BeinLocalUserDataModel.honyCard = honyCard;
    }

    public static String getGender() {
        return gender;
    }

    public static void setGender(String gender) {
        BeinLocalUserDataModel.gender = gender;
    }

    public static String getBirthyear() {
        return birthyear;
    }

    public static void setBirthyear(String birthyear) {
        BeinLocalUserDataModel.birthyear = birthyear;
    }

    public static String getBirthmonth() {
        return birthmonth;
    }

    public static void setBirthmonth(String birthmonth) {
        BeinLocalUserDataModel.birthmonth = birthmonth;
    }

    public static String getBirthday() {
        return birthday;
    }

    public static void setBirthday(String birthday) {
        BeinLocalUserDataModel.birthday = birthday;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    /**
     * Instance method writing a static field, so a token set through any instance is what the
     * static getAccessToken returns.
     */
    public void setAccessToken(String accessToken) {
        BeinLocalUserDataModel.accessToken = accessToken;
    }

    public static String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        BeinLocalUserDataModel.avatar = avatar;
    }

    public static String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        BeinLocalUserDataModel.bio = bio;
    }

    /**
     * Instance getter over a static field: it needs an object to call it even though the value is
     * shared by all of them.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        BeinLocalUserDataModel.city = city;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        BeinLocalUserDataModel.city_name = city_name;
    }

    public String getDontViewHome() {
        return dontViewHome;
    }

    public void setDontViewHome(String dontViewHome) {
        BeinLocalUserDataModel.dontViewHome = dontViewHome;
    }

    public String getFanCount() {
        return fanCount;
    }

    public void setFanCount(String fanCount) {
        BeinLocalUserDataModel.fanCount = fanCount;
    }

    public String getFindMe() {
        return findMe;
    }

    public void setFindMe(String findMe) {
        BeinLocalUserDataModel.findMe = findMe;
    }

    /**
     * Instance getter paired with a static setter; both use the same static field.
     */
    public String getInsider() {

        return insider;
    }

    public static void setInsider(String insider) {
        BeinLocalUserDataModel.insider = insider;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public static String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        BeinLocalUserDataModel.nick = nick;
    }

    public static String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        BeinLocalUserDataModel.passWord = passWord;
    }

    public String getRecommendFriend() {
        return recommendFriend;
    }

    public void setRecommendFriend(String recommendFriend) {
        BeinLocalUserDataModel.recommendFriend = recommendFriend;
    }

    public static String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        BeinLocalUserDataModel.uid = uid;
    }

    public static String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        BeinLocalUserDataModel.userName = userName;
    }
}
