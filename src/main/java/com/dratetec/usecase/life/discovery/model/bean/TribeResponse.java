/*
 * Carries one record on top of CommonBean: a DataBean with five lists, of user groups, monthly and
 * daily activities, videos and talks. Two row types reuse rows from MonthActivityResponse and
 * HotListResponse by inheritance, while the other three are declared here. Each list is
 * independent and may be null, and each field is text, so no count, id or flag is checked or
 * converted.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class TribeResponse extends CommonBean {
    /**
     * A single DataBean, not a list; getData returns null until setData runs, so check it before
     * reading any of the five lists.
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
         * A list of lists: the outer list holds groups and each inner list holds user rows, so
         * getUserslist().get(1).get(0) is the first user of the second group; each level can be
         * empty and needs its own bounds check.
         */
        private List<List<UserslistBean>> userslist;
        private List<MonthActivityBean> monthActivity;
        private List<TodayActivityBean> todayActivity;
        private List<VideoListBean> videoList;
        /**
         * Each TalkListBean is also a HotListResponse.DataBean, so these rows can be passed to any
         * code that takes that type.
         */
        private List<TalkListBean> talkList;

        public List<List<UserslistBean>> getUserslist() {
            return userslist;
        }

        public void setUserslist(List<List<UserslistBean>> userslist) {
            this.userslist = userslist;
        }

        public List<MonthActivityBean> getMonthActivity() {
            return monthActivity;
        }

        public void setMonthActivity(List<MonthActivityBean> monthActivity) {
            this.monthActivity = monthActivity;
        }

        public List<TodayActivityBean> getTodayActivity() {
            return todayActivity;
        }

        public void setTodayActivity(List<TodayActivityBean> todayActivity) {
            this.todayActivity = todayActivity;
        }

        public List<VideoListBean> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoListBean> videoList) {
            this.videoList = videoList;
        }

        public List<TalkListBean> getTalkList() {
            return talkList;
        }

        public void setTalkList(List<TalkListBean> talkList) {
            this.talkList = talkList;
        }

        /** One activity of the month: the same row as MonthActivityResponse's, with its type's name. */
        public static class MonthActivityBean extends MonthActivityResponse.DataBean {
            /**
             * Setting typename never touches any inherited field; it is the only state this
             * subclass adds.
             */
            private String typename;

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }
        }

        /** One talk of the tribe page: the same thread row as HotListResponse's. */
        public static class TalkListBean extends HotListResponse.DataBean {
        }
        /**
         * A daily activity row with a person's nick, bio, icon and uid alongside the title, place,
         * cover address, type and aid, all as text.
         */
        public static class TodayActivityBean {
            private String type;
            /**
             * applycount and lastcount are strings; parse before comparing, since "10" and "3"
             * parse to 10 and 3, while as strings "10" sorts first.
             */
            private String applycount;
            private String lastcount;
            private String nick;
            private String bio;
            private String title;
            private String place;
            private String iconurl;
            private String coverurl;
            private String aid;
            /**
             * uid here, in UserslistBean and in VideoListBean has the same name and is always
             * text, so rows of different kinds can be matched by string equality on it.
             */
            private String uid;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getApplycount() {
                return applycount;
            }

            public void setApplycount(String applycount) {
                this.applycount = applycount;
            }

            public String getLastcount() {
                return lastcount;
            }

            public void setLastcount(String lastcount) {
                this.lastcount = lastcount;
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

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
        /**
         * One user row of a group; it has no count field, unlike the fan-count rows in
         * SquareHomeResponse.
         */
        public static class UserslistBean {
            private String iconurl;
            private String nick;
            /**
             * The property is fllowed, not followed, so its accessors are getFllowed and
             * setFllowed, and code copying from SquareHomeResponse rows must map the name by hand.
             */
            private String fllowed;
            private String username;
            private String uid;

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getFllowed() {
                return fllowed;
            }

            public void setFllowed(String fllowed) {
                this.fllowed = fllowed;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }
        /**
         * A video row with only uid, nick, title and coverurl; unlike SamllVideoResponse rows it
         * has no video address field.
         */
        public static class VideoListBean {
            private String uid;
            private String nick;
            private String title;
            private String coverurl;

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }
        }
    }
}
