/*
 * Data holder for a reply whose data is a list of result rows, each with text content, an image
 * address, a count and a total count, plus the status part inherited from CommonBean. Nothing is
 * computed here; the getters return exactly what was set.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class VoteResultRsp extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String content;
        /**
         * count and totalCount are kept as strings, not numbers, so a caller that works out a
         * share must parse them itself and handle null or non-numeric text.
         */
        private String count;
        private String imageUrl;
        private String totalCount;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }
    }
}
