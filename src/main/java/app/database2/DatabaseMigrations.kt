/*
 * Defines one Room Migration for each schema step from version 2 to 11. Room chains them by their
 * version pairs, so an upgrade from 4 to 8 runs the 4-5, 5-6, 6-7 and 7-8 steps in that order.
 * Each step from 3-4 onward wraps its SQL in a transaction, reports an exception to Crashlytics
 * without rethrowing it, and ends the transaction in finally. A failed step therefore rolls back
 * its own changes while migrate still returns normally.
 */
package app.database2

import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val migration2To3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // SQLite needs a DEFAULT to add a NOT NULL column, so existing devices get reconnectAt 0.
        // Unlike the later steps, this one runs without an explicit transaction.
        database.execSQL("ALTER TABLE 'SensorDevice' ADD COLUMN 'reconnectAt' INTEGER NOT NULL DEFAULT 0")
    }
}

val migration3To4: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The copy into ClipDevice and the delete from SensorDevice run in one transaction, so a
        // failure before setTransactionSuccessful() leaves both tables unchanged.
        database.beginTransaction()
        try {
            database.execSQL("CREATE TABLE IF NOT EXISTS 'ClipDevice' (`macAddress` TEXT NOT NULL, PRIMARY KEY(`macAddress`))")
            // Only the MAC address of each CLIP row is carried over; the other SensorDevice
            // columns are not copied. If ClipDevice already holds one of those addresses, the
            // primary key makes this insert throw, and the step rolls back.
            database.execSQL("INSERT INTO 'ClipDevice' (macAddress) SELECT macAddress FROM SensorDevice WHERE deviceType = 'CLIP';")
            // The delete runs after the copy, so the CLIP rows are in ClipDevice before they leave
            // SensorDevice.
            database.execSQL("DELETE FROM 'SensorDevice' WHERE deviceType = 'CLIP';")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration4To5: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // Both columns are nullable TEXT, so existing Manual rows read NULL and no default is
            // needed.
            database.execSQL("ALTER TABLE 'Manual' ADD COLUMN 'productvideourl' TEXT;")
            database.execSQL("ALTER TABLE 'Manual' ADD COLUMN 'productvideoversionHash' TEXT;")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration5To6: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // carType is nullable, so existing CarDetail rows read NULL.
            database.execSQL("ALTER TABLE 'CarDetail' ADD COLUMN 'carType' TEXT;")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration6To7: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // The default comes from the enum value when the SQL string is built, so every
            // existing CalraZo row gets that version type.
            database.execSQL("ALTER TABLE 'CalraZo' ADD COLUMN 'versionType' INTEGER NOT NULL DEFAULT ${CalraZo.SeatTypeVersion.SS2_0.value};")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration7To8: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // Existing Seat rows read NULL for vendorSlug.
            database.execSQL("ALTER TABLE 'Seat' ADD COLUMN 'vendorSlug' TEXT;")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration8To9: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // Every Manual row is deleted before the vendor columns are added, so no old row
            // remains with those columns empty.
            database.execSQL("DELETE FROM 'Manual';")
            database.execSQL("ALTER TABLE 'Manual' ADD COLUMN 'productvendorname' TEXT;")
            database.execSQL("ALTER TABLE 'Manual' ADD COLUMN 'productvendorslug' TEXT;")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration9To10: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            database.execSQL("DELETE FROM 'Manual';")
            // SQLite still requires a default to add a NOT NULL column, even though the table was
            // just emptied.
            database.execSQL("ALTER TABLE 'Manual' ADD COLUMN 'productavailableInCountryCodes' TEXT NOT NULL DEFAULT '';")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}

val migration10To11: Migration = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            // This step changes no schema; it only clears Manual.
            database.execSQL("DELETE FROM 'Manual';")
            database.setTransactionSuccessful()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.endTransaction()
        }
    }
}
