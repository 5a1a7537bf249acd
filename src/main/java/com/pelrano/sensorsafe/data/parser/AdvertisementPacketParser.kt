package com.pelrano.sensorsafe.data.parser

import com.pelrano.sensorsafe.data.model.db.DeviceType
import com.pelrano.sensorsafe.data.model.db.ScannedObdDevice
import app.extensions.toUnsignedInt
import javax.inject.Inject

class AdvertisementPacketParser @Inject constructor() {

    /**
     * Walks length-prefixed advertising structures and returns the payload of the first one whose
     * type is 0xff, or an empty array if none exists or a length overruns the buffer.
     */
    private fun findManufacturerData(value: ByteArray): ByteArray {
        // the data is made up of different data packets
        val dataPackets = mutableListOf<ByteArray>()

        var i = 0
        while (i < value.size) {
            // A data packet looks like this
            // |---length---|----------data---------|
            // [length byte][type byte, data bytes..]
            val length = value[i].toUnsignedInt() // number of bytes in this packet

            // A zero length byte ends the walk, so any bytes after it are ignored.
            if (length == 0) {
                break // no more packets
            } else if (i + 1 + length > value.size) {
                return byteArrayOf() // malformed data as length is out of bounds
            }

            // the packet keeps its length byte and its type byte
            val data = value.copyOfRange(i, i + 1 + length)
            dataPackets.add(data)
            // Example: with lengths 3 then 5, packets start at indexes 0 and 4.
            i += (1 + length) // skip the length byte and the packet's data
        }

        // packets are parsed, now let's find the manufacturer data
        for (packet in dataPackets) {
            // the first byte is the length, the second is the type  -> we need the type
            val dataType = packet[1].toUnsignedInt()
            if (dataType == MANUFACTURER_DATA_FLAG) {
                // skip the length and type bytes
                return packet.copyOfRange(BYTES_TO_SKIP_TO_DATA, packet.size)
            }
        }
        return byteArrayOf()
    }

    fun parse(macAddress: String, byteArray: ByteArray): ScannedObdDevice {
        val manufacturerData = findManufacturerData(byteArray)
        // Fewer than three manufacturer bytes means there is no device type byte, so the device is
        // rejected.
        if (manufacturerData.size <= DEVICE_TYPE_INDEX) {
            return ScannedObdDevice.INVALID_DEVICE
        }

        // Any device type value other than 0x81 is treated as an EU dongle.
        val deviceType = if (manufacturerData[DEVICE_TYPE_INDEX].toUnsignedInt() == US_DONGLE_FLAG) DeviceType.OBD_US else DeviceType.OBD_EU

        // Byte 6 is optional; a short payload yields uid 0.
        val dongleUid = if (manufacturerData.size > 6) manufacturerData[6].toUnsignedInt() else 0
        return ScannedObdDevice(macAddress, deviceType, dongleUid)
    }

    companion object {
        private const val MANUFACTURER_DATA_FLAG = 0xff
        private const val US_DONGLE_FLAG = 0x81 // 129 in decimal
        private const val BYTES_TO_SKIP_TO_DATA = 2
        private const val DEVICE_TYPE_INDEX = 2
    }
}
