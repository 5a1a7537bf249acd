/*
 * Reads and writes CarDetail rows, converting the CarType enum to and from its stored string
 * through one CarTypeConverter instance. getCarDetails returns a Flowable that re-reads the whole
 * cardetail table after each change to it. insertCarDetail and deleteCarDetails each write inside
 * their own transaction, which rolls back if the statement throws.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import io.reactivex.Flowable;

import com.pelrano.sensorsafe.data.model.db.CarDetail;
import com.pelrano.sensorsafe.data.model.db.CarType;
import com.pelrano.sensorsafe.data.model.db.converter.CarTypeConverter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SeatDaoImpl implements CarDetailDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<CarDetail> insertionAdapterOfCarDetail;

  /**
   * The same instance converts for both the insert binding and the reads, so a stored carType
   * string round-trips through one fromEnum/toEnum pair.
   */
  private final CarTypeConverter carTypeConverter = new CarTypeConverter();

  private final SharedSQLiteStatement updateDescriptionStatement;

  public SeatDaoImpl(RoomDatabase __db) {
    this.database = __db;
    // INSERT OR REPLACE makes inserting a detail that clashes with an existing row's key replace
    // that row.
    this.insertionAdapterOfCarDetail = new EntityInsertionAdapter<CarDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CarDetail` (`obdMacAddress`,`description`,`carType`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CarDetail value) {
        if (value.getObdMacAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getObdMacAddress());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        final String _tmp;
        _tmp = carTypeConverter.fromEnum(value.getCarType());
        // A null string from the converter is bound as SQL NULL.
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.updateDescriptionStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE cardetail SET description = ?";
        return _query;
      }
    };
  }

  @Override
  public Flowable<List<CarDetail>> getCarDetails() {
    final String _sql = "SELECT * FROM cardetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(database, new String[] {"cardetail"}, new Callable<List<CarDetail>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CarDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfObdMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "obdMacAddress");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCarType = CursorUtil.getColumnIndexOrThrow(_cursor, "carType");
          final List<CarDetail> _result = new ArrayList<CarDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CarDetail _item;
            final String _tmpObdMacAddress;
            if (_cursor.isNull(_cursorIndexOfObdMacAddress)) {
              _tmpObdMacAddress = null;
            } else {
              _tmpObdMacAddress = _cursor.getString(_cursorIndexOfObdMacAddress);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final CarType _tmpCarType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCarType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCarType);
            }
            // A NULL carType column reaches toEnum as null, so what it becomes is decided by the
            // converter.
            _tmpCarType = carTypeConverter.toEnum(_tmp);
            _item = new CarDetail(_tmpObdMacAddress,_tmpDescription,_tmpCarType);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void deleteCarDetails(String description) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = updateDescriptionStatement.acquire();
    int _argIndex = 1;
    if (description == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, description);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      updateDescriptionStatement.release(_stmt);
    }
  }

  @Override
  public void insertCarDetail(CarDetail carDetail) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapterOfCarDetail.insert(carDetail);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Returns an empty list; carTypeConverter is created by this class itself instead of being
   * supplied.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
