package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.pelrano.sensorsafe.data.model.db.ClipDevice;

import e0.f_2;
import e0.g_2;
import e0.l_2;
import g0.b_2;
import g0.c_2;
import i0.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for the ClipDevice table, one row per MAC address. Writes run inside a transaction;
 * reads go through a one-shot query statement.
 */
public final class ClipDeviceDaoImpl2 implements ClipDeviceDao {
    private final RoomDatabase db;

    private final g_2<ClipDevice> insertionAdapter;

    private final f_2<ClipDevice> deletionAdapter;

    public ClipDeviceDaoImpl2(RoomDatabase __db) {
        this.db = __db;
        // The "INSERT OR IGNORE" means inserting a MAC that already exists leaves the stored row
        // unchanged instead of failing or replacing it.
        this.insertionAdapter = new g_2<ClipDevice>(__db) {
            @Override
            public String d() {
                return "INSERT OR IGNORE INTO `ClipDevice` (`macAddress`) VALUES (?)";
            }

            @Override
            public void g(k_2 statement, ClipDevice entity) {
                // A null MAC is bound as SQL NULL, so the write still runs; with NULL, the
                // delete's equality test matches no row.
                if (entity.getMacAddress() == null) {
                    statement.h0(1);
                }
                else {
                    statement.p(1, entity.getMacAddress());
                }
            }
        };
        // The delete matches on macAddress only, so any ClipDevice with the same MAC removes the
        // stored row.
        this.deletionAdapter = new f_2<ClipDevice>(__db) {
            @Override
            public String d() {
                return "DELETE FROM `ClipDevice` WHERE `macAddress` = ?";
            }

            @Override
            public void g(k_2 statement, ClipDevice entity) {
                if (entity.getMacAddress() == null) {
                    statement.h0(1);
                }
                else {
                    statement.p(1, entity.getMacAddress());
                }
            }
        };
    }

    @Override
    public void insertClipDevice(final ClipDevice clipDevice) {
        // The open-database check runs before the transaction starts; the finally block always
        // closes the transaction, even when the write throws.
        db.d();
        db.e();
        try {
            insertionAdapter.i(clipDevice);
            app.picker.D();
        }
        finally {
            db.j();
        }
    }

    @Override
    public void deleteClipDevice(final ClipDevice clipDevice) {
        db.d();
        db.e();
        try {
            deletionAdapter.h(clipDevice);
            app.picker.D();
        }
        finally {
            db.j();
        }
    }

    @Override
    public boolean hasClipDevice(final String clipDeviceMac) {
        // The EXISTS query always yields exactly one row holding 0 or 1. A null MAC binds NULL,
        // and "= NULL" never matches, so the result is false.
        final String _sql = "SELECT EXISTS(SELECT * FROM clipdevice WHERE macAddress = ?)";
        final l_2 _statement = l_2.D(_sql, 1);
        int _argIndex = 1;
        if (clipDeviceMac == null) {
            _statement.h0(_argIndex);
        }
        else {
            _statement.p(_argIndex, clipDeviceMac);
        }
        db.d();
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
            final boolean _result;
            // If the cursor is empty, the result is false rather than an exception.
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
            // The cursor and statement are released on every path, including when reading a column
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ClipDevice> getClipDevices() {
        final String _sql = "SELECT * FROM clipdevice";
        final l_2 _statement = l_2.D(_sql, 0);
        db.d();
        final Cursor _cursor = c_2.b(db, _statement, false, null);
        try {
            final int _cursorIndexOfMacAddress = b_2.d(_cursor, "macAddress");
            // The list is presized to the row count; an empty table returns an empty list, never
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

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
