/*
 * Folds DeviceEvents through CarStateReducer. An InitializationEvent first supplies the registered
 * seat and its car name; a CalraZoReadyEvent for that seat then produces the CarView. With no
 * child present the view carries only the car name. With a child present,
 * TemperatureLevelProjector turns the reported temperature into a level.
 */
package car.state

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
import app.devicestate.CarView
import app.devicestate.TemperatureLevel
import app.factories.ProductInfo
import app.factories.ProductVendor
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import image.model.ImageResource
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import seat.temperature.TemperatureLevelProjector

/** The car the home screen shows, folded from the service's events. */
class CarStateReducerTest {

    private val seat = SeatIdentifier("C1:10:00:00:00:01", "A1B2C3D4E5F6")
    private val image = ImageResource("a", "b", "c", "d", "e")
    private val info = SeatInfo("Anna", "Family car", CalraZoType.SS3_CHEST_CLIP, ProductInfo("Seat", "seat", image, ProductVendor("vendor", image)), null)
    private val t0 = Instant.ofEpochSecond(10_000)

    /**
     * Builds a ready event for the seat with Temperature(36f) and Battery(80). The first flag
     * follows presence and is true for anything other than Absent.
     */
    private fun ready(presence: ChildPresence) = DeviceEvent.CalraZoStateEvent.CalraZoReadyEvent(
        t0, seat, SeatState(SeatStatus.NormalSeatStatus(0), presence, Temperature(36f), Battery(80), 0, 1), presence != ChildPresence.Absent, false)

    @Test fun aConnectedClipShowsItsCarWithATemperatureOnlyWhileAChildIsPresent() {
        val reducer = CarStateReducer(TemperatureLevelProjector())
        // Must run first, so that the reducer knows the seat's SeatInfo and can name its car.
        reducer.reduce(DeviceEvent.InitializationEvent(t0, listOf(IdentifiedSeatInfo(seat, info)),
            UserConfiguration(NotificationSensitivity.MORE_SENSITIVE, false), AvailabilityState.ON, emptyList(), emptyList(),
            PowerLevel.NORMAL, SystemEnvironment(1, "1", "maker", "model", "15")))

        assertEquals(CarView(listOf("Family car"), null, null), reducer.reduce(ready(ChildPresence.Absent)).state)
        // The same 36 reading with Present(60) is expected to project to HOT.
        assertEquals(TemperatureLevel.HOT, reducer.reduce(ready(ChildPresence.Present(60))).state!!.temperature!!.temperatureLevel)
    }
}
