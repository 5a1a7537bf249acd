package app.action

/**
 * The type of engine in the vehicle.
 */
enum class EngineType {
  /**
   * The order of these constants defines each one's ordinal and compareTo result.
   */
  NO_OBD_2, ICE, HYBRID, SIMULATOR, ICE_MAZDA,
}
