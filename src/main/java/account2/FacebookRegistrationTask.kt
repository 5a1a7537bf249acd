/*
 * Registers a new account from a Facebook access token and name data, then signs in with that same
 * token. After the registration call returns, the authenticator's token is turned into account
 * info, saved in the account store and returned. The success hook passes the account to a
 * SettingsView.
 */
package account2

import app.auth.FacebookAuthenticator
import app.callbacks.SettingsView
import app.model2.Account as Account2
import app.registration.FacebookRegistration
import app.registration.RegistrationName
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import app.userdata.RegisterFacebookUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class FacebookRegistrationTask @Inject
internal constructor(private val restApiHelper: AccountRestClient,
                     private val facebookAuthenticator: FacebookAuthenticator,
                     private val accountStore: AccountStore,
                     private val accountRestService: AccountRestServiceApi) :
        BackgroundTask<SettingsView, Account2, RegisterFacebookUserData>() {

    override fun doInBackground(data: RegisterFacebookUserData): Result<Account2> {

        val name = RegistrationName(data.givenName, data.familyName)
        val registration = FacebookRegistration(data.facebookAccessToken, name, data.countryCode, data.agreements)

        val call = this.accountRestService.facebookRegistration(registration)
        // An exception from the registration request stops the task before the Facebook sign-in
        // runs.
        restApiHelper.executeCall(call)

        // Sign in with the same Facebook token right after registering
        val result = facebookAuthenticator.authenticate(data.facebookAccessToken)
        val token = result.value

        return if (token != null) {
            val account = restApiHelper.buildAccountInfo(token, "password")
            // Stored before the result returns, so later reads of the store see the new account.
            accountStore.saveAccount(account)
            Result(account)
        } else {
            // If no token comes back, the authenticator's result is converted with toResult and
            // nothing is saved.
            result.toResult()
        }
    }

    override fun onBackgroundError(callback: SettingsView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: SettingsView, result: Result<Account2>) {
        result.value?.let { callback.onLoaded(it) }
    }
}
