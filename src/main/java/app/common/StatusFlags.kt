/*
 * Wraps one status byte and tests single bits by shifting right, so bit 0 is the least significant
 * bit.
 */
package app.common

import app.extensions.toUnsignedInt

class StatusFlags(private val value: Byte) {
    fun bitEquals(byteValue: Byte, bit: Int, expectedValue: Boolean): Boolean =
        (byteValue.toUnsignedInt() shr bit) and 0x01 == if (expectedValue) 0x01 else 0x00

    fun isSet(bit: Int): Boolean = bitEquals(value, bit, true)
    fun isClear(bit: Int): Boolean = bitEquals(value, bit, false)
}
