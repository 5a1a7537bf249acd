package cz.obtano.bleconnect

/**
 * Holds an identifier used to represent the device for connection handling components.
 */
data class DeviceIdentifier(val macAddress: String)
