/*
 * Supplies the current time in epoch milliseconds and the current time zone ID.
 */
package app.support

interface TimeSource {

    fun currentTimeMillis(): Long

    fun getTimeZoneId(): String
}
