package app.action

/**
 * Identifies an SS2 chest clip behind a dongle by its MAC address.
 */
data class ClipIdentifier(
    val macAddress: String
)
