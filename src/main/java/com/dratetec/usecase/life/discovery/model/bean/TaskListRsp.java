/*
 * Carries a list of task rows on top of CommonBean, each with a name, a usertask_id, a status and
 * a num, all held as text.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class TaskListRsp extends CommonBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String tname;
        /**
         * The underscore is part of the property name, so the accessors are getUsertask_id and
         * setUsertask_id.
         */
        private String usertask_id;
        /**
         * status and num are unparsed strings; null is possible for any row that never set them.
         */
        private String status;
        private String num;

        public String getTname() {
            return tname;
        }

        public void setTname(String tname) {
            this.tname = tname;
        }

        public String getUsertask_id() {
            return usertask_id;
        }

        public void setUsertask_id(String usertask_id) {
            this.usertask_id = usertask_id;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
