/*
 * Feeds ChildLeftBehindMonitor two seats that belong to differently described cars and checks when
 * buckling both at once asks the user which car they are in. Initialization registers both seats,
 * and each buckle call reports one seat ready and buckled. The returned result carries
 * notification requests, tracking requests and a state that is true while the conflict is raised.
 * The monitor keeps state across calls, so the order and timing of the buckles decide what each
 * call returns.
 */
package app.alert2

import app.action.AvailabilityState
import app.action.Battery
import app.action.CalraZoType
import app.action.ChildPresence
import app.action.DeviceEvent
import app.action.IdentifiedSeatInfo
import app.action.PowerLevel
import app.action.SeatIdentifier
import app.action.SeatInfo
import app.action.SeatState
import app.action.SeatStatus
import app.action.SystemEnvironment
import app.action.Temperature
import app.action.UserConfiguration
import app.factories.ProductInfo
import app.factories.ProductVendor
import app.schedule.ScheduleFlag
import app.schedule.TrackingRequest
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import image.model.ImageResource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.Duration
import java.time.Instant

class ChildLeftBehindMonitorTest {

    private val t0 = Instant.parse("2024-05-01T08:00:00Z")
    private val first = SeatIdentifier("AA:00:00:00:00:01", "S1")
    private val second = SeatIdentifier("AA:00:00:00:00:02", "S2")
    private val monitor = ChildLeftBehindMonitor()

    /**
     * The seat info differs between the two seats only in the car description passed in.
     */
    private fun info(car: String): SeatInfo {
        val image = ImageResource(null, null, null, null, null)
        return SeatInfo("Child", car, CalraZoType.values().first(), ProductInfo("Seat", "seat", image, ProductVendor(null, image)), null)
    }

    private fun buckle(seat: SeatIdentifier, at: Instant) = monitor.processEvent(
        DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(at, seat,
            SeatState(SeatStatus.NormalSeatStatus(0), ChildPresence.Present(5), Temperature(20f), Battery(90), 0, 1),
            isBuckled = true, isLowBattery = false))

    @Test
    fun seatsOfTwoCarsBuckledTogetherAskForTheCarOnceADay() {
        monitor.processEvent(DeviceEvent.InitializationEvent(t0, listOf(IdentifiedSeatInfo(first, info("Blue van")), IdentifiedSeatInfo(second, info("Red car"))),
            UserConfiguration(NotificationSensitivity.LESS_SENSITIVE, false), AvailabilityState.ON,
            emptyList(), emptyList(), PowerLevel.NORMAL, SystemEnvironment(1, "1", "m", "d", "14")))

        // One buckled seat is no conflict.
        assertTrue(buckle(first, t0.plusSeconds(1)).notificationRequests.isEmpty())
        // Two seconds after t0 the second seat buckles while the first still is, and the two car
        // descriptions differ.
        val alert = buckle(second, t0.plusSeconds(2))
        assertEquals(listOf(ScheduleFlag.Disabled), alert.notificationRequests)
        // The tracking request carries 2 in this setup of two buckled seats in two cars.
        assertEquals(listOf(TrackingRequest.ChooseCarDescriptionAlertRequest(2)), alert.trackingRequests)
        assertEquals(true, alert.state)

        // The same conflict is not raised again within a day, but is once the day has passed.
        assertTrue(buckle(second, t0.plus(Duration.ofHours(23))).notificationRequests.isEmpty())
        // 25 hours after the first alert is past the one-day window that kept the 23-hour buckle
        // quiet, so the disabled flag is sent again.
        assertEquals(listOf(ScheduleFlag.Disabled), buckle(second, t0.plus(Duration.ofHours(25))).notificationRequests)

        // Giving both seats the same car re-enables the choose-car hint.
        val unified = monitor.processEvent(DeviceEvent.SeatBasicInfoChangedEvent(t0.plus(Duration.ofHours(26)), second, info("Blue van")))
        assertEquals(listOf(ScheduleFlag.Enabled), unified.notificationRequests)
    }
}
