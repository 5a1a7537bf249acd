package cz.obtano.bleconnect

import gf.e_2
import we.n0_2
import we.o0_2

/**
 * State of connection to given [DeviceIdentifier]
 */
sealed class DeviceConnection(
        val deviceIdentifier: DeviceIdentifier
) {
    /**
     * state is that address of device is known but nothing is known about the device.
     */
    class Searching(deviceIdentifier: DeviceIdentifier) : DeviceConnection(deviceIdentifier)

    /**
     * The device was seen in a scan; rssi and scanRecord come from that scan result.
     */
    class Found(
            deviceIdentifier: DeviceIdentifier,
            val connectable: Boolean,
            val rssi: Int,
            val scanRecord: e_2
    ) : DeviceConnection(deviceIdentifier)

    class Connecting(
            deviceIdentifier: DeviceIdentifier,
            val bleDevice: o0_2
    ) : DeviceConnection(deviceIdentifier)

    /**
     * Open so that DisconnectedWithFailure also counts as Disconnected in type checks.
     */
    open class Disconnected(deviceIdentifier: DeviceIdentifier)
        : DeviceConnection(deviceIdentifier)

    class DisconnectedWithFailure(
            deviceIdentifier: DeviceIdentifier,
            val reason: String
    ) : Disconnected(deviceIdentifier)

    class Connected(
            deviceIdentifier: DeviceIdentifier,
            val bleDevice: o0_2,
            val rxBleConnection: n0_2
    ) : DeviceConnection(deviceIdentifier)
}
