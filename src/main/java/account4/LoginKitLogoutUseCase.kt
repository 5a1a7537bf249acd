package account4

import app.account.AccountStore
import app.callbacks.EmptyView
import app.task.CompletableTask
import user.CareeUserManager
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Saves the current account's email and then logs out through the user manager; it completes
 * only once that logout has been reported.
 */
class LoginKitLogoutUseCase @Inject constructor(
    private val careeUserManager: CareeUserManager,
    private val accountStore: AccountStore
) : CompletableTask() {

    override fun prepare(): Completable {
        // Succeeds once the user manager reports that the user has been logged out
        val loginKitLogout = Single.create<Unit> { emitter ->
            val cancellable = careeUserManager.logout(object : EmptyView {
                override fun onEmpty() {
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(Unit)
                    }
                }
            })

            // Disposing the task closes the listener so it never fires into a finished subscriber.
            emitter.setCancellable {
                cancellable.close()
            }
        }

        // The email is saved before subscribing to the logout signal, so it is read while the
        // account is still current.
        return Single
            .fromCallable {
                // With no current account nothing is saved, and the wait for logout still follows.
                careeUserManager.getCurrentUser()?.let {
                    accountStore.setLastLoggedUserId(it.email)
                }
                Unit
            }
            .flatMap { loginKitLogout }
            .subscribeOn(Schedulers.io())
            .ignoreElement()
    }
}
