/*
 * Contract for a location source: set the event sink first, then submit requests, and unregister
 * to stop.
 */
package location.di

import app.ble.DeviceEventSink
import app.location2.LocationProviderRequest

interface LocationListener {
    fun setAggregate(aggregate: DeviceEventSink)
    fun handleRequests(requests: List<LocationProviderRequest>)
    fun unregister()
}
