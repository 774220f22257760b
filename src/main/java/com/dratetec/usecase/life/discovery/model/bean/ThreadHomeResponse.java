/*
 * Carries a list of sections on top of CommonBean; each has a title, an fid and two thread lists
 * built from different row types. TopListBean rows carry an image, title, watch and reply counts,
 * typeid and tid, while HotListBean rows carry only tid, imageurl and title. Every value is text
 * and nothing here orders or limits the lists.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class ThreadHomeResponse extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String fid;
        /**
         * topList and hotList are set independently; either may be null or empty while the other
         * holds rows.
         */
        private List<TopListBean> topList;
        private List<HotListBean> hotList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public List<TopListBean> getTopList() {
            return topList;
        }

        public void setTopList(List<TopListBean> topList) {
            this.topList = topList;
        }

        public List<HotListBean> getHotList() {
            return hotList;
        }

        public void setHotList(List<HotListBean> hotList) {
            this.hotList = hotList;
        }

        /**
         * Has no counts or typeid, so code written against TopListBean cannot take these rows.
         */
        public static class HotListBean {
            private String tid;
            /**
             * imageurl is all lower case here, the same property name TopListBean uses.
             */
            private String imageurl;
            private String title;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
        public static class TopListBean {
            private String imageurl;
            private String title;
            /**
             * watchcount and replycount are strings; parse before adding, e.g.
             * Integer.parseInt("12") + Integer.parseInt("3") gives 15, while "12" + "3" gives
             * "123".
             */
            private String watchcount;
            private String replycount;
            /**
             * typeid is opaque text; no set of allowed values is enforced here.
             */
            private String typeid;
            /**
             * tid appears in both row types, so either kind of row can be keyed by it.
             */
            private String tid;

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getWatchcount() {
                return watchcount;
            }

            public void setWatchcount(String watchcount) {
                this.watchcount = watchcount;
            }

            public String getReplycount() {
                return replycount;
            }

            public void setReplycount(String replycount) {
                this.replycount = replycount;
            }

            public String getTypeid() {
                return typeid;
            }

            public void setTypeid(String typeid) {
                this.typeid = typeid;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }
        }
    }
}
