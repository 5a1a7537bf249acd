/*
 * Task that clears the stored troubleshooting report through AccountStore when its Completable is
 * subscribed, not when prepare is called.
 */
package app.factory.storage

import app.account.AccountStore
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class ClearReportUseCase @Inject constructor(
        private val accountStore: AccountStore
) : CompletableTask() {
    override fun prepare(): Completable = Completable.fromCallable { clearLoggedUserReport() }

    private fun clearLoggedUserReport() {
        accountStore.clearTroubleshootingReport()
    }
}
