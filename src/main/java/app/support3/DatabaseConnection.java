package app.support3;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

import app.launchdata.AppLaunchDataRepository;
import app.launchmodel.AppLaunchData;
import app.timing.LaunchEvent;
import app.timing.LaunchTiming;

/**
 * A connection to the SDK's database, held until release().
 */
public final class DatabaseConnection {

    private final SQLiteDatabase database;

    public DatabaseConnection(SQLiteDatabase database) {
        this.database = database;
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return database.update(table, values, whereClause, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    /** The same, returning at most limit rows (null for all). */
    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy, String limit) {
        return database.query(table, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    /** Returns the new row's id, or -1 when the insert failed. */
    public long insert(String table, ContentValues values) {
        return database.insert(table, null, values);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return database.delete(table, whereClause, whereArgs);
    }

    /** The same delete with the arguments first, as the performance-monitoring stores call it. */
    public int delete(String[] whereArgs, String table, String whereClause) {
        return database.delete(table, whereClause, whereArgs);
    }

    public void execSQL(String sql) {
        database.execSQL(sql);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return database.rawQuery(sql, selectionArgs);
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    /**
     * The database stays open for the next connection; release only gives this one up.
     */
    public void release() {
    }

    /** An idle timer that ran out gives this connection up. */
    public void onTimerFinished() {
        release();
    }

    public void closeDatabase() {
        release();
    }

    public void close() {
        release();
    }

    // App launch records: a launch's start and duration from its first and last stage, and the
    // per-stage attributes (start in "<stage>_st", duration in "<stage>", both in microseconds).
    public static void applyStageTimes(AppLaunchData data, LaunchTiming first, LaunchTiming last) {
        if (first == null || last == null) {
            return;
        }
        data.startTime = first.timestamp;
        data.duration = last.endTime - first.startTime;
    }

    public static Map<String, String> buildAttributes(Map<Object, Object> stages, AppLaunchDataRepository repository) {
        Map<String, String> attributes = buildHotAttributes(stages, repository);
        putStage(attributes, "ac_on_c_mus", (LaunchTiming) stages.get(LaunchEvent.ACTIVITY_CREATION));
        return attributes;
    }

    public static Map<String, String> buildHotAttributes(Map<Object, Object> stages, AppLaunchDataRepository repository) {
        Map<String, String> attributes = new LinkedHashMap<>();
        putStage(attributes, "ac_on_st_mus", (LaunchTiming) stages.get(LaunchEvent.ACTIVITY_START));
        return attributes;
    }

    private static void putStage(Map<String, String> attributes, String key, LaunchTiming stage) {
        if (stage != null) {
            attributes.put(key + "_st", String.valueOf(stage.timestamp));
            attributes.put(key, String.valueOf(stage.endTime - stage.startTime));
        }
    }
}
