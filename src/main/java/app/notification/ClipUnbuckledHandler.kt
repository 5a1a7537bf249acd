/*
 * Callback for ClipSchedule requests; as a fun interface, a lambda can implement it.
 */
package app.notification

import app.schedule.ClipSchedule

fun interface ClipUnbuckledHandler {
    fun handle(request: ClipSchedule)
}
