/*
 * Where GPS acquisition stands for an alarm: a fix acquired, whose address may still be null;
 * requested with no fix yet; or not in use.
 */
package app.alarm2

import com.pelrano.sensorsafe.data.model.notification.AddressGps

sealed class GpsAcquisitionState {
    data class Acquired(val addressGps: AddressGps?) : GpsAcquisitionState()
    object Unavailable : GpsAcquisitionState()
    object Idle : GpsAcquisitionState()
}
