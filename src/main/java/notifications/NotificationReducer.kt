/*
 * Folds device events into notification-related state. Each event updates the stored Bluetooth
 * flag or settings, and reduce returns a fresh EnvironmentView snapshot together with any tracking
 * requests. State persists across calls, so results depend on the order of earlier events. Only a
 * configuration-change event can produce requests, and only for settings that differ from the
 * stored ones.
 */
package notifications

import app.action.AvailabilityState
import app.action.DeviceEvent
import app.action.UserConfiguration
import app.devicestate.EnvironmentView
import app.projection2.InitializationGuard
import app.projection2.ProjectionRequests
import app.schedule.TrackingRequest
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import javax.inject.Inject

class NotificationReducer @Inject constructor(

) {

    /**
     * Defaults apply until an initialization or configuration event sets them.
     */
    private var spokenEnabled: Boolean = false
    private var notificationSensitivity: NotificationSensitivity = NotificationSensitivity.LESS_SENSITIVE
    private var connected: Boolean = false


    private val store = InitializationGuard()

    fun reduce(event: DeviceEvent):
        ProjectionRequests<EnvironmentView> {

        // Every event reaches the guard before the reducer's own handling, including events the
        // when below ignores.
        store.onEvent(event)

        var requests = emptyList<TrackingRequest>()
        when(event) {
            is DeviceEvent.InitializationEvent -> {
                connected = event.bluetoothState == AvailabilityState.ON
                applySettings(event.userConfiguration)
            }
            is DeviceEvent.BluetoothOnEvent -> connected = true
            is DeviceEvent.BluetoothOffEvent -> connected = false
            is DeviceEvent.UserConfigurationChangedEvent -> {
                // Diffing must happen before applySettings, because it compares against the old
                // values. For example, with stored spoken=false and a new config with spoken=true
                // and the same sensitivity, the result is one SpokenNotificationChangedRequest.
                // Reversing the two calls would always give an empty list.
                requests = diffSettings(event.userConfiguration)
                applySettings(event.userConfiguration)
            }
            else -> Unit
        }

        // Events that match no branch still return the current snapshot, with an empty request
        // list.
        return ProjectionRequests(
            state = EnvironmentView(
                bluetoothEnabled = connected,
                spokenNotificationsEnabled = spokenEnabled,
                notificationSensitivity = notificationSensitivity
            ),
            trackingRequests = requests
        )

    }

    /**
     * Produces zero, one or two requests, in the order sensitivity then spoken.
     */
    private fun diffSettings(userConfiguration: UserConfiguration): MutableList<TrackingRequest> {
        val requests = mutableListOf<TrackingRequest>()
        if (userConfiguration.zensaBexSensitivityLevel != notificationSensitivity)
            requests.add(TrackingRequest.NotificationSensitivityChangedRequest(userConfiguration.zensaBexSensitivityLevel))
        if (userConfiguration.areSpokenNotificationsOn != spokenEnabled)
            requests.add(TrackingRequest.SpokenNotificationChangedRequest(userConfiguration.areSpokenNotificationsOn))
        return requests
    }

    /**
     * Called without diffing on initialization, so startup settings never create requests.
     */
    private fun applySettings(userConfiguration: UserConfiguration) {
        spokenEnabled = userConfiguration.areSpokenNotificationsOn
        notificationSensitivity = userConfiguration.zensaBexSensitivityLevel
    }



}
