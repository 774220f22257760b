/*
 * Holds the parsed answer of the version check: the CommonBean base plus one nested DataBean. The
 * versions arrive as Strings, while UpdateAppUtil.updateApp takes ints, so a caller must convert
 * now_version and min_version before passing them on.
 */
package com.dratetec.usecase.life.myupdate;

import com.dratetec.utils.CommonBean;

/** Answer of the version list: the newest version, the oldest one still allowed, and where to get it. */
public class UpdateResponse extends CommonBean {

    /**
     * Null when the answer has no data object, so callers must check it before reading the
     * versions.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String now_version;
        private String min_version;
        private String url;
        private String description;

        public String getNow_version() {
            return now_version;
        }

        public void setNow_version(String now_version) {
            this.now_version = now_version;
        }

        public String getMin_version() {
            return min_version;
        }

        public void setMin_version(String min_version) {
            this.min_version = min_version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
