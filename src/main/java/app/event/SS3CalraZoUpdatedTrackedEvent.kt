package app.event

import app.tracking2.TrackedEventProperty

/**
 * Sends the "ss3 chest clip updated" action with the seat model, the seat slug as car_seat_id, and
 * the car description.
 */
data class SS3CalraZoUpdatedTrackedEvent(
    private val seatModel: String,
    private val seatSlug: String,
    private val carDescription: String?,
) : TrackedEvent(action = "ss3 chest clip updated") {
    override val properties = listOf(
        TrackedEventProperty("car_seat_model", seatModel),
        TrackedEventProperty("car_seat_id", seatSlug),
        TrackedEventProperty("car_description", carDescription ?: ""),
    )
}
