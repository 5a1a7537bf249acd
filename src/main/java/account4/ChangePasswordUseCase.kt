/*
 * Turns the user manager's callback-based password change into a Completable. withPasswords stores
 * the old and new passwords. Each subscription to buildObservable2 then makes one change call, and
 * that call's onComplete or onError ends the stream unless the subscriber has disposed.
 */
package account4

import app.callbacks.ActionCompleteView
import app.rx.BaseObservableUseCase
import user.CareeUserManager
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import javax.inject.Inject

class ChangePasswordUseCase @Inject constructor(
        private val careeUserManager: CareeUserManager) : BaseObservableUseCase() {

    private lateinit var oldPassword: String
    private lateinit var newPassword: String

    private fun changePassword(emitter: CompletableEmitter) {
        val closeable = careeUserManager.changePassword(oldPassword, newPassword, object : ActionCompleteView {
            override fun onComplete() {
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            }

            override fun onError(error: Throwable) {
                if (!emitter.isDisposed) {
                    emitter.onError(error)
                }
            }
        })
        // Disposing the subscription closes the request handle returned by the manager.
        emitter.setCancellable { closeable.close() }
    }

    /**
     * Both passwords are lateinit, so this must run before subscribing or reading them throws.
     */
    fun withPasswords(oldPassword: String, newPassword: String) = apply {
        this.oldPassword = oldPassword
        this.newPassword = newPassword
    }

    override fun buildObservable2(): Completable  = Completable.create { changePassword(it) }
}
