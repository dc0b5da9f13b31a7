/*
 * Room database for the single liveViewerCount table at version 1. getInstance builds one
 * process-wide instance on first use, and yogiLiveDao() hands out its DAO.
 */
package com.telvavia.phone.advice.liveShow.roomDataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = YogiLiveViewerCountModel.class, version = 1, exportSchema = false)
public abstract class YogiLiveDataBase extends RoomDatabase {

    /*singleton YogiLiveDataBase*/
    private static YogiLiveDataBase dbInstance;

    private static final String DB_NAME = "liveShowViewCount";

    //Use getInstance to access database every time
    public static synchronized YogiLiveDataBase getInstance(Context context) {
        // Because the method is synchronized, only the first call builds the instance; later calls
        // return it and ignore their context. The application context stops the instance from
        // holding on to a shorter-lived one, and allowMainThreadQueries lets DAO calls run on the
        // UI thread without throwing.
        if (dbInstance == null) {
            dbInstance = Room
                    .databaseBuilder(
                            context.getApplicationContext(), YogiLiveDataBase.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build(
                    );
        }
        return dbInstance;
    }


    public abstract YogiLiveDao yogiLiveDao();
}
