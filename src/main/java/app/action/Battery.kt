package app.action

/**
 * Battery charge of a seat device, as a percentage.
 */
data class Battery(
    val percentage: Int
)
