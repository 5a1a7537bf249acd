/*
 * View contract for the manual screen: opening a FAQ link, and switching loading and error display
 * together in one call.
 */
package manual

import app.di.holder.MvpView

interface ManualView : MvpView {
    fun openFaqUrl(url: String)
    fun setLoading(loading: Boolean, isErrorVisible: Boolean)
}
