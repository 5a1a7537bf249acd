/*
 * Persists each command as a journal entry; persist returns a Completable that, when subscribed,
 * converts the command, serializes it to bytes and registers it with the current wall-clock time.
 */
package app.sync

import app.action.AppAction
import app.action.CommandConverter
import app.database.DatabaseManager
import app.journal.EventPersister
import app.log.CommandLog
import io.reactivex.Completable

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommandLogger@Inject constructor(
    private val database: DatabaseManager
) : EventPersister {

    private fun saveCommand(command: AppAction) {
        database.db.journalDao().register(CommandLog(
            timestamp = System.currentTimeMillis(),
            data = CommandConverter.convert(command).toByteArray()
        ))
    }

    /**
     * Nothing is written until the returned Completable is subscribed, and a database failure
     * becomes its error.
     */
    override fun persist(command: AppAction): Completable {
        return Completable.fromAction { saveCommand(command) }
    }
}
