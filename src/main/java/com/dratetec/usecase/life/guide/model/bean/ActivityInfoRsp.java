/*
 * Extends CommonBean with a single data object that carries an event's full detail. It holds the
 * event's time window, apply window, counts, price, place and contact, plus the host's name, bio
 * and user fields and the viewer's flags. It also has two lists: goods lines in cartList and other
 * events in activityList. Those row types are empty subclasses of RecommendRsp's cart and activity
 * rows, so each list holds exactly the fields those rows define. Every scalar field is a String,
 * so dates, counts, money and flags all have to be parsed or compared as text by the caller.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class ActivityInfoRsp extends CommonBean {

    /**
     * One object, not a list, and null until setData runs.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A list whose element type adds nothing to RecommendRsp's cart row, so code written for
         * that row can read these entries.
         */
        private List<CartListBean> cartList;
        /**
         * Entries are RecommendRsp's activity rows under a subclass type, so the same binding code
         * can display them.
         */
        private List<ActivityListBean> activityList;
        private String address;
        /**
         * applycount and lastcount are text counts, so comparing them to find seats left means
         * parsing both first.
         */
        private String applycount;
        /**
         * The apply window runs from applystarttime to applyendtime, both as text, so its format
         * decides how they must be parsed before comparing to now.
         */
        private String applyendtime;
        private String applystarttime;
        private String bio;
        private String bname;
        private String content;
        private String coverurl;
        private String favorited;
        private String followed;
        /**
         * fromtime and totime bound the event itself, separate from the apply window. Both are
         * Strings that need parsing before any date math.
         */
        private String fromtime;
        private String hot;
        private String iconurl;
        private String insider;
        private String lastcount;
        private String latitude;
        private String liked;
        private String longitude;
        /**
         * Money is a String, so parse it before arithmetic and keep the text form for display.
         */
        private String money;
        private String nectar;
        private String nick;
        private String place;
        private String remark;
        private String sign;
        /**
         * A text status, so a branch on it is a string comparison against known values.
         */
        private String status;
        /**
         * The contact number as text, so leading zeros and any separators are kept as given.
         */
        private String tel;
        private String tid;
        private String title;
        private String totime;
        private String type;
        private String uid;
        private String username;
        private String value;

        /**
         * Returns the stored list itself, so a change made through the result also changes this
         * bean.
         */
        public List<CartListBean> getCartList() {
            return cartList;
        }

        public void setCartList(List<CartListBean> cartList) {
            this.cartList = cartList;
        }

        /**
         * Like getCartList, it hands back the live list, or null when nothing was set.
         */
        public List<ActivityListBean> getActivityList() {
            return activityList;
        }

        public void setActivityList(List<ActivityListBean> activityList) {
            this.activityList = activityList;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getApplycount() {
            return applycount;
        }

        public void setApplycount(String applycount) {
            this.applycount = applycount;
        }

        public String getApplyendtime() {
            return applyendtime;
        }

        public void setApplyendtime(String applyendtime) {
            this.applyendtime = applyendtime;
        }

        public String getApplystarttime() {
            return applystarttime;
        }

        public void setApplystarttime(String applystarttime) {
            this.applystarttime = applystarttime;
        }

        public String getBio() {
            return bio;
        }

        public void setBio(String bio) {
            this.bio = bio;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getFavorited() {
            return favorited;
        }

        public void setFavorited(String favorited) {
            this.favorited = favorited;
        }

        public String getFollowed() {
            return followed;
        }

        public void setFollowed(String followed) {
            this.followed = followed;
        }

        /**
         * The start of the event as text; pair it with getTotime for the full span.
         */
        public String getFromtime() {
            return fromtime;
        }

        public void setFromtime(String fromtime) {
            this.fromtime = fromtime;
        }

        public String getHot() {
            return hot;
        }

        public void setHot(String hot) {
            this.hot = hot;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getInsider() {
            return insider;
        }

        public void setInsider(String insider) {
            this.insider = insider;
        }

        public String getLastcount() {
            return lastcount;
        }

        public void setLastcount(String lastcount) {
            this.lastcount = lastcount;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        /**
         * Another text value; parse it before any numeric use, just like money.
         */
        public String getNectar() {
            return nectar;
        }

        public void setNectar(String nectar) {
            this.nectar = nectar;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        /**
         * Callers reading the status compare strings, so a value that differs only in case or
         * spacing will not match.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * The tid identifies this event, the same id the recommendation detail screen is opened
         * with.
         */
        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotime() {
            return totime;
        }

        public void setTotime(String totime) {
            this.totime = totime;
        }

        /**
         * A text type code, so any branching on it is a string match.
         */
        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * value is a String like every scalar here and gets no conversion in this class.
         */
        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            // The setter stores the reference given, with no checks, so a null here reads back as
            // null.
            this.value = value;
        }

        /** One of the other hot events: the same row as RecommendRsp's ActivitiesBean. */
        public static class ActivityListBean extends RecommendRsp.DataBean.ActivitiesBean {
        }

        /** One goods line of the cart: the same cart row as RecommendRsp's. */
        public static class CartListBean extends RecommendRsp.DataBean.CartRspListBean {
        }
    }
}
