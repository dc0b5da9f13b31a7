/*
 * Room entity for one row of liveViewerCount: a live show id as primary key, an int viewer count
 * and a nullable date string. The DAO builds it with the no-argument constructor and fills it
 * through the setters.
 */
package com.telvavia.phone.advice.liveShow.roomDataBase;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "liveViewerCount")
public class YogiLiveViewerCountModel {

    @PrimaryKey
    private int liveShowId;

    private int viewerCount;
    private String date;


    public String getDate() {
        return date;
    }

    public int getLiveShowId() {
        return liveShowId;
    }

    public int getViewerCount() {
        return viewerCount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLiveShowId(int liveShowId) {
        this.liveShowId = liveShowId;
    }

    public void setViewerCount(int viewerCount) {
        this.viewerCount = viewerCount;
    }
}
