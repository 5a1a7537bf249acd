/*
 * Signs out locally by clearing the account store. No server request is made, and on success the
 * EmptyView is told through onEmpty.
 */
package account2

import app.callbacks.EmptyView
import app.store.AccountStore
import app.support.BackgroundTask
import app.support.Result
import javax.inject.Inject

class LogoutTask @Inject
internal constructor(private val accountStore: AccountStore) :
        BackgroundTask<EmptyView, Unit, Unit>() {

    override fun doInBackground(data: Unit): Result<Unit> {
        accountStore.clearAccount()
        return Result(Unit)
    }

    // Failures are not reported to the view.
    override fun onBackgroundError(callback: EmptyView, error: Throwable) {}

    override fun onBackgroundSuccess(callback: EmptyView, result: Result<Unit>) {
        callback.onEmpty()
    }
}
