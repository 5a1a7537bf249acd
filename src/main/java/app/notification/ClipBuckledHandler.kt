/*
 * Callback for ScheduleLoadEvent requests; as a fun interface, a lambda can implement it.
 */
package app.notification

import app.schedule.ScheduleLoadEvent

fun interface ClipBuckledHandler {
    fun handle(request: ScheduleLoadEvent)
}
