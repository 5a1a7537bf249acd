/*
 * Room data access for the journal table, which holds EventLog rows of id, timestamp and optional
 * blob. deleteBefore() prunes rows older than a timestamp, getItems() loads the whole table into a
 * list, and getItemSize() inserts one entry and returns the row id the insert produced. Writes run
 * in their own transaction; the read runs a single query outside any explicit transaction.
 */
package app.storage.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.log.EventLog;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class JournalDao implements SyncSource {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EventLog> __insertionAdapterOfEventLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public JournalDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLog = new EntityInsertionAdapter<EventLog>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL via nullif, leaving the key to the database. OR ABORT makes a
        // constraint violation throw, which in getItemSize skips setTransactionSuccessful and so
        // rolls the transaction back.
        return "INSERT OR ABORT INTO `journal` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        if (value.getData() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM journal WHERE (timestamp < ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM journal";
        return _query;
      }
    };
  }

  @Override
  public void deleteBefore(final long threshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    // The comparison is strict less-than: threshold 500 removes a row stamped 499 and keeps one
    // stamped 500.
    _stmt.bindLong(1, threshold);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public List<EventLog> getItems() {
    final String _sql = "SELECT * FROM journal";
    // Pooled query object with zero bind arguments; it is released in the finally block together
    // with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop, and a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      // The list is sized from the cursor's row count, so an empty table yields an empty list, not
      // null.
      final List<EventLog> _result = new ArrayList<EventLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventLog _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final byte[] _tmpData;
        // A NULL data column becomes a null array on the EventLog, mirroring how the insert binds
        // it.
        if (_cursor.isNull(_cursorIndexOfData)) {
          _tmpData = null;
        } else {
          _tmpData = _cursor.getBlob(_cursorIndexOfData);
        }
        _item = new EventLog(_tmpId,_tmpTimestamp,_tmpData);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getItemSize(final EventLog entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id from the insert is returned through the finally block, where endTransaction
      // commits. For an entry with id 0, this value tells the caller which key the database chose.
      long _result = __insertionAdapterOfEventLog.insertAndReturnId(entry);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
