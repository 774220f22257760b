/*
 * Wraps a list of GroupMember rows under the field name results, beside whatever CommonBean holds.
 * Each member carries uid, fid, icon, manager and nick values as strings that callers read through
 * getters.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * Members of a group I manage.
 */
public class GroupMemberResponse extends CommonBean {
    /**
     * Named results rather than data, unlike several sibling responses, so any code that fills or
     * reads this field by name must use results.
     */
    private List<GroupMember> results;

    public List<GroupMember> getResults() {
        return results;
    }

    public void setResults(List<GroupMember> results) {
        this.results = results;
    }

    public static class GroupMember {
        private String uid;
        private String fid;
        private String iconUrl;
        /**
         * Text, not boolean, so a caller deciding on this value must compare the string itself.
         */
        private String manager;
        private String nick;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getFid() {
            return fid;
        }

        public void setFid(String fid) {
            this.fid = fid;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getManager() {
            return manager;
        }

        public void setManager(String manager) {
            this.manager = manager;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }
    }
}
