/*
 * Holds one set of stream statistics (user id, video width, height and frame rate, and send and
 * receive quality as strings) through plain getters and setters.
 */
package com.telvavia.phone.advice.liveShow.stats;

public class StatsData {
    /**
     * A long, while RtcEngineEventCallback reports uids as int, so those values widen into it
     * without loss.
     */
    private long uid;
    private int width;
    private int height;
    private int framerate;
    private String sendQuality;
    private String recvQuality;

    /**
     * Numbers start at zero and the quality strings at null until a setter runs, so readers must
     * allow for null quality.
     */
    public StatsData() {
    }

    public long getUid() {
        return uid;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFramerate() {
        return framerate;
    }

    public String getSendQuality() {
        return sendQuality;
    }

    public String getRecvQuality() {
        return recvQuality;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFramerate(int framerate) {
        this.framerate = framerate;
    }

    public void setSendQuality(String sendQuality) {
        this.sendQuality = sendQuality;
    }

    public void setRecvQuality(String recvQuality) {
        this.recvQuality = recvQuality;
    }
}
