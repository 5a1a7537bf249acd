/*
 * Shows a product video by loading its URL into a WebView, and switches between the web content
 * and a no-internet panel when the presenter calls setLoading. The manual id from the arguments
 * goes into a Dagger subcomponent that injects the presenter. The view is attached in
 * onViewCreated, and onDestroyView clears the presenter and then destroys the WebView.
 */
package com.pelrano.sensorsafe.ui.manuals.detail.video

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelrano.sensorsafe.App
import app.ui.binding.VideoBinding
import com.pelrano.sensorsafe.ui.base.BaseFragment
import com.ralnetra.sensorsafe.R
import javax.inject.Inject
import productvideo.ProductVideoPresenter
import productvideo.ProductVideoView
import timber.log.Timber
import app.fragmentbinding.viewBinding

class VideoFragment : ProductVideoView, BaseFragment(R.layout.fragment_video) {

    companion object {
        fun newInstance(manualId: Int) = VideoFragment().apply {
            arguments = Bundle().apply { putInt("manual_id", manualId) }
        }
    }

    private val binding by viewBinding(VideoBinding::bind)

    @Inject lateinit var presenter: ProductVideoPresenter

    /**
     * This is assigned in onViewCreated; showVideo, setLoading and onDestroyView all need that
     * assignment to have happened first.
     */
    private lateinit var webView: WebView

    override fun initComponent() {
        val manualId = arguments?.getInt("manual_id") ?: -1
        App.applicationComponent.createVideoFragmentComponent(VideoFragmentComponent.VideoFragmentModule(this, manualId)).inject(this)
    }

    override fun onDestroyView() {
        presenter.clear()
        // The WebView is destroyed together with the view; if the view is recreated, a new one is
        // taken from the binding.
        webView.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = binding.videoWebView
        binding.noInternet.retryButton.setOnClickListener {
            presenter.checkInternetConnection()
        }

        presenter.attachView(this)
    }

    override fun showVideo(url: String) {
        // JavaScript and the client are set again on each call, and the client captures this url
        // to compare against failing requests.
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only a failure of the video page itself ends the loading state
                if (request.url == Uri.parse(url)) {
                    presenter.hideLoading()
                }
                // Every error is logged at debug level wrapped in an exception, including errors
                // for images or scripts the page loads.
                Timber.d(
                    IllegalArgumentException(
                        "Loading video manual error (${request.url}): (code ${error.errorCode}) ${error.description}"
                    )
                )
            }
        }
        webView.loadUrl(url)
    }

    /**
     * For example, setLoading(false, true) hides the WebView and divider and shows the retry
     * panel.
     */
    override fun setLoading(showContent: Boolean, showNoInternet: Boolean) {
        webView.isVisible = showContent
        binding.divider.isVisible = showContent
        binding.noInternet.root.isGone = !showNoInternet
    }
}
