/*
 * Screen contract the clip finder presenter drives: scan steps, country code, close prompt and
 * clip details.
 */
package clip.finder

import app.di.holder.MvpView
import app.ixrezo.IxreZoStep

interface ClipFinderView : MvpView {
    fun showStatus(status: IxreZoStep)
    fun showCountryCode(countryCode : String)
    fun showClosePrompt()
    fun showClipDetails(identifier: String)
}
