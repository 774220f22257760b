/*
 * Holds one reservation record as a single DataBean, not a list, beside whatever CommonBean holds.
 * The record groups a place's bname, icon, level, minimum price, address, tel and coordinates with
 * booking values (dateline, reachtime, type, size, numbers) and with name, customer, phone and
 * remark. Every value is a string that the setters store and the getters return unchanged, so all
 * parsing and null checks fall to the caller.
 */
package com.dratetec.usecase.life.my.model;

import com.dratetec.utils.CommonBean;

/**
 * One table reservation.
 */
public class MyReserveDetailResponse extends CommonBean {
    /**
     * A single object, so a missing record shows up as null here rather than as an empty list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String reserveid;
        private String bname;
        private String iconurl;
        private String level;
        /**
         * Kept as a string, so comparing it with another price needs both parsed; as text, "9"
         * sorts after "10".
         */
        private String minPrice;
        private String address;
        /**
         * tel and phone are separate fields, and reading one does not give the other.
         */
        private String tel;
        /**
         * Longitude and latitude arrive as strings, so any map or distance code must convert them,
         * and a null or non-numeric value will fail that conversion.
         */
        private String longitude;
        private String latitude;
        private String dateline;
        /**
         * Text alongside dateline; which of the two to show or compare is decided by the caller,
         * not here.
         */
        private String reachtime;
        private String type;
        private String size;
        private String numbers;
        private String name;
        private String customer;
        private String phone;
        /**
         * May be null like every other field here, so display code should allow for a missing
         * remark.
         */
        private String remark;

        public String getReserveid() {
            return reserveid;
        }

        public void setReserveid(String reserveid) {
            this.reserveid = reserveid;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getIconurl() {
            return iconurl;
        }

        public void setIconurl(String iconurl) {
            this.iconurl = iconurl;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public void setMinPrice(String minPrice) {
            this.minPrice = minPrice;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getReachtime() {
            return reachtime;
        }

        public void setReachtime(String reachtime) {
            this.reachtime = reachtime;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getNumbers() {
            return numbers;
        }

        public void setNumbers(String numbers) {
            this.numbers = numbers;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
