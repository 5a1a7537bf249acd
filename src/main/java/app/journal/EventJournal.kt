/*
 * Writes go in through replay, which reports completion as a Completable, and reads come out as a
 * single Observable stream of DeviceEvent.
 */
package app.journal

import app.action.DeviceEvent
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Event journal of the aggregate: replay stores an event, events publishes each stored event.
 */
interface EventJournal {
    fun events(): Observable<DeviceEvent>
    fun replay(event: DeviceEvent): Completable
}
