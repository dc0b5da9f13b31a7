/*
 * Implements YogiLiveDao on top of one RoomDatabase handle, using fixed SQL text and cursor
 * mapping. The constructor builds one prepared-statement adapter each for insert, delete and
 * update, and the three write methods run their adapter inside a transaction. The two reads take a
 * pooled query, copy each cursor row column by column into a YogiLiveViewerCountModel through its
 * setters, and close the cursor and release the statement in finally.
 */
package com.telvavia.phone.advice.liveShow.roomDataBase;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class YogiLiveDao_Impl implements YogiLiveDao {
  private final RoomDatabase __db;

  /**
   * This path never overwrites a stored count, because the insert skips any row whose liveShowId
   * already exists.
   */
  private final EntityInsertionAdapter<YogiLiveViewerCountModel> __insertionAdapterOfYogiLiveViewerCountModel;

  private final EntityDeletionOrUpdateAdapter<YogiLiveViewerCountModel> __deletionAdapterOfYogiLiveViewerCountModel;

  private final EntityDeletionOrUpdateAdapter<YogiLiveViewerCountModel> __updateAdapterOfYogiLiveViewerCountModel;

  public YogiLiveDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfYogiLiveViewerCountModel = new EntityInsertionAdapter<YogiLiveViewerCountModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `liveViewerCount` (`liveShowId`,`viewerCount`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final YogiLiveViewerCountModel value) {
        statement.bindLong(1, value.getLiveShowId());
        statement.bindLong(2, value.getViewerCount());
        // date is the only nullable column, so a null date is bound as SQL NULL, because
        // bindString cannot take it.
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
      }
    };
    this.__deletionAdapterOfYogiLiveViewerCountModel = new EntityDeletionOrUpdateAdapter<YogiLiveViewerCountModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The delete matches on the primary key alone and ignores the model's count and date. An
        // id that has no row deletes nothing.
        return "DELETE FROM `liveViewerCount` WHERE `liveShowId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final YogiLiveViewerCountModel value) {
        statement.bindLong(1, value.getLiveShowId());
      }
    };
    this.__updateAdapterOfYogiLiveViewerCountModel = new EntityDeletionOrUpdateAdapter<YogiLiveViewerCountModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The key is bound twice from the same getter: parameter 1 sets liveShowId to the value it
        // already has and parameter 4 picks the row. An update therefore never moves a row to a
        // new id, and a model whose id has no row changes nothing.
        return "UPDATE OR ABORT `liveViewerCount` SET `liveShowId` = ?,`viewerCount` = ?,`date` = ? WHERE `liveShowId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final YogiLiveViewerCountModel value) {
        statement.bindLong(1, value.getLiveShowId());
        statement.bindLong(2, value.getViewerCount());
        if (value.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getDate());
        }
        statement.bindLong(4, value.getLiveShowId());
      }
    };
  }

  @Override
  public long addViewerCount(final YogiLiveViewerCountModel model) {
    // The insert runs in a write transaction. setTransactionSuccessful has to run before
    // endTransaction in finally, or the insert is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a new id such as 7 the result is 7, because an INTEGER primary key is the rowid. A
      // duplicate that is ignored returns -1.
      final long _result = __insertionAdapterOfYogiLiveViewerCountModel.insertAndReturnId(model);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteViewerCount(final YogiLiveViewerCountModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the model's id into the DELETE and runs it. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      __deletionAdapterOfYogiLiveViewerCountModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<YogiLiveViewerCountModel> getAllLiveShowCounts() {
    final String _sql = "select * from liveViewerCount";
    // The pooled statement takes no bind arguments. It must be released after use, which finally
    // does once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, before the loop. A missing column throws here
      // instead of giving misread rows.
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfViewerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewerCount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      // The list is sized to the row count. An empty table gives an empty list, never null.
      final List<YogiLiveViewerCountModel> _result = new ArrayList<YogiLiveViewerCountModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final YogiLiveViewerCountModel _item;
        _item = new YogiLiveViewerCountModel();
        _item.setLiveShowId(_cursor.getInt(_cursorIndexOfLiveShowId));
        _item.setViewerCount(_cursor.getInt(_cursorIndexOfViewerCount));
        final String _tmpDate;
        // A NULL date stays null on the model instead of becoming a string.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public YogiLiveViewerCountModel getSingleItem(final int liveShowId) {
    final String _sql = "select * from liveViewerCount WHERE liveShowId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id fills the single placeholder, at index 1.
    _statement.bindLong(_argIndex, liveShowId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLiveShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "liveShowId");
      final int _cursorIndexOfViewerCount = CursorUtil.getColumnIndexOrThrow(_cursor, "viewerCount");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final YogiLiveViewerCountModel _result;
      // liveShowId is the primary key, so at most one row can match. If none does the method
      // returns null, and callers must check for it.
      if (_cursor.moveToFirst()) {
        _result = new YogiLiveViewerCountModel();
        _result.setLiveShowId(_cursor.getInt(_cursorIndexOfLiveShowId));
        _result.setViewerCount(_cursor.getInt(_cursorIndexOfViewerCount));
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _result.setDate(_tmpDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateViewerCount(final YogiLiveViewerCountModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This runs the UPDATE OR ABORT for the model's id. A constraint failure aborts the
      // statement and skips setTransactionSuccessful.
      __updateAdapterOfYogiLiveViewerCountModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps to an int or a String.
    return Collections.emptyList();
  }
}
