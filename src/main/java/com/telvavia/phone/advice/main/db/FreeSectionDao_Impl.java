/*
 * Stores and reads one FreeSectionEntity per languageId through Room statement adapters. The
 * constructor builds an insert adapter and an update adapter; each binds an entity's fields to
 * statement placeholders and turns the response into text with the shared converter. insert and
 * update run their adapter inside a transaction. readFreeSectionData runs a one-argument SELECT
 * and rebuilds the entity from the first row. Every method works synchronously on the calling
 * thread, against the database passed to the constructor.
 */
package com.telvavia.phone.advice.main.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * DAO for free_section_table, as Room generates it: one row per language, the free-section response
 * stored as JSON through HomeTypeConverter.
 */
public final class FreeSectionDao_Impl extends FreeSectionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FreeSectionEntity> __insertionAdapterOfFreeSectionEntity;

  private final EntityDeletionOrUpdateAdapter<FreeSectionEntity> __updateAdapterOfFreeSectionEntity;

  /**
   * One converter instance serves the write adapters and the read path, so text written by
   * freeSectionToString is read back by stringToFreeSection on the same object.
   */
  private final HomeTypeConverter __homeTypeConverter = new HomeTypeConverter();

  public FreeSectionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFreeSectionEntity = new EntityInsertionAdapter<FreeSectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes insert an upsert: an entity whose languageId already has a row
        // overwrites that row instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `free_section_table` (`freeSectionResponse`,`languageId`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final FreeSectionEntity entity) {
        // Placeholders count from 1; the table declares both columns NOT NULL, so neither bound
        // value may be null.
        statement.bindString(1, __homeTypeConverter.freeSectionToString(entity.getFreeSectionResponse()));
        statement.bindString(2, entity.getLanguageId());
      }
    };
    this.__updateAdapterOfFreeSectionEntity = new EntityDeletionOrUpdateAdapter<FreeSectionEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 3 is the WHERE key; placeholder 2 gets the same id, so the key never changes.
        return "UPDATE OR ABORT `free_section_table` SET `freeSectionResponse` = ?,`languageId` = ? WHERE `languageId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final FreeSectionEntity entity) {
        statement.bindString(1, __homeTypeConverter.freeSectionToString(entity.getFreeSectionResponse()));
        statement.bindString(2, entity.getLanguageId());
        statement.bindString(3, entity.getLanguageId());
      }
    };
  }

  @Override
  public void insert(final FreeSectionEntity data) {
    // Fails at once if a suspending transaction holds the database on another context, before a
    // blocking transaction is opened here.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFreeSectionEntity.insert(data);
      // Without this mark, endTransaction rolls the write back, so an exception thrown by the
      // adapter leaves the table unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FreeSectionEntity data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle updates only the row whose languageId matches; when no row matches, nothing changes
      // and no row is created, unlike insert.
      __updateAdapterOfFreeSectionEntity.handle(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No row for the language gives null.
   */
  @Override
  public FreeSectionEntity readFreeSectionData(final String id) {
    final String _sql = "SELECT * FROM FREE_SECTION_TABLE where languageId =?";
    // The query object comes from a pool, sized for one argument; release in the finally hands it
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    __db.assertNotSuspendingTransaction();
    // false reads the cursor directly without copying it, and the null signal means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking columns up by name keeps SELECT * working whatever the column order is; a missing
      // column throws here.
      final int _cursorIndexOfFreeSectionResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "freeSectionResponse");
      final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "languageId");
      // languageId is the primary key, so at most one row matches and only the first is read.
      if (_cursor.moveToFirst()) {
        return new FreeSectionEntity(
            __homeTypeConverter.stringToFreeSection(_cursor.getString(_cursorIndexOfFreeSectionResponse)),
            _cursor.getString(_cursorIndexOfLanguageId));
      }
      return null;
    } finally {
      // Runs on every exit, including the null return and an exception thrown by the converter.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Empty, so no converter has to be supplied from outside; HomeTypeConverter is created inside
    // the DAO.
    return Collections.emptyList();
  }
}
