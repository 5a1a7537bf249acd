/*
 * Room data access for the snapshot table, whose rows carry an id, timestamp, integer type and
 * optional blob. insert() stores one Snapshot in its own transaction. getReporter() returns the
 * row with the highest id for a given type, or null when that type has no rows.
 */
package app.storage.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import app.log.Snapshot;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class SnapshotDao implements SyncRegistry {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Snapshot> __insertionAdapterOfSnapshot;

  public SnapshotDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnapshot = new EntityInsertionAdapter<Snapshot>(__db) {
      @Override
      public String createQuery() {
        // The four columns are bound in order, and id 0 is turned into NULL by nullif so the
        // database picks the key.
        return "INSERT OR ABORT INTO `snapshot` (`id`,`timestamp`,`type`,`snapshot`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Snapshot value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // type is written with bindLong and read back with getInt.
        stmt.bindLong(3, value.getType());
        if (value.getSnapshot() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.getSnapshot());
        }
      }
    };
  }

  @Override
  public void insert(final Snapshot snapshot) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSnapshot.insert(snapshot);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Snapshot getReporter(final int type) {
    // Ordering by id, not timestamp, picks the highest key: with rows id 3 and id 7 of type 2,
    // getReporter(2) returns id 7 even if id 3 has the later timestamp.
    final String _sql = "SELECT * FROM snapshot WHERE type = ? ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSnapshotBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "snapshot");
      final Snapshot _result;
      // moveToFirst is false when no row matches, and in that case null is returned rather than an
      // exception.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final byte[] _tmpSnapshotBytes;
        // A NULL snapshot column yields a Snapshot with a null byte array.
        if (_cursor.isNull(_cursorIndexOfSnapshotBytes)) {
          _tmpSnapshotBytes = null;
        } else {
          _tmpSnapshotBytes = _cursor.getBlob(_cursorIndexOfSnapshotBytes);
        }
        _result = new Snapshot(_tmpId,_tmpTimestamp,_tmpType,_tmpSnapshotBytes);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed even if reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
