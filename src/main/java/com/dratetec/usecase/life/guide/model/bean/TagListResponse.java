/*
 * Holds a response whose data is a list of tags, each with an id, a name and a checked flag, on
 * top of whatever CommonBean carries.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class TagListResponse extends CommonBean {

    /**
     * Null until setData is called, so callers that loop over it must allow for null.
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
        /**
         * Defaults to false when never set.
         */
        private boolean ischecked;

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

        public boolean ischecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }
    }
}
