/*
 * Shows a guide page in a WebView. After attachView, the presenter drives the view through
 * showGuideDetails, which reveals the WebView and loads the given URL, or through showError, which
 * closes the screen. The retry button in the no-internet layout asks the presenter to refresh. The
 * presenter is cleared in onDestroy.
 */
package com.pelrano.sensorsafe.ui.userrequiredadjustment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.pelrano.sensorsafe.App
import javax.inject.Inject
import app.base.BaseActivity
import app.guide.UserAdjustmentGuidePresenter
import app.guide.UserAdjustmentGuideView
import app.ui.binding.UserActivityAdjustmentBinding

/**
 * Activity displaying the user required adjustment page in a web view.
 */
class UserRequiredAdjustmentActivity : BaseActivity(), UserAdjustmentGuideView {
    /**
     * Inflated on first access; NONE drops synchronization, so that first access must not race
     * across threads.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { UserActivityAdjustmentBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: UserAdjustmentGuidePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The toolbar's navigation icon behaves like the system Back action.
        binding.branded_toolbar.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.no_internet_layout.retryButton.setOnClickListener {
            presenter.refresh()
        }
        presenter.attachView(this)
        binding.user_required_adjustment_web.settings.javaScriptEnabled = true
    }

    override fun showGuideDetails(url: String) {
        // The WebView is shown and the no-internet layout hidden before loading, so a successful
        // retry swaps the error layout away.
        binding.user_required_adjustment_web.visibility = View.VISIBLE
        binding.no_internet_layout.root.visibility = View.GONE
        binding.user_required_adjustment_web.loadUrl(url)
    }

    override fun showError() {
        // An error closes the screen rather than showing the retry layout.
        finish()
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    override fun initViews() {
        App.applicationComponent.createUserRequiredAdjustmentComponent(UserRequiredAdjustmentActivityComponent.UserRequiredAdjustmentActivityModule(this))
            .inject(this)
    }

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, UserRequiredAdjustmentActivity::class.java)
    }
}
