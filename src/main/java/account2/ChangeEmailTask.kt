/*
 * Sends a change-email request for the signed-in user over REST and reports an account to an
 * ItemLoadView. doInBackground reads the stored account, runs the call through
 * AccountRestClient.executeCall, and returns that same account object; the account store is not
 * written here.
 */
package account2

import app.callbacks.ItemLoadView
import app.model2.Account as Account2
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import app.userdata.ChangeEmailUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class ChangeEmailTask @Inject
constructor(private val restApiHelper: AccountRestClient,
            private val accountStore: AccountStore,
            private val accountRestServiceApi: AccountRestServiceApi) : BackgroundTask<ItemLoadView, Account2, ChangeEmailUserData>() {

    override fun doInBackground(data: ChangeEmailUserData): Result<Account2> {
        val account = accountStore.getCurrentAccount()
        account ?: throw UserNotLoggedInException()

        val call = accountRestServiceApi.changeEmail(data)
        // The response itself is discarded; only whether executeCall throws matters, and a throw
        // ends the method before the return.
        restApiHelper.executeCall(call)
        return Result(account)
    }

    override fun onBackgroundError(callback: ItemLoadView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: ItemLoadView, result: Result<Account2>) {
        // A Result without a value makes no view call.
        result.value?.let {
            callback.onLoaded(it)
        }
    }
}
