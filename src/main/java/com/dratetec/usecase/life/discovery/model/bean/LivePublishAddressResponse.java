package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class LivePublishAddressResponse extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String PUSHURL;
        private String ROOM_ID;
        private String Q_ID;
        private RYTOKENBean RYTOKEN;

        public String getPUSHURL() {
            return PUSHURL;
        }

        public void setPUSHURL(String PUSHURL) {
            this.PUSHURL = PUSHURL;
        }

        public String getROOM_ID() {
            return ROOM_ID;
        }

        public void setROOM_ID(String ROOM_ID) {
            this.ROOM_ID = ROOM_ID;
        }

        public String getQ_ID() {
            return Q_ID;
        }

        public void setQ_ID(String Q_ID) {
            this.Q_ID = Q_ID;
        }

        public RYTOKENBean getRYTOKEN() {
            return RYTOKEN;
        }

        public void setRYTOKEN(RYTOKENBean RYTOKEN) {
            this.RYTOKEN = RYTOKEN;
        }

        public static class RYTOKENBean {
            private String token;

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }
    }
}
