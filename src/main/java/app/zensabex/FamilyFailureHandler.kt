/*
 * Single entry point for reacting to a schedule status change.
 */
package app.zensabex

import app.schedule.ScheduleStatus

interface FamilyFailureHandler {
    fun handle(request: ScheduleStatus)
}
