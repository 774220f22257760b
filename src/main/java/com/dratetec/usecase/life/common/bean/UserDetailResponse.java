/*
 * Parses the user-detail answer: result and message come from CommonBean, and data holds the fans
 * and credit counts as text, so callers must parse them before doing arithmetic.
 */
package com.dratetec.usecase.life.common.bean;

import com.dratetec.utils.CommonBean;

/** The user's own counts: fans and credit. */
public class UserDetailResponse extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String fans;
        private String credit;

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }
    }
}
