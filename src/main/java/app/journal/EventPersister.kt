/*
 * Single-method contract whose Completable completes once the command is written and errors if
 * writing fails.
 */
package app.journal

import app.action.AppAction
import io.reactivex.Completable

/**
 * Writes each command the aggregate accepts to the command log before the command is handled.
 */
interface EventPersister {
    fun persist(command: AppAction): Completable
}
