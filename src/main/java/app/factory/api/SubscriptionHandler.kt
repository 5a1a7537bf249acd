package app.factory.api

import app.ble.DeviceEventSink
import app.fenbefen.ZensaBexRequest

interface SubscriptionHandler {
    /**
     * Handles device event subscription requests.
     *
     * @param requests list of subscription requests to process
     */
    fun handleRequests(requests: List<ZensaBexRequest>)

    /**
     * Sink that receives the events of every started subscription.
     */
    fun setAggregate(aggregate: DeviceEventSink)

    /**
     * Stops all subscriptions and detaches the sink.
     */
    fun unregister()

}
