/*
 * Contract to set an event sink, schedule a list of timer requests, and unregister.
 */
package app.scheduling

import app.ble.DeviceEventSink
import app.scheduler.ScheduleTimerRequest

interface RequestHandler {

    fun setAggregate(aggregate: DeviceEventSink)

    fun scheduleRequests(scheduleTimerRequests: List<ScheduleTimerRequest>)

    fun unregister()
}
