/*
 * Registers a new account with a Facebook auth token and emits the created account as a Single.
 * withParameters stores the names, country code, token and agreements. buildSingle starts one
 * registration call per subscription and forwards the loaded account or the error unless the
 * subscriber has already disposed.
 */
package account4

import app.callbacks.SettingsView
import app.model2.Account as Account2
import app.model2.Agreements as Agreements2
import app.rx.BaseSingleUseCase
import user.CareeUserManager
import io.reactivex.Single
import io.reactivex.SingleEmitter
import javax.inject.Inject

class RegisterWithFacebookUseCase @Inject constructor(
        private val careeUserManager: CareeUserManager) : BaseSingleUseCase<Account2>() {
    private lateinit var firstName: String
    private lateinit var lastName: String
    private lateinit var countryCode: String
    private lateinit var facebookAuthToken: String
    private lateinit var agreements: Agreements2

    /**
     * All five lateinit fields must be set here before buildSingle's Single is subscribed. The
     * returned instance allows chaining.
     */
    fun withParameters(firstName: String, lastName: String, countryCode: String,
                       facebookAuthToken: String, agreements: Agreements2): RegisterWithFacebookUseCase {
        this.firstName = firstName
        this.lastName = lastName
        this.countryCode = countryCode
        this.facebookAuthToken = facebookAuthToken
        this.agreements = agreements
        return this
    }

    private fun registerWithFacebook(source: SingleEmitter<Account2>) {
        // The manager takes the token first, an order different from withParameters.
        val handle = careeUserManager.registerWithFacebook(facebookAuthToken, firstName, lastName,
                countryCode, agreements,  object : SettingsView {
            override fun onLoaded(account: Account2) {
                if (!source.isDisposed) source.onSuccess(account)
            }

            override fun onError(error: Throwable) {
                if (!source.isDisposed) source.onError(error)
            }
        })
        // Disposing the subscription closes the registration handle.
        source.setCancellable { handle.close() }
    }

    override fun buildSingle(): Single<Account2> {
        return Single.create<Account2>({ source -> registerWithFacebook(source) })
    }
}
