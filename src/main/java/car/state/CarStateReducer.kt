/*
 * Folds each device event into a seat projection and a device projection, then turns their
 * combined result into a car view request with an alert event. The guard and both projectors keep
 * state across calls, so each reducer instance reflects every event passed to it so far, in order.
 */
package car.state

import app.action.DeviceEvent
import app.devicestate.CarView
import app.devicestate.Temperature
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.schedule.AlertEvent
import com.pelrano.sensorsafe.ss3.es.projection.projector.car.CarSS2DevicesProjector
import com.pelrano.sensorsafe.ss3.es.projection.projector.car.CarSS3SeatsProjector
import seat.temperature.TemperatureLevelProjector
import seat.temperature.closestToComfort
import javax.inject.Inject

class CarStateReducer @Inject constructor(private val temperatureLevelProjector: TemperatureLevelProjector) {

    private val stateTracker = InitializationGuard()

    private val seatsProjector = CarSS3SeatsProjector()

    private val devicesProjector = CarSS2DevicesProjector()


    fun reduce(event: DeviceEvent): ProjectionRequests<CarView?> {
        // Every event reaches all three before the check below, so the decision reflects the event
        // just applied.
        stateTracker.onEvent(event)
        seatsProjector.apply(event)
        devicesProjector.apply(event)
        // Either branch returns both a view and one alert event; only the kept branch sets retain
        // to true and sends AlertDismissedEvent.
        return if (seatsProjector.hasActiveSeat() || devicesProjector.hasConnectedDevice()) {
            ProjectionRequests(
                CarView(
                    collectIds(),
                    buildCarState(),
                    devicesProjector.motionState
                ),
                listOf(AlertEvent.AlertDismissedEvent),
                retain = true
            )
        } else {
            // No seat or device left: the car view is cleared
            ProjectionRequests(
                null,
                listOf(AlertEvent.AlertSilencedEvent),
                retain = false
            )
        }
    }

    private fun collectIds(): List<String> {
        val seatNames = seatsProjector.seatNames
        val deviceNames = devicesProjector.deviceNames
        // Seat names come first and distinct keeps first occurrences; for example, seats [A, B]
        // and devices [B, C] give [A, B, C], and no names at all give an empty list.
        val ids = (seatNames + deviceNames).takeIf { it.isNotEmpty() }?.distinct() ?: emptyList()
        return ids
    }

    /**
     * Each seat and device summary is mapped to a temperature level, and the one closest to
     * comfort becomes the car state; with no child present there is none.
     */
    private fun buildCarState(): Temperature? {
        // Seat summaries come first, then device summaries, and both are projected the same way.
        val summary = seatsProjector.seatSummaries + devicesProjector.summaries
        // takeIf turns an empty list into null, so closestToComfort runs only when at least one
        // summary exists.
        return summary.map { summary ->  temperatureLevelProjector.project(summary)  }.takeIf { it.isNotEmpty() }?.closestToComfort()
    }

}
