/*
 * Presenter for a web screen that shows an injected url and title. Attaching a view stores it and
 * runs a connectivity check. When online, it sets the loading state, the title and the url, then
 * shows the web view; when offline, it shows the error state. clear disposes the connectivity
 * source before clearing the held view.
 */
package app.web

import app.connectivity.ConnectivityObservable
import app.di.holder.ValueHolder
import javax.inject.Inject
import javax.inject.Named

class WebPresenter @Inject constructor(
    private val checkInternetConnectionSingler: ConnectivityObservable,
    @param:Named("url") private var url: String, @Named("title") private var title: String
) : ValueHolder<WebMvpView>() {

    override fun clear() {
        checkInternetConnectionSingler.dispose()
        super.clear()
    }

    override fun attachView(mvpView: WebMvpView) {
        super.setValue(mvpView)
        checkConnection()
    }

    fun loadPage() {
        value.loadUrl(url)
    }

    private fun checkConnection() {
        checkInternetConnectionSingler.execute { available ->
            if (available) {
                value.setLoadingState(loading = true, showError = false)
                value.setTitle(getTitle())
                value.showUrl(getUrl())
                value.showWebView()
            } else {
                value.setLoadingState(loading = false, showError = true)
            }
        }
    }

    fun getTitle(): String {
        return title
    }

    fun getUrl(): String {
        return url
    }

    fun closeView() {
        value.close()
    }

    fun showOffline() {
        value.setLoadingState(loading = false, showError = true)
    }

    /**
     * Runs the same check again, so a successful retry repeats the whole online setup.
     */
    fun retryConnectionCheck() {
        checkConnection()
    }
}
