/*
 * Runs the login screen: typed email and password go to an injected presenter, and the presenter's
 * callbacks come back as submit-button states, field errors, visibility changes and launches of
 * other screens. The presenter is a lateinit field, so it must be injected before onCreate
 * attaches the view, or that access throws. Text watchers are registered in onStart and removed in
 * onStop, so edits reach the presenter only between those calls. The presenter is detached in
 * onDestroy.
 */
package com.pelrano.sensorsafe.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.View
import app.base.BaseActivity
import app.ui.binding.LoginBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity
import com.pelrano.sensorsafe.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import app.dialog.ErrorDialogHelper
import javax.inject.Inject
import app.login.LoginMvpView
import app.login.LoginPresenter
import app.text2.TextWatcherListener

class LoginActivity : BaseActivity(), LoginMvpView {

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, LoginActivity::class.java)
    }

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    @Inject
    lateinit var presenter: LoginPresenter

    /**
     * Inflated on first access, which setContentView in onCreate triggers; NONE skips locking
     * because only the UI thread touches the binding.
     */
    private val binding: LoginBinding by lazy(LazyThreadSafetyMode.NONE) { LoginBinding.inflate(layoutInflater) }
    /**
     * On every edit, clears any error shown on the email layout, then pushes the full current text
     * to the presenter.
     */
    private val emailWatcher = object : TextWatcherListener {
        override fun afterTextChanged(value: Editable) {
            binding.loginEmailLayout.error = null
            presenter.setEmail(value.toString())
        }
    }
    private val passwordWatcher = object : TextWatcherListener {
        override fun afterTextChanged(value: Editable) {
            binding.loginEmailLayout.error = null
            presenter.setPassword(binding.loginPassword.text)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)

        binding.toolbar.toolbar.setNavigationOnClickListener(::onNavigateUpClick)
        // Fields are read when the button is clicked, not cached, so the values sent are whatever
        // is typed at that moment.
        binding.loginContinue.setOnActiveClickListener {
            presenter.login(binding.loginEmail.text.toString(), binding.loginPassword.text)
        }
        binding.loginForgotPassword.setOnClickListener(::onForgotPasswordClick)
        binding.loginSetPassword.setOnClickListener(::onCreateAccountClick)
        // Submit starts disabled; in this class only enableSubmit and dismissDialog switch it back
        // to the active state.
        binding.loginContinue.setState(
            StatefulButton.State.DisabledState(
                getString(R.string.continue_button)
            )
        )
    }

    private fun onNavigateUpClick(view: View) {
        presenter.onCloseClicked()
    }

    private fun onForgotPasswordClick(view: View) {
        presenter.onForgotPasswordClicked()
    }

    private fun onCreateAccountClick(view: View) {
        presenter.onResetPasswordClicked()
    }

    /**
     * Detaches before super so the presenter drops this view before the activity's own teardown
     * runs.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Paired with removal in onStop, so a stopped screen sends no text updates to the
        // presenter.
        binding.loginEmail.addTextChangedListener(emailWatcher)
        binding.loginPassword.addTextChangedListener(passwordWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.loginEmail.removeTextChangedListener(emailWatcher)
        binding.loginPassword.removeTextChangedListener(passwordWatcher)
    }

    override fun showInvalidEmail() {
        // Stays visible until the next email edit, whose watcher sets the error back to null.
        binding.loginEmailLayout.error = getString(R.string.invalid_email_error)
    }

    override fun showShutDownBanner(url: String) {
        // Uri.parse does no validation; if no installed app handles the VIEW intent, startActivity
        // throws ActivityNotFoundException.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    override fun initViews() {
        // Builds a per-screen subcomponent whose module wraps this activity, then fills both
        // @Inject fields.
        App.applicationComponent
            .createLoginActivityComponent(LoginActivityComponent.LoginActivityModule(this))
            .inject(this)
    }

    override fun disableSubmit() {
        binding.loginContinue.setState(
            StatefulButton.State.DisabledState(getString(R.string.continue_button))
        )
    }

    override fun enableSubmit() {
        binding.loginContinue.setState(
            StatefulButton.State.ActiveState(getString(R.string.continue_button))
        )
    }

    override fun clearErrors() {
        // Locks both inputs; hideProgress is the only method here that enables them again.
        binding.loginEmail.isEnabled = false
        binding.loginPassword.isEnabled = false
    }

    override fun showInvalidCredentials() {
        binding.loginEmailLayout.error = getString(R.string.invalid_credentials_error_message)
    }

    override fun showProgress() {
        // ProgressState carries no label, unlike the disabled and active states that reuse the
        // continue_button text.
        binding.loginContinue.setState(StatefulButton.State.ProgressState)
    }

    override fun hideProgress() {
        binding.loginEmail.isEnabled = true
        binding.loginPassword.isEnabled = true
    }

    override fun navigateToHome() {
        // Reveals the banner and routes its main button back to the presenter.
        with(binding.shutDownBanner) {
            visibility = View.VISIBLE
            setOnMainButtonClick {
                presenter.showShutDownBanner()
            }
        }
    }

    override fun showAccountWithoutPassword() {
        // The inverse of hideLoading: one hides the forgot-password link and shows loginGroup, the
        // other restores the link and hides the group.
        binding.loginForgotPassword.visibility = View.GONE
        binding.loginGroup.visibility = View.VISIBLE
    }

    override fun showEmail(email: String) {
        startActivity(ForgotPasswordActivity.createIntent(this, email, true))
    }

    override fun showNoFamily() {
        startActivity(OnboardingTutorialActivity.createIntent(this, true))
        // Finishing removes login from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }

    override fun showForgotPassword() {
        startActivity(
            ForgotPasswordActivity.createIntent(
                this,
                binding.loginEmail.text.toString()
            )
        )
    }

    override fun showFamilySelection() {
        startActivity(SplashActivity.createIntent(this))
    }

    override fun close() {
        finish()
    }

    override fun showGenericError() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        finish()
    }

    override fun showLoading() {
        // Any later state set on the button, such as dismissDialog's active state, replaces this
        // one.
        binding.loginContinue.setState(StatefulButton.State.SuccessState)
    }

    override fun dismissDialog() {
        binding.loginContinue.setState(
            StatefulButton.State.ActiveState(getString(R.string.continue_button))
        )
    }

    override fun hideLoading() {
        binding.loginForgotPassword.visibility = View.VISIBLE
        binding.loginGroup.visibility = View.GONE
    }

    override fun showError(reason: String) {
        // The localized network-error text comes first, then the reason on its own line.
        errorMaterialDialog.showErrorMessage(this, getString(R.string.network_error) + "\n" + reason)
    }
}
