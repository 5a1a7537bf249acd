/*
 * Holds a projection's resulting state together with the notification, API, location, tracking and
 * schedule-timer requests it produces. Each request list is empty unless one is given, and a
 * retain flag defaults to true.
 */
package app.projection2

import app.fenbefen.ZensaBexRequest
import app.location2.LocationProviderRequest
import app.scheduler.ScheduleTimerRequest
import app.schedule.TrackingEvent
import app.schedule.TrackingRequest
import java.util.Collections

open class ProjectionRequests<T>(
    val state: T, val notificationRequests: List<TrackingEvent> = Collections.emptyList(),
    val apiRequests: List<ZensaBexRequest> = Collections.emptyList(),
    val locationRequests: List<LocationProviderRequest> = Collections.emptyList(),
    val trackingRequests: List<TrackingRequest> = Collections.emptyList(),
    val scheduleTimerRequests: List<ScheduleTimerRequest> = Collections.emptyList(),
    val retain: Boolean = true
)
