/*
 * Decodes a fixed-layout status packet into Data. Byte 0 holds a working flag, set when bit 7 is
 * clear, and a code in its low seven bits. Later offsets hold flags, temperature, battery and
 * counters.
 */
package app.jalvidex

import app.common.StatusFlags
import app.extensions.readSignedShortLE
import app.extensions.readUnsignedShortLE
import app.extensions.toUnsignedInt

class PacketParser {
    fun parse(byteArray: ByteArray): Data {

        if (byteArray.size < 8) throw Error("Parsed packet is too small")

        // Temperature is the value read at offset 2 divided by 100, so 2150 gives 21.5 degrees.
        return Data(
            StatusFlags(byteArray[0]).isClear(7),
            (byteArray[0].toUnsignedInt() and 0x7f),
            StatusFlags(byteArray[1]),
            byteArray.readSignedShortLE(2).toFloat() / 100,
            byteArray[4].toUnsignedInt(),
            byteArray.readUnsignedShortLE(5),
            byteArray[7].toUnsignedInt(),
            byteArray.readUnsignedShortLE(8)
        )
    }

    data class Data(
        val working: Boolean,
        val code: Int,
        val indicators: StatusFlags,
        val temperatureCelsius: Float,
        val battery: Int,
        val childIsPresentInSeconds: Int,
        val connectedDevicesCount: Int,
        val communicationStatus:Int
    )
}
