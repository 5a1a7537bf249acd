/*
 * Runs raw SQL through the Room database's writable SupportSQLiteDatabase. The queries narrow the
 * list step by step: getYears, then getMakes for a year, then getModels for a year and make.
 * isListed checks a picked vehicle against that list, and saveMyVehicle keeps MyVehicle to one
 * row.
 */
package app.dao

import android.database.Cursor
import androidx.sqlite.db.SupportSQLiteDatabase
import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.data.model.db.MyVehicle
import com.pelrano.sensorsafe.data.model.db.Vehicle
import javax.inject.Inject

/**
 * The manual database's `Vehicle` table (the vehicle list of the last placement document loaded)
 * and its `MyVehicle` table (the one vehicle the user picked). Blocking calls: run them off the
 * main thread.
 */
class VehicleDao @Inject constructor(private val databaseProvider: DatabaseProvider) {

    /**
     * A getter, so every use asks the provider for the writable database again instead of caching
     * it.
     */
    private val db: SupportSQLiteDatabase get() = databaseProvider.database.openHelper.writableDatabase

    /** Replaces the whole vehicle list with [vehicles]. */
    fun replaceVehicles(vehicles: List<Vehicle>) {
        // The delete and the inserts share one transaction: if an insert throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back and the old list stays.
        // An empty list leaves the table empty; duplicates become separate rows.
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM `Vehicle`")
            vehicles.forEach {
                db.execSQL("INSERT INTO `Vehicle` (`make`,`model`,`year`) VALUES (?,?,?)", arrayOf(it.make, it.model, it.year))
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Without ORDER BY the years come in whatever order SQLite returns them, unlike makes and
     * models.
     */
    fun getYears(): List<String> = strings("SELECT DISTINCT `year` FROM `Vehicle`")

    fun getMakes(year: String): List<String> =
        strings("SELECT DISTINCT `make` FROM `Vehicle` WHERE `year` = ? ORDER BY `make`", year)

    fun getModels(year: String, make: String): List<String> =
        strings("SELECT DISTINCT `model` FROM `Vehicle` WHERE `year` = ? AND `make` = ? ORDER BY `model`", year, make)

    /** Whether the vehicle list holds this year, make and model. */
    fun isListed(vehicle: MyVehicle): Boolean =
        strings("SELECT `id` FROM `Vehicle` WHERE `year` = ? AND `make` = ? AND `model` = ?", vehicle.year, vehicle.brand, vehicle.model)
            .isNotEmpty()

    /** The picked vehicle, or [MyVehicle.EMPTY] while none is stored. */
    fun getMyVehicle(): MyVehicle =
        db.query("SELECT `id`,`brand`,`model`,`year` FROM `MyVehicle` LIMIT 1").use { cursor ->
            if (cursor.moveToFirst()) MyVehicle(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3))
            else MyVehicle.EMPTY
        }

    /** Stores [vehicle] as the one picked vehicle. */
    fun saveMyVehicle(vehicle: MyVehicle) {
        // The delete keeps MyVehicle to one row; vehicle.id is not written, so the id later read
        // by getMyVehicle comes from the table.
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM `MyVehicle`")
            db.execSQL("INSERT INTO `MyVehicle` (`brand`,`model`,`year`) VALUES (?,?,?)", arrayOf(vehicle.brand, vehicle.model, vehicle.year))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * Reads column 0 of every row as text; the sequence ends when moveToNext returns false, and
     * use closes the cursor even if reading throws.
     */
    private fun strings(sql: String, vararg args: String): List<String> =
        db.query(sql, args).use { cursor: Cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.toList()
        }
}
