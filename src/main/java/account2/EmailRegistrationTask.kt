/*
 * Registers a new account with email and password, then signs straight in with the same
 * credentials. doInBackground builds the registration body and sends it, then authenticates. If it
 * gets a token, it builds the account info, stores it and returns it. The success hook hands the
 * account to a FetchView.
 */
package account2

import app.auth.EmailAuthenticator
import app.callbacks.FetchView
import app.model2.Account as Account2
import app.registration.EmailRegistration
import app.registration.RegistrationName
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import app.userdata.AuthEmailUserData
import app.userdata.RegisterEmailUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class EmailRegistrationTask @Inject
internal constructor(private val restApiHelper: AccountRestClient,
                     private val emailAuthenticator: EmailAuthenticator,
                     private val accountStore: AccountStore,
                     private val accountRestService: AccountRestServiceApi) :
        BackgroundTask<FetchView, Account2, RegisterEmailUserData>() {

    override fun doInBackground(data: RegisterEmailUserData): Result<Account2> {

        val name = RegistrationName(data.givenName, data.familyName)
        val registration = EmailRegistration(data.email, data.password, name, data.countryCode, data.agreements)

        val call = this.accountRestService.emailRegistration(registration)
        // Any exception from executeCall ends the run here, before the sign-in.
        restApiHelper.executeCall(call)

        // Sign in with the freshly registered credentials
        val result = emailAuthenticator.authenticate(AuthEmailUserData(data.email, data.password))
        val token = result.value

        return if (token != null) {
            val account = restApiHelper.buildAccountInfo(token, "password")
            // Saved before returning, so the account store already holds the new account when the
            // view is told.
            accountStore.saveAccount(account)
            Result(account)
        } else {
            // Without a token, the authenticator's own outcome is converted with toResult instead
            // of an account, and the store is left unchanged.
            result.toResult()
        }
    }

    override fun onBackgroundError(callback: FetchView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: FetchView, result: Result<Account2>) {
        result.value?.let { callback.onLoaded(it) }
    }
}
