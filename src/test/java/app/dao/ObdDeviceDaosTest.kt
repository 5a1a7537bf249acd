/*
 * Exercises the DAOs behind an OBD dongle in a Room database built in memory: the sensor device
 * row, the car attached to it and its chest clips. The car and clip tests insert the dongle first
 * and refer to it by MAC, and deleting the dongle also removes its clips.
 */
package app.dao

import androidx.room.Room
import com.pelrano.sensorsafe.data.database.ManualDatabase
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.InstallationStatus
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The OBD dongle's tables: the device itself, its car and its chest clips. */
@RunWith(RobolectricTestRunner::class)
class ObdDeviceDaosTest {

    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ManualDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    /**
     * The fixture sets rssi, firmware and reconnect time but no installation status, so the status
     * comes from its default.
     */
    private val obd = SensorDevice("AA:01", DeviceType.OBD_EU, rssi = -60, firmwareVersion = 3, reconnectAt = 500L)

    @After
    fun close() = db.close()

    @Test
    fun sensorDeviceIsStoredOncePerMacThenUpdatedAndDeleted() {
        val dao = db.obdDeviceDao()
        dao.insertSensorDevice(obd)
        // The second insert with the same MAC is ignored, so the firmware stays at 3 from the
        // first insert.
        dao.insertSensorDevice(obd.copy(firmwareVersion = 9))
        assertTrue(dao.hasSensorDevice("AA:01"))
        assertEquals(3, dao.getSensorDevice("AA:01")!!.firmwareVersion)

        dao.updateSensorDevice(obd.copy(deviceType = DeviceType.OBD_US, rssi = -40))
        // The firmware is then set on its own, so the final row combines the full update with
        // firmware 7.
        dao.updateFirmwareVersion("AA:01", 7)
        val stored = dao.getSensorDevices().single()
        // REGISTERED was never passed in, and the reconnect time of 500 survives both updates.
        assertEquals(
            listOf("AA:01", DeviceType.OBD_US, -40, 7, InstallationStatus.REGISTERED, 500L),
            listOf(stored.macAddress, stored.deviceType, stored.rssi, stored.firmwareVersion, stored.installationStatus, stored.reconnectAt)
        )

        dao.deleteSensorDevice(obd)
        assertFalse(dao.hasSensorDevice("AA:01"))
        assertNull(dao.getSensorDevice("AA:01"))
    }

    @Test
    fun carOfTheDongleIsObservedUpdatedAndDeletedByMac() {
        // The dongle row is stored before the car that names it through obdDeviceMac.
        db.obdDeviceDao().insertSensorDevice(obd)
        val dao = db.carDao()
        val car = Car(isMoving = false, isStarted = true, isAlarming = false, hasMovedWithBuckled = false, vin = "VIN1", type = 2, obdDeviceMac = "AA:01")
        dao.insertCar(car)
        // observeCar emits the current row, and blockingFirst takes it.
        assertEquals(car, dao.observeCar("AA:01").blockingFirst())

        val moving = car.copy(isMoving = true, hasMovedWithBuckled = true)
        dao.updateCar(moving)
        assertEquals(moving, dao.getCar("AA:01"))

        dao.deleteCar("AA:01")
        assertNull(dao.getCar("AA:01"))
    }

    @Test
    fun chestClipsAreReplacedAsAWholeAndGoWithTheirDongle() {
        db.obdDeviceDao().insertSensorDevice(obd)
        val dao = db.calraZoDao()
        // isRegistered is set after construction, not through the constructor arguments.
        val first = CalraZo(true, 21, 1000L, false, "C1", "AA:01", -50, CalraZo.SeatTypeVersion.SS2_5.value)
            .apply { isRegistered = true }
        val second = CalraZo(false, 19, null, true, "C2", "AA:01")
        // Clips are compared by their string form plus isRegistered, so that flag is checked too.
        val fields = { clip: CalraZo -> clip.toString() + " registered=" + clip.isRegistered }

        dao.replaceChestClips("AA:01", listOf(first, second))
        assertEquals(listOf(first, second).map(fields), dao.getChestClips("AA:01").map(fields))

        // Replacing with only the second clip removes the first instead of merging the lists.
        dao.replaceChestClips("AA:01", listOf(second))
        assertEquals(listOf(second).map(fields), dao.getChestClips("AA:01").map(fields))

        // Deleting the dongle leaves no clips under its MAC.
        db.obdDeviceDao().deleteSensorDevice(obd)
        assertTrue(dao.getChestClips("AA:01").isEmpty())
    }
}
