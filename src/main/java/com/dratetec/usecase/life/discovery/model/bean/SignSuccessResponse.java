/*
 * Carries one detail record, not a list, on top of CommonBean: a name, address, title and place, a
 * from and to time, a charge, a phone number and map coordinates, each as String.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

public class SignSuccessResponse extends CommonBean {
    /**
     * A single object, so getData returns null rather than an empty list when nothing was set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String bname;
        private String address;
        private String title;
        private String place;
        /**
         * fromtime and totime are raw text with no parsing, so no format or ordering between them
         * is checked here.
         */
        private String fromtime;
        private String totime;
        /**
         * charge stays text; converting it to a number is up to the caller, and a non-numeric
         * value fails there, not here.
         */
        private String charge;
        private String tel;
        /**
         * longitude and latitude must be parsed before any map maths, e.g.
         * Double.parseDouble("120.5") gives 120.5; a null or blank value makes that parse throw.
         */
        private String longitude;
        private String latitude;

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getFromtime() {
            return fromtime;
        }

        public void setFromtime(String fromtime) {
            this.fromtime = fromtime;
        }

        public String getTotime() {
            return totime;
        }

        public void setTotime(String totime) {
            this.totime = totime;
        }

        public String getCharge() {
            return charge;
        }

        public void setCharge(String charge) {
            this.charge = charge;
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
    }
}
