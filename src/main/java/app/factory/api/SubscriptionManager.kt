package app.factory.api

import app.action.DeviceEvent
import com.apollographql.apollo.ApolloClient
import app.ble.DeviceEventSink
import app.fenbefen.ZensaBexRequest
import app.fenbefen.ZensaBexRequest.Cancel
import app.fenbefen.ZensaBexRequest.IdentifiedRequest
import io.reactivex.disposables.Disposable
import java.time.Clock
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manages the lifecycle of device event subscriptions.
 *
 * This class is responsible for:
 * - Starting new device event streams for subscribe requests
 * - Sending received events directly to the aggregate
 * - Handling subscription lifecycle (cleanup on dispose)
 *
 * Subscriptions are accepted through request objects and tracked by their unique IDs.
 * A subscription is removed from the registry when it is disposed.
 */
@Singleton
class SubscriptionManager @Inject constructor(
        private val apolloClient: ApolloClient,
        private val clock: Clock,
        private val schedulers: RxApiSchedulers
) : SubscriptionHandler {

    // Active subscriptions by request id
    private val activeSubscriptions = mutableMapOf<UUID, Disposable>()
    /**
     * Events arriving while this is null are dropped without error.
     */
    private var aggregate: DeviceEventSink? = null

    /**
     * Handles device event subscription requests.
     *
     * Starts new device event subscriptions from the provided subscribe requests.
     * Also properly disposes existing subscriptions when a cancel request is received.
     *
     * @param requests list of subscription requests to process
     */
    override fun handleRequests(requests: List<ZensaBexRequest>) {
        for (request in requests) {
            // Requests are handled in list order, so a cancel placed after its subscribe in the
            // same list stops it.
            when (request) {
                is IdentifiedRequest -> startRequest(request)
                is Cancel -> cancelRequest(request)
            }
        }
    }

    private fun startRequest(request: IdentifiedRequest) {
        // The stream is built and subscribed right away; subscribeOn moves the upstream work to
        // the io scheduler.
        val requestStream = request.execute(apolloClient, clock, schedulers)
                .subscribeOn(schedulers.io)
                .doOnDispose { removeOnDispose(request) }
        // A second request with the same id overwrites the map entry, and the earlier subscription
        // keeps running untracked.
        synchronized(this) { activeSubscriptions[request.requestId] = requestStream.subscribe(::deliverEvents, { removeOnDispose(request) }) }
    }

    private fun cancelRequest(request: Cancel) {
        // An unknown or already removed id does nothing.
        synchronized(this) { activeSubscriptions.remove(request.requestId)?.dispose() }
    }

    private fun removeOnDispose(request: IdentifiedRequest) {
        // Runs from doOnDispose, so the entry may already be gone after a cancel; remove returns
        // null and nothing is disposed twice.
        synchronized(this) { activeSubscriptions.remove(request.requestId)?.dispose() }
    }

    private fun deliverEvents(events: List<DeviceEvent>) {
        for (event in events) {
            // Each event in a batch is emitted separately, in the order received.
            aggregate?.emit(event)
        }
    }

    override fun unregister() {
        // Dispose all active subscriptions
        activeSubscriptions.keys.toList().forEach { requestId ->
            activeSubscriptions.remove(requestId)?.dispose()
        }
        // Clearing the sink after disposing means late events from a subscription still winding
        // down are dropped.
        aggregate = null
    }

    override fun setAggregate(aggregate: DeviceEventSink) {
        this.aggregate = aggregate
    }
}
