/*
 * Handles schedule events by running the ride-finished logger with an empty callback for clip
 * events; cleared and all other events are ignored.
 */
package app.factory.sync

import app.factory.domain.RideFinishedLogger
import app.schedule.ScheduleEvent
import javax.inject.Inject

class FeedbackRideFinishHandler @Inject constructor(private val feedbackRideFinishInteractor: RideFinishedLogger) :
    RequestHandler {
    override fun handle(request: ScheduleEvent) {
        when (request) {
            is ScheduleEvent.ScheduleClipEvent -> feedbackRideFinishInteractor.execute {}
            ScheduleEvent.ScheduleClearedEvent -> {}
            else -> {}
        }
    }
}
