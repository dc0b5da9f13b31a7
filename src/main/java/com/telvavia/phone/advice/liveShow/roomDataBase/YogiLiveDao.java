/*
 * Room DAO for the liveViewerCount table, which is keyed by live show id; it can insert, delete or
 * update one row, fetch every row, or fetch one row by id.
 */
package com.telvavia.phone.advice.liveShow.roomDataBase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface YogiLiveDao {

    /**
     * Conflict value 5 produces INSERT OR IGNORE in the implementation, so adding an id that is
     * already stored keeps the old row and returns -1.
     */
    @Insert(onConflict = 5)
    long addViewerCount(YogiLiveViewerCountModel model);

    @Delete
    void deleteViewerCount(YogiLiveViewerCountModel model);

    @Query("select * from liveViewerCount")
    List<YogiLiveViewerCountModel> getAllLiveShowCounts();

    @Query("select * from liveViewerCount WHERE liveShowId=:liveShowId")
    YogiLiveViewerCountModel getSingleItem(int liveShowId);


    @Update
    void updateViewerCount(YogiLiveViewerCountModel model);
}
