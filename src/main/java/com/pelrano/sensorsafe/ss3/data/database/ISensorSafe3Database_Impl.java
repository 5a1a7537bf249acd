/*
 * Room database implementation over three tables of timestamped records: command_log, journal and
 * snapshot. createOpenHelper builds a RoomOpenHelper whose delegate creates the tables, checks the
 * live schema against the expected columns, and forwards create, open and destructive-migration
 * events to registered callbacks. Each of the three DAO accessors builds its DAO on the first call
 * and then reuses it, and every DAO is bound to this database instance. createInvalidationTracker
 * watches the same three tables for change notifications, and clearAllTables empties them.
 */
package com.pelrano.sensorsafe.ss3.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import app.storage.db.CommandLogDao;
import app.storage.db.JournalDao;
import app.storage.db.SnapshotDao;
import app.storage.db.SyncListener;
import app.storage.db.SyncRegistry;
import app.storage.db.SyncSource;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ISensorSafe3Database_Impl extends ISensorSafe3Database {
  /**
   * Holds the DAO returned by journalDao(), created on first use; volatile so a thread that reads
   * it outside the lock sees a fully constructed object.
   */
  private volatile SyncListener _eventLogDao;

  private volatile SyncSource _eventDao;

  private volatile SyncRegistry _snapshotDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version the delegate creates or migrates the database file to.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // These statements must stay in step with onValidateSchema. If a column's type or
        // nullability changes here but not there, validation fails after creation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `command_log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `data` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `journal` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `data` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `snapshot` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `snapshot` BLOB NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash. RoomOpenHelper compares it on open with the first hash
        // string passed to its constructor below, so the two strings must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cb9d7e4b50adbbecad4b9dcf1273d833')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops all three tables, then tells each callback that a destructive migration happened.
        // RoomOpenHelper calls this when it falls back to recreating the schema.
        _db.execSQL("DROP TABLE IF EXISTS `command_log`");
        _db.execSQL("DROP TABLE IF EXISTS `journal`");
        _db.execSQL("DROP TABLE IF EXISTS `snapshot`");
        // mCallbacks is null when no callbacks were registered, so each notifying loop checks it
        // first.
        if (ISensorSafe3Database_Impl.this.mCallbacks != null) {
          final int _size = ISensorSafe3Database_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ISensorSafe3Database_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ISensorSafe3Database_Impl.this.mCallbacks != null) {
          final int _size = ISensorSafe3Database_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ISensorSafe3Database_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database and starts invalidation tracking on it before any user
        // callback runs, so tracking is in place when their onOpen executes.
        ISensorSafe3Database_Impl.this.mDatabase = _db;
        ISensorSafe3Database_Impl.this.internalInitInvalidationTracker(_db);
        if (ISensorSafe3Database_Impl.this.mCallbacks != null) {
          final int _size = ISensorSafe3Database_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ISensorSafe3Database_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before migrations run; none of the three tables
        // created above uses full-text search.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected TableInfo for each table and compares it with what TableInfo.read
        // finds in the file. Tables are checked in the order command_log, journal, snapshot. The
        // first mismatch returns a failure whose message shows both layouts, and later tables are
        // not checked. The Column arguments are: name, SQL type, not-null, primary-key position (1
        // for id, 0 for columns outside the key), and a null default.
        final HashMap<String, TableInfo.Column> _columnsCommandLog = new HashMap<String, TableInfo.Column>(3);
        _columnsCommandLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCommandLog.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        // notNull is false because data is declared without NOT NULL in createAllTables; the
        // journal table's data column follows the same rule.
        _columnsCommandLog.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommandLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommandLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommandLog = new TableInfo("command_log", _columnsCommandLog, _foreignKeysCommandLog, _indicesCommandLog);
        final TableInfo _existingCommandLog = TableInfo.read(_db, "command_log");
        if (!_infoCommandLog.equals(_existingCommandLog)) {
          return new RoomOpenHelper.ValidationResult(false, "command_log(com.pelrano.sensorsafe.ss3.data.database.entites.CommandLog).\n"
                  + " Expected:\n" + _infoCommandLog + "\n"
                  + " Found:\n" + _existingCommandLog);
        }
        final HashMap<String, TableInfo.Column> _columnsJournal = new HashMap<String, TableInfo.Column>(3);
        _columnsJournal.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsJournal.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsJournal.put("data", new TableInfo.Column("data", "BLOB", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysJournal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesJournal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoJournal = new TableInfo("journal", _columnsJournal, _foreignKeysJournal, _indicesJournal);
        final TableInfo _existingJournal = TableInfo.read(_db, "journal");
        if (!_infoJournal.equals(_existingJournal)) {
          return new RoomOpenHelper.ValidationResult(false, "journal(com.pelrano.sensorsafe.ss3.data.database.entites.EventLog).\n"
                  + " Expected:\n" + _infoJournal + "\n"
                  + " Found:\n" + _existingJournal);
        }
        final HashMap<String, TableInfo.Column> _columnsSnapshot = new HashMap<String, TableInfo.Column>(4);
        _columnsSnapshot.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSnapshot.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        _columnsSnapshot.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // Unlike the data columns of the other two tables, snapshot is declared NOT NULL, so
        // notNull is true here.
        _columnsSnapshot.put("snapshot", new TableInfo.Column("snapshot", "BLOB", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSnapshot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSnapshot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSnapshot = new TableInfo("snapshot", _columnsSnapshot, _foreignKeysSnapshot, _indicesSnapshot);
        final TableInfo _existingSnapshot = TableInfo.read(_db, "snapshot");
        if (!_infoSnapshot.equals(_existingSnapshot)) {
          return new RoomOpenHelper.ValidationResult(false, "snapshot(com.pelrano.sensorsafe.ss3.data.database.entites.Snapshot).\n"
                  + " Expected:\n" + _infoSnapshot + "\n"
                  + " Found:\n" + _existingSnapshot);
        }
        // Reached only when all three tables match their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cb9d7e4b50adbbecad4b9dcf1273d833", "936b19b0c3ecf3e2ee51ed3c9da96b3f");
    // Wraps the callback in a helper from the configured factory, using the configured context and
    // database file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no full-text-search shadow tables and no views, so
    // only the three named tables are observed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "command_log","journal","snapshot");
  }

  // Deletes all rows of the three tables in one transaction, then checkpoints the WAL and vacuums.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `command_log`");
      _db.execSQL("DELETE FROM `journal`");
      _db.execSQL("DELETE FROM `snapshot`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs a full WAL checkpoint once the transaction has ended; the cursor is closed at once
      // because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If clearAllTables was called within an outer
      // transaction, the database is still in one at this point, so the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked locking: after the first call, the unsynchronised read returns the cached DAO.
   * On the first call, the re-check inside the lock ensures only one CommandLogDao is built when
   * threads race. The next two accessors follow the same pattern.
   */
  @Override
  public SyncListener journalDao() {
    if (_eventLogDao != null) {
      return _eventLogDao;
    } else {
      synchronized(this) {
        if(_eventLogDao == null) {
          _eventLogDao = new CommandLogDao(this);
        }
        return _eventLogDao;
      }
    }
  }

  @Override
  public SyncSource getEventLogQueries() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new JournalDao(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public SyncRegistry stateDao() {
    if (_snapshotDao != null) {
      return _snapshotDao;
    } else {
      synchronized(this) {
        if(_snapshotDao == null) {
          _snapshotDao = new SnapshotDao(this);
        }
        return _snapshotDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so the list is empty and no AutoMigrationSpec is required
    // below.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes reported by its implementation, so Room can
    // check and supply them at runtime.
    final HashMap<Class<?>, List<Class<?>>> _hashMap = new HashMap<Class<?>, List<Class<?>>>();
    _hashMap.put(SyncListener.class, CommandLogDao.getRequiredConverters());
    _hashMap.put(SyncSource.class, JournalDao.getRequiredConverters());
    _hashMap.put(SyncRegistry.class, SnapshotDao.getRequiredConverters());
    return _hashMap;
  }
}
