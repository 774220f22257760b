package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class CommunicateListResponse extends CommonBean {
    private List<CommunicateList> results;

    public List<CommunicateList> getResults() {
        return results;
    }

    public void setResults(List<CommunicateList> results) {
        this.results = results;
    }

    public static class CommunicateList {
        private String cateid;
        private String title;
        private String id;

        public String getCateid() {
            return cateid;
        }

        public void setCateid(String cateid) {
            this.cateid = cateid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
