/*
 * Room database over the ReviewReport entity at schema version 1. It is shared as one lazily built
 * instance returned by getInstance and queried through the AnalyticsTracker DAO.
 */
package com.telvavia.phone.advice.astroProfieDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.review.db.AnalyticsTracker;
import app.review.db.ReviewReport;

@Database(entities = {ReviewReport.class}, version = 1, exportSchema = false)
public abstract class AstroProfileReviewDataBase extends RoomDatabase {
    public static AstroProfileReviewDataBase instance;
    public abstract AnalyticsTracker getReviewReportDao();

    // Synchronized, so concurrent first calls build only one instance. The application context
    // keeps the database from holding an Activity, and allowMainThreadQueries lets DAO calls run
    // on the UI thread.
    public static synchronized AstroProfileReviewDataBase getInstance(Context context)
    {
        if(instance==null){
            instance= Room.databaseBuilder(context.getApplicationContext(),
                            AstroProfileReviewDataBase.class,"astroReviewReport")
                    .allowMainThreadQueries()
                    .build();

        }
        return instance;
    }
}
