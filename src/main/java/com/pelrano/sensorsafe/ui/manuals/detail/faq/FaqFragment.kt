/*
 * Fragment that shows a product's FAQ page in a WebView inside the manual detail pager, with a
 * no-internet panel and a retry button. initComponent injects a presenter scoped to the manual id
 * taken from the fragment arguments. Once the view exists, the fragment attaches itself to the
 * presenter, which calls openFaqUrl to load the page and setLoading to switch between the web
 * content and the no-internet panel. When the view is destroyed, the presenter is cleared and the
 * WebView is destroyed.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.faq

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.fragmentbinding.viewBinding
import com.pelrano.sensorsafe.App
import app.ui.binding.FaqBinding
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import manual.ManualPresenter
import manual.ManualView
import javax.inject.Inject
import timber.log.Timber

class FaqFragment : BaseFragment(R.layout.fragment_faq),
    ManualView {

    private val binding by viewBinding(FaqBinding::bind)
    /**
     * Assigned in onViewCreated, so openFaqUrl or setLoading called before then would throw.
     */
    private lateinit var webView: WebView

    @Inject
    lateinit var presenter: ManualPresenter

    companion object {
        private const val MANUAL_ID = "manual_id"

        fun newInstance(manualId: Int): FaqFragment = FaqFragment().apply {
            arguments = Bundle().apply {
                putInt(MANUAL_ID, manualId)
            }
        }
    }

    override fun initComponent() {
        // The -1 applies only when arguments is null; arguments that lack the key give 0.
        val manualId = arguments?.getInt(MANUAL_ID) ?: -1
        App.applicationComponent
            .createFaqFragmentComponent(FaqFragmentComponent.FaqFragmentModule(this, manualId))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = binding.faqWebView
        binding.faqNoInternet.retryButton.setOnClickListener {
            // Retry asks the presenter to check the connection again rather than reloading the
            // page directly.
            presenter.checkInternetConnection()
        }
        presenter.attachView(this)
    }

    override fun openFaqUrl(url: String) {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Only a failure of the FAQ page itself ends the loading state
                if (request.url == Uri.parse(url)) {
                    presenter.hideLoading()
                }
                // Every failed request is logged at debug level, including sub-resources that do
                // not end loading.
                Timber.d(IllegalArgumentException("Loading faq error (${request.url}): (code ${error.errorCode}) ${error.description}"))
            }
        }
        webView.loadUrl(url)
    }

    override fun setLoading(showContent: Boolean, showNoInternet: Boolean) {
        webView.isVisible = showContent
        binding.divider.isVisible = showContent
        binding.faqNoInternetLayout.isVisible = showNoInternet
    }

    override fun onDestroyView() {
        presenter.clear()
        // The WebView belongs to this view; onViewCreated assigns a fresh one if the view is
        // created again.
        webView.destroy()
        super.onDestroyView()
    }

}
