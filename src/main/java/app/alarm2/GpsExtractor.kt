/*
 * Gives the acquired address, or null for both the unavailable and idle states, so callers cannot
 * tell those two apart.
 */
package app.alarm2

import com.pelrano.sensorsafe.data.model.notification.AddressGps

object GpsExtractor {
    fun currentGps(gpsState: GpsAcquisitionState): AddressGps? = when (gpsState) {
        is GpsAcquisitionState.Acquired -> gpsState.addressGps
        GpsAcquisitionState.Unavailable,
        GpsAcquisitionState.Idle -> null
    }
}
