/*
 * Sends the "chest clip added" analytics action with the car seat's model and id as properties.
 */
package app.event

import app.tracking2.TrackedEventProperty

data class SS2CalraZoAddedTrackedEvent(
    private val carSeatModel: String,
    private val carSeatId: String,
) : TrackedEvent(action = "chest clip added") {
    override val properties = listOf(
        TrackedEventProperty("car_seat_model", carSeatModel),
        TrackedEventProperty("car_seat_id", carSeatId),
    )
}
