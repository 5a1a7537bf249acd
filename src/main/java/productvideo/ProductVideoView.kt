/*
 * Receives the video URL to play and two flags that choose between the content and the offline
 * display.
 */
package productvideo

import app.di.holder.MvpView

interface ProductVideoView : MvpView {

    fun showVideo(url: String)
    fun setLoading(showContent: Boolean, showNoInternet: Boolean)
}
