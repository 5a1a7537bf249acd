/*
 * Wraps the callback-based email availability check of careeUserManager in an RxJava Single that
 * emits the toggle value or the callback's error. The email is read only when the Single is
 * subscribed, so withEmail must run before subscription or the lateinit access throws.
 */
package account3

import app.callbacks.ToggleView
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import user.CareeUserManager

class EmailAvailabilityObservable @Inject constructor(private val careeUserManager: CareeUserManager) :
    BaseSingleUseCase<Boolean>() {

    private lateinit var email: String

    fun withEmail(email: String): EmailAvailabilityObservable {
        this.email = email
        return this
    }

    override fun buildSingle(): Single<Boolean> {
        return Single.create { emitter ->
            val call = careeUserManager.checkEmailAvailability(email, object : ToggleView {
                override fun onToggled(toggle: Boolean) {
                    emitter.onSuccess(toggle)
                }

                override fun onError(error: Throwable) {
                    emitter.onError(error)
                }

            })
            // Disposing the subscription closes the call returned by checkEmailAvailability.
            emitter.setCancellable { call.close() }
        }
    }
}
