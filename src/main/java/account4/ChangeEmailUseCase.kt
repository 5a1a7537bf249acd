/*
 * Turns the user manager's callback-based email change into a Completable. withNewEmail stores the
 * address and returns the same instance. Each subscription to buildObservable2 starts one change
 * call: onLoaded completes the stream and ignores the returned account, and onError fails it, with
 * both skipped once the subscriber has disposed.
 */
package account4

import app.callbacks.ItemLoadView
import app.model2.Account as Account2
import app.rx.BaseObservableUseCase
import user.CareeUserManager
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import javax.inject.Inject

class ChangeEmailUseCase @Inject constructor(
        private val careeUserManager: CareeUserManager
) : BaseObservableUseCase() {

    private lateinit var newEmail: String

    fun withNewEmail(newEmail: String) = apply {
        this.newEmail = newEmail
    }

    private fun changeEmail(emitter: CompletableEmitter) {
        val closeable = careeUserManager.changeEmail(newEmail, object : ItemLoadView {
            override fun onError(error: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(error)
                }
            }

            override fun onLoaded(account: Account2) {
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }
        })
        // Disposing the subscription closes the in-flight request handle.
        emitter.setCancellable { closeable.close() }
    }

    override fun buildObservable2(): Completable  = Completable.create { changeEmail(it) }
}
