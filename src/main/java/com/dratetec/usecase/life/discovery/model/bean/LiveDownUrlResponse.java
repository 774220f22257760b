package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class LiveDownUrlResponse extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String RTMP_URL;
        private String HDL_URL;

        public String getRTMP_URL() {
            return RTMP_URL;
        }

        public void setRTMP_URL(String RTMP_URL) {
            this.RTMP_URL = RTMP_URL;
        }

        public String getHDL_URL() {
            return HDL_URL;
        }

        public void setHDL_URL(String HDL_URL) {
            this.HDL_URL = HDL_URL;
        }
    }
}
