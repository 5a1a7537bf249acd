/*
 * Collects a troubleshooting report text and sends it with the account email. Attaching loads the
 * email and any stored report text and tracks the screen. Detaching saves the current text and
 * disposes the loaders. Sending starts from observeConnection: each connected emission runs the
 * uploader, whose result or error sets the submission state. On success the send is tracked and
 * the stored report cleared, and the submitting flag covers the time from subscription to result.
 */
package troubleshooting

import account4.DiscoverNewSS2DeviceRouter
import app.base.BasePresenter
import app.connectivity.ConnectivityObservable
import app.extensions.addDisposable as add
import app.factory.storage.ClearReportUseCase
import app.factory.storage.ReportTextQuery
import app.factory.storage.SaveReportTextUseCase
import app.factory.storage.TroubleshootingUploader
import app.state.SubmissionState
import app.tracking.TrackingDispatcher
import com.apollographql.apollo.exception.ApolloNetworkException
import com.pelrano.sensorsafe.data.model.response.Account
import events.ReportSendFailed
import events.ReportSent
import io.reactivex.disposables.Disposable
import java.io.IOException
import javax.inject.Inject
import manual2.ManualScene
import timber.log.Timber

class TroubleshootingPresenter @Inject constructor(
    getAccountSingler: DiscoverNewSS2DeviceRouter,
    checkInternetConnectionSingler: ConnectivityObservable,
    getTroubleshootingPathAndUploadDataCompletabler: TroubleshootingUploader,
    getUserReportSingler: ReportTextQuery,
    saveUserReportCompletabler: SaveReportTextUseCase,
    clearUserReportCompletabler: ClearReportUseCase,
    private val tracker: TrackingDispatcher
) : BasePresenter<TroubleshootingView>() {

    private val accountSingler: DiscoverNewSS2DeviceRouter = getAccountSingler
    private val connectionSingler: ConnectivityObservable = checkInternetConnectionSingler
    private val troubleshootingUploader = getTroubleshootingPathAndUploadDataCompletabler
    private val userReportSingler = getUserReportSingler
    private val saveReportCompletabler = saveUserReportCompletabler
    private val clearReportCompletabler = clearUserReportCompletabler
    /**
     * Null until text is typed or loaded, and null again after a successful send clears the stored
     * report. detachView saves it only when non-null, so an empty string is still saved.
     */
    private var reportText: String? = null
    /**
     * Set only by AccountEmailObserver, so the account load must have delivered before
     * submitReport reads it.
     */
    private lateinit var userEmail: String
    private var submitting: Boolean = false

    private fun setReportText(text: String) {
        view.showReportText(text)
        reportText = text
    }

    private fun submitReport() {
        disposables add troubleshootingUploader.setReportFields(userEmail, reportText).execute()
            .doOnSubscribe { d -> onSubmitStarted(d) }
            .subscribe(
                { onSubmitResult(it) },
                { onSubmitError(it) }
            )
    }

    /**
     * doOnSubscribe runs before the upload emits, so LOADING shows and the flag is set from the
     * start of the send.
     */
    private fun onSubmitStarted(d: Disposable) {
        submitting = true
        view.setSubmitState(SubmissionState.LOADING)
    }

    /**
     * A false result counts as a failed send rather than an error. Both this path and
     * onSubmitError reset submitting.
     */
    private fun onSubmitResult(success: Boolean) {
        if (success) {
            tracker.dispatch(ReportSent(reportText))
            view.setSubmitState(SubmissionState.SUCCESS)
            // reportText becomes null only once the clear completable completes, not at this
            // point.
            clearReport()
        } else {
            tracker.dispatch(ReportSendFailed("troubleshooting sending fail"))
            view.setSubmitState(SubmissionState.FAILURE)
        }
        submitting = false
        Timber.i("Troubleshooting finished successfully = $success")
    }

    /**
     * IO, Apollo network and illegal-state errors show the offline state, any other the failure;
     * submitting is reset, so the report can be sent again.
     */
    private fun onSubmitError(throwable: Throwable) {
        if (throwable is IOException || throwable is ApolloNetworkException || throwable is IllegalStateException) {
            view.setSubmitState(SubmissionState.OFFLINE)
        } else {
            view.setSubmitState(SubmissionState.FAILURE)
        }
        submitting = false
        Timber.e(throwable)
    }

    override fun detachView() {
        super.detachView()
        reportText?.let { saveReport(it) }
        accountSingler.dispose()
        userReportSingler.dispose()
        connectionSingler.dispose()
    }

    override fun attachView(mvpView: TroubleshootingView) {
        super.attachView(mvpView)
        accountSingler.execute(AccountEmailObserver())
        userReportSingler.execute(ReportTextObserver())

        tracker.dispatch(ManualScene("troubleshooting"))
    }

    fun onSubmitClicked() {
        // While a send is running, a click shows progress instead of reopening the form.
        if (!submitting) view.showReportForm() else view.showSubmitProgress()
    }

    fun onReportTextChanged(text: String) {
        // Whitespace-only text such as "   " disables submit but is still stored. Unlike
        // setReportText, this does not echo the text back to the view.
        view.setSubmitEnabled2(!text.isBlank())
        reportText = text
    }

    private fun clearReport() {
        disposables add clearReportCompletabler.execute().subscribe {
            clearReportText()
        }
    }

    private fun clearReportText() {
        reportText = null
    }

    private fun saveReport(text: String) {
        disposables add saveReportCompletabler.setReportText(text).execute().subscribe()
    }

    fun observeConnection() {
        // Each true emission from the connection source calls submitReport, so repeated true
        // values start repeated sends.
        connectionSingler.execute(ConnectionObserver())
    }

    private inner class AccountEmailObserver : (Account) -> Unit {
        override fun invoke(p1: Account) = onAccountLoaded(p1)
        private fun onAccountLoaded(account: Account) {
            userEmail = account.email
        }
    }

    private inner class ReportTextObserver : (String) -> Unit {
        override fun invoke(p1: String) = onReportTextSet(p1)
        private fun onReportTextSet(text: String) {
            setReportText(text)
        }
    }

    private inner class ConnectionObserver : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) = onConnectionChanged(p1)
        private fun onConnectionChanged(connected: Boolean) {
            // Being disconnected shows OFFLINE and leaves submitting unchanged.
            if (connected) submitReport() else view.setSubmitState(SubmissionState.OFFLINE)
        }
    }
}
