/*
 * Room database implementation that creates, validates and clears a nine-table SQLite schema and
 * hands out lazily built DAO objects. Room calls createOpenHelper once to get a helper whose
 * delegate does three jobs: it creates the tables on a new file, checks each table of an existing
 * file against the expected layout, and prepares the connection on every open. Each DAO accessor
 * keeps its object in its own volatile field and locks on this instance, so an accessor returns
 * the same object for the life of the database. clearAllTables, the invalidation tracker and
 * dropAllTables each name the same nine tables, and those lists must stay in line with the CREATE
 * statements.
 */
package com.pelrano.sensorsafe.data.database;

import app.dao.CarDao;
import app.dao.CarDetailDao;
import app.dao.CarDetailDaoImpl;
import app.dao.CalraZoDao;
import app.dao.ClipDeviceDao;
import app.dao.ClipDeviceDaoImpl;
import app.dao.ClipDeviceDaoImpl2;
import app.dao.ConverterProvider;
import app.dao.ConverterProviderImpl;
import app.dao.ManualDao;
import app.dao.ManualDaoImpl;
import app.dao.MigrationProvider;
import app.dao.MigrationProviderImpl;
import app.dao.SeatDao;
import app.dao.SeatDaoImpl;
import app.dao.SeatDaoImpl2;
import app.dao.SensorDeviceDao;
import app.dao.SensorDeviceDaoImpl;

import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass of ManualDatabase. Every DAO constructor receives this instance, and the
 * open-helper callbacks reach the database through it as ManualDatabase_Impl.this.
 */
public final class ManualDatabase_Impl extends ManualDatabase {

  /**
   * Cache for manualDao(), null until the first call. Because it is volatile, a thread that reads
   * it without the lock sees a fully constructed object.
   */
  private volatile ManualDao carDao;

  /**
   * Double-checked lazy creation. The unlocked read skips the lock once the field is set. The
   * second check inside synchronized(this) stops two racing threads from each building a
   * CarDetailDaoImpl. The result is the object held in carDetailDao.
   */
  @Override
  public CarDao carDao() {
    if (carDetailDao  != null) {
      return carDetailDao;
    } else {
      synchronized (this) {
        if (carDetailDao == null) {
          carDetailDao = new CarDetailDaoImpl(this);
        }
        return carDetailDao;
      }
    }
  }

  /**
   * Same lazy pattern, storing a SeatDaoImpl in seatDao. All accessors lock on this same instance,
   * so first calls to different accessors wait on one another, though only briefly.
   */
  @Override
  public CarDetailDao carDetailDao() {
    if (seatDao != null) {
      return seatDao;
    } else {
      synchronized (this) {
        if (seatDao == null) {
          seatDao = new SeatDaoImpl(this);
        }
        return seatDao;
      }
    }
  }

  /**
   * Builds a ClipDeviceDaoImpl into clipDeviceDao on the first call and returns that same object
   * on every later call.
   */
  @Override
  public CalraZoDao calraZoDao() {
    if (clipDeviceDao != null) {
      return clipDeviceDao;
    } else {
      synchronized (this) {
        if (clipDeviceDao == null) {
          clipDeviceDao = new ClipDeviceDaoImpl(this);
        }
        return clipDeviceDao;
      }
    }
  }

  /**
   * Stores a ClipDeviceDaoImpl2 in sensorDeviceDao on the first call. Later calls return it
   * without locking.
   */
  @Override
  public ClipDeviceDao clipDeviceDao() {
    if (sensorDeviceDao != null) {
      return sensorDeviceDao;
    } else {
      synchronized (this) {
        if (sensorDeviceDao == null) {
          sensorDeviceDao = new ClipDeviceDaoImpl2(this);
        }
        return sensorDeviceDao;
      }
    }
  }

  /**
   * Stores a SensorDeviceDaoImpl in the field calraZoDao on the first call and returns it from
   * then on.
   */
  @Override
  public SensorDeviceDao obdDeviceDao() {
    if (calraZoDao != null) {
      return calraZoDao;
    } else {
      synchronized (this) {
        if (calraZoDao == null) {
          calraZoDao = new SensorDeviceDaoImpl(this);
        }
        return calraZoDao;
      }
    }
  }

  /**
   * Creates the ManualDaoImpl kept in carDao on the first call. The inner null check keeps a
   * second thread that waited on the lock from replacing it.
   */
  @Override
  public ManualDao manualDao() {
    if (carDao != null) {
      return carDao;
    } else {
      synchronized (this) {
        if (carDao == null) {
          carDao = new ManualDaoImpl(this);
        }
        return carDao;
      }
    }
  }

  /**
   * Creates the SeatDaoImpl2 kept in vehicleDao on the first call and reuses it afterwards.
   */
  @Override
  public SeatDao seatDao() {
    if (vehicleDao != null) {
      return vehicleDao;
    } else {
      synchronized (this) {
        if (vehicleDao == null) {
          vehicleDao = new SeatDaoImpl2(this);
        }
        return vehicleDao;
      }
    }
  }

  /**
   * Cache for carDetailDao(). It is written once, under the lock on this instance.
   */
  private volatile CarDetailDao seatDao;

  /**
   * Cache for calraZoDao(), written once under the lock.
   */
  private volatile CalraZoDao clipDeviceDao;

  /**
   * Cache for clipDeviceDao(), written once under the lock.
   */
  private volatile ClipDeviceDao sensorDeviceDao;

  /**
   * Cache for obdDeviceDao(), written once under the lock.
   */
  private volatile SensorDeviceDao calraZoDao;

  /**
   * Cache for seatDao(), written once under the lock.
   */
  private volatile SeatDao vehicleDao;

  /**
   * Cache for carDao(), written once under the lock.
   */
  private volatile CarDao carDetailDao;

  // Deletes all rows from every table, then checkpoints the WAL and vacuums outside a transaction.
  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed when
    // the database was built. The deletes, checkpoint and VACUUM below all block on disk work.
    super.assertNotMainThread();
    // Takes the writable connection before the transaction starts, so the finally block can
    // checkpoint and vacuum on the same connection.
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is opened through the database rather than on _db directly, so all nine
      // deletes commit together or not at all.
      super.beginTransaction();
      // Defers foreign-key checks to commit, so deleting SensorDevice before its Car and CalraZo
      // children does not fail mid-transaction. The table order below therefore need not follow
      // parent/child order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Manual`");
      _db.execSQL("DELETE FROM `Vehicle`");
      _db.execSQL("DELETE FROM `MyVehicle`");
      _db.execSQL("DELETE FROM `SensorDevice`");
      _db.execSQL("DELETE FROM `Car`");
      _db.execSQL("DELETE FROM `CalraZo`");
      _db.execSQL("DELETE FROM `Seat`");
      _db.execSQL("DELETE FROM `CarDetail`");
      _db.execSQL("DELETE FROM `ClipDevice`");
      // Reached only when every DELETE succeeded. If one throws, the transaction is never marked
      // successful and endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or failed, so a failed clear still ends its transaction
      // before the exception propagates.
      super.endTransaction();
      // Forces the write-ahead log back into the main file after the commit. The cursor is closed
      // at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already had an outer transaction
      // open, endTransaction only closed the nested level and the connection is still in a
      // transaction, so VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected androidx.room.InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here has FTS shadow tables and no views are declared.
    // Only the tables named below are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table whose writes should notify observers. A table created in createAllTables but left out
    // here will never trigger invalidation.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Manual","Vehicle","MyVehicle","SensorDevice","Car","CalraZo","Seat","CarDetail","ClipDevice");
  }

  // Builds the open helper that creates, opens and validates the schema (version 11).
  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    // 11 is the schema version. Raise it together with any change to the CREATE statements and to
    // the expected table info in onValidateSchema, or opening an existing file fails validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      // Runs only when the file is new or after dropAllTables. Each statement uses IF NOT EXISTS,
      // so a table that already exists is left as it is, not replaced.
      @Override
      public void createAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // id is AUTOINCREMENT, so SQLite never reuses the id of a deleted row. The nullable
        // columns here are exactly those the validator marks notNull false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Manual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productslug` TEXT NOT NULL, `productname` TEXT NOT NULL, `productpromotionDescription` TEXT, `producteshopUrl` TEXT, `productproductLine` TEXT, `productsensorsafeCompatible` INTEGER, `productavailableInCountryCodes` TEXT NOT NULL, `productmainImageurl152` TEXT NOT NULL, `productmainImageurl304` TEXT NOT NULL, `productmainImageurl350` TEXT NOT NULL, `productmainImageurl456` TEXT NOT NULL, `productmainImageurl700` TEXT NOT NULL, `productmainImageversionHash` TEXT NOT NULL, `productmanualurl` TEXT, `productmanualversionHash` TEXT, `productfaqurl` TEXT, `productfaqversionHash` TEXT, `productplacementurl` TEXT, `productplacementversionHash` TEXT, `productvideourl` TEXT, `productvideoversionHash` TEXT, `productvendorname` TEXT, `productvendorslug` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MyVehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL)");
        // SensorDevice is the parent of Car and CalraZo. Its primary key macAddress is the column
        // both foreign keys reference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SensorDevice` (`macAddress` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `installationStatus` TEXT NOT NULL, `reconnectAt` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
        // onValidateSchema looks for this exact index name, so renaming it here alone breaks
        // validation.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SensorDevice_macAddress` ON `SensorDevice` (`macAddress`)");
        // obdDeviceMac is both the primary key and the foreign key. Each SensorDevice row
        // therefore has at most one Car, and with foreign keys on, deleting that SensorDevice
        // deletes its Car.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Car` (`isMoving` INTEGER NOT NULL, `isStarted` INTEGER NOT NULL, `isAlarming` INTEGER NOT NULL, `hasMovedWithBuckled` INTEGER NOT NULL, `vin` TEXT NOT NULL, `type` INTEGER NOT NULL, `obdDeviceMac` TEXT NOT NULL, PRIMARY KEY(`obdDeviceMac`), FOREIGN KEY(`obdDeviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // versionType defaults to 1, so rows that omit it get 1. The validator in onValidateSchema expects the
        // same "1" default, and the two must stay in sync.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalraZo` (`isBuckled` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `buckledFromMillis` INTEGER, `isLowBattery` INTEGER NOT NULL, `ownMac` TEXT NOT NULL, `deviceMac` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `versionType` INTEGER NOT NULL DEFAULT 1, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`ownMac`, `deviceMac`), FOREIGN KEY(`deviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index over the same two columns as the composite primary key, in the same order. It must
        // match the Index entry built for CalraZo in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CalraZo_ownMac_deviceMac` ON `CalraZo` (`ownMac`, `deviceMac`)");
        // Seat declares no foreign key, so the cascades from SensorDevice do not remove its rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Seat` (`calraZoMac` TEXT NOT NULL, `name` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `slug` TEXT NOT NULL, `seatCustomIcon` TEXT, `seatIconUrl` TEXT NOT NULL, `vendorIcon` TEXT NOT NULL, `vendorSlug` TEXT, PRIMARY KEY(`calraZoMac`))");
        // CarDetail is keyed by obdMacAddress with no foreign key, so deleting a SensorDevice
        // leaves its CarDetail row in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CarDetail` (`obdMacAddress` TEXT NOT NULL, `description` TEXT NOT NULL, `carType` TEXT, PRIMARY KEY(`obdMacAddress`))");
        // ClipDevice holds only its key column, so inserting the same macAddress twice breaks the
        // primary key unless the insert resolves the conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClipDevice` (`macAddress` TEXT NOT NULL, PRIMARY KEY(`macAddress`))");
        // Room's own bookkeeping table. It is deliberately absent from the invalidation tracker,
        // clearAllTables and dropAllTables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under the fixed id 42, and INSERT OR REPLACE keeps a single
        // row. The string equals the first hash passed to RoomOpenHelper below, which compares it
        // with the stored value when an existing file is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1262392e710da38a1c3b3db7c615778d')");
      }

      // Used when Room rebuilds the file instead of migrating it. Every table and its data is lost
      // before createAllTables runs again.
      @Override
      public void dropAllTables(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Manual`");
        _db.execSQL("DROP TABLE IF EXISTS `Vehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `MyVehicle`");
        _db.execSQL("DROP TABLE IF EXISTS `SensorDevice`");
        _db.execSQL("DROP TABLE IF EXISTS `Car`");
        _db.execSQL("DROP TABLE IF EXISTS `CalraZo`");
        _db.execSQL("DROP TABLE IF EXISTS `Seat`");
        _db.execSQL("DROP TABLE IF EXISTS `CarDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `ClipDevice`");
        // mCallbacks may be null when no callbacks were registered, so each loop over it is guarded.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            // Callbacks are told about the destructive migration only after all nine tables are
            // gone.
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a newly created file and only forwards to the registered
      // callbacks, so they see the complete schema.
      @Override
      public void onCreate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Stores the opened connection on the database before any callback runs, so code reached
        // from internalInitInvalidationTracker(_db) or the callbacks sees it.
        ManualDatabase_Impl.this.mDatabase = _db;
        // Enforces the ON DELETE CASCADE from SensorDevice to Car and CalraZo on every open.
        // Without it SQLite ignores the foreign keys declared in the schema.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts invalidation tracking on this connection before the callbacks' onOpen runs.
        ManualDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs to run after migrations for this schema.
      @Override
      public void onPostMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      // Removes FTS sync triggers before any migration runs. This schema declares no FTS tables of
      // its own.
      @Override
      public void onPreMigrate(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      // Checks the nine tables in order and returns at the first mismatch, so a failure report
      // names one table even when several differ. Any change to a CREATE statement above needs the
      // same change here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Expected layout of Manual, one entry per column of its CREATE statement. The map is
        // keyed by column name, so column order does not matter, but a missing or extra column
        // causes a mismatch.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsManual = new HashMap<String, androidx.room.util.TableInfo.Column>(24);
        // In each column entry, the fourth argument is the position within the primary key, where
        // 0 means not part of the key. For example, CalraZo marks ownMac as 1 and deviceMac as 2
        // to match PRIMARY KEY(`ownMac`, `deviceMac`).
        _columnsManual.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        // The third argument is notNull and must agree with NOT NULL in the CREATE statement.
        // productslug is declared NOT NULL, so it passes true.
        _columnsManual.put("productslug", new androidx.room.util.TableInfo.Column("productslug", "TEXT", true, 0, null, 1));
        _columnsManual.put("productname", new androidx.room.util.TableInfo.Column("productname", "TEXT", true, 0, null, 1));
        // Columns created without NOT NULL, such as this one, pass false.
        _columnsManual.put("productpromotionDescription", new androidx.room.util.TableInfo.Column("productpromotionDescription", "TEXT", false, 0, null, 1));
        _columnsManual.put("producteshopUrl", new androidx.room.util.TableInfo.Column("producteshopUrl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productproductLine", new androidx.room.util.TableInfo.Column("productproductLine", "TEXT", false, 0, null, 1));
        _columnsManual.put("productsensorsafeCompatible", new androidx.room.util.TableInfo.Column("productsensorsafeCompatible", "INTEGER", false, 0, null, 1));
        _columnsManual.put("productavailableInCountryCodes", new androidx.room.util.TableInfo.Column("productavailableInCountryCodes", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl152", new androidx.room.util.TableInfo.Column("productmainImageurl152", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl304", new androidx.room.util.TableInfo.Column("productmainImageurl304", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl350", new androidx.room.util.TableInfo.Column("productmainImageurl350", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl456", new androidx.room.util.TableInfo.Column("productmainImageurl456", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl700", new androidx.room.util.TableInfo.Column("productmainImageurl700", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageversionHash", new androidx.room.util.TableInfo.Column("productmainImageversionHash", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmanualurl", new androidx.room.util.TableInfo.Column("productmanualurl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productmanualversionHash", new androidx.room.util.TableInfo.Column("productmanualversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productfaqurl", new androidx.room.util.TableInfo.Column("productfaqurl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productfaqversionHash", new androidx.room.util.TableInfo.Column("productfaqversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productplacementurl", new androidx.room.util.TableInfo.Column("productplacementurl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productplacementversionHash", new androidx.room.util.TableInfo.Column("productplacementversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvideourl", new androidx.room.util.TableInfo.Column("productvideourl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvideoversionHash", new androidx.room.util.TableInfo.Column("productvideoversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvendorname", new androidx.room.util.TableInfo.Column("productvendorname", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvendorslug", new androidx.room.util.TableInfo.Column("productvendorslug", "TEXT", false, 0, null, 1));
        // Manual has no foreign keys or indices, so both sets stay empty. An index added to the
        // table without also being listed here would fail validation.
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysManual = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesManual = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoManual = new androidx.room.util.TableInfo("Manual", _columnsManual, _foreignKeysManual, _indicesManual);
        // Reads the actual columns, foreign keys and indices of the table from the open file.
        final androidx.room.util.TableInfo _existingManual = androidx.room.util.TableInfo.read(_db, "Manual");
        // On a mismatch the method returns at once, and RoomOpenHelper treats the false result as
        // a failed open.
        if (!_infoManual.equals(_existingManual)) {
          // The message names the table and its entity class, then prints the expected and found
          // layouts.
          return new RoomOpenHelper.ValidationResult(false, "Manual(com.pelrano.sensorsafe.data.model.db.Manual).\n"
                  + " Expected:\n" + _infoManual + "\n"
                  + " Found:\n" + _existingManual);
        }
        // Vehicle and MyVehicle differ only in make versus brand, and each is checked against its
        // own map.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsVehicle = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsVehicle.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsVehicle.put("make", new androidx.room.util.TableInfo.Column("make", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("model", new androidx.room.util.TableInfo.Column("model", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("year", new androidx.room.util.TableInfo.Column("year", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysVehicle = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesVehicle = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoVehicle = new androidx.room.util.TableInfo("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final androidx.room.util.TableInfo _existingVehicle = androidx.room.util.TableInfo.read(_db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.pelrano.sensorsafe.data.model.db.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsMyVehicle = new HashMap<String, androidx.room.util.TableInfo.Column>(4);
        _columnsMyVehicle.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyVehicle.put("brand", new androidx.room.util.TableInfo.Column("brand", "TEXT", true, 0, null, 1));
        _columnsMyVehicle.put("model", new androidx.room.util.TableInfo.Column("model", "TEXT", true, 0, null, 1));
        _columnsMyVehicle.put("year", new androidx.room.util.TableInfo.Column("year", "TEXT", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysMyVehicle = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesMyVehicle = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoMyVehicle = new androidx.room.util.TableInfo("MyVehicle", _columnsMyVehicle, _foreignKeysMyVehicle, _indicesMyVehicle);
        final androidx.room.util.TableInfo _existingMyVehicle = androidx.room.util.TableInfo.read(_db, "MyVehicle");
        if (!_infoMyVehicle.equals(_existingMyVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "MyVehicle(com.pelrano.sensorsafe.data.model.db.MyVehicle).\n"
                  + " Expected:\n" + _infoMyVehicle + "\n"
                  + " Found:\n" + _existingMyVehicle);
        }
        // Every SensorDevice column is NOT NULL, and macAddress is the sole primary key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSensorDevice = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        _columnsSensorDevice.put("macAddress", new androidx.room.util.TableInfo.Column("macAddress", "TEXT", true, 1, null, 1));
        _columnsSensorDevice.put("deviceType", new androidx.room.util.TableInfo.Column("deviceType", "TEXT", true, 0, null, 1));
        _columnsSensorDevice.put("rssi", new androidx.room.util.TableInfo.Column("rssi", "INTEGER", true, 0, null, 1));
        _columnsSensorDevice.put("firmwareVersion", new androidx.room.util.TableInfo.Column("firmwareVersion", "INTEGER", true, 0, null, 1));
        _columnsSensorDevice.put("installationStatus", new androidx.room.util.TableInfo.Column("installationStatus", "TEXT", true, 0, null, 1));
        _columnsSensorDevice.put("reconnectAt", new androidx.room.util.TableInfo.Column("reconnectAt", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSensorDevice = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        // Sized for the one index created for SensorDevice.
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSensorDevice = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // Must match the index created in createAllTables, including its name, the non-unique flag and ASC
        // ordering. Otherwise validation reports a mismatch.
        _indicesSensorDevice.add(new androidx.room.util.TableInfo.Index("index_SensorDevice_macAddress", false, Arrays.asList("macAddress"), Arrays.asList("ASC")));
        final androidx.room.util.TableInfo _infoSensorDevice = new androidx.room.util.TableInfo("SensorDevice", _columnsSensorDevice, _foreignKeysSensorDevice, _indicesSensorDevice);
        final androidx.room.util.TableInfo _existingSensorDevice = androidx.room.util.TableInfo.read(_db, "SensorDevice");
        if (!_infoSensorDevice.equals(_existingSensorDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "SensorDevice(com.pelrano.sensorsafe.data.model.db.SensorDevice).\n"
                  + " Expected:\n" + _infoSensorDevice + "\n"
                  + " Found:\n" + _existingSensorDevice);
        }
        // Car's primary key is obdDeviceMac alone, so it is the only column with key position 1.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCar = new HashMap<String, androidx.room.util.TableInfo.Column>(7);
        _columnsCar.put("isMoving", new androidx.room.util.TableInfo.Column("isMoving", "INTEGER", true, 0, null, 1));
        _columnsCar.put("isStarted", new androidx.room.util.TableInfo.Column("isStarted", "INTEGER", true, 0, null, 1));
        _columnsCar.put("isAlarming", new androidx.room.util.TableInfo.Column("isAlarming", "INTEGER", true, 0, null, 1));
        _columnsCar.put("hasMovedWithBuckled", new androidx.room.util.TableInfo.Column("hasMovedWithBuckled", "INTEGER", true, 0, null, 1));
        _columnsCar.put("vin", new androidx.room.util.TableInfo.Column("vin", "TEXT", true, 0, null, 1));
        _columnsCar.put("type", new androidx.room.util.TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsCar.put("obdDeviceMac", new androidx.room.util.TableInfo.Column("obdDeviceMac", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCar = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, the
        // local columns and the referenced columns. They mirror the FOREIGN KEY clause in Car's
        // CREATE statement.
        _foreignKeysCar.add(new androidx.room.util.TableInfo.ForeignKey("SensorDevice", "CASCADE", "NO ACTION", Arrays.asList("obdDeviceMac"), Arrays.asList("macAddress")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCar = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCar = new androidx.room.util.TableInfo("Car", _columnsCar, _foreignKeysCar, _indicesCar);
        final androidx.room.util.TableInfo _existingCar = androidx.room.util.TableInfo.read(_db, "Car");
        if (!_infoCar.equals(_existingCar)) {
          return new RoomOpenHelper.ValidationResult(false, "Car(com.pelrano.sensorsafe.data.model.db.Car).\n"
                  + " Expected:\n" + _infoCar + "\n"
                  + " Found:\n" + _existingCar);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCalraZo = new HashMap<String, androidx.room.util.TableInfo.Column>(9);
        _columnsCalraZo.put("isBuckled", new androidx.room.util.TableInfo.Column("isBuckled", "INTEGER", true, 0, null, 1));
        _columnsCalraZo.put("temperature", new androidx.room.util.TableInfo.Column("temperature", "INTEGER", true, 0, null, 1));
        // buckledFromMillis is the only nullable CalraZo column, matching the CREATE statement.
        _columnsCalraZo.put("buckledFromMillis", new androidx.room.util.TableInfo.Column("buckledFromMillis", "INTEGER", false, 0, null, 1));
        _columnsCalraZo.put("isLowBattery", new androidx.room.util.TableInfo.Column("isLowBattery", "INTEGER", true, 0, null, 1));
        _columnsCalraZo.put("ownMac", new androidx.room.util.TableInfo.Column("ownMac", "TEXT", true, 1, null, 1));
        // deviceMac is position 2 of the composite key and is also the local column of the foreign
        // key below.
        _columnsCalraZo.put("deviceMac", new androidx.room.util.TableInfo.Column("deviceMac", "TEXT", true, 2, null, 1));
        _columnsCalraZo.put("rssi", new androidx.room.util.TableInfo.Column("rssi", "INTEGER", true, 0, null, 1));
        // The default is compared as text, so DEFAULT 1 is expected as the string "1".
        _columnsCalraZo.put("versionType", new androidx.room.util.TableInfo.Column("versionType", "INTEGER", true, 0, "1", 1));
        _columnsCalraZo.put("isRegistered", new androidx.room.util.TableInfo.Column("isRegistered", "INTEGER", true, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCalraZo = new HashSet<androidx.room.util.TableInfo.ForeignKey>(1);
        // Same shape as Car's foreign key, but its local column is deviceMac.
        _foreignKeysCalraZo.add(new androidx.room.util.TableInfo.ForeignKey("SensorDevice", "CASCADE", "NO ACTION", Arrays.asList("deviceMac"), Arrays.asList("macAddress")));
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCalraZo = new HashSet<androidx.room.util.TableInfo.Index>(1);
        // Both columns are listed in key order with ASC each, matching the CREATE INDEX statement.
        _indicesCalraZo.add(new androidx.room.util.TableInfo.Index("index_CalraZo_ownMac_deviceMac", false, Arrays.asList("ownMac", "deviceMac"), Arrays.asList("ASC", "ASC")));
        final androidx.room.util.TableInfo _infoCalraZo = new androidx.room.util.TableInfo("CalraZo", _columnsCalraZo, _foreignKeysCalraZo, _indicesCalraZo);
        final androidx.room.util.TableInfo _existingCalraZo = androidx.room.util.TableInfo.read(_db, "CalraZo");
        if (!_infoCalraZo.equals(_existingCalraZo)) {
          return new RoomOpenHelper.ValidationResult(false, "CalraZo(com.pelrano.sensorsafe.data.model.db.CalraZo).\n"
                  + " Expected:\n" + _infoCalraZo + "\n"
                  + " Found:\n" + _existingCalraZo);
        }
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsSeat = new HashMap<String, androidx.room.util.TableInfo.Column>(8);
        // calraZoMac alone forms Seat's primary key.
        _columnsSeat.put("calraZoMac", new androidx.room.util.TableInfo.Column("calraZoMac", "TEXT", true, 1, null, 1));
        _columnsSeat.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsSeat.put("defaultName", new androidx.room.util.TableInfo.Column("defaultName", "TEXT", true, 0, null, 1));
        _columnsSeat.put("slug", new androidx.room.util.TableInfo.Column("slug", "TEXT", true, 0, null, 1));
        _columnsSeat.put("seatCustomIcon", new androidx.room.util.TableInfo.Column("seatCustomIcon", "TEXT", false, 0, null, 1));
        _columnsSeat.put("seatIconUrl", new androidx.room.util.TableInfo.Column("seatIconUrl", "TEXT", true, 0, null, 1));
        _columnsSeat.put("vendorIcon", new androidx.room.util.TableInfo.Column("vendorIcon", "TEXT", true, 0, null, 1));
        _columnsSeat.put("vendorSlug", new androidx.room.util.TableInfo.Column("vendorSlug", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysSeat = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesSeat = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoSeat = new androidx.room.util.TableInfo("Seat", _columnsSeat, _foreignKeysSeat, _indicesSeat);
        final androidx.room.util.TableInfo _existingSeat = androidx.room.util.TableInfo.read(_db, "Seat");
        if (!_infoSeat.equals(_existingSeat)) {
          return new RoomOpenHelper.ValidationResult(false, "Seat(com.pelrano.sensorsafe.data.model.db.Seat).\n"
                  + " Expected:\n" + _infoSeat + "\n"
                  + " Found:\n" + _existingSeat);
        }
        // CarDetail expects exactly three columns, with carType the only nullable one.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsCarDetail = new HashMap<String, androidx.room.util.TableInfo.Column>(3);
        _columnsCarDetail.put("obdMacAddress", new androidx.room.util.TableInfo.Column("obdMacAddress", "TEXT", true, 1, null, 1));
        _columnsCarDetail.put("description", new androidx.room.util.TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsCarDetail.put("carType", new androidx.room.util.TableInfo.Column("carType", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysCarDetail = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesCarDetail = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoCarDetail = new androidx.room.util.TableInfo("CarDetail", _columnsCarDetail, _foreignKeysCarDetail, _indicesCarDetail);
        final androidx.room.util.TableInfo _existingCarDetail = androidx.room.util.TableInfo.read(_db, "CarDetail");
        if (!_infoCarDetail.equals(_existingCarDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "CarDetail(com.pelrano.sensorsafe.data.model.db.CarDetail).\n"
                  + " Expected:\n" + _infoCarDetail + "\n"
                  + " Found:\n" + _existingCarDetail);
        }
        // ClipDevice expects a single NOT NULL key column.
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsClipDevice = new HashMap<String, androidx.room.util.TableInfo.Column>(1);
        _columnsClipDevice.put("macAddress", new androidx.room.util.TableInfo.Column("macAddress", "TEXT", true, 1, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysClipDevice = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesClipDevice = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoClipDevice = new androidx.room.util.TableInfo("ClipDevice", _columnsClipDevice, _foreignKeysClipDevice, _indicesClipDevice);
        final androidx.room.util.TableInfo _existingClipDevice = androidx.room.util.TableInfo.read(_db, "ClipDevice");
        if (!_infoClipDevice.equals(_existingClipDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "ClipDevice(com.pelrano.sensorsafe.data.model.db.ClipDevice).\n"
                  + " Expected:\n" + _infoClipDevice + "\n"
                  + " Found:\n" + _existingClipDevice);
        }
        // Reached only when all nine tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1262392e710da38a1c3b3db7c615778d", "686d053e78eafd25f541cfddf1316460");
    // Passes the RoomOpenHelper in as the callback, so the helper calls create, open and
    // validation at the right times. A null config.name gives an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory taken from config decides which SQLite implementation backs the returned helper.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the spec map goes unused and an empty list is returned.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty because no auto-migration needs a spec class.
    final Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO to the type converters it requires.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are DAO interfaces and values come from static methods on the implementation classes.
    // Room uses this map to check that every required converter was supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Pairs ManualDao with ManualDaoImpl, the class manualDao() builds.
    _typeConvertersMap.put(ManualDao.class, ManualDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MigrationProvider.class, MigrationProviderImpl.getRequiredAutoMigrationSpecs());
    _typeConvertersMap.put(ConverterProvider.class, ConverterProviderImpl.getRequiredConverters());
    // SensorDeviceDaoImpl is the class obdDeviceDao() builds, so its converters are the ones
    // checked for SensorDeviceDao.
    _typeConvertersMap.put(SensorDeviceDao.class, SensorDeviceDaoImpl.getRequiredConverters());
    // Matches clipDeviceDao(), which builds a ClipDeviceDaoImpl2.
    _typeConvertersMap.put(ClipDeviceDao.class, ClipDeviceDaoImpl2.getRequiredConverters());
    // CarDao is paired with CarDetailDaoImpl, the same class carDao() builds, so the converters
    // checked belong to the object that accessor hands out.
    _typeConvertersMap.put(CarDao.class, CarDetailDaoImpl.getRequiredConverters());
    // Matches calraZoDao(), which builds a ClipDeviceDaoImpl.
    _typeConvertersMap.put(CalraZoDao.class, ClipDeviceDaoImpl.getRequiredConverters());
    // Matches seatDao(), which builds a SeatDaoImpl2.
    _typeConvertersMap.put(SeatDao.class, SeatDaoImpl2.getRequiredConverters());
    // Matches carDetailDao(), which builds a SeatDaoImpl.
    _typeConvertersMap.put(CarDetailDao.class, SeatDaoImpl.getRequiredConverters());
    // A new map is built on each call.
    return _typeConvertersMap;
  }
}
