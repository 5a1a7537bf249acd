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

public final class ManualDatabase_Impl extends ManualDatabase {

  /**
   * Each DAO field is volatile so the unsynchronized first check in its getter sees a fully built
   * instance. The pairing of fields to getters is by type, not by field name.
   */
  private volatile ManualDao carDao;

  @Override
  public CarDao getCarDao() {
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

  @Override
  public CarDetailDao getCarDetailDao() {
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

  @Override
  public CalraZoDao getCalraZoDao() {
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

  @Override
  public ClipDeviceDao getClipDeviceDao() {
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

  @Override
  public SensorDeviceDao getSensorDeviceDao() {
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

  @Override
  public ManualDao getManualDao() {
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

  @Override
  public SeatDao getSeatDao() {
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

  private volatile CarDetailDao seatDao;

  private volatile CalraZoDao clipDeviceDao;

  private volatile ClipDeviceDao sensorDeviceDao;

  private volatile SensorDeviceDao calraZoDao;

  private volatile SeatDao vehicleDao;

  private volatile CarDao carDetailDao;

  // Deletes all rows from every table, then checkpoints the WAL and vacuums outside a transaction.
  @Override
  public void f() {
    // Checks the calling thread before any work, so a disallowed caller fails before anything is
    // deleted.
    super.c();
    final i0.g_2 _db = super.n().N();
    try {
      super.e();
      // Defers foreign-key checks to commit, so deleting SensorDevice before its Car and CalraZo
      // children does not fail mid-transaction. The table order below therefore need not follow
      // parent/child order.
      _db.o("PRAGMA defer_foreign_keys = TRUE");
      _db.o("DELETE FROM `Manual`");
      _db.o("DELETE FROM `Vehicle`");
      _db.o("DELETE FROM `MyVehicle`");
      _db.o("DELETE FROM `SensorDevice`");
      _db.o("DELETE FROM `Car`");
      _db.o("DELETE FROM `CalraZo`");
      _db.o("DELETE FROM `Seat`");
      _db.o("DELETE FROM `CarDetail`");
      _db.o("DELETE FROM `ClipDevice`");
      // Commits the deletes; without this the finally block's end-transaction rolls them all back.
      super.D();
    } finally {
      // Runs whether or not the deletes succeeded. The checkpoint and VACUUM come after the
      // transaction ends because VACUUM cannot run inside an open transaction.
      super.j();
      // The cursor is closed right away; only the checkpoint's side effect is wanted, not its
      // result row.
      _db.P("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM while any transaction is still open on this connection, since it would fail
      // there.
      if (!_db.n0()) {
        _db.o("VACUUM");
      }
    }
  }

  @Override
  protected androidx.room.InvalidationTracker h() {
    // No shadow tables or views exist, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists every table whose writes should notify observers. A table created in a but left out
    // here will never trigger invalidation.
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "Manual","Vehicle","MyVehicle","SensorDevice","Car","CalraZo","Seat","CarDetail","ClipDevice");
  }

  // Builds the open helper that creates, opens and validates the schema (version 11).
  @Override
  protected i0.h_2 i(final androidx.room.DatabaseConfiguration config) {
    // 11 is the schema version. Raise it together with any change to the CREATE statements and to
    // the expected table info in g, or opening an existing file fails validation.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(11) {
      @Override
      public void a(final i0.g_2 _db) {
        _db.o("CREATE TABLE IF NOT EXISTS `Manual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productslug` TEXT NOT NULL, `productname` TEXT NOT NULL, `productpromotionDescription` TEXT, `producteshopUrl` TEXT, `productproductLine` TEXT, `productsensorsafeCompatible` INTEGER, `productavailableInCountryCodes` TEXT NOT NULL, `productmainImageurl152` TEXT NOT NULL, `productmainImageurl304` TEXT NOT NULL, `productmainImageurl350` TEXT NOT NULL, `productmainImageurl456` TEXT NOT NULL, `productmainImageurl700` TEXT NOT NULL, `productmainImageversionHash` TEXT NOT NULL, `productmanualurl` TEXT, `productmanualversionHash` TEXT, `productfaqurl` TEXT, `productfaqversionHash` TEXT, `productplacementurl` TEXT, `productplacementversionHash` TEXT, `productvideourl` TEXT, `productvideoversionHash` TEXT, `productvendorname` TEXT, `productvendorslug` TEXT)");
        _db.o("CREATE TABLE IF NOT EXISTS `Vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `MyVehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL)");
        _db.o("CREATE TABLE IF NOT EXISTS `SensorDevice` (`macAddress` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `installationStatus` TEXT NOT NULL, `reconnectAt` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
        _db.o("CREATE INDEX IF NOT EXISTS `index_SensorDevice_macAddress` ON `SensorDevice` (`macAddress`)");
        _db.o("CREATE TABLE IF NOT EXISTS `Car` (`isMoving` INTEGER NOT NULL, `isStarted` INTEGER NOT NULL, `isAlarming` INTEGER NOT NULL, `hasMovedWithBuckled` INTEGER NOT NULL, `vin` TEXT NOT NULL, `type` INTEGER NOT NULL, `obdDeviceMac` TEXT NOT NULL, PRIMARY KEY(`obdDeviceMac`), FOREIGN KEY(`obdDeviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // versionType defaults to 1, so rows that omit it get 1. The validator in g expects the
        // same "1" default, and the two must stay in sync.
        _db.o("CREATE TABLE IF NOT EXISTS `CalraZo` (`isBuckled` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `buckledFromMillis` INTEGER, `isLowBattery` INTEGER NOT NULL, `ownMac` TEXT NOT NULL, `deviceMac` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `versionType` INTEGER NOT NULL DEFAULT 1, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`ownMac`, `deviceMac`), FOREIGN KEY(`deviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.o("CREATE INDEX IF NOT EXISTS `index_CalraZo_ownMac_deviceMac` ON `CalraZo` (`ownMac`, `deviceMac`)");
        _db.o("CREATE TABLE IF NOT EXISTS `Seat` (`calraZoMac` TEXT NOT NULL, `name` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `slug` TEXT NOT NULL, `seatCustomIcon` TEXT, `seatIconUrl` TEXT NOT NULL, `vendorIcon` TEXT NOT NULL, `vendorSlug` TEXT, PRIMARY KEY(`calraZoMac`))");
        _db.o("CREATE TABLE IF NOT EXISTS `CarDetail` (`obdMacAddress` TEXT NOT NULL, `description` TEXT NOT NULL, `carType` TEXT, PRIMARY KEY(`obdMacAddress`))");
        _db.o("CREATE TABLE IF NOT EXISTS `ClipDevice` (`macAddress` TEXT NOT NULL, PRIMARY KEY(`macAddress`))");
        _db.o("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the schema identity hash into row 42. On a later open it is compared against the
        // hash passed to RoomOpenHelper below, and a mismatch means the schema has changed.
        _db.o("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1262392e710da38a1c3b3db7c615778d')");
      }

      @Override
      public void b(final i0.g_2 _db) {
        _db.o("DROP TABLE IF EXISTS `Manual`");
        _db.o("DROP TABLE IF EXISTS `Vehicle`");
        _db.o("DROP TABLE IF EXISTS `MyVehicle`");
        _db.o("DROP TABLE IF EXISTS `SensorDevice`");
        _db.o("DROP TABLE IF EXISTS `Car`");
        _db.o("DROP TABLE IF EXISTS `CalraZo`");
        _db.o("DROP TABLE IF EXISTS `Seat`");
        _db.o("DROP TABLE IF EXISTS `CarDetail`");
        _db.o("DROP TABLE IF EXISTS `ClipDevice`");
        // h_4 may be null when no callbacks were registered, so each loop over it is guarded.
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void c(final i0.g_2 _db) {
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final i0.g_2 _db) {
        // Stores the opened connection on the database before any callback runs, so code reached
        // from w(_db) or the callbacks sees it.
        ManualDatabase_Impl.this.a = _db;
        // Enforces the ON DELETE CASCADE from SensorDevice to Car and CalraZo on every open.
        // Without it SQLite ignores the foreign keys declared in the schema.
        _db.o("PRAGMA foreign_keys = ON");
        ManualDatabase_Impl.this.w(_db);
        if (h_4 != null) {
          final int _size = h_4.size();
          for (int _i = 0; _i < _size; _i++) {
            h_4.get(_i).c(_db);
          }
        }
      }

      // Nothing is done after migrations finish.
      @Override
      public void e(final i0.g_2 _db) {
      }

      @Override
      public void f(final i0.g_2 _db) {
        // Runs before migrations on an existing file.
        g0.c_2.a(_db);
      }

      // Compares each table's live structure with the expected columns, foreign keys and indices.
      // It returns at the first mismatch with both descriptions, so later tables are not checked.
      @Override
      protected RoomOpenHelper.ValidationResult g(final i0.g_2 _db) {
        final HashMap<String, g0.f_2.a_2> _columnsManual = new HashMap<String, g0.f_2.a_2>(24);
        // In each column entry, the fourth argument is the position within the primary key, where
        // 0 means not part of the key. For example, CalraZo marks ownMac as 1 and deviceMac as 2
        // to match PRIMARY KEY(`ownMac`, `deviceMac`).
        _columnsManual.put("id", new g0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsManual.put("productslug", new g0.f_2.a_2("productslug", "TEXT", true, 0, null, 1));
        _columnsManual.put("productname", new g0.f_2.a_2("productname", "TEXT", true, 0, null, 1));
        _columnsManual.put("productpromotionDescription", new g0.f_2.a_2("productpromotionDescription", "TEXT", false, 0, null, 1));
        _columnsManual.put("producteshopUrl", new g0.f_2.a_2("producteshopUrl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productproductLine", new g0.f_2.a_2("productproductLine", "TEXT", false, 0, null, 1));
        _columnsManual.put("productsensorsafeCompatible", new g0.f_2.a_2("productsensorsafeCompatible", "INTEGER", false, 0, null, 1));
        _columnsManual.put("productavailableInCountryCodes", new g0.f_2.a_2("productavailableInCountryCodes", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl152", new g0.f_2.a_2("productmainImageurl152", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl304", new g0.f_2.a_2("productmainImageurl304", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl350", new g0.f_2.a_2("productmainImageurl350", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl456", new g0.f_2.a_2("productmainImageurl456", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageurl700", new g0.f_2.a_2("productmainImageurl700", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmainImageversionHash", new g0.f_2.a_2("productmainImageversionHash", "TEXT", true, 0, null, 1));
        _columnsManual.put("productmanualurl", new g0.f_2.a_2("productmanualurl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productmanualversionHash", new g0.f_2.a_2("productmanualversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productfaqurl", new g0.f_2.a_2("productfaqurl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productfaqversionHash", new g0.f_2.a_2("productfaqversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productplacementurl", new g0.f_2.a_2("productplacementurl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productplacementversionHash", new g0.f_2.a_2("productplacementversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvideourl", new g0.f_2.a_2("productvideourl", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvideoversionHash", new g0.f_2.a_2("productvideoversionHash", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvendorname", new g0.f_2.a_2("productvendorname", "TEXT", false, 0, null, 1));
        _columnsManual.put("productvendorslug", new g0.f_2.a_2("productvendorslug", "TEXT", false, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysManual = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesManual = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoManual = new g0.f_2("Manual", _columnsManual, _foreignKeysManual, _indicesManual);
        final g0.f_2 _existingManual = g0.f_2.a(_db, "Manual");
        if (!_infoManual.equals(_existingManual)) {
          return new RoomOpenHelper.ValidationResult(false, "Manual(com.pelrano.sensorsafe.data.model.db.Manual).\n"
                  + " Expected:\n" + _infoManual + "\n"
                  + " Found:\n" + _existingManual);
        }
        final HashMap<String, g0.f_2.a_2> _columnsVehicle = new HashMap<String, g0.f_2.a_2>(4);
        _columnsVehicle.put("id", new g0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsVehicle.put("make", new g0.f_2.a_2("make", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("model", new g0.f_2.a_2("model", "TEXT", true, 0, null, 1));
        _columnsVehicle.put("year", new g0.f_2.a_2("year", "TEXT", true, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysVehicle = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesVehicle = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoVehicle = new g0.f_2("Vehicle", _columnsVehicle, _foreignKeysVehicle, _indicesVehicle);
        final g0.f_2 _existingVehicle = g0.f_2.a(_db, "Vehicle");
        if (!_infoVehicle.equals(_existingVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "Vehicle(com.pelrano.sensorsafe.data.model.db.Vehicle).\n"
                  + " Expected:\n" + _infoVehicle + "\n"
                  + " Found:\n" + _existingVehicle);
        }
        final HashMap<String, g0.f_2.a_2> _columnsMyVehicle = new HashMap<String, g0.f_2.a_2>(4);
        _columnsMyVehicle.put("id", new g0.f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMyVehicle.put("brand", new g0.f_2.a_2("brand", "TEXT", true, 0, null, 1));
        _columnsMyVehicle.put("model", new g0.f_2.a_2("model", "TEXT", true, 0, null, 1));
        _columnsMyVehicle.put("year", new g0.f_2.a_2("year", "TEXT", true, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysMyVehicle = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesMyVehicle = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoMyVehicle = new g0.f_2("MyVehicle", _columnsMyVehicle, _foreignKeysMyVehicle, _indicesMyVehicle);
        final g0.f_2 _existingMyVehicle = g0.f_2.a(_db, "MyVehicle");
        if (!_infoMyVehicle.equals(_existingMyVehicle)) {
          return new RoomOpenHelper.ValidationResult(false, "MyVehicle(com.pelrano.sensorsafe.data.model.db.MyVehicle).\n"
                  + " Expected:\n" + _infoMyVehicle + "\n"
                  + " Found:\n" + _existingMyVehicle);
        }
        final HashMap<String, g0.f_2.a_2> _columnsSensorDevice = new HashMap<String, g0.f_2.a_2>(6);
        _columnsSensorDevice.put("macAddress", new g0.f_2.a_2("macAddress", "TEXT", true, 1, null, 1));
        _columnsSensorDevice.put("deviceType", new g0.f_2.a_2("deviceType", "TEXT", true, 0, null, 1));
        _columnsSensorDevice.put("rssi", new g0.f_2.a_2("rssi", "INTEGER", true, 0, null, 1));
        _columnsSensorDevice.put("firmwareVersion", new g0.f_2.a_2("firmwareVersion", "INTEGER", true, 0, null, 1));
        _columnsSensorDevice.put("installationStatus", new g0.f_2.a_2("installationStatus", "TEXT", true, 0, null, 1));
        _columnsSensorDevice.put("reconnectAt", new g0.f_2.a_2("reconnectAt", "INTEGER", true, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysSensorDevice = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesSensorDevice = new HashSet<g0.f_2.d_2>(1);
        // Must match the index created in a, including its name, the non-unique flag and ASC
        // ordering. Otherwise validation reports a mismatch.
        _indicesSensorDevice.add(new g0.f_2.d_2("index_SensorDevice_macAddress", false, Arrays.asList("macAddress"), Arrays.asList("ASC")));
        final g0.f_2 _infoSensorDevice = new g0.f_2("SensorDevice", _columnsSensorDevice, _foreignKeysSensorDevice, _indicesSensorDevice);
        final g0.f_2 _existingSensorDevice = g0.f_2.a(_db, "SensorDevice");
        if (!_infoSensorDevice.equals(_existingSensorDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "SensorDevice(com.pelrano.sensorsafe.data.model.db.SensorDevice).\n"
                  + " Expected:\n" + _infoSensorDevice + "\n"
                  + " Found:\n" + _existingSensorDevice);
        }
        final HashMap<String, g0.f_2.a_2> _columnsCar = new HashMap<String, g0.f_2.a_2>(7);
        _columnsCar.put("isMoving", new g0.f_2.a_2("isMoving", "INTEGER", true, 0, null, 1));
        _columnsCar.put("isStarted", new g0.f_2.a_2("isStarted", "INTEGER", true, 0, null, 1));
        _columnsCar.put("isAlarming", new g0.f_2.a_2("isAlarming", "INTEGER", true, 0, null, 1));
        _columnsCar.put("hasMovedWithBuckled", new g0.f_2.a_2("hasMovedWithBuckled", "INTEGER", true, 0, null, 1));
        _columnsCar.put("vin", new g0.f_2.a_2("vin", "TEXT", true, 0, null, 1));
        _columnsCar.put("type", new g0.f_2.a_2("type", "INTEGER", true, 0, null, 1));
        _columnsCar.put("obdDeviceMac", new g0.f_2.a_2("obdDeviceMac", "TEXT", true, 1, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysCar = new HashSet<g0.f_2.b_2>(1);
        // Argument order is referenced table, on-delete action, on-update action, local columns,
        // referenced columns. It must match the FOREIGN KEY clause in the CREATE statement for
        // validation to pass.
        _foreignKeysCar.add(new g0.f_2.b_2("SensorDevice", "CASCADE", "NO ACTION", Arrays.asList("obdDeviceMac"), Arrays.asList("macAddress")));
        final HashSet<g0.f_2.d_2> _indicesCar = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoCar = new g0.f_2("Car", _columnsCar, _foreignKeysCar, _indicesCar);
        final g0.f_2 _existingCar = g0.f_2.a(_db, "Car");
        if (!_infoCar.equals(_existingCar)) {
          return new RoomOpenHelper.ValidationResult(false, "Car(com.pelrano.sensorsafe.data.model.db.Car).\n"
                  + " Expected:\n" + _infoCar + "\n"
                  + " Found:\n" + _existingCar);
        }
        final HashMap<String, g0.f_2.a_2> _columnsCalraZo = new HashMap<String, g0.f_2.a_2>(9);
        _columnsCalraZo.put("isBuckled", new g0.f_2.a_2("isBuckled", "INTEGER", true, 0, null, 1));
        _columnsCalraZo.put("temperature", new g0.f_2.a_2("temperature", "INTEGER", true, 0, null, 1));
        _columnsCalraZo.put("buckledFromMillis", new g0.f_2.a_2("buckledFromMillis", "INTEGER", false, 0, null, 1));
        _columnsCalraZo.put("isLowBattery", new g0.f_2.a_2("isLowBattery", "INTEGER", true, 0, null, 1));
        _columnsCalraZo.put("ownMac", new g0.f_2.a_2("ownMac", "TEXT", true, 1, null, 1));
        _columnsCalraZo.put("deviceMac", new g0.f_2.a_2("deviceMac", "TEXT", true, 2, null, 1));
        _columnsCalraZo.put("rssi", new g0.f_2.a_2("rssi", "INTEGER", true, 0, null, 1));
        _columnsCalraZo.put("versionType", new g0.f_2.a_2("versionType", "INTEGER", true, 0, "1", 1));
        _columnsCalraZo.put("isRegistered", new g0.f_2.a_2("isRegistered", "INTEGER", true, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysCalraZo = new HashSet<g0.f_2.b_2>(1);
        _foreignKeysCalraZo.add(new g0.f_2.b_2("SensorDevice", "CASCADE", "NO ACTION", Arrays.asList("deviceMac"), Arrays.asList("macAddress")));
        final HashSet<g0.f_2.d_2> _indicesCalraZo = new HashSet<g0.f_2.d_2>(1);
        _indicesCalraZo.add(new g0.f_2.d_2("index_CalraZo_ownMac_deviceMac", false, Arrays.asList("ownMac", "deviceMac"), Arrays.asList("ASC", "ASC")));
        final g0.f_2 _infoCalraZo = new g0.f_2("CalraZo", _columnsCalraZo, _foreignKeysCalraZo, _indicesCalraZo);
        final g0.f_2 _existingCalraZo = g0.f_2.a(_db, "CalraZo");
        if (!_infoCalraZo.equals(_existingCalraZo)) {
          return new RoomOpenHelper.ValidationResult(false, "CalraZo(com.pelrano.sensorsafe.data.model.db.CalraZo).\n"
                  + " Expected:\n" + _infoCalraZo + "\n"
                  + " Found:\n" + _existingCalraZo);
        }
        final HashMap<String, g0.f_2.a_2> _columnsSeat = new HashMap<String, g0.f_2.a_2>(8);
        _columnsSeat.put("calraZoMac", new g0.f_2.a_2("calraZoMac", "TEXT", true, 1, null, 1));
        _columnsSeat.put("name", new g0.f_2.a_2("name", "TEXT", true, 0, null, 1));
        _columnsSeat.put("defaultName", new g0.f_2.a_2("defaultName", "TEXT", true, 0, null, 1));
        _columnsSeat.put("slug", new g0.f_2.a_2("slug", "TEXT", true, 0, null, 1));
        _columnsSeat.put("seatCustomIcon", new g0.f_2.a_2("seatCustomIcon", "TEXT", false, 0, null, 1));
        _columnsSeat.put("seatIconUrl", new g0.f_2.a_2("seatIconUrl", "TEXT", true, 0, null, 1));
        _columnsSeat.put("vendorIcon", new g0.f_2.a_2("vendorIcon", "TEXT", true, 0, null, 1));
        _columnsSeat.put("vendorSlug", new g0.f_2.a_2("vendorSlug", "TEXT", false, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysSeat = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesSeat = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoSeat = new g0.f_2("Seat", _columnsSeat, _foreignKeysSeat, _indicesSeat);
        final g0.f_2 _existingSeat = g0.f_2.a(_db, "Seat");
        if (!_infoSeat.equals(_existingSeat)) {
          return new RoomOpenHelper.ValidationResult(false, "Seat(com.pelrano.sensorsafe.data.model.db.Seat).\n"
                  + " Expected:\n" + _infoSeat + "\n"
                  + " Found:\n" + _existingSeat);
        }
        final HashMap<String, g0.f_2.a_2> _columnsCarDetail = new HashMap<String, g0.f_2.a_2>(3);
        _columnsCarDetail.put("obdMacAddress", new g0.f_2.a_2("obdMacAddress", "TEXT", true, 1, null, 1));
        _columnsCarDetail.put("description", new g0.f_2.a_2("description", "TEXT", true, 0, null, 1));
        _columnsCarDetail.put("carType", new g0.f_2.a_2("carType", "TEXT", false, 0, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysCarDetail = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesCarDetail = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoCarDetail = new g0.f_2("CarDetail", _columnsCarDetail, _foreignKeysCarDetail, _indicesCarDetail);
        final g0.f_2 _existingCarDetail = g0.f_2.a(_db, "CarDetail");
        if (!_infoCarDetail.equals(_existingCarDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "CarDetail(com.pelrano.sensorsafe.data.model.db.CarDetail).\n"
                  + " Expected:\n" + _infoCarDetail + "\n"
                  + " Found:\n" + _existingCarDetail);
        }
        final HashMap<String, g0.f_2.a_2> _columnsClipDevice = new HashMap<String, g0.f_2.a_2>(1);
        _columnsClipDevice.put("macAddress", new g0.f_2.a_2("macAddress", "TEXT", true, 1, null, 1));
        final HashSet<g0.f_2.b_2> _foreignKeysClipDevice = new HashSet<g0.f_2.b_2>(0);
        final HashSet<g0.f_2.d_2> _indicesClipDevice = new HashSet<g0.f_2.d_2>(0);
        final g0.f_2 _infoClipDevice = new g0.f_2("ClipDevice", _columnsClipDevice, _foreignKeysClipDevice, _indicesClipDevice);
        final g0.f_2 _existingClipDevice = g0.f_2.a(_db, "ClipDevice");
        if (!_infoClipDevice.equals(_existingClipDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "ClipDevice(com.pelrano.sensorsafe.data.model.db.ClipDevice).\n"
                  + " Expected:\n" + _infoClipDevice + "\n"
                  + " Found:\n" + _existingClipDevice);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1262392e710da38a1c3b3db7c615778d", "686d053e78eafd25f541cfddf1316460");
    // Passes the context and database name from the configuration; a null name is left to the
    // helper factory to interpret.
    final i0.h_2.b_2 _sqliteConfig = i0.h_2.b_2.a(config.b).c(config.c).b(_openCallback).a();
    final i0.h_2 _helper = config.a.a(_sqliteConfig);
    return _helper;
  }

  /**
   * No auto-migrations are declared, so this list is empty and the specs map is unused.
   */
  @Override
  public List<f0.b_2> k(
      final Map<Class<? extends f0.a_2>, f0.a_2> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends f0.a_2>> p() {
    final Set<Class<? extends f0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO to the type converters it requires.
  @Override
  protected Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ManualDao.class, ManualDaoImpl.h());
    _typeConvertersMap.put(MigrationProvider.class, MigrationProviderImpl.a());
    _typeConvertersMap.put(ConverterProvider.class, ConverterProviderImpl.a());
    _typeConvertersMap.put(SensorDeviceDao.class, SensorDeviceDaoImpl.j());
    _typeConvertersMap.put(ClipDeviceDao.class, ClipDeviceDaoImpl2.e());
    _typeConvertersMap.put(CarDao.class, CarDetailDaoImpl.g());
    _typeConvertersMap.put(CalraZoDao.class, ClipDeviceDaoImpl.e());
    _typeConvertersMap.put(SeatDao.class, SeatDaoImpl2.f());
    _typeConvertersMap.put(CarDetailDao.class, SeatDaoImpl.d());
    return _typeConvertersMap;
  }
}
