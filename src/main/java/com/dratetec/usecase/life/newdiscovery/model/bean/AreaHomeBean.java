/*
 * Holds a data list of DataBean areas, each with a nested list of BusinessMagBean shops. There are
 * only getters and setters, and every field starts null. The area rows carry smallpic, which
 * AeraGoBean.DataBean lacks. The shop rows here carry bigpic but no coordinates or level.
 */
package com.dratetec.usecase.life.newdiscovery.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * All featured areas (area/area), each with its sample shops.
 */
public class AreaHomeBean extends CommonBean {
    /**
     * Null, not empty, when the answer has no list, so callers check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String tagid;
        private String tagname;
        private String content;
        private String coverurl;
        private String smallpic;
        /**
         * Only this area's shops; null when the area came without them.
         */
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

        /**
         * A static nested class, so it can be built without an enclosing DataBean; bid, bname and
         * coverurl match the fields of the same names in AeraGoBean's shop rows.
         */
        public static class BusinessMagBean {
            private String bid;
            private String bname;
            private String coverurl;
            private String bigpic;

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

            public String getBigpic() {
                return bigpic;
            }

            public void setBigpic(String bigpic) {
                this.bigpic = bigpic;
            }

        }
    }
}
