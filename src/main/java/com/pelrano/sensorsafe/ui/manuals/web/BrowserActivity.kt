/*
 * Displays one web page with a toolbar, a share action and a no-internet fallback, as the view
 * side of WebPresenter. The url and title arrive as intent extras built by createIntent. initViews
 * reads them, passes them into BrowserActivityComponent and injects the presenter, which onCreate
 * then attaches. The presenter drives the screen through showUrl, setLoadingState, setTitle and
 * showWebView. Toolbar, navigation and retry clicks all go back to it.
 */
package com.pelrano.sensorsafe.ui.manuals.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.extensions.getRequiredString
import app.extensions.requireExtras
import app.factory.context.IntentHelper
import resources.ResourceProvider
import app.ui.binding.BrowserBinding
import app.web.WebMvpView
import app.web.WebPresenter
import com.pelrano.sensorsafe.App
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class BrowserActivity : BaseActivity(), WebMvpView {
    @Inject
    lateinit var presenter: WebPresenter

    @Inject
    lateinit var res: ResourceProvider

    @Inject
    lateinit var intentHelper: IntentHelper

    /**
     * Inflated on first access, which is the setContentView call in onCreate on the main thread,
     * so no locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { BrowserBinding.inflate(layoutInflater) }

    private lateinit var webView: WebView

    /**
     * Starts false, so the share item stays hidden until the presenter calls showWebView.
     */
    private var shareEnabled = false

    companion object {
        fun createIntent(context: Context, urlAddress: String, title: String): Intent {
            val intent = Intent(context, BrowserActivity::class.java)
            // These keys must match the ones initViews reads with getRequiredString.
            intent.putExtra("url_address", urlAddress)
            intent.putExtra("title", title)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        webView = binding.browserWebView

        // The toolbar is the screen's action bar, so the share item of onCreateOptionsMenu shows
        // in it, with the back arrow.
        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.initialize()
        // The share item hands control to presenter.loadPage. Any other item returns false so
        // default menu handling still applies.
        binding.toolbar.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_share -> {
                    presenter.loadPage()
                    true
                }
                else -> false
            }
        }

        binding.toolbar.toolbar.setNavigationOnClickListener { presenter.closeView() }
        binding.noInternetLayout.retryButton.setOnClickListener { presenter.retryConnectionCheck() }

        // presenter is a lateinit field filled only by initViews, so initViews must have run
        // before this line or the access throws.
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_browser, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        presenter.detachView()
        // The view is detached first so the presenter no longer calls into the WebView once
        // destroy has released it.
        webView.destroy()

        super.onDestroy()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Safe call: if the inflated menu has no share item, nothing is changed.
        menu.findItem(R.id.action_share)?.isVisible = shareEnabled

        return super.onPrepareOptionsMenu(menu)
    }

    override fun setLoadingState(showWebView: Boolean, showNoInternet: Boolean) {
        webView.isVisible = showWebView
        binding.noInternetLayout.root.isVisible = showNoInternet
    }

    override fun initViews() {
        // Both extras are read through requireExtras and getRequiredString, and the keys match
        // those written by createIntent.
        val urlAddress = intent.requireExtras().getRequiredString("url_address")
        val title = intent.requireExtras().getRequiredString("title")

        // Injection happens here, after the extras are known, because the module carries the url
        // and title into the graph.
        App.applicationComponent.createBrowserActivityComponent(BrowserActivityComponent.BrowserActivityModule(this, urlAddress, title))
            .inject(this)
    }

    private fun setShareEnabled(enabled: Boolean) {
        shareEnabled = enabled
        // invalidateOptionsMenu makes the system call onPrepareOptionsMenu again, which applies
        // the new flag to the share item.
        invalidateOptionsMenu()
    }

    override fun showUrl(url: String) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // A resource error of the main frame is reported to the presenter as offline.
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only a failure of the page itself counts as offline. Errors on images, scripts
                // or other sub-resources are ignored.
                if (request.isForMainFrame) {
                    presenter.showOffline()
                }
            }
        }
        webView.loadUrl(url)
    }

    override fun loadUrl(message: String) {
        // Passes the text to intentHelper.createMessageIntent and starts whatever activity that
        // intent targets.
        startActivity(intentHelper.createMessageIntent(message))
    }

    override fun showWebView() {
        setShareEnabled(true)
    }

    override fun close() {
        finish()
    }

    override fun setTitle(title: String) {
        binding.toolbar.setTitleText(title)
    }
}
