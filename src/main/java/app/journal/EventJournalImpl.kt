/*
 * Writes each replayed device event through EventLogInsert and then pushes it to one shared hot
 * stream. Subscribers of events() see only events whose insert completed, in completion order, and
 * get nothing emitted before they subscribed.
 */
package app.journal

import app.action.DeviceEvent
import app.action.EventDtoConverter
import app.sync.EventLogInsert
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * Journal over the journal table: an event is written as its EventDTO bytes first and published
 * to subscribers only once the write has completed.
 */
class EventJournalImpl(private val eventLogInsert: EventLogInsert) : EventJournal {

    /**
     * Serialized so that inserts completing on different threads cannot call onNext concurrently.
     */
    private val subject: Subject<DeviceEvent> = PublishSubject.create<DeviceEvent>().toSerialized()

    override fun events(): Observable<DeviceEvent> = subject

    /**
     * defer builds a fresh insert on each subscription, so nothing is written until the
     * Completable is subscribed, and subscribing twice writes and publishes twice; a failed insert
     * publishes nothing.
     */
    override fun replay(event: DeviceEvent): Completable =
        Completable
            .defer { eventLogInsert.withEvent(EventDtoConverter.convert(event)).execute() }
            .doOnComplete { subject.onNext(event) }
}
