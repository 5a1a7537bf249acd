/*
 * Error callback that logs a throwable at debug level through Timber.
 */
package app.profile

import timber.log.Timber

object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.d(throwable)
    }
}
