/*
 * Two-level holder on top of CommonBean: data is a list of DataBean groups, and each group owns a
 * goodList of GoodListBean rows next to its own tag fields. A group's tagid and a row's tagId are
 * separate fields that nothing here links or checks, so keeping a row's tag fields in step with
 * its group is up to whoever fills the objects. Both levels also carry their own int seleteId.
 */
package com.dratetec.usecase.life.guide.model.bean;

import com.dratetec.utils.CommonBean;
import java.util.List;

public class MenuListRsp extends CommonBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private List<GoodListBean> goodList;
        private String tagname;
        /**
         * tagnum is text, and nothing compares it with goodList's size, so a group may hold "3"
         * beside a list of any length.
         */
        private String tagnum;
        private String tagid;
        /**
         * This is an int rather than a String, so it is 0 before setSeleteId runs and can never be
         * null. The group's value and each row's own seleteId are stored apart, and setting one
         * never changes the other.
         */
        private int seleteId;

        /**
         * Returns the nested list itself, null if unset; a caller walking every row must check
         * both data and each goodList for null.
         */
        public List<GoodListBean> getGoodList() {
            return goodList;
        }

        public void setGoodList(List<GoodListBean> goodList) {
            this.goodList = goodList;
        }

        public String getTagname() {
            return tagname;
        }

        public void setTagname(String tagname) {
            this.tagname = tagname;
        }

        public String getTagnum() {
            return tagnum;
        }

        public void setTagnum(String tagnum) {
            this.tagnum = tagnum;
        }

        public String getTagid() {
            return tagid;
        }

        public void setTagid(String tagid) {
            this.tagid = tagid;
        }

        public int getSeleteId() {
            return seleteId;
        }

        public void setSeleteId(int seleteId) {
            this.seleteId = seleteId;
        }

        public static class GoodListBean {
            /**
             * The field name has an underscore, so its accessors are getGoodslistrspmodel_id and
             * setGoodslistrspmodel_id; renaming the field means renaming both.
             */
            private String goodslistrspmodel_id;
            /**
             * minprice and price are independent Strings with no numeric check or ordering between
             * them.
             */
            private String minprice;
            private String name;
            /**
             * num is a String here while Num.num is an int, so code that moves counts between the
             * two must convert and handle null or non-numeric text.
             */
            private String num;
            private String price;
            private int seleteId;
            private String smallpic;
            private String tagId;
            private String tagName;
            private String cateid;

            public String getGoodslistrspmodel_id() {
                return goodslistrspmodel_id;
            }

            public void setGoodslistrspmodel_id(String goodslistrspmodel_id) {
                this.goodslistrspmodel_id = goodslistrspmodel_id;
            }

            public String getMinprice() {
                return minprice;
            }

            public void setMinprice(String minprice) {
                this.minprice = minprice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getSeleteId() {
                return seleteId;
            }

            public void setSeleteId(int seleteId) {
                this.seleteId = seleteId;
            }

            public String getSmallpic() {
                return smallpic;
            }

            public void setSmallpic(String smallpic) {
                this.smallpic = smallpic;
            }

            public String getTagId() {
                return tagId;
            }

            public void setTagId(String tagId) {
                this.tagId = tagId;
            }

            public String getTagName() {
                return tagName;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public String getCateid() {
                return cateid;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }
        }
    }
}
