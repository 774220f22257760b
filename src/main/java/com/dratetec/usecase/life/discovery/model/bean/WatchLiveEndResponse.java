/*
 * Data holder for a reply whose data is a single object, not a list, holding a nickname, an icon
 * address and the laststart value, all as strings. The status part comes from CommonBean, and data
 * is null until setData is called.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class WatchLiveEndResponse extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String nick;
        private String iconurl;
        private String laststart;

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getLaststart() {
            return laststart;
        }

        public void setLaststart(String laststart) {
            this.laststart = laststart;
        }
    }
}
