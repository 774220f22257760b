/*
 * Holds a list of MenuList rows, on top of CommonBean, each row six String fields with plain
 * accessors. The list sits under results rather than under data as in most sibling responses, so
 * readers must call getResults.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.io.Serializable;
import java.util.List;

public class MenuListResponse extends CommonBean {

    /**
     * The list is null until setResults runs; getResults returns the list object itself, so edits
     * by one caller reach every holder.
     */
    private List<MenuList> results;

    public List<MenuList> getResults() {
        return results;
    }

    public void setResults(List<MenuList> results) {
        this.results = results;
    }

    /**
     * Rows can go through Java serialization: all six fields are Strings, which are serializable,
     * and the class needs no custom handling.
     */
    public static class MenuList implements Serializable {
        private String gid;
        private String iconUrl;
        private String minPrice;
        private String price;
        private String title;
        private String bid;

        public String getGid() {
            return gid;
        }

        public void setGid(String gid) {
            this.gid = gid;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }
    }
}
