package app.alarm2

/**
 * Defines an alarm raised for a device and its clips.
 */
sealed interface Alarm {
  
  /**
   * Used as the key for looking up the device's car description.
   */
  val deviceId: ConnectableDeviceIdentifier
  /**
   * Every identifier here must be registered, or looking up clip names fails.
   */
  val clipIds: List<ClipDeviceIdentifier>

}
