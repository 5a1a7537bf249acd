package app.action

/**
 * Describes a registered dongle.
 */
data class SS2DongleInfo(
  val carDescription: String?,
)
