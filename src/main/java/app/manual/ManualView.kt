/*
 * Screen contract the manual presenter drives: loading and error states, product name, manual
 * page, document link, missing-manual notice and closing.
 */
package app.manual

import app.di.holder.MvpView
import com.pelrano.sensorsafe.data.model.db.Manual

interface ManualView : MvpView {

    fun showError()
    fun showLoading(start: Boolean, retry: Boolean)
    fun showDocumentUrl(url: String)
    fun showManualAvailable()
    fun close()
    fun showManualPage(manual: Manual, pageNumber: Int)
    fun showProductName(name: String)
    fun showNoManual()
}
