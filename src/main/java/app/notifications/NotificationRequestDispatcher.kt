/*
 * Routes each tracking event in a batch to the handler for its concrete type, in list order, with
 * one handler per event. A `when` tests its branches from top to bottom, so an event that is an
 * instance of several listed types goes only to the first matching handler. Reordering the
 * branches can therefore change the routing. A type with no branch is logged as an error through
 * Timber and skipped, so one unknown event does not stop the rest of the batch. As a singleton, it
 * shares one set of handler instances with every caller.
 */
package app.notifications

import app.zensabex.ZensaBexHandler
import app.zensabex.FamilyFailureHandler
import app.factory.sync.RequestHandler
import app.notification.BatteryWarningHandler
import app.notification.ChooseCarNotifier
import app.notification.ClipBuckledHandler
import app.notification.ClipUnbuckledHandler
import app.notification.CriticalTemperatureHandler
import app.notification.PermanentNotificationHandler
import app.notification.TakeBreakHandler
import app.schedule.AlertEvent
import app.schedule.ChildSchedule
import app.schedule.ClipSchedule
import app.schedule.ScheduleCommand
import app.schedule.ScheduleEvent
import app.schedule.ScheduleFlag
import app.schedule.ScheduleLoadEvent
import app.schedule.ScheduleStatus
import app.schedule.SpokenNotificationEvent
import app.schedule.TemperatureSchedule
import app.schedule.TrackingEvent
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class NotificationRequestDispatcher @Inject constructor(
    private val permanentNotificationProcessor: PermanentNotificationHandler,
    private val batteryNotificationProcessor: BatteryWarningHandler,
    private val takeBreakNotificationProcessor: TakeBreakHandler,
    private val clipBuckledNotificationProcessor: ClipBuckledHandler,
    private val criticalTemperatureNotificationProcessor: CriticalTemperatureHandler,
    private val zensaBexNotificationProcessor: ZensaBexHandler,
    private val zensaBexFamilyNotificationProcessor: FamilyFailureHandler,
    private val clipUnbuckledNotificationProcessor: ClipUnbuckledHandler,
    private val rideFinishedNotificationProcessor: RequestHandler,
    private val chooseCarDescriptionNotificationProcessor: ChooseCarNotifier
) : NotificationRequestHandler {

    /**
     * An empty list does nothing. ScheduleFlag events go to handleRequest, while every other
     * branch calls handle.
     */
    override fun handle(requests: List<TrackingEvent>) = requests
        .forEach { event ->
            when (event) {
                is AlertEvent ->
                    permanentNotificationProcessor.handle(event)
                is ScheduleCommand ->
                    batteryNotificationProcessor.handle(event)
                is SpokenNotificationEvent ->
                    takeBreakNotificationProcessor.handle(event)
                is ScheduleLoadEvent ->
                    clipBuckledNotificationProcessor.handle(event)
                is TemperatureSchedule ->
                    criticalTemperatureNotificationProcessor.handle(event)
                is ChildSchedule ->
                    zensaBexNotificationProcessor.handle(event)
                is ScheduleStatus ->
                    zensaBexFamilyNotificationProcessor.handle(event)
                is ClipSchedule ->
                    clipUnbuckledNotificationProcessor.handle(event)
                is ScheduleEvent ->
                    rideFinishedNotificationProcessor.handle(event)
                is ScheduleFlag ->
                    chooseCarDescriptionNotificationProcessor.handleRequest(event)
                else ->
                    Timber.e(RuntimeException("Unknown notification request type: ${event::class.java}"))
            }
        }
}
