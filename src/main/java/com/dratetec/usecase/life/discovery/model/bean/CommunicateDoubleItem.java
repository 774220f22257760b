/*
 * Plain mutable holder that pairs two entries in one object. Each unsuffixed field has a twin
 * ending in 1, such as title/title1, id/id1, imageUrl/imageUrl1 and fupCover/fupCover1, so one
 * instance carries data for two items side by side. Every field is a String, including counts, and
 * the accessors do no validation or conversion, so unset fields stay null.
 */
package com.dratetec.usecase.life.discovery.model.bean;

public class CommunicateDoubleItem {
    /**
     * The only field without a 1-suffixed twin, so one value serves both halves of the pair.
     */
    private String subTitle;
    private String fup;
    private String iconUrl;
    private String iconUrl1;
    /**
     * Kept as text like every other field; any flag meaning has to be parsed by the caller.
     */
    private  String has_category;
    private String has_category1;
    private String fupName;
    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIconUrl1() {
        return iconUrl1;
    }

    public void setIconUrl1(String iconUrl1) {
        this.iconUrl1 = iconUrl1;
    }

    /**
     * Declared among the accessors, but field placement has no effect in Java; it is the twin of
     * fupCover further down.
     */
    private String fupCover1;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getHas_category1() {
        return has_category1;
    }

    public void setHas_category1(String has_category1) {
        this.has_category1 = has_category1;
    }

    public String getHas_category() {
        return has_category;
    }

    public void setHas_category(String has_category) {
        this.has_category = has_category;
    }

    public String getFup() {
        return fup;
    }

    public void setFup(String fup) {
        this.fup = fup;
    }
    public String getFupName() {
        return fupName;
    }

    public void setFupName(String fupName) {
        this.fupName = fupName;
    }
    /**
     * Reads a field declared below it, which Java allows because fields are in scope across the
     * whole class.
     */
    public String getCateid() {
        return cateid;
    }

    public void setCateid(String cateid) {
        this.cateid = cateid;
    }

    /**
     * The fields from here down are declared after several accessors that use them; the order
     * changes nothing at runtime.
     */
    private String cateid;
    private String type;
    private String id;
    private String title;
    private String imageUrl;
    private String insider;
    /**
     * Counts such as fanCount and itemCount are stored as strings, so callers must parse them
     * before doing arithmetic and handle null or non-numeric text.
     */
    private  String fanCount;
    private String itemCount;
    private String fupCover;
    /**
     * From here on are the second-slot twins, mirroring the unsuffixed fields above one for one.
     */
    private String fup1;
    private String fupName1;
    private String cateid1;
    private String type1;
    private String id1;
    private String title1;
    private String imageUrl1;
    private String insider1;
    private String fanCount1;
    private String itemCount1;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getInsider() {
        return insider;
    }

    public void setInsider(String insider) {
        this.insider = insider;
    }

    public String getFanCount() {
        return fanCount;
    }

    public void setFanCount(String fanCount) {
        this.fanCount = fanCount;
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public String getFupCover() {
        return fupCover;
    }

    public void setFupCover(String fupCover) {
        this.fupCover = fupCover;
    }

    public String getFup1() {
        return fup1;
    }

    public void setFup1(String fup1) {
        this.fup1 = fup1;
    }

    public String getFupName1() {
        return fupName1;
    }

    public void setFupName1(String fupName1) {
        this.fupName1 = fupName1;
    }

    public String getCateid1() {
        return cateid1;
    }

    public void setCateid1(String cateid1) {
        this.cateid1 = cateid1;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getId1() {
        return id1;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public void setImageUrl1(String imageUrl1) {
        this.imageUrl1 = imageUrl1;
    }

    public String getInsider1() {
        return insider1;
    }

    public void setInsider1(String insider1) {
        this.insider1 = insider1;
    }

    public String getFanCount1() {
        return fanCount1;
    }

    public void setFanCount1(String fanCount1) {
        this.fanCount1 = fanCount1;
    }

    public String getItemCount1() {
        return itemCount1;
    }

    public void setItemCount1(String itemCount1) {
        this.itemCount1 = itemCount1;
    }

    public String getFupCover1() {
        return fupCover1;
    }

    public void setFupCover1(String fupCover1) {
        this.fupCover1 = fupCover1;
    }
}
