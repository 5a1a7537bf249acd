/*
 * Callback for AlertEvent requests; as a fun interface, a lambda can implement it.
 */
package app.notification

import app.schedule.AlertEvent

fun interface PermanentNotificationHandler {
    fun handle(request: AlertEvent)
}
