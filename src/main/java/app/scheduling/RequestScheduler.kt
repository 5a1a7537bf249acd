/*
 * Turns each ScheduleTimerRequest into a one-shot RxJava timer that, when it completes, emits a
 * TimerTimedOutEvent to the DeviceEventSink given through setAggregate. The timers are tracked in
 * one CompositeDisposable that unregister disposes. setAggregate must run before any timer
 * completes, or reading the lateinit sink throws.
 */
package app.scheduling

import app.action.DeviceEvent
import app.ble.DeviceEventSink
import app.extensions.addToCompositeWhileSubscribed
import app.scheduler.ScheduleTimerRequest
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.time.Clock
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RequestScheduler @Inject constructor(private val clock: Clock) : RequestHandler {

    private val disposables = CompositeDisposable()

    private lateinit var aggregate: DeviceEventSink

    private fun scheduleRequest(request: ScheduleTimerRequest) {
        Observable
            .timer(
                request.triggeredAt
                    .plusMillis(request.duration.toMillis())
                    .minusMillis(clock.millis()).toEpochMilli(),
                TimeUnit.MILLISECONDS
            )
            .doOnComplete { fireRequest(request) }
            .addToCompositeWhileSubscribed(disposables)
            .subscribe()
    }

    private fun fireRequest(request: ScheduleTimerRequest) =
        with(request) {
            aggregate.emit(
                DeviceEvent.TimerTimedOutEvent(
                    timestamp = clock.instant(),
                    requestId = requestId,
                    createdAt = triggeredAt,
                    duration = duration
                )
            )
        }

    override fun scheduleRequests(scheduleTimerRequests: List<ScheduleTimerRequest>) =
        scheduleTimerRequests.forEach(this::scheduleRequest)

    override fun setAggregate(aggregate: DeviceEventSink) {
        this.aggregate = aggregate
    }

    override fun unregister() = disposables.dispose()
}
