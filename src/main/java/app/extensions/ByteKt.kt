/*
 * Widens a byte to the range 0..255, so -1 becomes 255.
 */
package app.extensions

fun Byte.toUnsignedInt(): Int =
    toInt() and 0xFF
