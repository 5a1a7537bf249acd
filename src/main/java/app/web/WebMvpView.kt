/*
 * The calls the web presenter makes to load and show a page, report its state and close.
 */
package app.web

import app.di.holder.MvpView

interface WebMvpView : MvpView {
    fun loadUrl(url: String)
    fun showWebView()
    fun setTitle(title: String)
    fun showUrl(url: String)
    fun setLoadingState(loading: Boolean, showError: Boolean)
    fun close()
}
