/*
 * Checks the byte-array hex helpers on the bytes 1F, FF and 80.
 */
package app.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

class HexKtTest {
    private val bytes = byteArrayOf(0x1F, 0xFF.toByte(), 0x80.toByte())

    @Test fun hexStrings() {
        assertEquals("1FFF80", bytes.toHexString())
        // Each byte's two digits are swapped while the bytes keep their order.
        assertEquals("F1FF08", bytes.toReversedHex())
    }

    @Test fun littleEndianShorts() {
        // Bytes 1 and 2 are read low byte first: FF then 80 give 0x80FF, which is 33023, and as
        // signed 33023 − 65536 = −32513.
        assertEquals(0x80FF, bytes.readUnsignedShortLE(1))
        assertEquals(-32513, bytes.readSignedShortLE(1))
        assertEquals(255, 0xFF.toByte().toUnsignedInt())
    }
}
