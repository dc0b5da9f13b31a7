/*
 * Caches the home screen response for AstroDao and reads it back. insertHomeData writes one
 * HomeEntity inside a transaction, turning its HomeExpoResponse into text with the shared
 * HomeTypeConverter. readHomeData turns each stored text back into a HomeExpoResponse with the
 * same converter instance, so the format that is written is the one that is read back.
 */
package com.telvavia.phone.advice.main.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telvavia.phone.advice.main.model.homeExpo2.HomeExpoResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * DAO for home_table, as Room generates it. The home response is stored as JSON through
 * HomeTypeConverter; reads come as a Flow that emits again after each write to the table.
 */
public final class AstroDao_Impl implements AstroDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeEntity> __insertionAdapterOfHomeEntity;

  private final HomeTypeConverter __homeTypeConverter = new HomeTypeConverter();

  public AstroDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeEntity = new EntityInsertionAdapter<HomeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a second insert with the same id overwrite that row, so inserting id 1
        // twice leaves one row holding the later response.
        return "INSERT OR REPLACE INTO `home_table` (`mHomeExpoResponse`,`id`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final HomeEntity entity) {
        // Parameter 1 is the response's JSON text and parameter 2 the id, matching the column
        // order in the query.
        statement.bindString(1, __homeTypeConverter.homeDataToString(entity.getMHomeExpoResponse()));
        statement.bindLong(2, entity.getId());
      }
    };
  }

  @Override
  public Object insertHomeData(final HomeEntity mHomeEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally block rolls the write back if insert throws before
        // setTransactionSuccessful is reached.
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeEntity.insert(mHomeEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<HomeEntity>> readHomeData() {
    final String _sql = "SELECT * FROM HOME_TABLE ORDER By id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"HOME_TABLE"}, new Callable<List<HomeEntity>>() {
      @Override
      @NonNull
      public List<HomeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once by name, so a table missing either column fails
          // here rather than on each row.
          final int _cursorIndexOfMHomeExpoResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "mHomeExpoResponse");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<HomeEntity> _result = new ArrayList<HomeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeExpoResponse _tmpResponse = __homeTypeConverter.stringToHomeData(_cursor.getString(_cursorIndexOfMHomeExpoResponse));
            final HomeEntity _item = new HomeEntity(_tmpResponse);
            // The id is not a constructor argument, so it is set from the stored column after the
            // entity is built.
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow may re-run this query on each emission, so the pooled statement is returned
        // only when the callable itself is collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because the converter is instantiated in this class rather than passed in
    // from outside.
    return Collections.emptyList();
  }
}
