/*
 * Holds a fixed list of phone model names that are marked as unsupported devices.
 */
package app.device

object UnsupportedDevices {
    // Phone model names
    val unsupportedDevices = listOf(
            "SM-J730",
            "SM-J530",
            "SM-J330",
            "SM-C7000",
            "SM-C9100",
            "SM-C5000",
            "SM-G925",
            "Pixel XL"
    )
}
