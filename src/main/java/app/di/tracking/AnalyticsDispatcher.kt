/*
 * For each request, toTrackedEvent picks property pairs by the request's type and derives the
 * event name from the class name, then the TrackingDispatcher sends the resulting TrackedEvent.
 * Nothing is batched or filtered: one request gives one tracked event.
 */
package app.di.tracking

import app.schedule.TrackingRequest
import app.tracking.TrackingDispatcher
import app.tracking2.TrackedEvent
import app.tracking2.TrackedEventProperty
import javax.inject.Inject

/**
 * The service graph's [RequestDispatcher]: turns each tracking request the projections gathered
 * for one event into an analytics event (named after the request, carrying the request's values
 * as properties) and hands it to the app's tracking clients, in list order.
 */
class AnalyticsDispatcher @Inject constructor(
    private val tracker: TrackingDispatcher
) : RequestDispatcher {

    override fun dispatch(requests: List<TrackingRequest>) {
        // An empty list sends nothing; if the tracker throws, the later requests in the list are
        // not sent.
        requests.forEach { tracker.dispatch(toTrackedEvent(it)) }
    }

    private fun toTrackedEvent(request: TrackingRequest): TrackedEvent {
        // An expression when without an else branch, so the compiler makes it cover every
        // TrackingRequest type and a new request type must be mapped here before the code builds.
        // deviceType and sensitivity go in by name and identifiers by toString; counts,
        // coordinates and flags keep their own types as Any?.
        val properties: List<Pair<String, Any?>> = when (request) {
            is TrackingRequest.CalraZoUnbuckledRequest -> listOf("device_type" to request.deviceType.name)
            is TrackingRequest.ChooseCarDescriptionAlertRequest -> listOf("car_description_count" to request.carDescriptionCount)
            is TrackingRequest.CriticalTemperatureRequest -> listOf(
                "below_regular_temperatures" to request.belowRegularTemperatures,
                "alert_clip_ids" to request.alertClipIds
            )
            is TrackingRequest.DeviceBuckledTooLongRequest -> listOf(
                "devices" to request.devices,
                "overtime_in_seconds" to request.overtimeInSeconds
            )
            is TrackingRequest.FamilyZensaBexRequest -> listOf("gps_lat" to request.gpsLat, "gps_lon" to request.gpsLon)
            is TrackingRequest.NotificationSensitivityChangedRequest -> listOf("sensitivity" to request.sensitivity.name)
            is TrackingRequest.SpokenNotificationChangedRequest -> listOf("enabled" to request.enabled)
            is TrackingRequest.Ss2CalraZoAddedRequest -> listOf(
                "product_name" to request.productName,
                "product_slug" to request.productSlug
            )
            is TrackingRequest.Ss3CalraZoAddedRequest -> listOf(
                "product_name" to request.productName,
                "product_slug" to request.productSlug,
                "identifier" to request.identifier.toString()
            )
            is TrackingRequest.Ss3CalraZoUpdatedRequest -> listOf(
                "product_name" to request.productName,
                "product_slug" to request.productSlug,
                "identifier" to request.identifier.toString()
            )
            is TrackingRequest.Ss3CalraZoConnectionRequest -> listOf(
                "identifier" to request.identifier.toString(),
                "connected" to request.connected
            )
            is TrackingRequest.ZensaBexScheduledRequest -> listOf(
                "alarm_id" to request.alarmUuid,
                "gps_lat" to request.gpsLat,
                "gps_lon" to request.gpsLon,
                "device_types" to request.deviceTypes
            )
            is TrackingRequest.ZensaBexUpdatedRequest -> listOf(
                "alarm_id" to request.alarmId,
                "gps_lat" to request.gpsLat,
                "gps_lon" to request.gpsLon,
                "device_types" to request.deviceTypes
            )
            is TrackingRequest.ZensaBexCanceledRequest -> listOf(
                "alarm_id" to request.alarmId,
                "device_types" to request.deviceTypes
            )
            // These requests are objects, matched by equality rather than by type, and carry no
            // values, so their events have no properties.
            TrackingRequest.CalraZoDefaultRequest,
            TrackingRequest.Ss2CalraZoIdleRequest,
            TrackingRequest.Ss3CalraZoIdleRequest,
            TrackingRequest.Ss3CalraZoUnknownRequest,
            TrackingRequest.ZensaBexIdleRequest -> emptyList()
        }
        // "DeviceBuckledTooLongRequest" is tracked as "DeviceBuckledTooLong".
        val name = request.javaClass.simpleName.removeSuffix("Request")
        // Renaming a request class renames its analytics event, because the name comes from the
        // class: Ss3CalraZoIdleRequest is tracked as Ss3CalraZoIdle.
        return object : TrackedEvent() {
            override val eventName: String = name
            // Built once when the event is created; values are passed on unchanged, null included.
            override val properties: List<TrackedEventProperty> =
                properties.map { (key, value) -> TrackedEventProperty(key, value) }
        }
    }
}
