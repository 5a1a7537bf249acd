/*
 * Reads stored clips and sensor dongles from the app database and turns the rows into identified
 * info objects for the action layer. Clip info joins each clip device to its seat by MAC address.
 * Dongle info joins each sensor device to car details by OBD MAC address. getSensorDevices blocks
 * the calling thread until the car-details stream emits its first value.
 */
package app.vehicle2

import app.action.ClipIdentifier
import app.action.DongleIdentifier
import app.action.SS2DongleInfo
import app.action.SS2IdentifiedClipInfo
import app.action.SS2IdentifiedDongleInfo
import app.action.SS2ClipInfo
import android.net.Uri
import app.database2.DatabaseProvider
import app.factories.ProductInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleRepository @Inject constructor(private val sensorSafeDatabase: DatabaseProvider) {
    fun getClipSeats(): List<SS2IdentifiedClipInfo> {
        val seats = sensorSafeDatabase.database.seatDao().getSeats()
        val clipDevices = sensorSafeDatabase.database.clipDeviceDao().getClipDevices()

        return clipDevices.map { dbDevice ->
            val seat = seats.first { it.calraZoMac == dbDevice.macAddress }
            SS2IdentifiedClipInfo(ClipIdentifier(dbDevice.macAddress), SS2ClipInfo(
                    name = seat.name,
                    productInfo = ProductInfo(seat),
                    image = when {
                        seat.seatCustomIcon != null -> Uri.parse("file://${seat.seatCustomIcon.removePrefix("file://")}")
                        else -> null
                    }
            ))
        }
    }

    fun getSensorDevices(): List<SS2IdentifiedDongleInfo> {
        val sensorDevices = sensorSafeDatabase.database.obdDeviceDao().getSensorDevices()
        // blockingFirst waits for the first emission and takes only that snapshot of car details.
        val carDetails = sensorSafeDatabase.database.carDetailDao().getCarDetails().blockingFirst()

        // A blank or absent car description leaves carDescription null instead of an empty string.
        return sensorDevices.map { dbDevice ->
            SS2IdentifiedDongleInfo(
                    identifier = DongleIdentifier(dbDevice.macAddress),
                    info = SS2DongleInfo(carDescription = carDetails.firstOrNull { it.obdMacAddress == dbDevice.macAddress }?.description.let { s -> if (s.isNullOrBlank()) null else s })
            )
        }
    }

    /**
     * The lookup matches on the MAC address alone.
     */
    fun isClipDeviceStored(identifier: ClipIdentifier) = sensorSafeDatabase.database.clipDeviceDao().hasClipDevice(identifier.macAddress)
}
