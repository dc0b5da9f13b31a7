/*
 * Concrete Room database for AstroProfileReviewDataBase. It builds the SQLite open helper around
 * ReviewDatabaseOpenHelperDelegate, sets up change tracking for the reviewReport table, and lazily
 * creates one AnalyticsTracker DAO bound to itself. The delegate, which lives in another package,
 * reaches the protected callback list and database field through the static accessors. No type
 * converters, auto-migrations or migration specs are declared, so those collections come back
 * empty.
 */
package com.telvavia.phone.advice.astroProfieDatabase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.review.db.AnalyticsTracker;
import app.review.db.ReviewDatabaseOpenHelperDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AstroProfileReviewDataBase_Impl extends AstroProfileReviewDataBase {
  // Volatile, so a DAO published inside the synchronized block is fully visible to threads that
  // read it on the unlocked fast path of getReviewReportDao.
  public volatile AnalyticsTracker _reviewReportDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema creation and validation on open go through the delegate; the configured factory then
    // builds the helper under the database name from the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new ReviewDatabaseOpenHelperDelegate(this), "1bf7fb7afc6d6c5882b7485e6935c392", "073d921da7e7d158cfd8eeb6496673ab");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only reviewReport is tracked, with no shadow tables or views, so invalidation observers see
    // changes to that one table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reviewReport");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The delete runs in a transaction, so it either commits fully or rolls back; the finally
    // block still ends the transaction on failure.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reviewReport`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages to the main file.
      // VACUUM runs only outside a transaction, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AnalyticsTracker.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public AnalyticsTracker getReviewReportDao() {
    // Double-checked locking: the unlocked read serves later calls, and the second null check
    // inside the lock stops two threads from each creating a DAO.
    if (_reviewReportDao != null) {
      return _reviewReportDao;
    } else {
      synchronized(this) {
        if(_reviewReportDao == null) {
          _reviewReportDao = new AnalyticsTracker(this);
        }
        return _reviewReportDao;
      }
    }
  }

  // The open-helper delegate lives outside this package, so it reaches the protected state of
  // RoomDatabase through these.
  public static List<? extends Callback> getCallbacks(AstroProfileReviewDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbackList(AstroProfileReviewDataBase_Impl db) {
    return db.mCallbacks;
  }

  public static List<? extends Callback> getCallbackItems(AstroProfileReviewDataBase_Impl db) {
    return db.mCallbacks;
  }

  // Lets the delegate store the opened database in RoomDatabase's protected mDatabase field.
  public static void setDatabase(AstroProfileReviewDataBase_Impl db, SupportSQLiteDatabase database) {
    db.mDatabase = database;
  }

  @Override
  public void internalInitInvalidationTracker(@NonNull SupportSQLiteDatabase db) {
    super.internalInitInvalidationTracker(db);
  }
}
