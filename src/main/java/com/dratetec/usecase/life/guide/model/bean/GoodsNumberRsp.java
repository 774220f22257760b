/*
 * Holds one DataBean in data, not a list, carrying num and sum as Strings.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;

public class GoodsNumberRsp extends CommonBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both values stay text; no numeric check happens here, so a caller that parses them must
         * handle null and non-numeric input itself.
         */
        private String num;
        private String sum;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
