package app.ble

import com.pelrano.sensorsafe.data.model.db.Car
import com.pelrano.sensorsafe.data.model.db.CarDetail
import com.pelrano.sensorsafe.data.model.db.CalraZo
import com.pelrano.sensorsafe.data.model.db.ClipDevice
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import cz.obtano.bleconnect.DeviceConnection

/**
 * Callbacks for seat setup: clip add and remove, car selection, sensor add and remove, connection,
 * and seat add or change with the chest clips and car.
 */
interface SeatListener {

    fun onClipDeviceAdded(clipDevice: ClipDevice)
    fun onClipDeviceRemoved(clipDevice: ClipDevice)
    fun onCarSelected(car: Car)
    fun onSensorDeviceAdded(sensorDevice: SensorDevice)
    fun onSensorDeviceRemoved(sensorDevice: SensorDevice)
    fun onDeviceConnected(deviceConnection: DeviceConnection)
    /**
     * Receives the sensor, its chest clips and the car together, so a seat is reported as one
     * unit.
     */
    fun onSeatAdded(sensorDevice: SensorDevice, chestClips: List<CalraZo>, car: Car)
    fun onSeatChanged(sensorDevice: SensorDevice, chestClips: List<CalraZo>, car: Car)
    fun onCarDetailLoaded(carDetail: CarDetail)
    fun onRetry()
    fun onSensorClipsUpdated(sensorDevice: SensorDevice, chestClips: List<CalraZo>)
}
