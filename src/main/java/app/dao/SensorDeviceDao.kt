/*
 * Interface for SensorDevice records keyed by MAC address: existence check, listing, nullable
 * fetch, insert, update and delete.
 */
package app.dao

import com.pelrano.sensorsafe.data.model.db.SensorDevice

interface SensorDeviceDao {
    fun hasSensorDevice(macAddress: String): Boolean

    fun getSensorDevices(): List<SensorDevice>

    fun insertSensorDevice(sensorDevice: SensorDevice)

    fun updateSensorDevice(sensorDevice: SensorDevice)

    fun getSensorDevice(macAddress: String): SensorDevice?

    fun deleteSensorDevice(sensorDevice: SensorDevice)

    /**
     * Changes only the stored firmware version for one MAC address, without passing a whole
     * SensorDevice.
     */
    fun updateFirmwareVersion(macAddress: String, firmwareVersion: Int)
}
