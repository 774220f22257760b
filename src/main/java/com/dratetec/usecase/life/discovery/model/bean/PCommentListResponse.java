/*
 * Carries a reply whose data is one DataBean, not a list, on top of whatever CommonBean holds.
 * That DataBean pairs an ActivityModelBean of four strings with a list of CommentListBean rows,
 * which take all their fields from TCommentListResponse.DataBean. Nothing has a default, so data,
 * activityModel, commentList and each string stay null until set.
 */
package com.dratetec.usecase.life.discovery.model.bean;

import com.dratetec.utils.CommonBean;

import java.util.List;

public class PCommentListResponse extends CommonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Single object under data; callers reach the comments through getData().getCommentList(), so
     * a null data or commentList must be checked at each step.
     */
    public static class DataBean {
        private ActivityModelBean activityModel;
        private List<CommentListBean> commentList;

        public ActivityModelBean getActivityModel() {
            return activityModel;
        }

        public void setActivityModel(ActivityModelBean activityModel) {
            this.activityModel = activityModel;
        }

        /**
         * Hands out the stored list itself, so edits by a caller change this object's list too.
         */
        public List<CommentListBean> getCommentList() {
            return commentList;
        }

        public void setCommentList(List<CommentListBean> commentList) {
            this.commentList = commentList;
        }

        public static class ActivityModelBean {
            private String iconurl;
            private String coverurl;
            private String nick;
            private String title;

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /** One comment with its replies (ChildrenBean): the same row as TCommentListResponse's. */
        public static class CommentListBean extends com.dratetec.usecase.life.guide.model.bean.TCommentListResponse.DataBean {
        }
    }
}
