/*
 * Holds whether the seat was last reported as buckled.
 */
package app.alarm2

data class SeatState(val isBuckled: Boolean)
