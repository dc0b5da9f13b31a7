/*
 * Concrete YogiLiveDataBase that passes schema creation, validation and open callbacks to a SQLite
 * open helper, tracks changes to liveViewerCount and lazily creates one YogiLiveDao_Impl.
 * createAllTables builds the table and records the schema hash. onValidateSchema compares the
 * expected table shape with the one on disk. onOpen stores the database handle and starts
 * invalidation tracking before any registered callback runs.
 */
package com.telvavia.phone.advice.liveShow.roomDataBase;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class YogiLiveDataBase_Impl extends YogiLiveDataBase {
  /**
   * The field is volatile so that the double-checked lock in yogiLiveDao() shows other threads a
   * fully built DAO.
   */
  private volatile YogiLiveDao _yogiLiveDao;

  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration configuration) {
    // The delegate carries schema version 1. The first of the two hash strings passed after it is
    // the same value createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // liveShowId is NOT NULL and the primary key, and date is the only nullable column. IF NOT
        // EXISTS makes a second run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `liveViewerCount` (`liveShowId` INTEGER NOT NULL, `viewerCount` INTEGER NOT NULL, `date` TEXT, PRIMARY KEY(`liveShowId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash goes into one fixed row, and INSERT OR REPLACE overwrites any hash already
        // stored there.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '49b5f2aa3dfc82b1959461e22e7bcb04')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `liveViewerCount`");
        // After the table is dropped, any registered callbacks are told about the destructive
        // migration. A null callback list skips this step.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // The handle and the invalidation tracker are set before the callbacks run, so a callback
        // that queries through this database already has an open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        // Full-text-search sync triggers are cleared before a migration. This schema has no FTS
        // table, so none of its own are affected.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase _db) {
        // Expected columns: liveShowId is INTEGER, not null, at primary-key position 1;
        // viewerCount is INTEGER, not null, outside the key (0); date is TEXT and nullable. No
        // column has a default, and the table has no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsliveViewerCount = new HashMap<String, TableInfo.Column>(3);
        _columnsliveViewerCount.put("liveShowId", new TableInfo.Column("liveShowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsliveViewerCount.put("viewerCount", new TableInfo.Column("viewerCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsliveViewerCount.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysliveViewerCount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesliveViewerCount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoliveViewerCount = new TableInfo("liveViewerCount", _columnsliveViewerCount, _foreignKeysliveViewerCount, _indicesliveViewerCount);
        // The table shape is read from disk. Any difference, such as a nullable viewerCount or an
        // extra index, fails validation with a message that lists the expected and the found
        // shape.
        final TableInfo _existingliveViewerCount = TableInfo.read(_db, "liveViewerCount");
        if (! _infoliveViewerCount.equals(_existingliveViewerCount)) {
          return new RoomOpenHelper.ValidationResult(false, "liveViewerCount(com.telvavia.phone.advice.liveShow.roomDataBase.YogiLiveViewerCountModel).\n"
                  + " Expected:\n" + _infoliveViewerCount + "\n"
                  + " Found:\n" + _existingliveViewerCount);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "49b5f2aa3dfc82b1959461e22e7bcb04", "320cbb4392d8b131b99fe456c9e4995a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the builder's configuration and gets the database name
    // and open callback set above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only changes to liveViewerCount are tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "liveViewerCount");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Rows are deleted inside a transaction. The WAL checkpoint and VACUUM run in finally after
      // endTransaction, because VACUUM cannot run inside a transaction; that is also why it is
      // skipped while an outer transaction is still open.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `liveViewerCount`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no converters, so its entry maps to an empty list.
    _typeConvertersMap.put(YogiLiveDao.class, YogiLiveDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Version 1 has no auto-migrations, so this method and the next return empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public YogiLiveDao yogiLiveDao() {
    // Once the DAO exists it is returned without locking. The second null check inside
    // synchronized stops two racing threads from each building one.
    if (_yogiLiveDao != null) {
      return _yogiLiveDao;
    } else {
      synchronized(this) {
        if(_yogiLiveDao == null) {
          _yogiLiveDao = new YogiLiveDao_Impl(this);
        }
        return _yogiLiveDao;
      }
    }
  }
}
