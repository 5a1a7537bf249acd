package app.schedule

import com.pelrano.sensorsafe.data.model.notification.AddressGps
import java.util.UUID

sealed class ChildSchedule : TrackingEvent {
    /**
     * addressGps is nullable; a schedule may carry no location.
     */
    data class ChildScheduleSettings(
        val childNames: List<String>,
        val addressGps: AddressGps?,
        val spokenNotificationsEnabled: Boolean,
        val scheduleType: NotificationTimestamp,
        val zensaBexId: String,
    ) : ChildSchedule()

    /**
     * Cancel carries a UUID while Schedule carries zensaBexId as a String, so matching needs a
     * conversion.
     */
    data class ChildScheduleCancel(
        val zensaBexId: UUID
    ) : ChildSchedule()
}
