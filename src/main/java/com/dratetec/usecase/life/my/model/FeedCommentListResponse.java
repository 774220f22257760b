/*
 * Carries a list of comment rows beside whatever CommonBean holds. Each row keeps ids, the comment
 * text, two nick fields and a dateline, all as strings. Setters store the given reference and
 * getters hand it back unchanged.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Comments of one mark.
 */
public class FeedCommentListResponse extends CommonBean {
    /**
     * The getter returns this same list object, so changes a caller makes to it are seen by every
     * later getData call.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String idStr;
        private String uid;
        private String comment;
        private String nick;
        private String pnick;
        /**
         * A string, not a number or date, so sorting or formatting by it needs parsing at the
         * caller.
         */
        private String dateline;

        public String getIdStr() {
            return idStr;
        }

        public void setIdStr(String idStr) {
            this.idStr = idStr;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getPnick() {
            return pnick;
        }

        public void setPnick(String pnick) {
            this.pnick = pnick;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }
    }
}
