/*
 * Mutable holder for one timeline comment: the author's id and nickname, the id and nickname of
 * the user being replied to, and the text.
 */
package net.belratec.android.timeline.item;

/**
 * 时间轴共用 评论类
 */
public class LineCommentItem {

    public long commentId ;     //评论id
    public int userId;          //评论发布者id
    public String userNick ;    //评论发布者昵称
    public int replyUserId ;    //回复给谁的id
    public String replyUserNick ; // 回复的昵称
    public String text ;        //评论内容


    @Override
    public String toString() {
        // Nicknames and text are wrapped in single quotes, and string concatenation prints a null
        // value as 'null' rather than throwing.
        return "LineCommentItem{" +
                "commentId=" + commentId +
                ", userId=" + userId +
                ", userNick='" + userNick + '\'' +
                ", replyUserId=" + replyUserId +
                ", replyUserNick='" + replyUserNick + '\'' +
                ", text='" + text + '\'' +
                '}';
    }
}
