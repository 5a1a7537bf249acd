/*
 * Interface for ClipDevice records: existence check by MAC address, listing, insert and delete.
 */
package app.dao

import com.pelrano.sensorsafe.data.model.db.ClipDevice

interface ClipDeviceDao {
    fun hasClipDevice(macAddress: String): Boolean

    fun getClipDevices(): List<ClipDevice>

    fun insertClipDevice(clipDevice: ClipDevice)

    fun deleteClipDevice(clipDevice: ClipDevice)
}
