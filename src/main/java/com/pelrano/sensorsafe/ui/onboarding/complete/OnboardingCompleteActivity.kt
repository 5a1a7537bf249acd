/*
 * Shows the last onboarding screen, with a toolbar, a continue button labelled to start using the
 * app, and a support-country area for errors. The OnboardingPresenter is injected through a
 * per-screen subcomponent in initViews. onCreate attaches this activity as the presenter's view
 * and sends continue taps to presenter.onContinueClicked. The presenter answers through showHome,
 * showSetupPrompt or showError. onDestroy detaches the view.
 */
package com.pelrano.sensorsafe.ui.onboarding.complete

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.main.MainActivity
import com.ralnetra.sensorsafe.R
import app.ui.binding.OnboardingCompleteBinding
import onboarding2.OnboardingPresenter
import onboarding2.OnboardingView
import javax.inject.Inject

class OnboardingCompleteActivity : BaseActivity(), OnboardingView {

    @Inject
    lateinit var presenter: OnboardingPresenter

    /**
     * Inflated on first access, which is setContentView in onCreate. NONE skips locking because
     * only the main thread touches the binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OnboardingCompleteBinding.inflate(layoutInflater)
    }

    /**
     * Opens product selection with the flag set to true, then finishes so Back cannot return to
     * this completed step.
     */
    override fun showHome() {
        startActivity(SS3ProductSelectionActivity.createIntent(this, true))
        finish()
    }

    override fun initViews() {
        App.applicationComponent
            .createOnboardingCompleteComponent(
                OnboardingCompleteActivityComponent.OnboardingCompleteActivityModule(this)
            )
            .inject(this)
    }

    /**
     * Relies on presenter already being injected, since the lateinit field is read at attachView.
     * The view is attached before the click listener is set, so a tap always reaches a presenter
     * that has a view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.onboardingLayout.brandedToolbar.toolbar)
        presenter.attachView(this)
        binding.onboardingLayout.brandedToolbar.initialize()
        binding.onboardingLayout.setClickListeners({ presenter.onContinueClicked() })
        binding.onboardingLayout.statefulButton.setState(
            StatefulButton.State.ActiveState(getString(R.string.setup_complete_start_using_app))
        )
    }

    /**
     * Hands the country code to the layout, which shows the support details for that country.
     */
    override fun showError(countryCode: String) {
        binding.onboardingLayout.setSupportCountry(countryCode)
    }

    /**
     * Starts MainActivity without finishing, so this screen stays on the back stack under it.
     */
    override fun showSetupPrompt() {
        startActivity(MainActivity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, OnboardingCompleteActivity::class.java)
        }
    }

    /**
     * Detaches before super.onDestroy so the presenter stops calling a view that is being torn
     * down.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }
}
