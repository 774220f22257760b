/*
 * Holds a response that extends CommonBean with a results list of AddToCart rows, each a set of
 * six String fields with plain getters and setters.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class AddToCartResponse extends CommonBean {

    /**
     * Null until setResults runs; getResults returns this same list reference, so changes made
     * through it are seen by any code holding this response.
     */
    private List<AddToCart> results;

    public List<AddToCart> getResults() {
        return results;
    }

    public void setResults(List<AddToCart> results) {
        this.results = results;
    }

    /**
     * Declared as an inner, non-static class, so each AddToCart keeps a reference to an enclosing
     * AddToCartResponse, and code outside must create one as response.new AddToCart().
     */
    public class AddToCart {
        private String orderid;
        private String title;
        private String cid;
        private String gid;
        private String minprice;
        private String type;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getMinprice() {
            return minprice;
        }

        public void setMinprice(String minprice) {
            this.minprice = minprice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
