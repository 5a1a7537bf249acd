package app.factory.storage

import app.account.AccountStore
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Use case to load report text.
 *
 * This use case loads saved report data from the account
 */
class ReportTextQuery @Inject constructor(
        private val accountStore: AccountStore
) : BaseSingleUseCase<String>() {
    /**
     * The report is read on subscription, so each subscribe gets the current stored value.
     */
    override fun buildSingle(): Single<String> = Single.fromCallable { loadReport() }

    private fun loadReport() = accountStore.getTroubleshootingReport()
}
