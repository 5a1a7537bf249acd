/*
 * Signs a user in with email credentials. EmailAuthenticator checks them, AccountRestClient turns
 * the authenticated value into an Account2 tagged with "password", and AccountStore saves it
 * before the account is returned for the UpdateView.
 */
package account2

import app.auth.EmailAuthenticator
import app.callbacks.UpdateView
import app.model2.Account as Account2
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import app.userdata.AuthEmailUserData
import apierror.AccountRestClient
import javax.inject.Inject

class EmailLoginTask @Inject
constructor(private val emailAuthenticator: EmailAuthenticator,
            private val restApiHelper: AccountRestClient,
            private val accountStore: AccountStore) : BackgroundTask<UpdateView, Account2, AuthEmailUserData>() {

    override fun doInBackground(data: AuthEmailUserData): Result<Account2> {
        val authenticatedAccount = emailAuthenticator.authenticate(data)
        authenticatedAccount.value?.let {
            val account2 = restApiHelper.buildAccountInfo(it, "password")
            // Saving happens before the return, so the stored account is already in place when the
            // Result leaves this method.
            accountStore.saveAccount(account2)
            return Result<Account2>(account2)
        }
        // When authentication yields no value, the authenticator's own result is converted with
        // toResult, keeping whatever it carries in place of an account.
        return authenticatedAccount.toResult()
    }

    override fun onBackgroundError(callback: UpdateView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: UpdateView, result: Result<Account2>) {
        result.value?.let { callback.onLoaded(it) }
    }
}
