/*
 * Feeds one SeatProjector a sequence of device events and checks the seat view returned after
 * each. The projector is bound to one seat and its info, keeps state across project calls, and
 * returns its last view unchanged for events about other seats. The battery and temperature parts
 * of the view come from the classifier and sub-projectors passed in, so the expected levels follow
 * from those.
 */
package app.calrazo.projector

import app.action.Battery
import app.action.CalraZoType
import app.action.ChildPresence
import app.action.DeviceEvent
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatState
import app.action.SeatStatus
import app.action.Temperature
import app.devicestate.BatteryLevel
import app.devicestate.CalraZoState
import app.devicestate.ConnectableState
import app.devicestate.ConnectionState
import app.devicestate.ReconnectAt
import app.devicestate.TemperatureLevel
import app.di.service.TakeBreakSubProjector
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.factory.provider.CalraZoBatteryLevelClassifier
import image.model.ImageResource
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import seat.temperature.TemperatureLevelProjector

/** The SS3 seat's view as its projection folds the event stream. */
@RunWith(RobolectricTestRunner::class)
class SeatProjectionTest {

    private val seat = SeatIdentifier("C1:10:00:00:00:01", "A1B2C3D4E5F6")
    private val image = ImageResource("a", "b", "c", "d", "e")
    private val info = SeatInfo("Anna", "Family car", CalraZoType.SS3_CHEST_CLIP, ProductInfo("Seat", "seat", image, ProductVendor("vendor", image)), null)
    private val projector = SeatProjector(seat, info, CalraZoBatteryLevelClassifier(), TakeBreakSubProjector(), TemperatureLevelProjector())
    private val t0 = Instant.ofEpochSecond(10_000)

    /**
     * Zero means an absent child; any other value is passed as Present with that many seconds.
     */
    private fun state(presentSeconds: Int, celsius: Float, battery: Int) = SeatState(
        SeatStatus.NormalSeatStatus(0),
        if (presentSeconds == 0) ChildPresence.Absent else ChildPresence.Present(presentSeconds),
        Temperature(celsius), Battery(battery), 0, 1
    )

    @Test fun followsTheSeatFromDiscoveryToReadyAndBack() {
        // The discovery event carries no seat info, yet the view already has the child name,
        // because the projector was built with it.
        var view = projector.project(DeviceEvent.CalraZoDiscovery.CalraZoEvent(t0, seat, true, -60, 7, Temperature(21f), false, false))
        assertEquals(ConnectionState.DISCONNECTED, view.connectionState)
        assertEquals(ConnectableState.CONNECTABLE, view.connectable)
        assertEquals("Anna", view.childName)

        assertEquals(ConnectionState.CONNECTING, projector.project(DeviceEvent.SeatConnectingEvent(t0, seat)).connectionState)
        assertEquals(ConnectionState.CONNECTED, projector.project(DeviceEvent.SeatConnectedEvent(t0, seat)).connectionState)

        // buckled for over two hours, hot and with a low battery
        view = projector.project(DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(t0, seat, state(7300, 36f, 15), true, false))
        assertEquals(ConnectionState.READY, view.connectionState)
        // 7300 seconds is 2 h 1 min 40 s, just past two hours; battery 15 is classed LOW and 36
        // degrees is HOT, kept as the whole number 36.
        assertEquals(CalraZoState(true, true, BatteryLevel.LOW, app.devicestate.Temperature(TemperatureLevel.HOT, 36)), view.calraZoState)

        // events of another seat change nothing
        val other = SeatIdentifier("C1:10:00:00:00:02", "000000000002")
        // The view for an unrelated seat equals the one just returned, so nothing changed.
        assertEquals(view, projector.project(DeviceEvent.SeatConnectingEvent(t0, other)))
    }

    @Test fun aDisconnectByTheUserShowsTheReconnectTimeUntilItPasses() {
        // The seat starts ready, with no child and unbuckled.
        projector.project(DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(t0, seat, state(0, 21f, 90), false, false))
        val reconnectAt = t0.plusSeconds(120)
        // A disconnect intended by the user carries the instant to reconnect, two minutes after
        // t0.
        var view = projector.project(DeviceEvent.SeatDisconnectedEvent(t0, seat, app.action.ConnectionState.IntendedByUser(reconnectAt)))
        assertEquals(ConnectionState.DISCONNECTED, view.connectionState)
        assertNull(view.calraZoState)
        assertEquals(ReconnectAt(reconnectAt), view.reconnectAt)

        // A scan started one second after the reconnect time clears it from the view.
        view = projector.project(DeviceEvent.ScanStartedEvent(t0.plusSeconds(121)))
        assertNull(view.reconnectAt)
    }
}
