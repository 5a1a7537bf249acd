/*
 * Deletes event log rows older than seven days and reports that cutoff to the journal, running the
 * work on the IO scheduler while the caller blocks until it finishes.
 */
package app.sync

import app.database.DatabaseManager
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.Clock
import java.time.temporal.ChronoUnit

import javax.inject.Inject

class OldEventCleaner @Inject constructor(private val database: DatabaseManager, private val clock: Clock) {


    private fun deleteEventsBefore(timestamp: Long, ignore: Boolean) {
        database.db.eventLogQueries.deleteBefore(timestamp)
        database.db.journalDao().onSyncTime(timestamp)
    }

    fun purgeOldEvents() {
        // Cutoff in epoch millis from the injected clock; an instant of day 10 at noon gives day 3
        // at noon.
        val sevenDaysAgo = clock.instant()
            .minus(7, ChronoUnit.DAYS)
            .toEpochMilli()

        // observeOn moves the map onto an IO thread; blockingGet waits for it, so any error is
        // rethrown to the caller.
        Single.just(true)
            .observeOn(Schedulers.io())
            .map { deleteEventsBefore(sevenDaysAgo, it) }
            .blockingGet();
    }
}
