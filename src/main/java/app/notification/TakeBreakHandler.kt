/*
 * Callback for SpokenNotificationEvent requests; as a fun interface, a lambda can implement it.
 */
package app.notification

import app.schedule.SpokenNotificationEvent

fun interface TakeBreakHandler {
    fun handle(request: SpokenNotificationEvent)
}
