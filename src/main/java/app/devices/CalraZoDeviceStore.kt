/*
 * Writes the clips for one OBD MAC address by passing the MAC and the whole list to the calraZo
 * DAO's replaceChestClips call.
 */
package app.devices

import app.database2.DatabaseProvider
import com.pelrano.sensorsafe.data.model.db.CalraZo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalraZoDeviceStore @Inject constructor(
    private val sensorSafeDatabase: DatabaseProvider
) {

    fun saveChestClips(obdMacAddress: String, chestClips: List<CalraZo>) {
        sensorSafeDatabase.database.calraZoDao().replaceChestClips(obdMacAddress, chestClips)
    }

}
