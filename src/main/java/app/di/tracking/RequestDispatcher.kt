/*
 * AnalyticsDispatcher implements it, building one named event per request.
 */
package app.di.tracking

import app.schedule.TrackingRequest

/**
 * Takes the tracking requests the projections gathered for one event and sends them on as
 * analytics events, in list order.
 */
interface RequestDispatcher {
    fun dispatch(requests: List<TrackingRequest>)
}
