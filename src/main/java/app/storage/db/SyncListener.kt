/*
 * Listener contract taking a CommandLog and later Long sync times.
 */
package app.storage.db

import app.log.CommandLog

interface SyncListener {
    fun register(commandLog: CommandLog)
    fun onSyncTime(syncTime: Long)
}
