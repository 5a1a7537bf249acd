/*
 * Asynchronous contract for the aggregate's snapshots: each read emits one SeatSnapshot or an
 * error, and saveEvent completes once the snapshot is stored.
 */
package app.journal

import app.action.SeatSnapshot
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Snapshot store of the aggregate: fetchEvents reads the registered seats, fetchPendingEvents the
 * logged user, saveEvent stores a new snapshot.
 */
interface EventRepository {
    fun fetchEvents(): Single<SeatSnapshot>
    fun fetchPendingEvents(): Single<SeatSnapshot>
    fun saveEvent(snapshot: SeatSnapshot): Completable
}
