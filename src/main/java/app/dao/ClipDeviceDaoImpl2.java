/*
 * Stores, removes, checks and lists ClipDevice rows, which hold a single macAddress column,
 * through Room. The constructor builds two statement adapters over the shared RoomDatabase. Each
 * write method wraps one adapter call in its own transaction. Each read acquires a pooled query,
 * runs it through DBUtil.query, and releases the cursor and the query in a finally block. Every
 * method first calls assertNotSuspendingTransaction, so a call made from inside a suspending
 * transaction is rejected before any database work starts.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.pelrano.sensorsafe.data.model.db.ClipDevice;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClipDeviceDaoImpl2 implements ClipDeviceDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<ClipDevice> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<ClipDevice> deletionAdapter;

    public ClipDeviceDaoImpl2(RoomDatabase __db) {
        this.db = __db;
        // With INSERT OR IGNORE, a row that would clash on a unique or primary-key column is
        // skipped without error. Inserting a device that is already stored keeps the existing row.
        this.insertionAdapter = new EntityInsertionAdapter<ClipDevice>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `ClipDevice` (`macAddress`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClipDevice entity) {
                // A null MAC is bound as SQL NULL, and the same null-or-string pattern repeats in
                // every bind below.
                if (entity.getMacAddress() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getMacAddress());
                }
            }
        };
        // Deletion binds only the MAC, so no other state of the passed entity affects which row is
        // removed.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ClipDevice>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ClipDevice` WHERE `macAddress` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ClipDevice entity) {
                if (entity.getMacAddress() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getMacAddress());
                }
            }
        };
    }

    @Override
    public void insertClipDevice(final ClipDevice clipDevice) {
        db.assertNotSuspendingTransaction();
        // setTransactionSuccessful is reached only if insert returns normally. On an exception,
        // endTransaction in finally rolls the transaction back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(clipDevice);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteClipDevice(final ClipDevice clipDevice) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handle(clipDevice);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public boolean hasClipDevice(final String clipDeviceMac) {
        final String _sql = "SELECT EXISTS(SELECT * FROM clipdevice WHERE macAddress = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (clipDeviceMac == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, clipDeviceMac);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final boolean _result;
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            }
            else {
                _result = false;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ClipDevice> getClipDevices() {
        final String _sql = "SELECT * FROM clipdevice";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws at once if the result lacks macAddress, instead of
            // reading the wrong column.
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            // The list is presized from the row count. When the table has no rows it is empty, not
            // null.
            final List<ClipDevice> _result = new ArrayList<ClipDevice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ClipDevice _item;
                final String _tmpMacAddress;
                if (_cursor.isNull(_cursorIndexOfMacAddress)) {
                    _tmpMacAddress = null;
                }
                else {
                    _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                }
                _item = new ClipDevice(_tmpMacAddress);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
