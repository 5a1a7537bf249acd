/*
 * Screen contract that the manual presenter drives through loading, progress, error and PDF
 * display.
 */
package app.manual2

import app.di.holder.MvpView
import java.io.File

interface ManualDownloadView : MvpView {

    fun showPdf(file: File)

    fun showLoading()

    fun hideLoading()

    fun updateProgress(progress: Long)

    fun showDownloadError()
}
