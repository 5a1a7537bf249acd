package app.storage.db;

import android.database.Cursor;

import androidx.room.g0_2;

import app.log.Snapshot;

import e0.g_2;
import e0.l_2;

import g0.b_2;
import g0.c_2;

import i0.k_2;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the snapshot table: insert one row and fetch the latest row for a type.
 */
public final class SnapshotDao implements SyncRegistry {
  private final g0_2 __db;

  private final g_2<Snapshot> __insertionAdapterOfSnapshot;

  public SnapshotDao(g0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfSnapshot = new g_2<Snapshot>(__db) {
      @Override
      public String d() {
        // nullif maps id 0 to NULL for auto-assignment; a duplicate explicit id aborts the insert.
        return "INSERT OR ABORT INTO `snapshot` (`id`,`timestamp`,`type`,`snapshot`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void g(k_2 stmt, Snapshot value) {
        stmt.H(1, value.getId());
        stmt.H(2, value.getTimestamp());
        stmt.H(3, value.getType());
        // A null payload is stored as SQL NULL.
        if (value.getSnapshotBytes() == null) {
          stmt.h0(4);
        } else {
          stmt.K(4, value.getSnapshotBytes());
        }
      }
    };
  }

  @Override
  public void addSource(final Snapshot snapshot) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfSnapshot.i(snapshot);
      __db.D();
    } finally {
      __db.j();
    }
  }

  @Override
  public Snapshot getSourceAt(final int type) {
    // Latest means the highest id, not the newest timestamp; if ids were inserted explicitly out
    // of time order, this returns a row other than the most recent by time.
    final String _sql = "SELECT * FROM snapshot WHERE type = ? ORDER BY id DESC LIMIT 1";
    final l_2 _statement = l_2.D(_sql, 1);
    _statement.H(1, type);
    __db.d();
    final Cursor _cursor = c_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = b_2.d(_cursor, "id");
      final int _cursorIndexOfTimestamp = b_2.d(_cursor, "timestamp");
      final int _cursorIndexOfType = b_2.d(_cursor, "type");
      final int _cursorIndexOfSnapshotBytes = b_2.d(_cursor, "snapshot");
      final Snapshot _result;
      // No matching row gives null, so callers must handle it.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final byte[] _tmpSnapshotBytes;
        // A NULL snapshot column yields a null array, not an empty one.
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
      // Cursor and statement are released on every path, including exceptions while mapping.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
