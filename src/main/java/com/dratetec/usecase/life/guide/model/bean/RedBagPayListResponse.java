/*
 * Holds a list of rows on top of the inherited CommonBean part; each row has a price, a redbagid
 * and a checked flag, and the accessors only store and return values.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class RedBagPayListResponse extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String price;
        /**
         * Starts false and changes only through setChecked. Nothing here keeps at most one row
         * checked, so a single choice across the list must be enforced by the caller.
         */
        private boolean checked;
        private String redbagid;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getRedbagid() {
            return redbagid;
        }

        public void setRedbagid(String redbagid) {
            this.redbagid = redbagid;
        }
    }
}
