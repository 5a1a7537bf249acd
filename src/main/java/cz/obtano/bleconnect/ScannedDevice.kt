/*
 * A scanned device, keyed by MAC address, with defaulted firmware and auto-connect fields.
 */
package cz.obtano.bleconnect

data class ScannedDevice(
    val macAddress: String,
    val firmwareVersion: Int = 0,
    val autoConnect: Boolean = false
)
