package app.database2

import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import f0.b_2
import i0.g_2

/**
 * Adds reconnectAt as NOT NULL with DEFAULT 0, so every existing SensorDevice row gets 0 and the
 * constraint holds.
 */
val migration2To3: b_2 = object : b_2(2, 3) {
    override fun a(database: g_2) {
        database.o("ALTER TABLE 'SensorDevice' ADD COLUMN 'reconnectAt' INTEGER NOT NULL DEFAULT 0")
    }
}

val migration3To4: b_2 = object : b_2(3, 4) {
    override fun a(database: g_2) {
        // The copy into ClipDevice and the delete from SensorDevice run in one transaction, so a
        // failure before I() leaves both tables unchanged.
        database.i()
        try {
            database.o("CREATE TABLE IF NOT EXISTS 'ClipDevice' (`macAddress` TEXT NOT NULL, PRIMARY KEY(`macAddress`))")
            // The copy must run before the delete below, or the CLIP rows would be lost. The
            // macAddress primary key rejects duplicate addresses.
            database.o("INSERT INTO 'ClipDevice' (macAddress) SELECT macAddress FROM SensorDevice WHERE deviceType = 'CLIP';")
            database.o("DELETE FROM 'SensorDevice' WHERE deviceType = 'CLIP';")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration4To5: b_2 = object : b_2(4, 5) {
    override fun a(database: g_2) {
        database.i()
        try {
            database.o("ALTER TABLE 'Manual' ADD COLUMN 'productvideourl' TEXT;")
            database.o("ALTER TABLE 'Manual' ADD COLUMN 'productvideoversionHash' TEXT;")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration5To6: b_2 = object : b_2(5, 6) {
    override fun a(database: g_2) {
        database.i()
        try {
            database.o("ALTER TABLE 'CarDetail' ADD COLUMN 'carType' TEXT;")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration6To7: b_2 = object : b_2(6, 7) {
    override fun a(database: g_2) {
        database.i()
        try {
            // Existing chest clips get the SS2_0 version value, because NOT NULL needs a default
            // for rows already present.
            database.o("ALTER TABLE 'CalraZo' ADD COLUMN 'versionType' INTEGER NOT NULL DEFAULT ${CalraZo.SeatTypeVersion.SS2_0.value};")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration7To8: b_2 = object : b_2(7, 8) {
    override fun a(database: g_2) {
        database.i()
        try {
            database.o("ALTER TABLE 'Seat' ADD COLUMN 'vendorSlug' TEXT;")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration8To9: b_2 = object : b_2(8, 9) {
    override fun a(database: g_2) {
        database.i()
        try {
            // All Manual rows are cleared before the new columns are added, so no old row is left
            // with null vendor fields.
            database.o("DELETE FROM 'Manual';")
            database.o("ALTER TABLE 'Manual' ADD COLUMN 'productvendorname' TEXT;")
            database.o("ALTER TABLE 'Manual' ADD COLUMN 'productvendorslug' TEXT;")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration9To10: b_2 = object : b_2(9, 10) {
    override fun a(database: g_2) {
        database.i()
        try {
            database.o("DELETE FROM 'Manual';")
            // The empty-string default satisfies NOT NULL for the new column. The table is emptied
            // first anyway.
            database.o("ALTER TABLE 'Manual' ADD COLUMN 'productavailableInCountryCodes' TEXT NOT NULL DEFAULT '';")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}

val migration10To11: b_2 = object : b_2(10, 11) {
    override fun a(database: g_2) {
        database.i()
        try {
            // This step only empties Manual and changes no schema.
            database.o("DELETE FROM 'Manual';")
            database.I()
        } catch (e: Exception) {
            // crash reporting
            FirebaseCrashlytics.getInstance().recordException(e)
            // end crash reporting
        } finally {
            database.Y()
        }
    }
}
