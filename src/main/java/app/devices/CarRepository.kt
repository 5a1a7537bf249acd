/*
 * Reads and writes one car and its clips per OBD device, keyed by the device's MAC. updateCarState
 * loads the stored car and clips, runs both parsers over the summary and adjusts the car's
 * hasMovedWithBuckled flag. It then writes the car through the car DAO and the clips through
 * CalraZoDeviceStore. saveCar inserts the car and then tells the SeatListener which car was
 * selected.
 */
package app.devices

import app.ble.SeatListener
import app.database2.DatabaseProvider
import io.reactivex.Observable
import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import com.pelrano.sensorsafe.data.parser.CarParser
import com.pelrano.sensorsafe.data.parser.ChestClipsObdParser
import obd.SystemSummary
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CarRepository @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider,
    private val carParser: CarParser,
    private val chestClipsObdParser: ChestClipsObdParser,
    private val internalCalraZoBluetoothDeviceStore: CalraZoDeviceStore,
    private val eventForwarder: SeatListener
) {

    /**
     * A MAC with no stored car yields Car.EMPTY instead of null, so callers never handle a missing
     * row.
     */
    fun getCar(obdDevice: SensorDevice): Car =
        sensorSafeDatabase.database.carDao().getCar(obdDevice.macAddress) ?: Car.EMPTY

    fun getChestClips(obdDevice: SensorDevice): List<CalraZo> =
        sensorSafeDatabase.database.calraZoDao().getChestClips(obdDevice.macAddress)

    /**
     * When two clips share an ownMac, associateBy keeps the later one.
     */
    fun getChestClipsByOwnMac(obdDevice: SensorDevice): Map<String, CalraZo> =
        getChestClips(obdDevice).associateBy(CalraZo::ownMac)

    fun saveCar(car: Car) {
        sensorSafeDatabase.database.carDao().insertCar(car)
        eventForwarder.onCarSelected(car)
    }

    /**
     * Parses the car state and the clip states from one OBD system summary, stores both, and returns
     * exactly what was stored.
     */
    fun updateCarState(
        obdDevice: SensorDevice,
        obdData: SystemSummary,
        registeredChestClips: Set<ClipDevice>
    ): Pair<Car, List<CalraZo>> {
        val car = getCar(obdDevice)

        val carStateAfterGainResponse = carParser.parseState(car, obdData.systemSummary)
        val carChestClips =
            chestClipsObdParser.parse(getChestClipsByOwnMac(obdDevice), obdData, obdDevice, registeredChestClips)

        // Counts the registered clips that are buckled; with three clips, two registered and one
        // of those buckled, the count is 1.
        val buckledChestClipsCount: Int =
            carChestClips.asSequence().filter(CalraZo::isRegistered).sumBy { if (it.isBuckled) 1 else 0 }

        var finalCar = carStateAfterGainResponse

        // Only a stopped car with no buckled registered clip has hasMovedWithBuckled cleared; in
        // every other case the parser's value is kept.
        if (!carStateAfterGainResponse.isStarted && buckledChestClipsCount == 0) {
            finalCar = carStateAfterGainResponse.copy(
                hasMovedWithBuckled = false
            )
        }

        // update car
        sensorSafeDatabase.database.carDao().updateCar(finalCar)

        // update chest clips
        internalCalraZoBluetoothDeviceStore.saveChestClips(obdDevice.macAddress, carChestClips)

        return Pair(finalCar, carChestClips)
    }

    /**
     * A null value from the DAO becomes Car.EMPTY, matching getCar.
     */
    fun observeCar(obdDevice: SensorDevice): Observable<Car> =
        sensorSafeDatabase.database.carDao().observeCar(obdDevice.macAddress).map { it ?: Car.EMPTY }
}
