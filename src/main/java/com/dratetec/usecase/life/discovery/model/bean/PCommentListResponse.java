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

    public static class DataBean {
        private ActivityModelBean activityModel;
        private List<CommentListBean> commentList;

        public ActivityModelBean getActivityModel() {
            return activityModel;
        }

        public void setActivityModel(ActivityModelBean activityModel) {
            this.activityModel = activityModel;
        }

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
        public static class CommentListBean {
            private List<ChildrenBean> children;
            private String likecount;
            private String username;
            private String liked;
            private String uid;
            private String nick;
            private String comment;
            private String dateline;
            private String iconurl;
            private String imageurl;
            private String pid;
            private String threadcommentwithchildrsp_id;
            private String tid;
            private String top;
            private String type;

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            public String getLikecount() {
                return likecount;
            }

            public void setLikecount(String likecount) {
                this.likecount = likecount;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getLiked() {
                return liked;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getNick() {
                return nick;
            }

            public void setNick(String nick) {
                this.nick = nick;
            }

            public String getComment() {
                return comment;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public String getDateline() {
                return dateline;
            }

            public void setDateline(String dateline) {
                this.dateline = dateline;
            }

            public String getIconurl() {
                return iconurl;
            }

            public void setIconurl(String iconurl) {
                this.iconurl = iconurl;
            }

            public String getImageurl() {
                return imageurl;
            }

            public void setImageurl(String imageurl) {
                this.imageurl = imageurl;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getThreadcommentwithchildrsp_id() {
                return threadcommentwithchildrsp_id;
            }

            public void setThreadcommentwithchildrsp_id(String threadcommentwithchildrsp_id) {
                this.threadcommentwithchildrsp_id = threadcommentwithchildrsp_id;
            }

            public String getTid() {
                return tid;
            }

            public void setTid(String tid) {
                this.tid = tid;
            }

            public String getTop() {
                return top;
            }

            public void setTop(String top) {
                this.top = top;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public static class ChildrenBean {
                private String comment;
                private String dateline;
                private String likecount;
                private String liked;
                private String nick;
                private String pid;
                private String threadcommentrsp_id;
                private String tid;
                private String top;
                private String type;
                private String uid;
                private String username;

                public String getComment() {
                    return comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public String getDateline() {
                    return dateline;
                }

                public void setDateline(String dateline) {
                    this.dateline = dateline;
                }

                public String getLikecount() {
                    return likecount;
                }

                public void setLikecount(String likecount) {
                    this.likecount = likecount;
                }

                public String getLiked() {
                    return liked;
                }

                public void setLiked(String liked) {
                    this.liked = liked;
                }

                public String getNick() {
                    return nick;
                }

                public void setNick(String nick) {
                    this.nick = nick;
                }

                public String getPid() {
                    return pid;
                }

                public void setPid(String pid) {
                    this.pid = pid;
                }

                public String getThreadcommentrsp_id() {
                    return threadcommentrsp_id;
                }

                public void setThreadcommentrsp_id(String threadcommentrsp_id) {
                    this.threadcommentrsp_id = threadcommentrsp_id;
                }

                public String getTid() {
                    return tid;
                }

                public void setTid(String tid) {
                    this.tid = tid;
                }

                public String getTop() {
                    return top;
                }

                public void setTop(String top) {
                    this.top = top;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getUid() {
                    return uid;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }

                public String getUsername() {
                    return username;
                }

                public void setUsername(String username) {
                    this.username = username;
                }
            }
        }
    }
}
