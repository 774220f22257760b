/*
 * Holds the user's friends list as the server returns it, on top of CommonBean's result flag and
 * message; each entry is a user id, a nickname and an avatar address.
 */
package com.dratetec.usecase.life.publish.model;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

/**
 * My friends (user/friendsList).
 */
public class ContactsResponse extends CommonBean {
    private List<ContactsList> results;

    public List<ContactsList> getResults() {
        return results;
    }

    public void setResults(List<ContactsList> results) {
        this.results = results;
    }

    /**
     * One friend; Serializable, so a chosen friend can be put into an Intent or Bundle.
     */
    public static class ContactsList implements Serializable {
        private String uid;
        private String nick;
        /**
         * The avatar picture's address, kept as a string.
         */
        private String iconUrl;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }
}
