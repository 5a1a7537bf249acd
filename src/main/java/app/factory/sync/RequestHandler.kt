/*
 * Contract for a handler that consumes a ScheduleEvent passed to it.
 */
package app.factory.sync

import app.schedule.ScheduleEvent

interface RequestHandler {
    fun handle(request: ScheduleEvent)
}
