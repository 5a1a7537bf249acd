/*
 * Fans each device event out to fourteen projectors, merges eight of their states into one
 * StateView for the StateStore, then gathers the side-effect requests from every result and hands
 * each kind to its handler. The order is fixed: all projectors run first, the new state is stored,
 * and only then are tracking, notification, location, schedule-timer and API requests dispatched,
 * in that order. Finally the results' retain flags decide whether the maintenance restart timer is
 * armed or cancelled. The dispatcher itself keeps no state between events.
 */
package app.projection

import app.action.DeviceEvent as Event
import app.factory.api.SubscriptionHandler as ApiRequestExecutor
import app.devicestate.StateStore
import app.devicestate.StateView
import location.di.LocationListener as LocationProvider
import app.notifications.NotificationRequestHandler
import app.effect.CooldownAction
import app.projection2.ProjectionRequests
import app.schedule.ScheduleEvent
import app.factory.provider.CalraZoBatteryNotificationProjector as BatteryNotificationProjector
import car.state.CarStateReducer as CarProjector
import app.alarm2.AlarmEventProcessor as ZensaBexProjector
import di.modules.EventMapper as ZensaBexFamilyNotificationProjector
import app.alert2.ChildLeftBehindMonitor as ChooseCarDescriptionProjector
import seatmap.SeatMapReducer as ClipBuckledNotificationProjector
import app.connection.ConnectionReducer as ClipUnbuckledNotificationProjector
import app.calrazo.projector.CalraZoStateProjector as DeviceRegistryProjector
import app.event2.EventToActionMapper as DeviceTrackingProjector
import notifications.NotificationReducer as EnvironmentProjector
import app.cooldown.RequestCooldownReducer as RideFinishedNotificationProjector
import app.devices3.DeviceListReducer as ScanningProjector
import app.di.service.TakeBreakManager as TakeBreakAlarmProjector
import seat.temperature.ClipTrendTracker as CriticalTemperatureNotificationProjector
import app.scheduling.RequestHandler as ScheduleTimerProvider
import app.di.tracking.RequestDispatcher as DeviceTrackingProcessor
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The first constructor group produces per-event results; the feature handlers only carry out the
 * requests those results hold.
 */
@Singleton
class StateUpdateDispatcher @Inject constructor(
        private val stateStore: StateStore,
        private val registeredDevicesProjector: DeviceRegistryProjector,
        private val environmentProjector: EnvironmentProjector,
        private val zensaBexProjector: ZensaBexProjector,
        private val zensaBexFamilyProjector: ZensaBexFamilyNotificationProjector,
        private val takeBreakAlarmProjector: TakeBreakAlarmProjector,
        private val clipBuckledNotificationProjector: ClipBuckledNotificationProjector,
        private val clipUnbuckledNotificationProjector: ClipUnbuckledNotificationProjector,
        private val batteryNotificationProjector: BatteryNotificationProjector,
        private val criticalTemperatureNotificationProjector: CriticalTemperatureNotificationProjector,
        private val carProjector: CarProjector,
        private val scanningProjector: ScanningProjector,
        private val rideFinishedNotificationProjector: RideFinishedNotificationProjector,
        private val chooseCarDescriptionProjector: ChooseCarDescriptionProjector,
        private val deviceTrackingProjector: DeviceTrackingProjector,

        // Feature handlers
        private val notificationRequestProcessor: NotificationRequestHandler,
        private val locationProvider: LocationProvider,
        private val apiRequestExecutor: ApiRequestExecutor,
        private val maintenanceExecutor: MaintenanceScheduler,
        private val deviceTrackingProcessor: DeviceTrackingProcessor,
        private val scheduleTimerProvider: ScheduleTimerProvider
        // End: Feature handlers

) : EventProjector {

    // Every projector gets the same event whether or not it cares about it; if one throws, the
    // exception escapes before updateState, so no state or request from this event is applied.
    override fun onEvent(event: Event) {
        val registeredDevicesResult = registeredDevicesProjector.project(event)
        val scanningResult = scanningProjector.reduce(event)
        val environmentResult = environmentProjector.reduce(event)
        val zensaBexResult = zensaBexProjector.process(event)
        val zensaBexFamilyNotificationResult = zensaBexFamilyProjector.mapEvent(event)
        val takeBreakAlarmResult = takeBreakAlarmProjector.onEvent(event)
        val clipBuckledNotificationResult = clipBuckledNotificationProjector.reduce(event)
        val clipUnbuckledNotificationResult = clipUnbuckledNotificationProjector.reduce(event)
        val batteryNotificationResult = batteryNotificationProjector.project(event)
        val criticalTemperatureNotificationResult = criticalTemperatureNotificationProjector.onEvent(event)
        // The cooldown decision becomes the ride-finished request: show prepares the prompt, hide
        // withdraws it.
        val rideFinishedNotificationResult = rideFinishedNotificationProjector.reduce(event).let { result ->
            ProjectionRequests(result.state, notificationRequests = result.actions.map {
                // Any action that is not ShowAction maps to ScheduleClearedEvent, e.g. actions
                // [ShowAction, anything else] become [ScheduleClipEvent, ScheduleClearedEvent];
                // the reducer's state is kept unchanged.
                if (it is CooldownAction.ShowAction) ScheduleEvent.ScheduleClipEvent else ScheduleEvent.ScheduleClearedEvent
            })
        }
        val carResult = carProjector.reduce(event)
        val chooseCarDescriptionResult = chooseCarDescriptionProjector.processEvent(event)
        val deviceTrackingResult = deviceTrackingProjector.mapEvent(event)

        // update appState
        val newState = StateView(
                registeredDevicesResult.state,
                scanningResult.state,
                environmentResult.state,
                zensaBexResult.state,
                takeBreakAlarmResult.state,
                criticalTemperatureNotificationResult.state,
                carResult.state,
                chooseCarDescriptionResult.state)

        // State is stored before any request is dispatched, so a handler that reads the store sees
        // this event's state. The zensaBexFamily, clip buckled and unbuckled, battery,
        // ride-finished and device-tracking results contribute no state here, only requests and
        // retain flags.
        stateStore.updateState(newState)

        // List order sets the order requests reach each handler: clip-unbuckled requests come
        // ahead of clip-buckled ones, the reverse of the order those projectors ran in.
        val projections = listOf(registeredDevicesResult, scanningResult, environmentResult,
                zensaBexResult, zensaBexFamilyNotificationResult, takeBreakAlarmResult,
                clipUnbuckledNotificationResult, clipBuckledNotificationResult,
                batteryNotificationResult, criticalTemperatureNotificationResult,
                rideFinishedNotificationResult, carResult, chooseCarDescriptionResult,
                deviceTrackingResult)

        // handle requests
        val trackingRequests = projections.flatMap { it.trackingRequests }
        // Each handler is called once per event, even when its list is empty.
        deviceTrackingProcessor.dispatch(trackingRequests)

        val notificationRequests = projections.flatMap { it.notificationRequests }
        notificationRequestProcessor.handle(notificationRequests)

        val locationRequests = projections.flatMap { it.locationRequests }
        locationProvider.handleRequests(locationRequests)

        val scheduleTimerRequests = projections.flatMap { it.scheduleTimerRequests }
        scheduleTimerProvider.scheduleRequests(scheduleTimerRequests)

        val apiRequests = projections.flatMap { it.apiRequests }
        apiRequestExecutor.handleRequests(apiRequests)

        // True only when all fourteen results have retain set; one false cancels any pending
        // restart, and start arms the timer only once the process is more than a day old.
        if (projections.all { it.retain }) {
            maintenanceExecutor.start()
        } else {
            maintenanceExecutor.stop()
        }
    }

}
