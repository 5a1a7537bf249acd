/*
 * Display calls for the troubleshooting screen: report text, submit enablement, form, progress and
 * submission state.
 */
package troubleshooting

import app.di.holder.MvpView
import app.state.SubmissionState

interface TroubleshootingView: MvpView {

    fun showReportText(text: String)

    fun setSubmitEnabled2(enabled: Boolean)

    fun showSubmitProgress()

    fun showReportForm()

    fun setSubmitState(state: SubmissionState)

}
