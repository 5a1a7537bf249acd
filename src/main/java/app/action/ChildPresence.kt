package app.action

/**
 * Absent, or present with an elapsed time in seconds.
 */
sealed class ChildPresence {
    object Absent : ChildPresence()

    data class ChildIsPresent(val timeInSeconds: Int) : ChildPresence()
}
