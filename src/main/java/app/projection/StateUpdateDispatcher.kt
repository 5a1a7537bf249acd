package app.projection

import app.action.DeviceEvent as Event
import app.api.ApiRequestExecutor
import app.devicestate.StateStore
import app.devicestate.StateView
import app.location.LocationProvider
import app.notifications.NotificationRequestHandler
import app.projection.battery.BatteryNotificationProjector
import app.projection.car.CarProjector
import app.projection.zensabex.ZensaBexProjector
import app.projection.childalonefamily.ZensaBexFamilyNotificationProjector
import app.projection.choosecar.ChooseCarDescriptionProjector
import app.projection.clipbuckled.ClipBuckledNotificationProjector
import app.projection.clipunbuckled.ClipUnbuckledNotificationProjector
import app.projection.devices.DeviceRegistryProjector
import app.projection.devicetracking.DeviceTrackingProjector
import app.projection.environment.EnvironmentProjector
import app.projection.ridefinished.RideFinishedNotificationProjector
import app.projection.scanning.ScanningProjector
import app.projection.takebreak.TakeBreakAlarmProjector
import app.projection.temperature.CriticalTemperatureNotificationProjector
import app.scheduling.ScheduleTimerProvider
import app.tracking.DeviceTrackingProcessor
import javax.inject.Inject
import javax.inject.Singleton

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

    // Every projector sees the event before any state or request is applied, so each result
    // reflects the same event.
    override fun onEvent(event: Event) {
        // The order of these calls only matters if projectors share state; the results themselves
        // are independent.
        val registeredDevicesResult = registeredDevicesProjector.onEvent(event)
        val scanningResult = scanningProjector.onEvent(event)
        val environmentResult = environmentProjector.onEvent(event)
        val zensaBexResult = zensaBexProjector.onEvent(event)
        val zensaBexFamilyNotificationResult = zensaBexFamilyProjector.onEvent(event)
        val takeBreakAlarmResult = takeBreakAlarmProjector.onEvent(event)
        val clipBuckledNotificationResult = clipBuckledNotificationProjector.onEvent(event)
        val clipUnbuckledNotificationResult = clipUnbuckledNotificationProjector.onEvent(event)
        val batteryNotificationResult = batteryNotificationProjector.onEvent(event)
        val criticalTemperatureNotificationResult = criticalTemperatureNotificationProjector.onEvent(event)
        val rideFinishedNotificationResult = rideFinishedNotificationProjector.onEvent(event)
        val carResult = carProjector.onEvent(event)
        val chooseCarDescriptionResult = chooseCarDescriptionProjector.onEvent(event)
        val deviceTrackingResult = deviceTrackingProjector.onEvent(event)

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

        // State is published before requests go out, so handlers that read the store see the new
        // state.
        stateStore.updateState(newState)

        // All fourteen results are gathered here; a projector missing from this list would have
        // its requests dropped silently.
        val projections = listOf(registeredDevicesResult, scanningResult, environmentResult,
                zensaBexResult, zensaBexFamilyNotificationResult, takeBreakAlarmResult,
                clipUnbuckledNotificationResult, clipBuckledNotificationResult,
                batteryNotificationResult, criticalTemperatureNotificationResult,
                rideFinishedNotificationResult, carResult, chooseCarDescriptionResult,
                deviceTrackingResult)

        // handle requests
        val trackingRequests = projections.flatMap { it.trackingRequests }
        // Each request kind is merged across all projectors and sent as one batch, even when the
        // list is empty.
        deviceTrackingProcessor.dispatch(trackingRequests)

        val notificationRequests = projections.flatMap { it.notificationRequests }
        // Notification requests keep list order, so requests from earlier projectors come first.
        notificationRequestProcessor.handle(notificationRequests)

        val locationRequests = projections.flatMap { it.locationRequests }
        locationProvider.handleRequests(locationRequests)

        val scheduleTimerRequests = projections.flatMap { it.scheduleTimerRequests }
        // Timer requests from every projector go out together in one call.
        scheduleTimerProvider.scheduleRequests(scheduleTimerRequests)

        val apiRequests = projections.flatMap { it.apiRequests }
        // API requests are sent last, after tracking, notification, location and timer requests.
        apiRequestExecutor.handleRequests(apiRequests)

        // Maintenance may start only when every projector agrees to retain; one false stops it, so
        // a pending restart is cancelled.
        if (projections.all { it.shouldRetain }) {
            maintenanceExecutor.start()
        } else {
            maintenanceExecutor.stop()
        }
    }

}
