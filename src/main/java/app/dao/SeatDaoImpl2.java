/*
 * Maps Seat objects, made of eight string columns, to and from SQLite through Room. Writes go
 * either through entity adapters, which take a whole Seat and bind its fields by position, or
 * through shared statements bound with just a MAC. Each write runs in its own transaction, which
 * commits only if the statement returns normally. Reads acquire a pooled RoomSQLiteQuery and
 * resolve every column index by name once. They then build a Seat per row, keeping nulls, and
 * release the cursor and query in finally.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.pelrano.sensorsafe.data.model.db.Seat;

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

/**
 * Data access for the Seat table, keyed by calraZoMac. It provides insert-or-replace, update,
 * delete by MAC, and reads of all seats or one seat.
 */
public final class SeatDaoImpl2 implements SeatDao {
    /**
     * Shared by all adapters and statements. Every method asserts that it is not inside a
     * suspending transaction before using it.
     */
    private final RoomDatabase db;

    private final EntityInsertionAdapter<Seat> insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<Seat> deletionAdapter;

    /**
     * Used by updateSeat to rewrite every column of the row whose calraZoMac equals the entity's
     * own.
     */
    private final EntityDeletionOrUpdateAdapter<Seat> updateAdapter;

    /**
     * Room compiles this statement on first acquire and reuses it across deleteSeat calls.
     */
    private final SharedSQLiteStatement deleteByMacQuery;

    private final SharedSQLiteStatement deleteAllQuery;

    /**
     * Column order in each SQL string must match the parameter indexes bound in the matching bind()
     * method; reordering one without the other writes values into the wrong columns.
     */
    public SeatDaoImpl2(RoomDatabase __db) {
        this.db = __db;
        // The "INSERT OR REPLACE" overwrites every column of an existing seat with the same
        // calraZoMac. Fields that are null in the new entity become NULL, not kept.
        this.insertionAdapter = new EntityInsertionAdapter<Seat>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `Seat` (`calraZoMac`,`name`,`defaultName`,`slug`,`seatCustomIcon`,`seatIconUrl`,`vendorIcon`,`vendorSlug`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Seat entity) {
                // Index 1 is calraZoMac, and indexes 2 to 8 follow the column list in createQuery.
                // Each null field is bound as SQL NULL.
                if (entity.getCalraZoMac() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getCalraZoMac());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDefaultName() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getDefaultName());
                }
                if (entity.getSlug() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, entity.getSlug());
                }
                if (entity.getSeatCustomIcon() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, entity.getSeatCustomIcon());
                }
                if (entity.getSeatIconUrl() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, entity.getSeatIconUrl());
                }
                if (entity.getVendorIcon() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, entity.getVendorIcon());
                }
                if (entity.getVendorSlug() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, entity.getVendorSlug());
                }
            }
        };
        // The delete matches on calraZoMac only, so the rest of the entity's fields are ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Seat>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Seat` WHERE `calraZoMac` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Seat entity) {
                if (entity.getCalraZoMac() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getCalraZoMac());
                }
            }
        };
        // The MAC is bound twice from the same getter, at index 1 for SET and at index 9 for
        // WHERE. The key written is therefore the key matched, and an update rewrites only the
        // other seven columns of that row.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Seat>(__db) {
            @Override
            public String createQuery() {
                // Under UPDATE OR ABORT, a constraint failure aborts the statement and throws. If
                // no row has the MAC, zero rows change and no error is raised.
                return "UPDATE OR ABORT `Seat` SET `calraZoMac` = ?,`name` = ?,`defaultName` = ?,`slug` = ?,`seatCustomIcon` = ?,`seatIconUrl` = ?,`vendorIcon` = ?,`vendorSlug` = ? WHERE `calraZoMac` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Seat entity) {
                if (entity.getCalraZoMac() == null) {
                    statement.bindNull(1);
                }
                else {
                    statement.bindString(1, entity.getCalraZoMac());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getDefaultName() == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, entity.getDefaultName());
                }
                if (entity.getSlug() == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, entity.getSlug());
                }
                if (entity.getSeatCustomIcon() == null) {
                    statement.bindNull(5);
                }
                else {
                    statement.bindString(5, entity.getSeatCustomIcon());
                }
                if (entity.getSeatIconUrl() == null) {
                    statement.bindNull(6);
                }
                else {
                    statement.bindString(6, entity.getSeatIconUrl());
                }
                if (entity.getVendorIcon() == null) {
                    statement.bindNull(7);
                }
                else {
                    statement.bindString(7, entity.getVendorIcon());
                }
                if (entity.getVendorSlug() == null) {
                    statement.bindNull(8);
                }
                else {
                    statement.bindString(8, entity.getVendorSlug());
                }
                // Index 9 feeds the WHERE clause, so it must stay the last bind to match the ninth
                // placeholder.
                if (entity.getCalraZoMac() == null) {
                    statement.bindNull(9);
                }
                else {
                    statement.bindString(9, entity.getCalraZoMac());
                }
            }
        };
        this.deleteByMacQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This is the same SQL as the deletion adapter's, but it is driven by a bare MAC
                // string instead of a Seat.
                final String query = "DELETE FROM seat WHERE calraZoMac = ?";
                return query;
            }
        };
        this.deleteAllQuery = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String query = "DELETE FROM seat";
                return query;
            }
        };
    }

    @Override
    public void insertSeat(final Seat seat) {
        db.assertNotSuspendingTransaction();
        // If insert throws, setTransactionSuccessful is skipped, and endTransaction in finally
        // rolls back.
        db.beginTransaction();
        try {
            insertionAdapter.insert(seat);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Nothing is returned, so a caller cannot tell whether any row matched. An unknown MAC leaves
     * the table unchanged without error.
     */
    @Override
    public void updateSeat(final Seat seat) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapter.handle(seat);
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes by key alone, so callers need only the MAC, not a full Seat. A null MAC matches no
     * row, because SQL NULL never compares equal.
     */
    @Override
    public void deleteSeat(final String calraZoMac) {
        db.assertNotSuspendingTransaction();
        // The statement is acquired from the shared query and must be returned through release() in the
        // finally block, so it can be reused and is not leaked.
        final SupportSQLiteStatement _stmt = deleteByMacQuery.acquire();
        int _argIndex = 1;
        if (calraZoMac == null) {
            _stmt.bindNull(_argIndex);
        }
        else {
            _stmt.bindString(_argIndex, calraZoMac);
        }
        db.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting a seat that is not stored is not an
            // error.
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
            deleteByMacQuery.release(_stmt);
        }
    }

    /**
     * Returns one Seat per row in whatever order SQLite produces, since the query has no ORDER BY.
     * An empty table gives an empty list.
     */
    @Override
    public List<Seat> getSeats() {
        final String _sql = "SELECT * FROM seat";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop. A missing column throws here
            // instead of filling the wrong field.
            final int _cursorIndexOfCalraZoMac = CursorUtil.getColumnIndexOrThrow(_cursor, "calraZoMac");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfSeatCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "seatCustomIcon");
            final int _cursorIndexOfSeatIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "seatIconUrl");
            final int _cursorIndexOfVendorIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorIcon");
            final int _cursorIndexOfVendorSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorSlug");
            final List<Seat> _result = new ArrayList<Seat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Seat _item;
                final String _tmpCalraZoMac;
                // SQL NULL becomes Java null in every column, so a Seat read back may hold null in
                // any field, the key included.
                if (_cursor.isNull(_cursorIndexOfCalraZoMac)) {
                    _tmpCalraZoMac = null;
                }
                else {
                    _tmpCalraZoMac = _cursor.getString(_cursorIndexOfCalraZoMac);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                }
                else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDefaultName;
                if (_cursor.isNull(_cursorIndexOfDefaultName)) {
                    _tmpDefaultName = null;
                }
                else {
                    _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                }
                else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpSeatCustomIcon;
                if (_cursor.isNull(_cursorIndexOfSeatCustomIcon)) {
                    _tmpSeatCustomIcon = null;
                }
                else {
                    _tmpSeatCustomIcon = _cursor.getString(_cursorIndexOfSeatCustomIcon);
                }
                final String _tmpSeatIconUrl;
                if (_cursor.isNull(_cursorIndexOfSeatIconUrl)) {
                    _tmpSeatIconUrl = null;
                }
                else {
                    _tmpSeatIconUrl = _cursor.getString(_cursorIndexOfSeatIconUrl);
                }
                final String _tmpVendorIcon;
                if (_cursor.isNull(_cursorIndexOfVendorIcon)) {
                    _tmpVendorIcon = null;
                }
                else {
                    _tmpVendorIcon = _cursor.getString(_cursorIndexOfVendorIcon);
                }
                final String _tmpVendorSlug;
                if (_cursor.isNull(_cursorIndexOfVendorSlug)) {
                    _tmpVendorSlug = null;
                }
                else {
                    _tmpVendorSlug = _cursor.getString(_cursorIndexOfVendorSlug);
                }
                // The constructor is positional and every argument is a String. Swapping two
                // arguments would still compile but would put values into the wrong fields.
                _item = new Seat(_tmpCalraZoMac,_tmpName,_tmpDefaultName,_tmpSlug,_tmpSeatCustomIcon,_tmpSeatIconUrl,_tmpVendorIcon,_tmpVendorSlug);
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
     * Returns the matching seat, or null when none matches. LIMIT 1 caps the read at one row, and
     * a null MAC returns null because NULL never compares equal.
     */
    @Override
    public Seat getSeat(final String calraZoMac) {
        final String _sql = "SELECT * FROM seat WHERE calraZoMac = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (calraZoMac == null) {
            _statement.bindNull(_argIndex);
        }
        else {
            _statement.bindString(_argIndex, calraZoMac);
        }
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfCalraZoMac = CursorUtil.getColumnIndexOrThrow(_cursor, "calraZoMac");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultName");
            final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
            final int _cursorIndexOfSeatCustomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "seatCustomIcon");
            final int _cursorIndexOfSeatIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "seatIconUrl");
            final int _cursorIndexOfVendorIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorIcon");
            final int _cursorIndexOfVendorSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorSlug");
            final Seat _result;
            // moveToFirst is false on an empty result, which leads to the null return below.
            if (_cursor.moveToFirst()) {
                final String _tmpCalraZoMac;
                if (_cursor.isNull(_cursorIndexOfCalraZoMac)) {
                    _tmpCalraZoMac = null;
                }
                else {
                    _tmpCalraZoMac = _cursor.getString(_cursorIndexOfCalraZoMac);
                }
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                }
                else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                final String _tmpDefaultName;
                if (_cursor.isNull(_cursorIndexOfDefaultName)) {
                    _tmpDefaultName = null;
                }
                else {
                    _tmpDefaultName = _cursor.getString(_cursorIndexOfDefaultName);
                }
                final String _tmpSlug;
                if (_cursor.isNull(_cursorIndexOfSlug)) {
                    _tmpSlug = null;
                }
                else {
                    _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
                }
                final String _tmpSeatCustomIcon;
                if (_cursor.isNull(_cursorIndexOfSeatCustomIcon)) {
                    _tmpSeatCustomIcon = null;
                }
                else {
                    _tmpSeatCustomIcon = _cursor.getString(_cursorIndexOfSeatCustomIcon);
                }
                final String _tmpSeatIconUrl;
                if (_cursor.isNull(_cursorIndexOfSeatIconUrl)) {
                    _tmpSeatIconUrl = null;
                }
                else {
                    _tmpSeatIconUrl = _cursor.getString(_cursorIndexOfSeatIconUrl);
                }
                final String _tmpVendorIcon;
                if (_cursor.isNull(_cursorIndexOfVendorIcon)) {
                    _tmpVendorIcon = null;
                }
                else {
                    _tmpVendorIcon = _cursor.getString(_cursorIndexOfVendorIcon);
                }
                final String _tmpVendorSlug;
                if (_cursor.isNull(_cursorIndexOfVendorSlug)) {
                    _tmpVendorSlug = null;
                }
                else {
                    _tmpVendorSlug = _cursor.getString(_cursorIndexOfVendorSlug);
                }
                _result = new Seat(_tmpCalraZoMac,_tmpName,_tmpDefaultName,_tmpSlug,_tmpSeatCustomIcon,_tmpSeatIconUrl,_tmpVendorIcon,_tmpVendorSlug);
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
     * The empty list means no TypeConverter classes are declared for this DAO; every Seat column
     * is bound and read as a plain string.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
