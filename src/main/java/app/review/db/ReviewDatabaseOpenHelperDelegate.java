/*
 * Room open-helper delegate for a database at schema version 1 that holds a single table,
 * reviewReport. Room calls createAllTables on first creation and onValidateSchema to check an
 * existing file. It calls dropAllTables on a destructive migration and onOpen once the database is
 * open. Each lifecycle step also relays the event to the callbacks registered on the owning
 * database.
 */
package app.review.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telvavia.phone.advice.astroProfieDatabase.AstroProfileReviewDataBase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ReviewDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
    public final AstroProfileReviewDataBase_Impl database;

    public ReviewDatabaseOpenHelperDelegate(AstroProfileReviewDataBase_Impl astroProfileReviewDataBase_Impl) {
        // 1 is the schema version handed to Room for migration decisions.
        super(1);
        this.database = astroProfileReviewDataBase_Impl;
    }

    @Override
    public final void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `reviewReport` (`reviewId` INTEGER NOT NULL, `astrologerId` INTEGER NOT NULL, PRIMARY KEY(`reviewId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The master row stores the identity hash that Room compares on later opens to detect a
        // changed schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bf7fb7afc6d6c5882b7485e6935c392')");
    }

    @Override
    public final void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `reviewReport`");
        // Registered callbacks hear onDestructiveMigration only after the table is gone; a null
        // list skips them.
        List callbacks = AstroProfileReviewDataBase_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public final void onCreate(SupportSQLiteDatabase db) {
        List callbacks = AstroProfileReviewDataBase_Impl.getCallbackList(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onCreate(db);
            }
        }
    }

    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        // The owning database gets its connection before the invalidation tracker starts and
        // before callbacks run, so both can use it.
        AstroProfileReviewDataBase_Impl.setDatabase(this.database, db);
        this.database.internalInitInvalidationTracker(db);
        List callbacks = AstroProfileReviewDataBase_Impl.getCallbackItems(this.database);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(db);
            }
        }
    }

    @Override
    public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
    }

    @Override
    public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Full-text-search sync triggers are dropped before any migration step runs.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        HashMap hashMap = new HashMap(2);
        // Expected columns are both non-null INTEGER. reviewId is at primary-key position 1, and
        // astrologerId has position 0, which means it is not part of the key.
        hashMap.put("reviewId", new TableInfo.Column("reviewId", "INTEGER", true, 1, null, 1));
        hashMap.put("astrologerId", new TableInfo.Column("astrologerId", "INTEGER", true, 0, null, 1));
        // The two empty sets mean no foreign keys or indices are expected. The expected table is
        // compared with what the file actually contains.
        TableInfo tableInfo = new TableInfo("reviewReport", hashMap, new HashSet(0), new HashSet(0));
        TableInfo read = TableInfo.read(db, "reviewReport");
        if (tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        // On a mismatch the message lists the expected and then the found table info, and the
        // false result is reported by Room as an error when opening.
        StringBuilder sb = new StringBuilder("reviewReport(com.telvavia.phone.advice.astroProfieDatabase.AstroProfileReviewModel).\n Expected:\n");
        sb.append(tableInfo);
        sb.append("\n Found:\n");
        sb.append(read);
        return new RoomOpenHelper.ValidationResult(false, sb.toString());
    }
}
