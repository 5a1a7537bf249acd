/*
 * Lists EventLog items, sizes each, and deletes before a Long value.
 */
package app.storage.db

import app.log.EventLog

interface SyncSource {
    fun deleteBefore(eventsToKeep: Long)
    fun getItemSize(eventLog: EventLog): Long
    fun getItems(): kotlin.collections.List<EventLog>
}
