/*
 * Outcome of the break check: no break needed, or too long with overtime.
 */
package app.di.service

sealed class BreakStatus {
    object NoBreakNeeded : BreakStatus()
    data class TooLong(val timeInSeconds : Int, val overtimeInSeconds : Int) : BreakStatus()
}
