package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class TribeResponse extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<List<UserslistBean>> userslist;
        private List<MonthActivityBean> monthActivity;
        private List<TodayActivityBean> todayActivity;
        private List<VideoListBean> videoList;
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

        public static class MonthActivityBean {
            private String nick;
            private String iconurl;
            private String starttype;
            private String level;
            private String typename;
            private String bio;
            private String type;
            private String coverurl;
            private String status;
            private String fromtime;
            private String applystarttime;
            private String applycount;
            private String uid;
            private String aid;

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getStarttype() {
                return starttype;
            }

            public void setStarttype(String starttype) {
                this.starttype = starttype;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getTypename() {
                return typename;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getFromtime() {
                return fromtime;
            }

            public void setFromtime(String fromtime) {
                this.fromtime = fromtime;
            }

            public String getApplystarttime() {
                return applystarttime;
            }

            public void setApplystarttime(String applystarttime) {
                this.applystarttime = applystarttime;
            }

            public String getApplycount() {
                return applycount;
            }

            public void setApplycount(String applycount) {
                this.applycount = applycount;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getAid() {
                return aid;
            }

            public void setAid(String aid) {
                this.aid = aid;
            }
        }
        public static class TalkListBean {
            private String imageurl;
            private String iconurl;
            private String favorited;
            private String nick;
            private String insider;
            private String title;
            private String bio;
            private String typeidStr;
            private String uid;
            private String tid;
            private String voteed;
            private String liked;
            private String msg;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getFavorited() {
                return favorited;
            }

            public void setFavorited(String favorited) {
                this.favorited = favorited;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getInsider() {
                return insider;
            }

            public void setInsider(String insider) {
                this.insider = insider;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }

            public String getTypeidStr() {
                return typeidStr;
            }

            public void setTypeidStr(String typeidStr) {
                this.typeidStr = typeidStr;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getVoteed() {
                return voteed;
            }

            public void setVoteed(String voteed) {
                this.voteed = voteed;
            }

            public String getLiked() {
                return liked;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
        public static class TodayActivityBean {
            private String type;
            private String applycount;
            private String lastcount;
            private String nick;
            private String bio;
            private String title;
            private String place;
            private String iconurl;
            private String coverurl;
            private String aid;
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
        public static class UserslistBean {
            private String iconurl;
            private String nick;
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
