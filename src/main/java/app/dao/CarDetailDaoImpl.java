/*
 * Stores and reads Car rows in a Room database, matching rows by the obdDeviceMac column in its
 * lookups, deletes and updates. The constructor builds reusable statement holders once, all bound
 * to the given RoomDatabase. Each public method then binds its arguments and runs one statement,
 * and writes are wrapped in a transaction that commits only when the statement returns normally.
 * Booleans are stored as 1 or 0 and read back as true for any non-zero value, and a null vin or
 * obdDeviceMac becomes SQL NULL. getCar reads once, while observeCar returns a stream that re-runs
 * the same query after changes to the car table.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import io.reactivex.Observable;

import com.pelrano.sensorsafe.data.model.db.Car;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class CarDetailDaoImpl implements CarDao {
  /**
   * Connection shared by every adapter and method here; queries and transactions all run on it.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE means inserting a car that clashes with an existing row's key replaces that
   * row instead of failing.
   */
  private final EntityInsertionAdapter<Car> insertionAdapterOfCar;

  private final EntityDeletionOrUpdateAdapter<Car> deletionAdapterOfCar;

  /**
   * Writes every column of a car back to the row found by its obdDeviceMac; used by updateCar.
   */
  private final EntityDeletionOrUpdateAdapter<Car> updateAdapterOfCar;

  /**
   * Compiled once and handed out by acquire/release, so deleteCar reuses the same statement on
   * each call.
   */
  private final SharedSQLiteStatement deleteByMacStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only builds the adapters and shared statements; no SQL runs until a public method is called.
   */
  public CarDetailDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfCar = new EntityInsertionAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Car` (`isMoving`,`isStarted`,`isAlarming`,`hasMovedWithBuckled`,`vin`,`type`,`obdDeviceMac`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        final int _tmp;
        _tmp = value.isMoving() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isStarted() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAlarming() ? 1 : 0;
        stmt.bindLong(3, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasMovedWithBuckled() ? 1 : 0;
        stmt.bindLong(4, _tmp_3);
        if (value.getVin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVin());
        }
        stmt.bindLong(6, value.getType());
        if (value.getObdDeviceMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObdDeviceMac());
        }
      }
    };
    this.deletionAdapterOfCar = new EntityDeletionOrUpdateAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Car` WHERE `obdDeviceMac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        if (value.getObdDeviceMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObdDeviceMac());
        }
      }
    };
    this.updateAdapterOfCar = new EntityDeletionOrUpdateAdapter<Car>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw, which rolls back
        // the transaction opened by updateCar.
        return "UPDATE OR ABORT `Car` SET `isMoving` = ?,`isStarted` = ?,`isAlarming` = ?,`hasMovedWithBuckled` = ?,`vin` = ?,`type` = ?,`obdDeviceMac` = ? WHERE `obdDeviceMac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Car value) {
        final int _tmp;
        _tmp = value.isMoving() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isStarted() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isAlarming() ? 1 : 0;
        stmt.bindLong(3, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getHasMovedWithBuckled() ? 1 : 0;
        stmt.bindLong(4, _tmp_3);
        if (value.getVin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVin());
        }
        stmt.bindLong(6, value.getType());
        if (value.getObdDeviceMac() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getObdDeviceMac());
        }
        if (value.getObdDeviceMac() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getObdDeviceMac());
        }
      }
    };
    this.deleteByMacStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so the lower-case car here names the same table
        // as `Car` in the adapters.
        final String _query = "DELETE FROM car WHERE obdDeviceMac = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM car";
        return _query;
      }
    };
  }

  @Override
  public void deleteCar(String deviceMac) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByMacStatement.acquire();
    int _argIndex = 1;
    // A null deviceMac is bound as NULL, and since NULL never equals anything in SQL the delete
    // then removes no row.
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    // The statement is bound before the transaction opens. If executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released only after the transaction ends, so the shared statement is returned for reuse
      // whether the delete succeeded or threw.
      deleteByMacStatement.release(_stmt);
    }
  }

  @Override
  public Observable<Car> observeCar(String deviceMac) {
    final String _sql = "SELECT * FROM car WHERE obdDeviceMac = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    // The table list is what Room watches for invalidation; a write to any other table does not
    // re-run the query.
    return RxRoom.createObservable(database, new String[] {"car"}, new Callable<Car>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Car call() throws Exception {
        final int _cursorIndexOfIsMoving;
        final int _cursorIndexOfIsStarted;
        final int _cursorIndexOfIsAlarming;
        final int _cursorIndexOfHasMovedWithBuckled;
        final int _cursorIndexOfVin;
        final int _cursorIndexOfType;
        final int _cursorIndexOfObdDeviceMac;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each lookup throws if the column is absent from the result, so a schema without one of
          // these columns fails here rather than reading the wrong column.
          _cursorIndexOfIsMoving = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoving");
          _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
          _cursorIndexOfIsAlarming = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarming");
          _cursorIndexOfHasMovedWithBuckled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMovedWithBuckled");
          _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
          _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          _cursorIndexOfObdDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "obdDeviceMac");
          final Car _result;
          // LIMIT 1 leaves at most one row; an empty result, including one caused by a null
          // deviceMac, gives a null result.
          if(_cursor.moveToFirst()) {
            final boolean _tmpIsMoving;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMoving);
            _tmpIsMoving = _tmp != 0;
            final boolean _tmpIsStarted;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStarted);
            _tmpIsStarted = _tmp_1 != 0;
            final boolean _tmpIsAlarming;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlarming);
            _tmpIsAlarming = _tmp_2 != 0;
            final boolean _tmpHasMovedWithBuckled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfHasMovedWithBuckled);
            _tmpHasMovedWithBuckled = _tmp_3 != 0;
            final String _tmpVin;
            if (_cursor.isNull(_cursorIndexOfVin)) {
              _tmpVin = null;
            } else {
              _tmpVin = _cursor.getString(_cursorIndexOfVin);
            }
            final long _tmpType;
            _tmpType = _cursor.getLong(_cursorIndexOfType);
            final String _tmpObdDeviceMac;
            if (_cursor.isNull(_cursorIndexOfObdDeviceMac)) {
              _tmpObdDeviceMac = null;
            } else {
              _tmpObdDeviceMac = _cursor.getString(_cursorIndexOfObdDeviceMac);
            }
            _result = new Car(_tmpIsMoving,_tmpIsStarted,_tmpIsAlarming,_tmpHasMovedWithBuckled,_tmpVin,_tmpType,_tmpObdDeviceMac);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while _statement stays bound for the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Car getCar(String deviceMac) {
    final String _sql = "SELECT * FROM car WHERE obdDeviceMac = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsMoving = CursorUtil.getColumnIndexOrThrow(_cursor, "isMoving");
      final int _cursorIndexOfIsStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "isStarted");
      final int _cursorIndexOfIsAlarming = CursorUtil.getColumnIndexOrThrow(_cursor, "isAlarming");
      final int _cursorIndexOfHasMovedWithBuckled = CursorUtil.getColumnIndexOrThrow(_cursor, "hasMovedWithBuckled");
      final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(_cursor, "vin");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfObdDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "obdDeviceMac");
      final Car _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmpIsMoving;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMoving);
        _tmpIsMoving = _tmp != 0;
        final boolean _tmpIsStarted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsStarted);
        _tmpIsStarted = _tmp_1 != 0;
        final boolean _tmpIsAlarming;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsAlarming);
        _tmpIsAlarming = _tmp_2 != 0;
        final boolean _tmpHasMovedWithBuckled;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfHasMovedWithBuckled);
        _tmpHasMovedWithBuckled = _tmp_3 != 0;
        final String _tmpVin;
        if (_cursor.isNull(_cursorIndexOfVin)) {
          _tmpVin = null;
        } else {
          _tmpVin = _cursor.getString(_cursorIndexOfVin);
        }
        final long _tmpType;
        _tmpType = _cursor.getLong(_cursorIndexOfType);
        final String _tmpObdDeviceMac;
        if (_cursor.isNull(_cursorIndexOfObdDeviceMac)) {
          _tmpObdDeviceMac = null;
        } else {
          _tmpObdDeviceMac = _cursor.getString(_cursorIndexOfObdDeviceMac);
        }
        _result = new Car(_tmpIsMoving,_tmpIsStarted,_tmpIsAlarming,_tmpHasMovedWithBuckled,_tmpVin,_tmpType,_tmpObdDeviceMac);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike observeCar, the query is used only once, so it is released right after the cursor
      // is closed.
      _statement.release();
    }
  }

  @Override
  public void insertCar(Car car) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfCar.insert(car);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void updateCar(Car car) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      updateAdapterOfCar.handle(car);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list, so this DAO needs no type converter instances supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
