/*
 * Loads every event log row through getItems when its Single is subscribed, and emits the rows in
 * reverse order.
 */
package app.sync

import app.database.DatabaseManager
import app.log.EventLog
import app.task.SingleTask
import io.reactivex.Single

import javax.inject.Inject

class EventListQuery @Inject constructor(private val database: DatabaseManager) : SingleTask<List<EventLog>>() {

    override fun prepare(): Single<List<EventLog>> {
        return Single.fromCallable { queryEvents() }
    }

    /**
     * Reversed, so the last row returned by getItems comes first.
     */
    private fun queryEvents(): List<EventLog> {
        // reversed returns a new list; an empty result yields an empty list.
        return database.db.eventLogQueries
                           .getItems()
                           .reversed()
    }
}
