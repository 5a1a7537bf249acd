/*
 * Holds the readings in a bounded queue guarded by the object's lock, so one thread can add
 * readings while another asks for the average.
 */
package obd

/**
 * The last [size] RSSI readings of a dongle, averaged so that one weak or strong reading does not
 * decide on its own whether the dongle is in range.
 */
class RssiWindow(private val size: Int) {

    private val readings = ArrayDeque<Int>(size)

    /** Adds a reading; the oldest one drops out once the window is full. */
    @Synchronized
    fun accept(rssi: Int) {
        // With size 3 holding -60, -70 and -80, a new -50 drops -60; the average is then -200 / 3,
        // truncated toward zero to -66.
        if (readings.size == size) {
            readings.removeFirst()
        }
        readings.addLast(rssi)
    }

    /** The whole-number mean of the readings held, or [empty] while there are none. */
    @Synchronized
    fun average(empty: Int): Int = if (readings.isEmpty()) empty else readings.sum() / readings.size

    @Synchronized
    fun clear() = readings.clear()
}
