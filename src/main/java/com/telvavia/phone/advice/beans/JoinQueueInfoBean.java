/*
 * Holds the figures for joining a queue: wait time, position in the queue, wallet balance, talk
 * time and astrologer id, all kept as strings. The constructor takes them in that order. Every
 * parameter is a String, so swapped arguments still compile and only show up as wrong values. Each
 * field also has a setter, so values can be updated after construction without building a new
 * object.
 */
package com.telvavia.phone.advice.beans;

public class JoinQueueInfoBean {
    private String mWaitTime;
    private String mNumberInQueue;
    private String mWalletBalance;
    private String mTalkTime;

    private String mAstrologerId;

    public JoinQueueInfoBean(String mWaitTime, String mNumberInQueue, String mWalletBalance, String mTalkTime, String mAstrologerId) {
        this.mWaitTime = mWaitTime;
        this.mNumberInQueue = mNumberInQueue;
        this.mWalletBalance = mWalletBalance;
        this.mTalkTime = mTalkTime;
        this.mAstrologerId = mAstrologerId;
    }

    public String getmAstrologerId() {
        return mAstrologerId;
    }

    public void setmAstrologerId(String mAstrologerId) {
        this.mAstrologerId = mAstrologerId;
    }

    public String getmWaitTime() {
        return mWaitTime;
    }

    public void setmWaitTime(String mWaitTime) {
        this.mWaitTime = mWaitTime;
    }

    public String getmNumberInQueue() {
        return mNumberInQueue;
    }

    public void setmNumberInQueue(String mNumberInQueue) {
        this.mNumberInQueue = mNumberInQueue;
    }

    public String getmWalletBalance() {
        return mWalletBalance;
    }

    public void setmWalletBalance(String mWalletBalance) {
        this.mWalletBalance = mWalletBalance;
    }

    public String getmTalkTime() {
        return mTalkTime;
    }

    public void setmTalkTime(String mTalkTime) {
        this.mTalkTime = mTalkTime;
    }
}
