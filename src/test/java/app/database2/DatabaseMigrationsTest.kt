/*
 * Builds a version-2 manual database by hand through a raw SQLite open helper, then opens the same
 * file through DatabaseProvider so Room upgrades it. It checks that the sensor device row keeps
 * its values, with reconnectAt read as 0, and that the clip row now comes back as a ClipDevice.
 * The raw helper must be closed before the provider opens the file, and the Room queries must run
 * off the test thread.
 */
package app.database2

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.DeviceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DatabaseMigrationsTest {

    /**
     * The raw helper and DatabaseProvider both get this application context, so both work in the
     * same database directory.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The manual database as version 2 left it: no reconnectAt, clips still among the sensor devices. */
    private val version2Schema = listOf(
        "CREATE TABLE `Manual` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productslug` TEXT NOT NULL, `productname` TEXT NOT NULL, `productpromotionDescription` TEXT, `producteshopUrl` TEXT, `productproductLine` TEXT, `productsensorsafeCompatible` INTEGER, `productmainImageurl152` TEXT NOT NULL, `productmainImageurl304` TEXT NOT NULL, `productmainImageurl350` TEXT NOT NULL, `productmainImageurl456` TEXT NOT NULL, `productmainImageurl700` TEXT NOT NULL, `productmainImageversionHash` TEXT NOT NULL, `productmanualurl` TEXT, `productmanualversionHash` TEXT, `productfaqurl` TEXT, `productfaqversionHash` TEXT, `productplacementurl` TEXT, `productplacementversionHash` TEXT)",
        "CREATE TABLE `Vehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `make` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL)",
        "CREATE TABLE `MyVehicle` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT NOT NULL, `model` TEXT NOT NULL, `year` TEXT NOT NULL)",
        "CREATE TABLE `SensorDevice` (`macAddress` TEXT NOT NULL, `deviceType` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `firmwareVersion` INTEGER NOT NULL, `installationStatus` TEXT NOT NULL, PRIMARY KEY(`macAddress`))",
        "CREATE INDEX `index_SensorDevice_macAddress` ON `SensorDevice` (`macAddress`)",
        "CREATE TABLE `Car` (`isMoving` INTEGER NOT NULL, `isStarted` INTEGER NOT NULL, `isAlarming` INTEGER NOT NULL, `hasMovedWithBuckled` INTEGER NOT NULL, `vin` TEXT NOT NULL, `type` INTEGER NOT NULL, `obdDeviceMac` TEXT NOT NULL, PRIMARY KEY(`obdDeviceMac`), FOREIGN KEY(`obdDeviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE TABLE `CalraZo` (`isBuckled` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `buckledFromMillis` INTEGER, `isLowBattery` INTEGER NOT NULL, `ownMac` TEXT NOT NULL, `deviceMac` TEXT NOT NULL, `rssi` INTEGER NOT NULL, `isRegistered` INTEGER NOT NULL, PRIMARY KEY(`ownMac`, `deviceMac`), FOREIGN KEY(`deviceMac`) REFERENCES `SensorDevice`(`macAddress`) ON UPDATE NO ACTION ON DELETE CASCADE )",
        "CREATE INDEX `index_CalraZo_ownMac_deviceMac` ON `CalraZo` (`ownMac`, `deviceMac`)",
        "CREATE TABLE `Seat` (`calraZoMac` TEXT NOT NULL, `name` TEXT NOT NULL, `defaultName` TEXT NOT NULL, `slug` TEXT NOT NULL, `seatCustomIcon` TEXT, `seatIconUrl` TEXT NOT NULL, `vendorIcon` TEXT NOT NULL, PRIMARY KEY(`calraZoMac`))",
        "CREATE TABLE `CarDetail` (`obdMacAddress` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`obdMacAddress`))",
        "INSERT INTO `SensorDevice` VALUES ('AA:01', 'OBD_EU', -55, 4, 'REGISTERED')",
        "INSERT INTO `SensorDevice` VALUES ('C1', 'CLIP', -70, 1, 'REGISTERED')"
    )

    @Test
    fun version2DevicesSurviveTheUpgradeWhenTheAppOpensTheDatabase() {
        // Version 2 here means a fresh file runs onCreate and is stamped with user_version 2, so
        // Room later sees a version-2 database.
        val callback = object : SupportSQLiteOpenHelper.Callback(2) {
            // Statements run in list order, so SensorDevice is created before Car and CalraZo,
            // whose foreign keys point to it, and tables exist before their indexes and inserts.
            override fun onCreate(db: SupportSQLiteDatabase) = version2Schema.forEach(db::execSQL)
            // No older file exists, so this helper never upgrades anything.
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
        }
        // Asking for writableDatabase forces onCreate to run, and use closes the helper so the
        // file is released before Room opens it.
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(context).name("manual_database").callback(callback).build()
        ).use { it.writableDatabase }

        // Room opens lazily, so any migration from version 2 runs at the first query below rather
        // than here.
        val database = DatabaseProvider(context).database
        // Room refuses queries on the main thread, which is the test's thread under Robolectric.
        val (devices, clips) = Executors.newSingleThreadExecutor().submit(Callable {
            // Pairing both results lets them be destructured together; get() blocks until the
            // worker finishes and rethrows any query failure wrapped in an ExecutionException.
            database.obdDeviceDao().getSensorDevices() to database.clipDeviceDao().getClipDevices()
        }).get()
        // The database is closed only after get() has returned, so both queries ran against an
        // open connection.
        database.close()

        // single() throws unless exactly one sensor device comes back, so the CLIP row C1 must no
        // longer be listed among them.
        val device = devices.single()
        // The five values are compared as one list so a failure shows all of them. The 'OBD_EU'
        // text must read back as the enum, and reconnectAt, absent in version 2, must read as 0L.
        assertEquals(
            listOf("AA:01", DeviceType.OBD_EU, -55, 4, 0L),
            listOf(device.macAddress, device.deviceType, device.rssi, device.firmwareVersion, device.reconnectAt)
        )
        // Only the MAC of the clip is compared; its version-2 rssi, firmware and status are not
        // expected in the clip list.
        assertEquals(listOf(ClipDevice("C1")), clips)
    }
}
