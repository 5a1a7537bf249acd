/*
 * Interface for storing CalraZo records by MAC address, with a default replace that deletes and
 * then inserts.
 */
package app.dao

import com.pelrano.sensorsafe.data.model.db.CalraZo

interface CalraZoDao {

    fun replaceChestClips(obdMac: String, chestClips: List<CalraZo>) {
        deleteChestClips(obdMac)
        insertChestClips(chestClips)
    }

    fun getChestClips(macAddress: String): List<CalraZo>

    fun insertChestClips(chestClips: List<CalraZo>)

    fun deleteChestClips(macAddress: String)
}
