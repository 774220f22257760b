/*
 * Holds a response that extends CommonBean with a data list of DataBean rows, each holding a cid,
 * name, pinyin, imageUrl and status as Strings.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class CitySelectRsp extends CommonBean {

    /**
     * Null until setData; getData returns the same list reference, so sorting it in place, for
     * example by pinyin, reorders this response's data too.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String cid;
        private String imageUrl;
        private String name;
        private String pinyin;
        /**
         * status is free text here; the bean keeps whatever value it is given and checks none of
         * them.
         */
        private String status;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
