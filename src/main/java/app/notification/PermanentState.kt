/*
 * Marks which connected-car notification version PermanentNotifier last posted.
 */
package app.notification

sealed class PermanentState {
    object AlertState : PermanentState()
    object SilentState : PermanentState()
}
