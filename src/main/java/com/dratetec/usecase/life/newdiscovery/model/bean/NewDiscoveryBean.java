package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * The discovery home (area/find): banners, creative picks, featured areas and featured routes.
 */
public class NewDiscoveryBean extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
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

        public static class ExperienceListBean {
            private String tid;
            private String coverurl;
            private String iconurl;
            private String nick;
            private String bio;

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

            public String getBio() {
                return bio;
            }

            public void setBio(String bio) {
                this.bio = bio;
            }

        }

        public static class AreaListBean {
            private String tagid;
            private String tagname;
            private String coverurl;
            private String smallpic;
            private List<BusinessMagBean> businessMag;

            public String getTagid() {
                return tagid;
            }

            public void setTagid(String tagid) {
                this.tagid = tagid;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }

            public List<BusinessMagBean> getBusinessMag() {
                return businessMag;
            }

            public void setBusinessMag(List<BusinessMagBean> businessMag) {
                this.businessMag = businessMag;
            }

            public static class BusinessMagBean {
                private String bid;
                private String bname;
                private String coverurl;

                public String getBid() {
                    return bid;
                }

                public void setBid(String bid) {
                    this.bid = bid;
                }

                public String getBname() {
                    return bname;
                }

                public void setBname(String bname) {
                    this.bname = bname;
                }

                public String getCoverurl() {
                    return coverurl;
                }

                public void setCoverurl(String coverurl) {
                    this.coverurl = coverurl;
                }

            }

        }

        public static class LineListBean {
            private String lineid;
            private String title;
            private String coverurl;
            private String iconurl;
            private String nick;
            private String uid;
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
