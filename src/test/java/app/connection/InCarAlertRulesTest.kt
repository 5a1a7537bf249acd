/*
 * Checks two alert rules on a stream of updates for one seat: ConnectionReducer's alert when a
 * child leaves the seat, and CalraZoBatteryNotificationProjector's low and empty battery warnings.
 * Each helper sends a CalraZoUpdatedEvent at t0 plus the given seconds, always buckled and with
 * the low-battery flag false, so the warnings come from the battery percentage alone. Both objects
 * keep state across calls, so each assertion depends on the events before it.
 */
package app.connection

import app.action.AvailabilityState
import app.action.Battery
import app.action.ChildPresence
import app.action.ConnectionState
import app.action.DeviceEvent
import app.action.DeviceKey
import app.action.PowerLevel
import app.action.SeatIdentifier
import app.action.SeatState
import app.action.SeatStatus
import app.action.SystemEnvironment
import app.action.Temperature
import app.action.UserConfiguration
import app.devicestate.BatteryLevel
import app.factory.provider.CalraZoBatteryLevelClassifier
import app.factory.provider.CalraZoBatteryNotificationProjector
import app.schedule.ClipSchedule
import app.schedule.ScheduleCommand
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.Instant

/** When the service's rules ask for an unbuckled or a battery alert, and when they stay quiet. */
class InCarAlertRulesTest {

    private val seat = SeatIdentifier("AA:00:00:00:00:01", "S1")
    private val t0 = Instant.parse("2024-05-01T08:00:00Z")

    private fun state(presence: ChildPresence, battery: Int) =
        SeatState(SeatStatus.NormalSeatStatus(0), presence, Temperature(21f), Battery(battery), 0, 1)

    private fun update(seconds: Long, presence: ChildPresence, battery: Int = 80) =
        DeviceEvent.CalraZoUpdateEvent.CalraZoUpdatedEvent(t0.plusSeconds(seconds), seat, state(presence, battery), isBuckled = true, isLowBattery = false)

    private val present = ChildPresence.Present(30)

    @Test
    fun anUnbuckledAlertOnlyFollowsAChildSeenInTheSeat() {
        val reducer = ConnectionReducer()
        // Initialization registers no seats and sets the user configuration that the later alert
        // settings reflect.
        reducer.reduce(DeviceEvent.InitializationEvent(t0, emptyList(),
            UserConfiguration(NotificationSensitivity.LESS_SENSITIVE, true), AvailabilityState.ON,
            emptyList(), emptyList(), PowerLevel.NORMAL, SystemEnvironment(1, "1", "m", "d", "14")))
        fun alerts(event: DeviceEvent) = reducer.reduce(event).notificationRequests

        // An empty seat never seen occupied raises nothing.
        assertEquals(emptyList<Any>(), alerts(update(1, ChildPresence.Absent)))
        assertEquals(emptyList<Any>(), alerts(update(2, present)))
        // The child leaves: one alert, spoken as the user configured, and only once.
        assertEquals(listOf(ClipSchedule.ClipScheduleSettings(DeviceKey.Ss3SeatKey(seat), true, false)), alerts(update(3, ChildPresence.Absent)))
        assertEquals(emptyList<Any>(), alerts(update(4, ChildPresence.Absent)))
        // A seat that disconnects with the child in it is forgotten, not reported as unbuckled.
        alerts(update(5, present))
        alerts(DeviceEvent.SeatDisconnectedEvent(t0.plusSeconds(6), seat, ConnectionState.ConnectionError("lost")))
        assertEquals(emptyList<Any>(), alerts(update(7, ChildPresence.Absent)))
    }

    @Test
    fun batteryWarningsRepeatOnlyAfterTheirDelayExceptWhenLowTurnsEmpty() {
        val projector = CalraZoBatteryNotificationProjector(CalraZoBatteryLevelClassifier())
        fun warn(seconds: Long, battery: Int) = projector.project(update(seconds, present, battery)).notificationRequests
        val low = listOf(ScheduleCommand.SeatBatteryCommand(seat.macAddress, BatteryLevel.LOW))
        val empty = listOf(ScheduleCommand.SeatBatteryCommand(seat.macAddress, BatteryLevel.EMPTY))

        // 21 percent raises no warning; 20 is the first reading classed LOW.
        assertEquals(emptyList<Any>(), warn(0, 21))
        assertEquals(low, warn(1, 20))
        // Low again within five minutes stays quiet; after them it is repeated.
        assertEquals(emptyList<Any>(), warn(301, 15))
        // Second 301 is exactly 300 seconds after the warning at second 1 and stays quiet; second
        // 302 is past that and warns.
        assertEquals(low, warn(302, 15))
        // Low turning empty is told at once; empty repeats only after two minutes.
        assertEquals(empty, warn(303, 10))
        assertEquals(emptyList<Any>(), warn(400, 5))
        // Second 400 is 97 seconds after the empty warning at 303, while second 424 is 121 seconds
        // after it, past the two minutes.
        assertEquals(empty, warn(424, 5))
        // After a disconnect the seat's next report warns again at once.
        projector.project(DeviceEvent.SeatDisconnectedEvent(t0.plusSeconds(425), seat, ConnectionState.ConnectionError("lost")))
        // This is only one second after the last warning, yet the disconnect at 425 reset the
        // delay.
        assertEquals(empty, warn(426, 5))
    }
}
