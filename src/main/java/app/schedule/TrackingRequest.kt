/*
 * A closed set of analytics requests, each either a singleton for a transition without data or a
 * data class carrying exactly the values to report. Sharing LocationRequest2 with TrackingEvent
 * lets both kinds go wherever a LocationRequest2 is accepted. Because the class is sealed, every
 * exhaustive when over it must change when a subtype is added.
 */
package app.schedule

import app.action.LocationRequest2
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import app.action.SeatIdentifier
import app.device.DeviceType2

/**
 * An analytics record that a projection asks to be tracked for a device or alarm transition
 * (clip added, unbuckled, child-alone alarm scheduled/updated/cancelled, ...). The projections
 * return them in ProjectionRequests.trackingRequests; the tracking dispatcher sends each one as an
 * event with the values it carries.
 */
sealed class TrackingRequest : LocationRequest2 {

    /** A buckled SS2 clip was reported while the car is driving. */
    object CalraZoDefaultRequest : TrackingRequest()

    /** A clip or seat went from buckled to unbuckled. */
    data class CalraZoUnbuckledRequest(val deviceType: DeviceType2) : TrackingRequest()

    /** Buckled devices report more than one car description. */
    data class ChooseCarDescriptionAlertRequest(val carDescriptionCount: Int) : TrackingRequest()

    /**
     * belowRegularTemperatures is one Float for the whole request, while alertClipIds lists every
     * clip it applies to.
     */
    data class CriticalTemperatureRequest(
        val belowRegularTemperatures: Float,
        val alertClipIds: List<String>,
    ) : TrackingRequest()

    /**
     * overtimeInSeconds is nullable, so the request can be sent for the listed devices without an
     * overtime figure.
     */
    data class DeviceBuckledTooLongRequest(
        val devices: List<String>,
        val overtimeInSeconds: Int?,
    ) : TrackingRequest()

    /** The family was asked to help, with the car's last known position. */
    data class FamilyZensaBexRequest(val gpsLat: Double?, val gpsLon: Double?) : TrackingRequest()

    data class NotificationSensitivityChangedRequest(val sensitivity: NotificationSensitivity) : TrackingRequest()

    data class SpokenNotificationChangedRequest(val enabled: Boolean) : TrackingRequest()

    data class Ss2CalraZoAddedRequest(val productName: String, val productSlug: String) : TrackingRequest()

    object Ss2CalraZoIdleRequest : TrackingRequest()

    /**
     * Has the same fields as Ss3CalraZoUpdatedRequest; the two differ only by type, so consumers
     * must branch on the class to tell an add from an update.
     */
    data class Ss3CalraZoAddedRequest(
        val productName: String,
        val productSlug: String,
        val identifier: SeatIdentifier,
    ) : TrackingRequest()

    data class Ss3CalraZoUpdatedRequest(
        val productName: String,
        val productSlug: String,
        val identifier: SeatIdentifier,
    ) : TrackingRequest()

    data class Ss3CalraZoConnectionRequest(val identifier: SeatIdentifier, val connected: Boolean) : TrackingRequest()

    object Ss3CalraZoIdleRequest : TrackingRequest()

    object Ss3CalraZoUnknownRequest : TrackingRequest()

    /** The child-alone alarm started its notifications. */
    data class ZensaBexScheduledRequest(
        val alarmUuid: String,
        val gpsLat: Double?,
        val gpsLon: Double?,
        val deviceTypes: List<String>,
    ) : TrackingRequest()

    /**
     * The id field is alarmId here and in ZensaBexCanceledRequest but alarmUuid in
     * ZensaBexScheduledRequest, so code reading the alarm id must name the field for each type.
     */
    data class ZensaBexUpdatedRequest(
        val alarmId: String,
        val gpsLat: Double?,
        val gpsLon: Double?,
        val deviceTypes: List<String>,
    ) : TrackingRequest()

    data class ZensaBexCanceledRequest(val alarmId: String, val deviceTypes: List<String>) : TrackingRequest()

    /**
     * Like the other idle and unknown objects it carries no values, and every use is the same
     * instance.
     */
    object ZensaBexIdleRequest : TrackingRequest()
}
