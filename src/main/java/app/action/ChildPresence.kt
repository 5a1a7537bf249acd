/*
 * Child presence is either absent, or present with a duration in seconds.
 */
package app.action

sealed class ChildPresence {
    object Absent : ChildPresence()

    data class Present(val timeInSeconds: Int) : ChildPresence()
}
