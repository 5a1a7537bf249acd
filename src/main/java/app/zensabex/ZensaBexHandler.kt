/*
 * Single entry point through which child schedule requests reach an implementation.
 */
package app.zensabex

import app.schedule.ChildSchedule

interface ZensaBexHandler {
    fun handle(request: ChildSchedule)
}
