package app.profile

import uj.a_2

/**
 * Shared error callback that logs the failure without telling the user.
 */
object ErrorLogAction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        a_2.d(throwable)
    }
}
