package app.action

/**
 * Identifies an SS2 OBD dongle by its MAC address.
 */
data class DongleIdentifier(
    val macAddress: String
)
