/*
 * Shows a web page for a required adjustment and collects the user's confirmation before
 * continuing. Checkbox changes and Continue taps go to the injected presenter, which drives the
 * view by loading a URL, toggling the button's loading state and navigating to the completion
 * screen. Injection happens in initViews, and the presenter is attached in onCreate and detached
 * in onDestroy.
 */
package com.pelrano.sensorsafe.ui.onboarding.userrequiredadjustment

import app.onboarding.injection.AdjustmentPresenter
import app.onboarding.injection.FirstUserRequiredAdjustmentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.onboarding.complete.OnboardingCompleteActivity
import app.ui.binding.FirstUserAdjustmentBinding
import javax.inject.Inject

class FirstUserRequiredAdjustmentActivity : BaseActivity(), FirstUserRequiredAdjustmentView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { FirstUserAdjustmentBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: AdjustmentPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)

        presenter.attachView(this)
        // The button takes a click handler through onActiveClickListener instead of a plain click
        // listener, so Continue is routed through the presenter.
        binding.continueButton.onActiveClickListener = { presenter.onContinueClicked() }
        binding.adjustmentCheck.setOnCheckedChangeListener(::onAutoUpdateChanged)

        binding.brandedToolbar.initialize()

        // Back simply closes this screen, with no call to the presenter.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = finish()
        })

        // JavaScript is turned on here; the page itself is only loaded later, when the presenter
        // calls showWebPage.
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun setLoading(isLoading: Boolean) {
        // true shows the progress state; false sets a fresh DisabledState.
        binding.continueButton.setState(
            if (isLoading) StatefulButton.State.ProgressState else StatefulButton.State.DisabledState()
        )
    }

    override fun initViews() {
        App.applicationComponent
            .createFirstUserRequiredAdjustmentComponent(
                FirstUserRequiredAdjustmentActivityComponent.FirstUserRequiredAdjustmentActivityModule(this)
            )
            .inject(this)
    }

    override fun showWebPage(url: String) {
        binding.webView.loadUrl(url)
    }

    /**
     * This screen is not finished here, so backing out of the completion screen returns to it.
     */
    override fun navigateToComplete() {
        startActivity(OnboardingCompleteActivity.createIntent(this))
    }

    /**
     * Only the checked value is passed on; the button argument is ignored.
     */
    private fun onAutoUpdateChanged(check: CompoundButton, isChecked: Boolean) {
        presenter.onConfirmationChanged(isChecked)
    }

    companion object {
        fun createIntent(context: Context) =
            Intent(context, FirstUserRequiredAdjustmentActivity::class.java)
    }
}
