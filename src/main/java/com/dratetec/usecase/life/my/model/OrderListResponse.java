/*
 * Wraps a list of order rows under results, beside whatever CommonBean holds. Each row holds an
 * orderid, a title, an image URL, a price, a number, a dateline and a status, all as strings that
 * are stored and returned without checks.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;
import java.util.List;

/**
 * One page of orders (old order screens).
 */
public class OrderListResponse extends CommonBean {
    /**
     * Named results, not data, so code reading or filling it by name must use that name. It stays
     * null until setResults runs.
     */
    private List<OrderList> results;

    public List<OrderList> getResults() {
        return results;
    }

    public void setResults(List<OrderList> results) {
        this.results = results;
    }

    public static class OrderList {
        private String orderid;
        private String title;
        private String imageUrl;
        /**
         * Price and number are separate strings that nothing here multiplies or checks. If a
         * caller needs, say, "2.50" times "4", it must parse both first to get 10.00.
         */
        private String price;
        private String number;
        private String dateline;
        private String status;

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

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
