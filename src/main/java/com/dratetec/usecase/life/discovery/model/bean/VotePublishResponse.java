/*
 * Data holder for a reply whose data is a list of entries, each carrying an id (vid), text content
 * and an image address; the status part is inherited from CommonBean. Every field is a plain
 * string with an unchecked getter and setter, so any of them is null when it was never set.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class VotePublishResponse extends CommonBean {
    /**
     * Stays null until setData is called; no empty list is supplied, so callers must check for
     * null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String vid;
        private String content;
        private String imageUrl;

        public String getVid() {
            return vid;
        }

        public void setVid(String vid) {
            this.vid = vid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
