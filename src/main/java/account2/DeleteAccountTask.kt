/*
 * Deletes the signed-in user's account on the server, then drops it from the local account store
 * and reports completion to a RefreshView.
 */
package account2

import app.callbacks.RefreshView
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import apierror.AccountRestClient
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class DeleteAccountTask @Inject
internal constructor(private val restApiHelper: AccountRestClient, private val accountStore: AccountStore,
                     private val accountRestService: AccountRestServiceApi) :
        BackgroundTask<RefreshView, Unit, Unit>() {

    override fun doInBackground(data: Unit): Result<Unit> {

        // Without a stored account the task fails with UserNotLoggedInException, and no delete
        // request is sent.
        if (accountStore.getCurrentAccount() == null) throw UserNotLoggedInException()

        val call = this.accountRestService.deleteAccount()
        restApiHelper.executeCall(call)
        // Cleared only after executeCall returns, so an exception from the request leaves the
        // local account in place.
        accountStore.clearAccount()
        return Result(Unit)
    }

    override fun onBackgroundError(callback: RefreshView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: RefreshView, result: Result<Unit>) {
        callback.onDone()
    }
}
