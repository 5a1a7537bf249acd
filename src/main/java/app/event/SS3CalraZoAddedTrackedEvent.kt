package app.event

import app.tracking2.TrackedEventProperty

/**
 * Sends the "ss3 chest clip added" action with the seat model, the seat slug as car_seat_id, and
 * the car description.
 */
data class SS3CalraZoAddedTrackedEvent(
    private val seatModel: String,
    private val seatSlug: String,
    private val carDescription: String?,
) : TrackedEvent(action = "ss3 chest clip added") {
    override val properties = listOf(
        TrackedEventProperty("car_seat_model", seatModel),
        TrackedEventProperty("car_seat_id", seatSlug),
        TrackedEventProperty("car_description", carDescription ?: ""),
    )
}
