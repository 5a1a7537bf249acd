/*
 * Turns byte arrays into uppercase hex text and reads little-endian 16-bit values out of them.
 */
package app.extensions

fun ByteArray.toHexString(): String {
    val hexDigits = "0123456789ABCDEF".toCharArray()
    return buildString {
        for (byteIndex in this@toHexString.indices) {
            // Convert each byte to its hexadecimal representation
            append(hexDigits[(this@toHexString[byteIndex].toInt() and 0xF0) ushr 4])
            append(hexDigits[this@toHexString[byteIndex].toInt() and 0x0F])
        }
    }
}

/**
 * Writes the low nibble of each byte first, so 0x1F becomes F1.
 */
fun ByteArray.toReversedHex(): String =
    StringBuffer().run {
        for (byteIndex in this@toReversedHex.indices) {
            append(
                "0123456789ABCDEF".toCharArray()
                    .get(this@toReversedHex[byteIndex].toInt() and 0x0F)
            )
            append(
                "0123456789ABCDEF".toCharArray()
                    .get((this@toReversedHex[byteIndex].toInt() and 0xF0) ushr 4)
            )
        }
        toString()
    }.trim()


/**
 * Unsigned little-endian read: bytes 0x34, 0x12 at offset give 0x1234, which is 4660. offset + 1
 * must lie inside the array.
 */
fun ByteArray.readUnsignedShortLE(offset: Int) =
    (this[offset + 1].toUnsignedInt() shl 8) or
            this[offset].toUnsignedInt()

/**
 * The high byte keeps its sign, so bytes 0xFF, 0xFF give -1 and bytes 0x00, 0x80 give -32768.
 */
fun ByteArray.readSignedShortLE(offset: Int): Int {
    return (this[offset + 1].toInt() shl 8) or
            this[offset].toUnsignedInt()
}

// convert UTF8 bytes to string
fun ByteArray.decodeString() =
    decodeToString()
