/*
 * Immutable request holding an id, a duration and a trigger instant, typed as LocationRequest2.
 */
package app.scheduler

import app.action.LocationRequest2
import java.time.Duration
import java.time.Instant
import java.util.UUID

data class ScheduleTimerRequest (val requestId : UUID, val duration : Duration, val triggeredAt : Instant):
    LocationRequest2
