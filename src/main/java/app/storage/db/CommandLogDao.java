/*
 * Room data access for the command_log table. register() inserts one CommandLog row and
 * onSyncTime() deletes every row older than a given timestamp. Both call Room's
 * assertNotSuspendingTransaction guard and then run inside their own transaction. The insert
 * statement and the delete statements are built once in the constructor and reused across calls.
 */
package app.storage.db;

import androidx.room.RoomDatabase;

import app.log.CommandLog;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class CommandLogDao implements SyncListener {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CommandLog> __insertionAdapterOfCommandLog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBefore;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommandLogDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandLog = new EntityInsertionAdapter<CommandLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, leaving the key to the database, while any
        // other id is stored as given. OR ABORT makes a constraint violation fail the statement.
        return "INSERT OR ABORT INTO `command_log` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommandLog value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimestamp());
        // A null payload is stored as SQL NULL.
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
        final String _query = "DELETE FROM command_log WHERE (timestamp < ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM command_log";
        return _query;
      }
    };
  }

  @Override
  public void onSyncTime(final long threshold) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBefore.acquire();
    // Only rows with a timestamp strictly less than threshold go: with threshold 1000, a row at
    // 999 is deleted and one at 1000 is kept.
    _stmt.bindLong(1, threshold);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failed delete rolls
      // back. Releasing afterwards returns the shared statement for the next call, even on
      // failure.
      __db.endTransaction();
      __preparedStmtOfDeleteBefore.release(_stmt);
    }
  }

  @Override
  public void register(final CommandLog entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCommandLog.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
