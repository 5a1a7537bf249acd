/*
 * Screen contract: show the guide from a URL, or show an error.
 */
package app.guide

import app.di.holder.MvpView

interface UserAdjustmentGuideView : MvpView {

    fun showGuideDetails(url: String)

    fun showError()
}
