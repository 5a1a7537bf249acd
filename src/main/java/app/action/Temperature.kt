package app.action

/**
 * Carries temperature information.
 */
data class Temperature(
    val celsius: Float
)
