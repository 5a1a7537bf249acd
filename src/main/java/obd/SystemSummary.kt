package obd

/**
 * One reading of an SS2 OBD dongle: the raw system-summary characteristic (the vehicle state byte
 * first, then the per-slot clip flags and battery/temperature bytes) and the data of the eight
 * chest-clip slots. flag is false for a direct read and true for notified or repeated values.
 */
data class SystemSummary(
    val systemSummary: ByteArray,
    val chestClipsData: List<ByteArray>,
    val flag: Boolean = false
)
