/*
 * Holds the parsed reply of the discovery home: one DataBean with four independent lists. Each
 * list is null until its setter runs. Banners and routes have their own row types here. The
 * experience and area rows are empty subclasses of ExperienceBean.DataBean and
 * AreaHomeBean.DataBean, so they reuse those fields and getters unchanged.
 */
package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * The discovery home (area/find): banners, creative picks, featured areas and featured routes.
 */
public class NewDiscoveryBean extends CommonBean {
    /**
     * Null until setData is called, so check it before reading any of the lists.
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
         * Each list stays null until its setter is called, so a missing list and an empty one are
         * different cases for readers.
         */
        private List<BannerListBean> bannerList;
        private List<ExperienceListBean> experienceList;
        private List<AreaListBean> areaList;
        private List<LineListBean> lineList;

        public List<BannerListBean> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            this.bannerList = bannerList;
        }

        public List<ExperienceListBean> getExperienceList() {
            return experienceList;
        }

        public void setExperienceList(List<ExperienceListBean> experienceList) {
            this.experienceList = experienceList;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<AreaListBean> areaList) {
            this.areaList = areaList;
        }

        public List<LineListBean> getLineList() {
            return lineList;
        }

        public void setLineList(List<LineListBean> lineList) {
            this.lineList = lineList;
        }

        /**
         * A banner carries only a tid and a coverurl, nothing else to show beside the image.
         */
        public static class BannerListBean {
            private String tid;
            private String coverurl;

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

        }

        /** One experience: the same row as ExperienceBean's. */
        public static class ExperienceListBean extends ExperienceBean.DataBean {
        }

        /** One trading area with its businesses (BusinessMagBean): the same row as AreaHomeBean's. */
        public static class AreaListBean extends AreaHomeBean.DataBean {
        }

        /**
         * One featured route. Its id is called lineid here, which is the parameter name
         * BusinessDistrictMapActivity uses when it sends its tagid extra for a route. The row also
         * has a title, coverurl, iconurl, nick, uid and sum.
         */
        public static class LineListBean {
            private String lineid;
            private String title;
            private String coverurl;
            private String iconurl;
            private String nick;
            private String uid;
            /**
             * sum is kept as text, so anything that sorts or adds these values must parse it
             * first.
             */
            private String sum;

            public String getLineid() {
                return lineid;
            }

            public void setLineid(String lineid) {
                this.lineid = lineid;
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

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

        }
    }
}
