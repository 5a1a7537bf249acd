/*
 * Updates the signed-in user's name and country on the server, then writes the same values into
 * the locally stored account and hands the updated account to a DetailLoadView. The local copy
 * changes only after executeCall returns, so a request that throws leaves the store untouched.
 */
package account2

import app.callbacks.DetailLoadView
import app.model2.Account as Account2
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import app.userdata.ChangeUserInfoUserData
import apierror.AccountRestClient
import com.ralnetra.accountsdk.exception.UserNotLoggedInException
import com.ralnetra.accountsdk.rest.endpoints.AccountRestServiceApi
import javax.inject.Inject

class ChangeUserInfoTask @Inject
constructor(private val accountStore: AccountStore,
            private val restApiHelper: AccountRestClient,
            private val accountRestServiceApi: AccountRestServiceApi) : BackgroundTask<DetailLoadView, Account2, ChangeUserInfoUserData>() {

    override fun doInBackground(data: ChangeUserInfoUserData): Result<Account2> {
        accountStore.getCurrentAccount() ?: throw UserNotLoggedInException()

        val call = accountRestServiceApi.changeUserInfo(data)
        restApiHelper.executeCall(call)
        // updateAccount receives a transform of the stored account; data.name.given,
        // data.name.family and data.country replace givenName, familyName and countryCode, and
        // copy carries every other field over unchanged.
        var account = accountStore.updateAccount { account ->
            account.copy(givenName = data.name.given, familyName = data.name.family, countryCode = data.country)
        }
        // A null from updateAccount is reported the same way as the missing-account check at the
        // start.
        return Result(account ?: throw UserNotLoggedInException())
    }

    override fun onBackgroundError(callback: DetailLoadView, error: Throwable) {
        callback.onError(error)
    }

    override fun onBackgroundSuccess(callback: DetailLoadView, result: Result<Account2>) {
        result.value?.let {
            callback.onLoaded(it)
        }
    }
}
