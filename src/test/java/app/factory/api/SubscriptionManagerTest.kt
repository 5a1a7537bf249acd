/*
 * Checks how SubscriptionManager handles requests passed to handleRequests. It forwards each
 * request's emitted events to the sink set by setAggregate, in order. A Cancel with a matching id
 * later in the same list disposes the request that is still running. After unregister, running
 * work is disposed and later requests reach nothing. Both schedulers are trampoline, so a request
 * with an immediate result delivers before handleRequests returns, and each assertion can follow
 * the call directly.
 */
package app.factory.api

import app.action.AppAction
import app.action.DeviceEvent
import app.action.SeatIdentifier
import app.ble.DeviceEventSink
import app.fenbefen.ZensaBexRequest
import com.apollographql.apollo.ApolloClient
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import java.time.Instant
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SubscriptionManagerTest {

    /**
     * Records only emitted events, so the assertions see exactly what the manager emits; dispatch
     * and the lifecycle calls do nothing.
     */
    private class RecordingSink : DeviceEventSink {
        val events = mutableListOf<DeviceEvent>()
        override fun emit(event: DeviceEvent) { events.add(event) }
        override fun dispatch(action: AppAction) {}
        override fun initialize() {}
        override fun dispose() {}
        override fun isDisposed() = false
    }

    /**
     * execute ignores the client, clock and schedulers and returns the given Single, so each test
     * chooses the outcome: Single.just for immediate events, or Single.never with doOnDispose to
     * observe disposal.
     */
    private class FixedRequest(id: UUID, val result: Single<List<DeviceEvent>>) :
        ZensaBexRequest.IdentifiedRequest(id) {
        override fun execute(apolloClient: ApolloClient, clock: Clock, schedulers: RxApiSchedulers) = result
    }

    private val manager = SubscriptionManager(
        ApolloClient.builder().serverUrl("http://127.0.0.1:1/graphql").build(),
        Clock.systemUTC(),
        RxApiSchedulers(Schedulers.trampoline(), Schedulers.trampoline())
    )

    private fun removed(serial: String) = DeviceEvent.SeatRemovedEvent(Instant.EPOCH, SeatIdentifier("AA:BB", serial))

    @Test
    fun startedRequestDeliversItsEventsInOrderToTheSink() {
        val sink = RecordingSink()
        manager.setAggregate(sink)
        val events = listOf(removed("1"), removed("2"))
        manager.handleRequests(listOf(FixedRequest(UUID.randomUUID(), Single.just(events))))
        assertEquals(events, sink.events)
    }

    @Test
    fun cancelInTheSameListStopsTheRunningRequest() {
        var disposed = false
        val id = UUID.randomUUID()
        // Single.never never succeeds, so disposed can only become true when the manager disposes
        // the subscription.
        val pending = Single.never<List<DeviceEvent>>().doOnDispose { disposed = true }
        // The Cancel comes after its request in the same list, so the request is already
        // subscribed when the cancel is handled.
        manager.handleRequests(listOf(FixedRequest(id, pending), ZensaBexRequest.Cancel(id)))
        assertTrue(disposed)
    }

    @Test
    fun unregisterStopsRequestsAndDropsLaterEvents() {
        val sink = RecordingSink()
        manager.setAggregate(sink)
        var disposed = false
        manager.handleRequests(listOf(FixedRequest(UUID.randomUUID(), Single.never<List<DeviceEvent>>().doOnDispose { disposed = true })))
        manager.unregister()
        // With trampoline schedulers, Single.just would deliver this event synchronously if it
        // were forwarded, so the empty sink shows it was dropped.
        manager.handleRequests(listOf(FixedRequest(UUID.randomUUID(), Single.just(listOf(removed("3"))))))
        assertTrue(disposed)
        assertEquals(emptyList<DeviceEvent>(), sink.events)
    }
}
