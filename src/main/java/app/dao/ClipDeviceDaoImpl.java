/*
 * Persists CalraZo rows grouped by the deviceMac column: clips are inserted in bulk, listed for
 * one deviceMac, deleted for one deviceMac, or replaced through the interface's default
 * replaceChestClips run inside one transaction. Each write begins a transaction, marks it
 * successful only after the statement returns, and ends it in a finally block, so a thrown
 * exception rolls the write back. Booleans are stored as 1 or 0 and read back as true for any
 * non-zero value, and buckledFromMillis, ownMac and deviceMac may be NULL. Reads set isRegistered
 * after constructing each object because the constructor does not take it.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.pelrano.sensorsafe.data.model.db.CalraZo;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class ClipDeviceDaoImpl implements CalraZoDao {
  /**
   * Connection shared by the adapters and methods; every query and transaction here runs on it.
   */
  private final RoomDatabase database;

  /**
   * INSERT OR REPLACE makes a clip that clashes with an existing row's key overwrite that row
   * instead of failing the batch.
   */
  private final EntityInsertionAdapter<CalraZo> insertionAdapterOfCalraZo;

  private final EntityDeletionOrUpdateAdapter<CalraZo> deletionAdapterOfCalraZo;

  private final EntityDeletionOrUpdateAdapter<CalraZo> updateAdapterOfCalraZo;

  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement that deleteChestClips acquires, binds and releases on each call.
   */
  private final SharedSQLiteStatement deleteByDeviceMacStatement;

  private final SharedSQLiteStatement clearBuckledFromMillisStatement;

  /**
   * Only builds the adapters and shared statements; no SQL runs until a method is called.
   */
  public ClipDeviceDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapterOfCalraZo = new EntityInsertionAdapter<CalraZo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CalraZo` (`isBuckled`,`temperature`,`buckledFromMillis`,`isLowBattery`,`ownMac`,`deviceMac`,`rssi`,`versionType`,`isRegistered`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalraZo value) {
        final int _tmp;
        _tmp = value.isBuckled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        // Temperature, rssi and versionType are bound with bindLong and read back with getInt.
        stmt.bindLong(2, value.getTemperature());
        if (value.getBuckledFromMillis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBuckledFromMillis());
        }
        final int _tmp_1;
        _tmp_1 = value.isLowBattery() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getOwnMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnMac());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceMac());
        }
        stmt.bindLong(7, value.getRssi());
        stmt.bindLong(8, value.getVersionType());
        final int _tmp_2;
        _tmp_2 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
      }
    };
    this.deletionAdapterOfCalraZo = new EntityDeletionOrUpdateAdapter<CalraZo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CalraZo` WHERE `ownMac` = ? AND `deviceMac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalraZo value) {
        if (value.getOwnMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOwnMac());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceMac());
        }
      }
    };
    this.updateAdapterOfCalraZo = new EntityDeletionOrUpdateAdapter<CalraZo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `CalraZo` SET `isBuckled` = ?,`temperature` = ?,`buckledFromMillis` = ?,`isLowBattery` = ?,`ownMac` = ?,`deviceMac` = ?,`rssi` = ?,`versionType` = ?,`isRegistered` = ? WHERE `ownMac` = ? AND `deviceMac` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalraZo value) {
        final int _tmp;
        _tmp = value.isBuckled() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        stmt.bindLong(2, value.getTemperature());
        if (value.getBuckledFromMillis() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getBuckledFromMillis());
        }
        final int _tmp_1;
        _tmp_1 = value.isLowBattery() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getOwnMac() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOwnMac());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceMac());
        }
        stmt.bindLong(7, value.getRssi());
        stmt.bindLong(8, value.getVersionType());
        final int _tmp_2;
        _tmp_2 = value.isRegistered() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        if (value.getOwnMac() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOwnMac());
        }
        if (value.getDeviceMac() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeviceMac());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calrazo";
        return _query;
      }
    };
    this.deleteByDeviceMacStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calrazo where deviceMac = ?";
        return _query;
      }
    };
    this.clearBuckledFromMillisStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE CalraZo SET buckledFromMillis = NULL";
        return _query;
      }
    };
  }

  @Override
  public void replaceChestClips(String deviceMac, List<CalraZo> clips) {
    database.beginTransaction();
    try {
      CalraZoDao.DefaultImpls.replaceChestClips(ClipDeviceDaoImpl.this, deviceMac, clips);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<CalraZo> getChestClips(String deviceMac) {
    final String _sql = "SELECT * FROM calrazo WHERE deviceMac = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null deviceMac binds NULL, and WHERE deviceMac = NULL matches no row, so the result is an
    // empty list.
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfIsBuckled = CursorUtil.getColumnIndexOrThrow(_cursor, "isBuckled");
      final int _cursorIndexOfTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "temperature");
      final int _cursorIndexOfBuckledFromMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "buckledFromMillis");
      final int _cursorIndexOfIsLowBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "isLowBattery");
      final int _cursorIndexOfOwnMac = CursorUtil.getColumnIndexOrThrow(_cursor, "ownMac");
      final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
      final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
      final int _cursorIndexOfVersionType = CursorUtil.getColumnIndexOrThrow(_cursor, "versionType");
      final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRegistered");
      // Sized to the row count up front so the list does not grow while rows are added.
      final List<CalraZo> _result = new ArrayList<CalraZo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalraZo _item;
        final boolean _tmpIsBuckled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsBuckled);
        _tmpIsBuckled = _tmp != 0;
        final int _tmpTemperature;
        _tmpTemperature = _cursor.getInt(_cursorIndexOfTemperature);
        final Long _tmpBuckledFromMillis;
        if (_cursor.isNull(_cursorIndexOfBuckledFromMillis)) {
          _tmpBuckledFromMillis = null;
        } else {
          _tmpBuckledFromMillis = _cursor.getLong(_cursorIndexOfBuckledFromMillis);
        }
        final boolean _tmpIsLowBattery;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsLowBattery);
        _tmpIsLowBattery = _tmp_1 != 0;
        final String _tmpOwnMac;
        if (_cursor.isNull(_cursorIndexOfOwnMac)) {
          _tmpOwnMac = null;
        } else {
          _tmpOwnMac = _cursor.getString(_cursorIndexOfOwnMac);
        }
        final String _tmpDeviceMac;
        if (_cursor.isNull(_cursorIndexOfDeviceMac)) {
          _tmpDeviceMac = null;
        } else {
          _tmpDeviceMac = _cursor.getString(_cursorIndexOfDeviceMac);
        }
        final int _tmpRssi;
        _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
        final int _tmpVersionType;
        _tmpVersionType = _cursor.getInt(_cursorIndexOfVersionType);
        _item = new CalraZo(_tmpIsBuckled,_tmpTemperature,_tmpBuckledFromMillis,_tmpIsLowBattery,_tmpOwnMac,_tmpDeviceMac,_tmpRssi,_tmpVersionType);
        final boolean _tmpIsRegistered;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsRegistered);
        _tmpIsRegistered = _tmp_2 != 0;
        // isRegistered is applied after construction because the eight-argument constructor does
        // not take it.
        _item.setRegistered(_tmpIsRegistered);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used once, so it is released right after its cursor closes.
      _statement.release();
    }
  }

  @Override
  public void deleteChestClips(String deviceMac) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByDeviceMacStatement.acquire();
    int _argIndex = 1;
    if (deviceMac == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceMac);
    }
    database.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting zero rows is not an error.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // Released after the transaction ends, so the shared statement is reusable even when the
      // delete threw.
      deleteByDeviceMacStatement.release(_stmt);
    }
  }

  @Override
  public void insertChestClips(List<CalraZo> clip) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfCalraZo.insert(clip);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list, so no converter instances have to be supplied to this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
