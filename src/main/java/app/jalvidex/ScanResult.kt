/*
 * Holds the result of parsing one advertisement. It is Empty when nothing matched, or else a
 * device packet that exposes its address, signal strength and serial number through Device.
 */
package app.jalvidex

import app.common.StatusFlags

sealed class ScanResult {
    object Empty : ScanResult()

    data class SS3CalraZoDevicePacket(
        override val macAddress: String,
        override val serialNumber: String,
        val productType: Int,
        val firmwareVersion: Int,
        val temperatureCelsius: Float,
        val indicators: StatusFlags,

        val connectable: Boolean,

        override val rssi: Int,
    ) : ScanResult(), Device

    interface Device {
        val macAddress: String
        val rssi: Int
        val serialNumber: String
    }
}
