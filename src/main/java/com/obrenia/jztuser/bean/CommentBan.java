package com.obrenia.jztuser.bean;

import java.io.Serializable;

/**
 * The rating of an order: the two scores, the comment and when it was given.
 */
public class CommentBan implements Serializable {
    private String comment;
    private String commentTime;
    private String score;
    private String score1;

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getScore() {
        return score;
    }

    public String getScore1() {
        return score1;
    }
}
