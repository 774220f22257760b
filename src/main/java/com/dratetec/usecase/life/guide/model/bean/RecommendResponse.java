/*
 * Holds one list result as plain state: the inherited CommonBean part plus a list of DataBean
 * rows, each row made of nine String fields with a getter and a setter. No method reads, checks or
 * converts a value. Each setter stores its argument as given, and each getter hands back that same
 * reference.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class RecommendResponse extends CommonBean {

    /**
     * Stays null until setData is called, so a caller that loops over getData() needs a null check
     * first. The list itself is returned rather than a copy, so adding or removing items through
     * it changes this response.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, grade included, so a numeric use such as sorting rows by grade
     * needs the caller to parse the text first.
     */
    public static class DataBean {
        private String bcoverurl;
        private String bid;
        private String bizname;
        private String grade;
        private String imageurl;
        private String title;
        private String typeimageurl;
        private String typename;
        private String tid;

        public String getBcoverurl() {
            return bcoverurl;
        }

        public void setBcoverurl(String bcoverurl) {
            this.bcoverurl = bcoverurl;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getBizname() {
            return bizname;
        }

        public void setBizname(String bizname) {
            this.bizname = bizname;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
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

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
