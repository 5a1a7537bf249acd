package app.action

/**
 * A geographic position in degrees, as reported with location and family-warning events.
 */
data class GeoPoint(
    val latitude: Double,
    val longitude: Double
)
