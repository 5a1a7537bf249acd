/*
 * Persists SensorDevice rows, holding macAddress, deviceType, rssi, firmwareVersion,
 * installationStatus and reconnectAt, through Room. The two enum fields are turned into strings by
 * DeviceTypeConverter and InstallationSatusConverter on each write, and back on each read. The
 * three numeric fields are bound and read as integers directly. Each write wraps one adapter or
 * shared statement in a transaction that commits only on a normal return. Each read acquires a
 * pooled query, maps each row to a SensorDevice, and releases the cursor and query in finally.
 * updateFirmwareVersion changes one column by MAC without loading or rewriting the rest of the
 * row.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.pelrano.sensorsafe.data.model.db.DeviceType;
import com.pelrano.sensorsafe.data.model.db.InstallationStatus;
import com.pelrano.sensorsafe.data.model.db.SensorDevice;
import com.pelrano.sensorsafe.data.model.db.converter.DeviceTypeConverter;
import com.pelrano.sensorsafe.data.model.db.converter.InstallationSatusConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SensorDeviceDaoImpl implements SensorDeviceDao {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<SensorDevice> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<SensorDevice> deletionAdapter;

    private final EntityDeletionOrUpdateAdapter<SensorDevice> updateAdapter;

    private final SharedSQLiteStatement deleteAllQuery;

    private final SharedSQLiteStatement updateFirmwareQuery;

    /**
     * One converter instance per DAO. The query methods read it directly, and the adapters reach
     * it through getDeviceTypeConverter. Field initializers run before the constructor body, so it
     * exists before any adapter binds.
     */
    private final DeviceTypeConverter deviceTypeConverter = new DeviceTypeConverter();

    private final InstallationSatusConverter installationStatusConverter = new InstallationSatusConverter();

    public SensorDeviceDaoImpl(RoomDatabase __db) {
        this.db = __db;
        // With INSERT OR IGNORE, a row that would break a unique or primary-key constraint is
        // skipped. Re-inserting a known device therefore leaves its stored rssi, firmware and
        // status unchanged; updateSensorDevice is the path that rewrites them.
        this.insertionAdapter = new EntityInsertionAdapter<SensorDevice>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `SensorDevice` (`macAddress`,`deviceType`,`rssi`,`firmwareVersion`,`installationStatus`,`reconnectAt`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SensorDevice entity) {
                if (entity.getMacAddress() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getMacAddress());
                }
                // The enum is converted to a string before binding. If the converter returns null,
                // column 2 gets SQL NULL.
                final String _tmp = getDeviceTypeConverter(SensorDeviceDaoImpl.this).fromEnum(entity.getDeviceType());
                if (_tmp == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, _tmp);
                }
                // rssi, firmwareVersion and reconnectAt are bound with bindLong and have no null
                // branch, unlike the string columns.
                statement.bindLong(3, entity.getRssi());
                statement.bindLong(4, entity.getFirmwareVersion());
                final String _tmp_1 = getInstallationStatusConverter(SensorDeviceDaoImpl.this).fromEnum(entity.getInstallationStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, _tmp_1);
                }
                statement.bindLong(6, entity.getReconnectAt());
            }
        };
        // Only the MAC is bound, so no other field of the passed device affects which row is
        // deleted.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SensorDevice>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `SensorDevice` WHERE `macAddress` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SensorDevice entity) {
                if (entity.getMacAddress() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getMacAddress());
                }
            }
        };
        // The MAC is bound as the new value at index 1 and as the WHERE key at index 7, from the
        // same getter, so the key is not changed. A device with no stored row updates nothing.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SensorDevice>(__db) {
            @Override
            public String createQuery() {
                // Under UPDATE OR ABORT, a constraint failure throws. The transaction opened by
                // updateSensorDevice then rolls back in finally.
                return "UPDATE OR ABORT `SensorDevice` SET `macAddress` = ?,`deviceType` = ?,`rssi` = ?,`firmwareVersion` = ?,`installationStatus` = ?,`reconnectAt` = ? WHERE `macAddress` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SensorDevice entity) {
                if (entity.getMacAddress() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getMacAddress());
                }
                final String _tmp = getDeviceTypeConverter(SensorDeviceDaoImpl.this).fromEnum(entity.getDeviceType());
                if (_tmp == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, _tmp);
                }
                statement.bindLong(3, entity.getRssi());
                statement.bindLong(4, entity.getFirmwareVersion());
                final String _tmp_1 = getInstallationStatusConverter(SensorDeviceDaoImpl.this).fromEnum(entity.getInstallationStatus());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, _tmp_1);
                }
                statement.bindLong(6, entity.getReconnectAt());
                if (entity.getMacAddress() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, entity.getMacAddress());
                }
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM sensordevice";
                return query;
            }
        };
        this.updateFirmwareQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The placeholder order here fixes the bind order in updateFirmwareVersion:
                // firmware first, MAC second.
                final String query = "UPDATE sensordevice SET firmwareVersion = ? WHERE macAddress =?";
                return query;
            }
        };
    }

    @Override
    public void insertSensorDevice(final SensorDevice sensorDevice) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped, and endTransaction rolls the
            // transaction back.
            insertionAdapter.insert(sensorDevice);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public void updateSensorDevice(final SensorDevice sensorDevice) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handle(sensorDevice);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public void deleteSensorDevice(final SensorDevice sensorDevice) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapter.handle(sensorDevice);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    @Override
    public boolean hasSensorDevice(final String sensorDeviceMac) {
        final String _sql = "SELECT EXISTS(SELECT * FROM sensordevice WHERE macAddress = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (sensorDeviceMac == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, sensorDeviceMac);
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
    public List<SensorDevice> getSensorDevices() {
        final String _sql = "SELECT * FROM sensordevice";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfInstallationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installationStatus");
            final int _cursorIndexOfReconnectAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnectAt");
            // The list is presized from the row count and comes back empty, not null, for an empty
            // table.
            final List<SensorDevice> _result = new ArrayList<SensorDevice>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                SensorDevice _item;
                final String _tmpMacAddress;
                if (_cursor.isNull(_cursorIndexOfMacAddress)) {
                    _tmpMacAddress = null;
                }
                else {
                    _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                }
                final DeviceType _tmpDeviceType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getString(_cursorIndexOfDeviceType);
                }
                // The converter receives null when the column is NULL; the enum value returned for
                // that case is decided by the converter.
                _tmpDeviceType = deviceTypeConverter.toEnum(_tmp);
                final int _tmpRssi;
                // Numeric columns are read with getInt and getLong without an isNull check, unlike
                // the string and enum columns.
                _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
                final int _tmpFirmwareVersion;
                _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
                final InstallationStatus _tmpInstallationStatus;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInstallationStatus)) {
                    _tmp_1 = null;
                }
                else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInstallationStatus);
                }
                _tmpInstallationStatus = installationStatusConverter.toEnum(_tmp_1);
                final long _tmpReconnectAt;
                // reconnectAt is read as a long, matching the bindLong used on write, so its full
                // 64-bit value survives a round trip.
                _tmpReconnectAt = _cursor.getLong(_cursorIndexOfReconnectAt);
                _item = new SensorDevice(_tmpMacAddress,_tmpDeviceType,_tmpRssi,_tmpFirmwareVersion,_tmpInstallationStatus,_tmpReconnectAt);
                _result.add(_item);
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void updateFirmwareVersion(final String macAddress, final int firmwareVersion) {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired here and must be returned through release in the
        // finally block below.
        final SupportSQLiteStatement _stmt = updateFirmwareQuery.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, firmwareVersion);
        // The index moves to 2 because the MAC placeholder comes after the firmware placeholder in
        // the SQL.
        _argIndex = 2;
        if (macAddress == null) {
            _stmt.bindNull(_argIndex);
        }
        else {
            _stmt.bindString(_argIndex, macAddress);
        }
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
            updateFirmwareQuery.release(_stmt);
        }
    }

    @Override
    public SensorDevice getSensorDevice(final String macAddress) {
        final String _sql = "SELECT * FROM sensordevice WHERE macAddress = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (macAddress == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, macAddress);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "macAddress");
            final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
            final int _cursorIndexOfRssi = CursorUtil.getColumnIndexOrThrow(_cursor, "rssi");
            final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
            final int _cursorIndexOfInstallationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installationStatus");
            final int _cursorIndexOfReconnectAt = CursorUtil.getColumnIndexOrThrow(_cursor, "reconnectAt");
            final SensorDevice _result;
            if (_cursor.moveToFirst()) {
                final String _tmpMacAddress;
                if (_cursor.isNull(_cursorIndexOfMacAddress)) {
                    _tmpMacAddress = null;
                }
                else {
                    _tmpMacAddress = _cursor.getString(_cursorIndexOfMacAddress);
                }
                final DeviceType _tmpDeviceType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfDeviceType)) {
                    _tmp = null;
                }
                else {
                    _tmp = _cursor.getString(_cursorIndexOfDeviceType);
                }
                _tmpDeviceType = deviceTypeConverter.toEnum(_tmp);
                final int _tmpRssi;
                _tmpRssi = _cursor.getInt(_cursorIndexOfRssi);
                final int _tmpFirmwareVersion;
                _tmpFirmwareVersion = _cursor.getInt(_cursorIndexOfFirmwareVersion);
                final InstallationStatus _tmpInstallationStatus;
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfInstallationStatus)) {
                    _tmp_1 = null;
                }
                else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfInstallationStatus);
                }
                _tmpInstallationStatus = installationStatusConverter.toEnum(_tmp_1);
                final long _tmpReconnectAt;
                _tmpReconnectAt = _cursor.getLong(_cursorIndexOfReconnectAt);
                _result = new SensorDevice(_tmpMacAddress,_tmpDeviceType,_tmpRssi,_tmpFirmwareVersion,_tmpInstallationStatus,_tmpReconnectAt);
            }
            else {
                _result = null;
            }
            return _result;
        }
        finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Static accessor that lets the anonymous adapter classes built in the constructor reach this
     * instance's converter through the outer reference.
     */
    static DeviceTypeConverter getDeviceTypeConverter(SensorDeviceDaoImpl _this) {
        return _this.deviceTypeConverter;
    }

    static InstallationSatusConverter getInstallationStatusConverter(
            SensorDeviceDaoImpl _this) {
        return _this.installationStatusConverter;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
