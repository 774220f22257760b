/*
 * Holds a nested response that extends CommonBean: one DataBean holds a typeList of Strings and a
 * businessList, and each business entry carries its own hotList and topList of item rows. Data is
 * reached top-down, from getData to getBusinessList to each entry's two lists, and every level is
 * null until its setter runs, so a reader has to check each step. TopListBean adds nothing to
 * HotListBean, so code that reads a HotListBean can read rows from either list.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class CateHomeResponse extends CommonBean {

    /**
     * A single object, not a list: getData returns null until setData runs, and then the same
     * DataBean on each call.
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
         * businessList and typeList are set independently; nothing ties the length or order of one
         * to the other.
         */
        private List<BusinessListBean> businessList;
        private List<String> typeList;

        public List<BusinessListBean> getBusinessList() {
            return businessList;
        }

        public void setBusinessList(List<BusinessListBean> businessList) {
            this.businessList = businessList;
        }

        public List<String> getTypeList() {
            return typeList;
        }

        public void setTypeList(List<String> typeList) {
            this.typeList = typeList;
        }

        /**
         * One business row: its own title, subtitle, fid and iconurl next to two lists of item
         * rows, both null until set.
         */
        public static class BusinessListBean {
            private List<HotListBean> hotList;
            /**
             * Typed as TopListBean, a subclass of HotListBean, so a List<TopListBean> cannot be
             * passed where a List<HotListBean> is asked for, though each element can be read as a
             * HotListBean.
             */
            private List<TopListBean> topList;
            private String fid;
            /**
             * This iconurl belongs to the business row; HotListBean has a field of the same name
             * for each item, and the two are not linked.
             */
            private String iconurl;
            private String subtitle;
            private String title;

            public List<HotListBean> getHotList() {
                return hotList;
            }

            public void setHotList(List<HotListBean> hotList) {
                this.hotList = hotList;
            }

            public List<TopListBean> getTopList() {
                return topList;
            }

            public void setTopList(List<TopListBean> topList) {
                this.topList = topList;
            }

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * An item row of eight Strings; no field is typed, so even level needs parsing by the
             * caller for any numeric use.
             */
            public static class HotListBean {
                private String bid;
                private String bname;
                private String coverurl;
                private String iconurl;
                private String level;
                private String title;
                private String typeimageurl;
                private String typename;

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

                public String getIconurl() {
                    return iconurl;
                }

                public void setIconurl(String iconurl) {
                    this.iconurl = iconurl;
                }

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getTypeimageurl() {
                    return typeimageurl;
                }

                public void setTypeimageurl(String typeimageurl) {
                    this.typeimageurl = typeimageurl;
                }

                public String getTypename() {
                    return typename;
                }

                public void setTypename(String typename) {
                    this.typename = typename;
                }
            }

            /** One of the top businesses: the same row as HotListBean. */
            public static class TopListBean extends HotListBean {
            }
        }
    }
}
