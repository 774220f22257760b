/*
 * Carries the detail of one recommendation as plain state: the inherited CommonBean part plus one
 * DataBean. That DataBean gathers flags, ids, a user, a feed list, a thread, a business, a photo
 * wall, a goods list, activities and two lists of further recommendations. Each part is a nested
 * static type; most are declared here, while UserBean, FeedListBean and
 * MoreRecommendedModeListBean add no members and only reuse row types from other packages. No
 * method computes or checks anything: setters store what they are given and getters return the
 * same references, so objects and lists are shared with whoever set or reads them.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;
import java.io.Serializable;

public class RecommendRsp extends CommonBean {

    /**
     * Null until setData runs; every read through getData() needs a null check first, because all
     * the nested getters are instance methods and would throw on null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reference fields start as null and the five boolean fields start as false. A bean that was
     * never filled in therefore returns false from isFollowed, isFollowedBusi, isFovorited and
     * isLiked, which cannot be told apart from a false that was really set.
     */
    public static class DataBean {
        /**
         * Elements are CartRspListBean, the one type declared in this file that implements
         * Serializable. The field is typed only as List, so whether the whole list can be
         * serialized depends on the list object that was stored.
         */
        private List<CartRspListBean> cartRspList;
        private List<ActivitiesBean> activities;
        private boolean followed;
        /**
         * num is a String, so counting or comparing needs parsing first; Integer.parseInt throws
         * NumberFormatException on text that is not a whole number, for example "3.5".
         */
        private String num;
        private UserBean user;
        /**
         * Elements reuse FeedListResponse.DataBean through the empty FeedListBean subclass. A
         * FeedListBean can be passed wherever that row type is expected, but a plain
         * FeedListResponse.DataBean cannot be put into this list.
         */
        private List<FeedListBean> feedList;
        private ThreadBean thread;
        private BusinessBean business;
        /**
         * bid and tid are Strings, as they are per row in RecommendResponse.DataBean, so comparing
         * ids between the two must use equals rather than ==.
         */
        private String bid;
        private List<BusinessPhotowallModesBean> businessPhotowallModes;
        /**
         * moreRecommendedModeList and otherRecommends share the element type
         * MoreRecommendedModeListBean, so the same rendering code can take either list. They are
         * still two separate fields, and setting one leaves the other untouched.
         */
        private List<MoreRecommendedModeListBean> moreRecommendedModeList;
        private List<MoreRecommendedModeListBean> otherRecommends;
        private String reason;
        private String tid;
        private boolean followedBusi;
        private boolean fovorited;
        /**
         * A primitive boolean, while TCommentListResponse.DataBean keeps liked as a String; a
         * value moved between the two needs a conversion written by the caller.
         */
        private boolean liked;

        /**
         * Returns the stored list itself, not a copy, so changes made through the returned list
         * show up in this bean.
         */
        public List<CartRspListBean> getCartRspList() {
            return cartRspList;
        }

        public void setCartRspList(List<CartRspListBean> cartRspList) {
            this.cartRspList = cartRspList;
        }

        public List<ActivitiesBean> getActivities() {
            return activities;
        }

        public void setActivities(List<ActivitiesBean> activities) {
            this.activities = activities;
        }

        public boolean isFollowed() {
            return followed;
        }

        public void setFollowed(boolean followed) {
            this.followed = followed;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<FeedListBean> getFeedList() {
            return feedList;
        }

        public void setFeedList(List<FeedListBean> feedList) {
            this.feedList = feedList;
        }

        public ThreadBean getThread() {
            return thread;
        }

        public void setThread(ThreadBean thread) {
            this.thread = thread;
        }

        public BusinessBean getBusiness() {
            return business;
        }

        public void setBusiness(BusinessBean business) {
            this.business = business;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public List<BusinessPhotowallModesBean> getBusinessPhotowallModes() {
            return businessPhotowallModes;
        }

        public void setBusinessPhotowallModes(List<BusinessPhotowallModesBean> businessPhotowallModes) {
            this.businessPhotowallModes = businessPhotowallModes;
        }

        public List<MoreRecommendedModeListBean> getMoreRecommendedModeList() {
            return moreRecommendedModeList;
        }

        public void setMoreRecommendedModeList(List<MoreRecommendedModeListBean> moreRecommendedModeList) {
            this.moreRecommendedModeList = moreRecommendedModeList;
        }

        public List<MoreRecommendedModeListBean> getOtherRecommends() {
            return otherRecommends;
        }

        public void setOtherRecommends(List<MoreRecommendedModeListBean> otherRecommends) {
            this.otherRecommends = otherRecommends;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public boolean isFollowedBusi() {
            return followedBusi;
        }

        public void setFollowedBusi(boolean followedBusi) {
            this.followedBusi = followedBusi;
        }

        public boolean isFovorited() {
            return fovorited;
        }

        public void setFovorited(boolean fovorited) {
            this.fovorited = fovorited;
        }

        public boolean isLiked() {
            return liked;
        }

        public void setLiked(boolean liked) {
            this.liked = liked;
        }

        /** The user: the same user row as the my area's CommunicateListResponse. */
        public static class UserBean extends com.dratetec.usecase.life.my.model.CommunicateListResponse.DataBean {
        }

        /** One mark of the business's feed: the same feed row as the discovery FeedListResponse's. */
        public static class FeedListBean extends com.dratetec.usecase.life.discovery.model.bean.FeedListResponse.DataBean {
        }

        /**
         * Implements Serializable and holds only String fields, so one instance can go through
         * ObjectOutputStream on its own. The enclosing DataBean and RecommendRsp do not implement
         * it, so the response as a whole cannot be written that way. It shares gid, gname,
         * goods_image, minprice, num, price and dateline with
         * ShoppingCartResponse.DataBean.CartRspBean, but the two are separate classes with no
         * common parent here, so values must be copied between them field by field.
         */
        public static class CartRspListBean implements Serializable {
            private String content;
            private String description;
            private String gid;
            private String gname;
            private String goods_image;
            private String num;
            private String cartrsp_id;
            private String dateline;
            /**
             * minprice and price are kept as text. A total such as price "8.5" times num "2" needs
             * both parsed first, e.g. new BigDecimal("8.5").multiply(new BigDecimal("2")) gives
             * 17.0; the BigDecimal constructor throws NumberFormatException on non-numeric text.
             */
            private String minprice;
            private String price;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getGname() {
                return gname;
            }

            public void setGname(String gname) {
                this.gname = gname;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getCartrsp_id() {
                return cartrsp_id;
            }

            public void setCartrsp_id(String cartrsp_id) {
                this.cartrsp_id = cartrsp_id;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }
        }

        /**
         * One thread as four Strings. Here coverurl is all lower case, while
         * ReserveSeatDetailResponse and SearchActivityResponse use coverUrl, so the accessor is
         * getCoverurl here and getCoverUrl there.
         */
        public static class ThreadBean {
            private String content;
            private String coverurl;
            private String fid;
            private String title;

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

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Holds aid, coverurl, title and place. SearchActivityResponse.DataBean also has aid and
         * title, but it is a different class with subtitle and coverUrl instead, so neither can
         * stand in for the other.
         */
        public static class ActivitiesBean {
            private String aid;
            private String coverurl;
            private String title;
            private String place;

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPlace() {
                return place;
            }

            public void setPlace(String place) {
                this.place = place;
            }
        }

        /**
         * Twenty String fields with no logic. Nothing is parsed, defaulted or validated, so every
         * field can be null independently of the others.
         */
        public static class BusinessBean {
            private String address;
            private String arrivalpay;
            private String bio;
            private String buid;
            private String busername;
            private String coupon;
            private String coverurl;
            private String discount;
            private String equipment;
            private String grade;
            /**
             * latitude and longitude are text; any distance or map math first needs
             * Double.parseDouble on both, which throws NumberFormatException if either is not a
             * number.
             */
            private String latitude;
            private String longitude;
            /**
             * The three from/to pairs (morning, noon, night) are never compared here. A check that
             * a from value comes before its to value, or that the pairs do not overlap, is left to
             * the caller.
             */
            private String morning_fromtime;
            private String morning_totime;
            private String name;
            private String night_fromtime;
            private String night_totime;
            private String noon_fromtime;
            private String noon_totime;
            private String tel;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArrivalpay() {
                return arrivalpay;
            }

            public void setArrivalpay(String arrivalpay) {
                this.arrivalpay = arrivalpay;
            }

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }

            public String getBuid() {
                return buid;
            }

            public void setBuid(String buid) {
                this.buid = buid;
            }

            public String getBusername() {
                return busername;
            }

            public void setBusername(String busername) {
                this.busername = busername;
            }

            public String getCoupon() {
                return coupon;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getEquipment() {
                return equipment;
            }

            public void setEquipment(String equipment) {
                this.equipment = equipment;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMorning_fromtime() {
                return morning_fromtime;
            }

            public void setMorning_fromtime(String morning_fromtime) {
                this.morning_fromtime = morning_fromtime;
            }

            public String getMorning_totime() {
                return morning_totime;
            }

            public void setMorning_totime(String morning_totime) {
                this.morning_totime = morning_totime;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNight_fromtime() {
                return night_fromtime;
            }

            public void setNight_fromtime(String night_fromtime) {
                this.night_fromtime = night_fromtime;
            }

            public String getNight_totime() {
                return night_totime;
            }

            public void setNight_totime(String night_totime) {
                this.night_totime = night_totime;
            }

            public String getNoon_fromtime() {
                return noon_fromtime;
            }

            public void setNoon_fromtime(String noon_fromtime) {
                this.noon_fromtime = noon_fromtime;
            }

            public String getNoon_totime() {
                return noon_totime;
            }

            public void setNoon_totime(String noon_totime) {
                this.noon_totime = noon_totime;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }
        }

        /**
         * Wraps one imageurl per element, so the photo wall is the list held in
         * businessPhotowallModes. A null field and an empty list both leave no image, but only
         * null throws when iterated.
         */
        public static class BusinessPhotowallModesBean {
            private String imageurl;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }
        }

        /** One more recommended business: the same row as CateHomeResponse's HotListBean. */
        public static class MoreRecommendedModeListBean extends CateHomeResponse.DataBean.BusinessListBean.HotListBean {
        }
    }
}
