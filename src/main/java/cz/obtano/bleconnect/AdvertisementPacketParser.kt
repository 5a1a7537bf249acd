package cz.obtano.bleconnect

/**
 * Reads the firmware version from the manufacturer data section of an advertisement packet.
 */
class AdvertisementPacketParser {

    companion object {
        private const val MANUFACTURER_DATA_FLAG = 0xFF
        private const val BYTES_TO_SKIP_TO_DATA = 2
        private const val FIRMWARE_VERSION_DEFAULT = 0x00
    }

    private val BYTE_UNSINGED_MASK = 0xFF

    /**
     * Returns an empty array when no manufacturer section exists.
     */
    private fun findManufacturerData(bytes: ByteArray): ByteArray {
        var index = 0

        // Based on information on BLE specification advertisement packet body consists of sections.
        // Each section starts with its length byte, followed by a flag byte and the section content.
        while (index < bytes.size) {
            // A zero length byte marks padding, so the loop steps one byte forward.
            val length = toPositiveInt(bytes[index]) // get section length
            if (index + length >= bytes.size) break // section runs past the end of the packet

            // iterate through the sections
            if (length > 0) {
                val flag = toPositiveInt(bytes[index + 1]) // get section flag
                if (flag == MANUFACTURER_DATA_FLAG) {
                    // take bytes from the section excluding length and flag
                    return bytes.copyOfRange(
                        index + BYTES_TO_SKIP_TO_DATA,
                        index + 1 + length
                    )
                } else {
                    // Together with the increment below, this skips the length byte plus length
                    // bytes of flag and content.
                    index += length
                }
            }

            index++
        }

        return byteArrayOf()
    }

    /**
     * The firmware version is the seventh byte of manufacturer data; with seven or fewer bytes it
     * is 0.
     */
    fun parse(macAddress: String, byteArray: ByteArray): ScannedDevice {
        val data = findManufacturerData(byteArray)

        return ScannedDevice(
            macAddress,
            if (data.isNotEmpty() && data.size > 6) toPositiveInt(data[6]) else FIRMWARE_VERSION_DEFAULT
        )
    }

    private fun toPositiveInt(byte: Byte): Int {
        return byte.toInt() and BYTE_UNSINGED_MASK // reads the byte as unsigned (0..255)
    }
}
