/*
 * Maps a device event to a projection request with a Unit payload whose notification list holds
 * Stopped for a ZensaBexNotifyFamilyFailedEvent and is empty for any other event.
 */
package di.modules

import app.action.DeviceEvent
import app.projection2.ProjectionRequests
import app.schedule.ScheduleStatus
import javax.inject.Inject

class EventMapper @Inject constructor() {

    fun mapEvent(event: DeviceEvent): ProjectionRequests<Unit> {
        val statuses = listOf(
                if (event is DeviceEvent.ZensaBexNotifyFamilyFailedEvent) ScheduleStatus.Stopped else ScheduleStatus.Started)
        return ProjectionRequests(Unit, notificationRequests = statuses.filterNot { it is ScheduleStatus.Started })
    }
}
