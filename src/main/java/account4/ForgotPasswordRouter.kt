/*
 * Wraps the user manager's callback-based reset request in a Completable: forEmail stores the
 * address, and each subscription sends one request and turns its two callbacks into completion or
 * error.
 */
package account4

import app.callbacks.LoadingView
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import javax.inject.Inject
import user.CareeUserManager

/**
 * Asks the account server to email a password reset link; forEmail must be called before
 * executing, or a lateinit read throws.
 */
class ForgotPasswordRouter @Inject constructor(
    private val careeUserManager: CareeUserManager
) : BaseObservableUseCase() {

    private lateinit var email: String

    fun forEmail(email: String) = apply {
        this.email = email
    }

    /**
     * Completes once the server accepted the request; disposing stops the delivery.
     */
    private fun requestPasswordReset(emitter: CompletableEmitter) {
        val closeable = careeUserManager.requestPasswordReset(email, object : LoadingView {
            override fun onStarted() {
                if (!emitter.isDisposed) emitter.onComplete()
            }

            override fun onError(throwable: Throwable) {
                if (!emitter.isDisposed) emitter.onError(throwable)
            }
        })
        // Disposal closes the request; the isDisposed checks above keep a late callback from
        // signalling a finished subscriber.
        emitter.setCancellable { closeable.close() }
    }

    /**
     * create defers the request to subscription, so building the Completable sends nothing.
     */
    override fun buildObservable2(): Completable = Completable.create { requestPasswordReset(it) }
}
