/*
 * Stores Snapshot entries and returns one by integer index.
 */
package app.storage.db

import app.log.Snapshot

interface SyncRegistry {
    fun insert(snapshot: Snapshot)
    fun getReporter(index: Int): Snapshot
}
