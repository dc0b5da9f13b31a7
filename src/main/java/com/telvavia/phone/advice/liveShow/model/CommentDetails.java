/*
 * Holds one chat-feed entry: sender name, comment text, message type, whether it belongs to the
 * local user, and a join flag. The three comment constructors stamp commentTime with the
 * wall-clock time at construction. The join constructor sets only the name and the flag, leaving
 * comment, type and time as empty strings.
 */
package com.telvavia.phone.advice.liveShow.model;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CommentDetails {

    private String userName;
    private String userComment = "";

    private boolean isJoined;

    private String commentTime = "";
    private String msgType = "";

    /**
     * Boxed and false by default, but it is null if null is passed to the four-argument
     * constructor or to setMine, and unboxing a null throws.
     */
    private Boolean isMine = false;

    public CommentDetails(String userName, String userComment,String msgType,Boolean mine) {
        this.userName = userName;
        this.userComment = userComment;
        this.commentTime = getCurrentTime();
        this.msgType = msgType;
        this.isMine = mine;
    }

    public CommentDetails(String userName, String userComment,String msgType) {
        this.userName = userName;
        this.userComment = userComment;
        this.commentTime = getCurrentTime();
        this.msgType = msgType;
    }

    public CommentDetails(String userName, String userComment) {
        this.userName = userName;
        this.userComment = userComment;
        this.commentTime = getCurrentTime();

    }

    /**
     * No time stamp here; commentTime stays empty unless setCommentTime is called.
     */
    public CommentDetails(String userName, boolean isJoined) {
        this.userName = userName;
        this.isJoined = isJoined;
    }

    public String getCommentTime() {
        return commentTime;
    }

    /**
     * Formats the current moment as 24-hour HH:mm in the device's default time zone; for example,
     * 9:05 pm gives 21:05. Locale.ENGLISH keeps the digits Latin whatever the device language. A
     * new formatter is built on every call, so no SimpleDateFormat instance is shared, since that
     * class is not thread-safe.
     */
    public String getCurrentTime() {
        String simpleTime = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        simpleTime = dateFormat.format(date);
        return simpleTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getUserComment() {
        return userComment;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isJoined() {
        return isJoined;
    }

    public Boolean isMine() {
        return isMine;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public void setMine(Boolean mine) {
        isMine = mine;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setUserComment(String userComment) {
        this.userComment = userComment;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
