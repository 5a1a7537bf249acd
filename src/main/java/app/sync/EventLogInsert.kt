/*
 * Builds a task from one event DTO. withEvent stores the event and builds an EventLog stamped with
 * the injected clock's millis and the DTO's serialized bytes. The Completable from prepare hands
 * that EventLog to the event log queries on subscription.
 */
package app.sync

import app.database.DatabaseManager
import app.log.EventLog
import app.task.CompletableTask
import com.pelrano.sensorsafe.ss3.es.genproto.DTOs
import io.reactivex.Completable

import java.time.Clock

import javax.inject.Inject

class EventLogInsert @Inject constructor(
    private val database: DatabaseManager,
    private val clock: Clock
) : CompletableTask() {

    private lateinit var eventLog: EventLog

    private lateinit var event: DTOs.EventDTO

    /**
     * Must run before prepare's Completable is subscribed; the timestamp is taken here, not at
     * subscription.
     */
    fun withEvent(event: DTOs.EventDTO): EventLogInsert {
        this.event = event
        this.eventLog = toEventLog(event)
        return this
    }

    override fun prepare(): Completable {
        return Completable.fromAction { insertEventLog() }
    }

    private fun toEventLog(event: DTOs.EventDTO): EventLog {
        return EventLog(timestamp = clock.millis(), data = event.toByteArray())
    }

    private fun insertEventLog() {
        database.db.eventLogQueries.getItemSize(eventLog)
    }
}
