package app.storage.db;

import androidx.room.g0_2;

import app.log.CommandLog;

import e0.g_2;
import e0.m_2;

import i0.k_2;

import java.util.Collections;
import java.util.List;

/**
 * Room data access for the command_log table; every write runs inside its own transaction.
 */
public final class CommandLogDao implements SyncListener {
  private final g0_2 __db;

  private final g_2<CommandLog> __insertionAdapterOfCommandLog;

  private final m_2 __preparedStmtOfDeleteBefore;

  private final m_2 __preparedStmtOfDeleteAll;

  public CommandLogDao(g0_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommandLog = new g_2<CommandLog>(__db) {
      @Override
      public String d() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the row id; a nonzero id that
        // already exists makes ABORT fail the insert.
        return "INSERT OR ABORT INTO `command_log` (`id`,`timestamp`,`data`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void g(k_2 stmt, CommandLog value) {
        stmt.H(1, value.getId());
        stmt.H(2, value.getTimestamp());
        // A null payload is bound as SQL NULL instead of an empty blob.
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
        final String _query = "DELETE FROM command_log WHERE (timestamp < ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new m_2(__db) {
      @Override
      public String d() {
        final String _query = "DELETE FROM command_log";
        return _query;
      }
    };
  }

  @Override
  public void onSyncTime(final long threshold) {
    // Checks the database may be used on this thread before any statement is acquired.
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteBefore.a();
    // Deletes rows strictly older than the threshold; a row equal to it is kept.
    _stmt.H(1, threshold);
    __db.e();
    try {
      _stmt.r();
      // Marks success; without it, ending the transaction in finally rolls the delete back.
      __db.D();
    } finally {
      __db.j();
      // The pooled statement is returned even when execution throws.
      __preparedStmtOfDeleteBefore.f(_stmt);
    }
  }

  @Override
  public void register(final CommandLog entry) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfCommandLog.i(entry);
      __db.D();
    } finally {
      __db.j();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
