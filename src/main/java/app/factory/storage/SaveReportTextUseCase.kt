/*
 * Task that saves report text to AccountStore when its Completable runs; setReportText must be
 * called first.
 */
package app.factory.storage

import app.account.AccountStore
import app.task.CompletableTask
import io.reactivex.Completable
import javax.inject.Inject

class SaveReportTextUseCase @Inject constructor(
        private val accountStore: AccountStore
) : CompletableTask() {

    /**
     * Reading it before setReportText throws UninitializedPropertyAccessException, which the
     * Completable emits as an error.
     */
    private lateinit var reportText: String

    override fun prepare(): Completable = Completable.fromCallable { saveReport() }

    private fun saveReport() {
        accountStore.setTroubleshootingReport(reportText)
    }

    fun setReportText(reportText: String) = apply {
        this.reportText = reportText
    }
}
