/*
 * Runs LocationTrackerImpl against a FailingRxLocation that errors on every location request. It
 * records what the tracker reports through the DeviceEventSink set with setAggregate. One
 * LocationProviderRequest is handed in, and the tracker is unregistered straight away.
 */
package location.di

import app.action.AppAction
import app.action.DeviceEvent
import app.ble.DeviceEventSink
import app.location2.LocationProviderRequest
import com.patloew.rxlocation.FailingRxLocation
import io.reactivex.schedulers.Schedulers
import java.time.Clock
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The child-alone alarm's location request ends in an event even when the location services fail. */
@RunWith(RobolectricTestRunner::class)
class LocationTrackerTest {

    @Test fun aRequestWhoseLocationFailsStillReportsItsTimeout() {
        // A CopyOnWriteArrayList, because events may be emitted from an io or computation
        // scheduler thread while the test thread reads them.
        val events = CopyOnWriteArrayList<DeviceEvent>()
        val tracker = LocationTrackerImpl(FailingRxLocation(RuntimeEnvironment.getApplication(), IllegalStateException("location unavailable")), Clock.systemUTC(),
            RxLocationSchedulers(Schedulers.io(), Schedulers.computation()))
        // Only emit records anything; the other sink members do nothing.
        tracker.setAggregate(object : DeviceEventSink {
            override fun emit(event: DeviceEvent) { events += event }
            override fun dispatch(action: AppAction) {}
            override fun initialize() {}
            override fun dispose() {}
            override fun isDisposed() = false
        })
        val id = UUID.randomUUID()
        tracker.handleRequests(listOf(LocationProviderRequest(Duration.ofSeconds(2), Duration.ofSeconds(1), id,
            LocationProviderRequest.Priority.PRIORITY_HIGH_ACCURACY, Duration.ofSeconds(35))))

        // No wait comes before unregister. The timed-out event for this request's id must
        // therefore be in the list, exactly once, as soon as unregister returns.
        tracker.unregister()
        assertEquals(listOf(id), events.filterIsInstance<DeviceEvent.LocationRequestTimedOutEvent>().map { it.requestId })
    }
}
