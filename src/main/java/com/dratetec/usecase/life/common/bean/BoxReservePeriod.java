/*
 * Holds the box, day and period the user is choosing, shared across screens. Each screen of the
 * reservation fills its part through the setters, and later screens read those values back from
 * the same instance. Every field is text and stays null until it is set. Nothing here clears the
 * fields, so values from an earlier reservation stay until they are overwritten.
 */
package com.dratetec.usecase.life.common.bean;

/** The box reservation being chosen: the box, then its day and time period. One for the app. */
public class BoxReservePeriod {
    /**
     * Created on the first getInstance call and then kept for the life of the process.
     */
    private static BoxReservePeriod instance;
    private String boxName;
    private String imageUrl;
    private String timeFrom;
    private String timeTo;
    private String boxId;
    private String periodId;
    private String reservePeriod;
    private String gold;
    private String gid;
    private String minPrice;

    /**
     * It is synchronized so that two threads calling it for the first time at once still get one
     * shared instance.
     */
    public static synchronized BoxReservePeriod getInstance() {
        if (instance == null) {
            instance = new BoxReservePeriod();
        }
        return instance;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public void setTimeFrom(String timeFrom) {
        this.timeFrom = timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public void setTimeTo(String timeTo) {
        this.timeTo = timeTo;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public String getReservePeriod() {
        return reservePeriod;
    }

    public void setReservePeriod(String reservePeriod) {
        this.reservePeriod = reservePeriod;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }
}
