/*
 * Turns a raw BLE advertisement into a ScanResult. splitAdStructures cuts the payload into type
 * and content pairs, and structures of type 0xff go to parseManufacturerData, where the first one
 * decides the result. A structural failure surfaces as MalformedAdException, which
 * parseAdvertisement catches and turns into ScanResult.Empty.
 */
package app.jalvidex

import app.common.StatusFlags
import app.extensions.toHexString
import app.extensions.toUnsignedInt
import timber.log.Timber

internal object AdParser {
    fun parseAdvertisement(macAddress: String, rssi: Int, ad: ByteArray, connectable: Boolean): ScanResult =
        try {
            // map runs over every manufacturer structure before firstOrNull, so one malformed
            // entry empties the whole result even after an earlier match.
            splitAdStructures(ad)
                .filter { it.first == 0xff.toByte() }
                .map { parseManufacturerData(macAddress, rssi, it.second, connectable) }
                .firstOrNull()
                ?: ScanResult.Empty
        } catch (e: MalformedAdException) {
            Timber.e("Malformed ADV packet from $macAddress: ${ad.toHexString()}")
            ScanResult.Empty
        }

    private fun parseManufacturerData(address: String, rssi: Int, data: ByteArray, connectable: Boolean): ScanResult {
        return try {
            if (data[0] != 0xc5.toByte()) return ScanResult.Empty
            if (data[1] != 0x04.toByte()) return ScanResult.Empty

            val productType = data[2].toUnsignedInt()
            if (productType != 4) return ScanResult.Empty

            val firmwereVersion = data[3].toUnsignedInt()
            // The byte at index 3 counts half degrees from -40, so 130 gives 25.0.
            val temperatureCelsius = firmwereVersion.toFloat() / 2 - 40
            val indicators = StatusFlags(data[4])
            val strain = data[5].toUnsignedInt()
            val serialNumber = data.copyOfRange(6, 12).toHexString()

            ScanResult.SS3CalraZoDevicePacket(
                address,
                serialNumber,
                productType,
                strain,
                temperatureCelsius,
                indicators,
                connectable,
                rssi
            )
        } catch (e: Exception) {
            Timber.e(e, "Malformed custom manufacturer data from $address: ${data.toHexString()}")
            // Short data makes the reads above throw, and that failure is rethrown here as
            // MalformedAdException for parseAdvertisement to catch.
            throw MalformedAdException()
        }
    }

    fun splitAdStructures(byteArray: ByteArray): List<Pair<Byte, ByteArray>> {
        if (byteArray.isEmpty()) return emptyList()
        val length = byteArray.first().toUnsignedInt()
        if (length == 0) return splitAdStructures(byteArray.copyOfRange(1, byteArray.size))
        // A structure is the length byte, then the type byte, then the content, so 02 01 06 has
        // length 2, type 01 and content 06.
        val contentStart = 1 + 1
        // The length byte counts the type byte and the content
        val contentEnd = length + 1
        if (contentEnd > byteArray.size) throw MalformedAdException()
        val content = byteArray.copyOfRange(contentStart, contentEnd)
        val rest = byteArray.copyOfRange(contentEnd, byteArray.size)
        return listOf(Pair(byteArray[1], content)) + splitAdStructures(rest)
    }

    class MalformedAdException : Error("Malformed AD data")
}
