package app.storage.db;

import android.database.Cursor;

import androidx.room.g0_2;

import app.log.EventLog;

import e0.g_2;
import e0.l_2;
import e0.m_2;

import g0.b_2;
import g0.c_2;

import i0.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the journal table: insert, read-all and delete-before-threshold.
 */
public final class JournalDao implements SyncSource {
  private final g0_2 __db;

  private final g_2<EventLog> __insertionAdapterOfEventLog;

  private final m_2 __preparedStmtOfDeleteBefore;

  private final m_2 __preparedStmtOfDeleteAll;

  public JournalDao(g0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLog = new g_2<EventLog>(__db) {
      @Override
      public String d() {
        // An id of 0 becomes NULL through nullif so SQLite generates one; ABORT fails on a
        // duplicate explicit id.
        return "INSERT OR ABORT INTO `journal` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(k_2 stmt, EventLog value) {
        stmt.H(1, value.getId());
        stmt.H(2, value.getTimestamp());
        if (value.getData() == null) {
          stmt.h0(3);
        } else {
          stmt.K(3, value.getData());
        }
      }
    };
    this.__preparedStmtOfDeleteBefore = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM journal WHERE (timestamp < ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM journal";
        return _query;
      }
    };
  }

  @Override
  public void deleteBefore(final long threshold) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteBefore.a();
    // Strict less-than: entries timestamped exactly at the threshold survive.
    _stmt.H(1, threshold);
    __db.e();
    try {
      _stmt.r();
      // Without this success mark, the finally block rolls back the delete.
      __db.D();
    } finally {
      __db.j();
      __preparedStmtOfDeleteBefore.f(_stmt);
    }
  }

  @Override
  public List<EventLog> getItems() {
    // Unordered full scan; the result order is whatever SQLite returns.
    final String _sql = "SELECT * FROM journal";
    final l_2 _statement = l_2.D(_sql, 0);
    __db.d();
    // Opened without cancellation support; the cursor and statement are released in finally even
    // when reading fails.
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.d(_cursor, "id");
      final int _cursorIndexOfTimestamp = b_2.d(_cursor, "timestamp");
      final int _cursorIndexOfData = b_2.d(_cursor, "data");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<EventLog> _result = new ArrayList<EventLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EventLog _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final byte[] _tmpData;
        // NULL data stays null in the entity rather than becoming an empty array.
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
    __db.d();
    __db.e();
    try {
      long _result = __insertionAdapterOfEventLog.j(entry);
      // The returned id is valid only because the transaction is marked successful before it ends.
      __db.D();
      return _result;
    } finally {
      __db.j();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
