/*
 * Drives an AlarmEventProcessor with device events for one registered seat and checks the alarm
 * view and the requests each process call returns. Every test first calls start, which registers
 * the seat and reports it ready and buckled. Later events, such as a lost link, a temporary
 * disabling or a dongle trigger, act on that state, so their order matters. Each result's state is
 * the current alarm view, or null when no alarm or disabling is showing, and it also carries the
 * location and timer requests raised.
 */
package app.alarm2

import app.action.AvailabilityState
import app.action.Battery
import app.action.ClipIdentifier
import app.action.CalraZoType
import app.action.ChildPresence
import app.action.ConnectionState
import app.action.DeviceEvent
import app.action.DongleIdentifier
import app.action.IdentifiedSeatInfo
import app.action.PowerLevel
import app.action.SS2DongleInfo
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatState
import app.action.SeatStatus
import app.action.SystemEnvironment
import app.action.Temperature
import app.action.UserConfiguration
import app.devicestate.AlarmView
import app.di.singleton.UuidGenerator
import app.factories.ProductInfo
import app.factories.ProductVendor
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import image.model.ImageResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import java.time.Instant

class AlarmEventProcessorTest {

    private val seat = SeatIdentifier("AA:BB:CC:DD:EE:01", "SN-1")
    private val t0 = Instant.parse("2024-05-01T10:00:00Z")

    /**
     * The processor gets a UuidGenerator, a factory that builds one SeatAlarmSubcomponent per
     * seat, and a supplier of new SeatAlarmMapper instances. Each test has its own processor, so
     * state carries from start into the assertions.
     */
    private val processor = AlarmEventProcessor(
        UuidGenerator(),
        object : SeatAlarmSubcomponent.Factory {
            override fun create(seatIdentifier: SeatIdentifier) = object : SeatAlarmSubcomponent {
                // Each subcomponent holds a SeatAlarmReducer bound to the identifier it was
                // created for.
                override val reducer = SeatAlarmReducer(seatIdentifier)
            }
        },
        { SeatAlarmMapper() },
    )

    private fun start() {
        val image = ImageResource(null, null, null, null, null)
        val info = SeatInfo("Mia", "Family car", CalraZoType.values().first(),
            ProductInfo("Seat", "seat", image, ProductVendor(null, image)), null)
        // Initialization registers only this seat, with bluetooth on, normal power and both device
        // lists left empty.
        processor.process(DeviceEvent.InitializationEvent(t0, listOf(IdentifiedSeatInfo(seat, info)),
            UserConfiguration(NotificationSensitivity.LESS_SENSITIVE, false), AvailabilityState.ON,
            emptyList(), emptyList(), PowerLevel.NORMAL, SystemEnvironment(1, "1", "m", "d", "14")))
        val state = SeatState(SeatStatus.NormalSeatStatus(0), ChildPresence.Present(10), Temperature(21f), Battery(80), 0, 1)
        // One second after initialization the seat reports ready, with a child present and
        // buckled; the later lost link raises the alarm from this state.
        processor.process(DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(t0.plusSeconds(1), seat, state, isBuckled = true, isLowBattery = false))
    }

    /**
     * Unless told otherwise, a disconnect carries a connection error, the reason that raises the
     * alarm.
     */
    private fun lostLink(at: Instant, reason: ConnectionState = ConnectionState.ConnectionError("lost")) =
        processor.process(DeviceEvent.SeatDisconnectedEvent(at, seat, reason))

    @Test
    fun buckledSeatLosingItsLinkRaisesTheAlarmButBluetoothOffDoesNot() {
        start()
        // Bluetooth switched off (Connected stands for "bluetooth state changed") is no alarm.
        assertNull(lostLink(t0.plusSeconds(5), ConnectionState.Connected).state)

        // The seat is reported ready and buckled again at six seconds, so the next disconnect
        // starts from the same state as after start.
        start2()
        val raised = lostLink(t0.plusSeconds(10))
        val view = raised.state as AlarmView.ZensaBexAlarmView
        assertEquals(t0.plusSeconds(10), view.triggeredAt)
        // A new alarm first asks for a location fix; notifications wait for it.
        assertEquals(1, raised.locationRequests.size)
    }

    private fun start2() {
        val state = SeatState(SeatStatus.NormalSeatStatus(0), ChildPresence.Present(10), Temperature(21f), Battery(80), 0, 1)
        processor.process(DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(t0.plusSeconds(6), seat, state, isBuckled = true, isLowBattery = false))
    }

    @Test
    fun disablingTheActiveAlarmLastsItsPeriodAndExpiresAtItsEnd() {
        start()
        lostLink(t0.plusSeconds(10))
        val disabledAt = t0.plusSeconds(20)
        // Disabling at 20 seconds for five minutes replaces the alarm view with a disabled view
        // that carries the moment and the period.
        val disabled = processor.process(DeviceEvent.UserTemporarilyDisabledZensaBexEvent(disabledAt, Duration.ofMinutes(5)))
        assertEquals(AlarmView.DisabledZensaBexView(disabledAt, Duration.ofMinutes(5)), disabled.state)
        // A timer is scheduled for the end of the period.
        assertEquals(Duration.ofMinutes(5), disabled.scheduleTimerRequests.single().duration)

        // Still disabled one second before the end, even if the seat drops again.
        val before = lostLink(disabledAt.plusSeconds(299))
        // At 20 + 299 = 319 seconds after t0 the period is still running, so a new lost link
        // leaves the disabled view in place.
        assertTrue(before.state is AlarmView.DisabledZensaBexView)
        // The end itself already counts as expired.
        assertNull(processor.process(DeviceEvent.UserLoggedInEvent(disabledAt.plusSeconds(300))).state)
    }

    @Test
    fun cancellingTheDisablingEndsItAtOnce() {
        start()
        lostLink(t0.plusSeconds(10))
        processor.process(DeviceEvent.UserTemporarilyDisabledZensaBexEvent(t0.plusSeconds(20), Duration.ofMinutes(10)))
        // Cancelling ten seconds into a ten-minute period returns a null state at once, without
        // waiting for the timer.
        assertNull(processor.process(DeviceEvent.UserCancelledTemporarilyDisabledZensaBexEvent(t0.plusSeconds(30))).state)
    }

    @Test
    fun aDongleAlarmNamingAClipNeverAddedStillRaisesTheAlarm() {
        start()
        val dongle = DongleIdentifier("AA:BB:CC:DD:EE:02")
        // The dongle is added, but no clip is ever registered under it.
        processor.process(DeviceEvent.SS2DongleAddedEvent(t0.plusSeconds(2), dongle, SS2DongleInfo("Van")))
        // The trigger names a clip that was never added, and the alarm view is raised all the
        // same.
        val raised = processor.process(DeviceEvent.SS2ZensaBexTriggeredEvent(t0.plusSeconds(3), dongle, listOf(ClipIdentifier("AA:BB:CC:DD:EE:03"))))
        assertTrue(raised.state is AlarmView.ZensaBexAlarmView)
    }
}
