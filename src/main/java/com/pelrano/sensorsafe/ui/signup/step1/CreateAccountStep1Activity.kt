/*
 * Keeps the two fields and the continue button in step with LoginPresenter. The presenter is
 * attached and validated once in onCreate, and text watchers re-validate on each edit between
 * onStart and onStop. The continue button starts the presenter's check. The presenter answers
 * through the LoginView calls: validation results set field errors and button state, and loading
 * locks the input. The outcome opens either step 2 or the login screen. clear runs before the
 * activity is destroyed.
 */
package com.pelrano.sensorsafe.ui.signup.step1

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import app.base.BaseActivity
import app.dialog.ErrorDialogHelper
import app.login2.LoginPresenter
import app.login2.LoginView
import app.text2.TextWatcherListener
import app.ui.binding.CreateAccountStep1Binding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.login.LoginActivity
import com.pelrano.sensorsafe.ui.signup.step2.CreateAccountStep2Activity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

/**
 * First sign-up step: email and password. The presenter checks the input and whether the email
 * already has an account; a free email goes on to step 2 (name, country, terms) with both values.
 */
class CreateAccountStep1Activity : BaseActivity(), LoginView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { CreateAccountStep1Binding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: LoginPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    /** Every edit re-checks that both fields are filled, which switches the continue button. */
    private val textWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.validateCredentials(email(), password())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.toolbar.setNavigationOnClickListener { presenter.closeView() }
        binding.continueButton.setOnActiveClickListener { presenter.login(email(), password()) }

        // The view must be attached before validating, so the initial result, before any edit,
        // already sets the continue button.
        presenter.attachView(this)
        presenter.validateCredentials(email(), password())
    }

    override fun onStart() {
        super.onStart()
        // Added here and removed in onStop, so a restart never adds a second copy of the same
        // watcher.
        binding.emailEditText.addTextChangedListener(textWatcher)
        binding.passwordField.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.emailEditText.removeTextChangedListener(textWatcher)
        binding.passwordField.removeTextChangedListener(textWatcher)
    }

    override fun onDestroy() {
        // Cleared before super, so the presenter is released while the activity is still whole.
        presenter.clear()
        super.onDestroy()
    }

    override fun initViews() {
        App.applicationComponent
            .createCreateAccountStep1Component(CreateAccountStep1ActivityComponent.CreateAccountStep1ActivityModule(this))
            .inject(this)
    }

    /**
     * Trimmed, so spaces around the address never reach the presenter; the password below is
     * passed untrimmed.
     */
    private fun email() = binding.emailEditText.text.toString().trim()

    private fun password() = binding.passwordField.text

    override fun showInvalidEmail() {
        binding.emailLayout.error = getString(R.string.invalid_email_error)
    }

    override fun showPasswordMismatch() {
        errorMaterialDialog.showError(this, R.string.change_password_trim_password_error)
    }

    override fun showInvalidPassword() {
        // The 8 is only put into the message text; the length rule itself is applied by the
        // presenter.
        errorMaterialDialog.showErrorMessage(this, getString(R.string.password_minimal_length_with_parameter_android, 8))
    }

    override fun showEmptyFieldsError() {
        // Empty fields disable continue, and clearFieldErrors turns it back on, so each validation
        // decides whether it can be pressed.
        binding.continueButton.setState(StatefulButton.State.DisabledState(getString(R.string.continue_button)))
    }

    override fun clearFieldErrors() {
        binding.emailLayout.error = null
        binding.continueButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    override fun showLoading() {
        // Both fields are locked while the check runs, so the values sent cannot change underneath
        // it.
        binding.continueButton.setState(StatefulButton.State.ProgressState)
        binding.emailEditText.isEnabled = false
        binding.passwordField.isEnabled = false
    }

    /**
     * Only the fields are unlocked; the button's state is left to onLoginFinished or the next
     * validation.
     */
    override fun hideLoading() {
        binding.emailEditText.isEnabled = true
        binding.passwordField.isEnabled = true
    }

    override fun resetFormState() {
        binding.emailLayout.error = null
    }

    override fun showCheckingEmail() {
        // Unlike showLoading, this leaves the fields editable while the email is checked.
        binding.continueButton.setState(StatefulButton.State.ProgressState)
    }

    override fun onLoginFinished() {
        binding.continueButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    override fun showNetworkError() {
        errorMaterialDialog.showError(this, R.string.network_error)
    }

    override fun showGenericError() {
        errorMaterialDialog.showError(this, R.string.unknown_error)
    }

    /** The email is free: step 2 collects the rest and registers. */
    override fun startLogin(email: String, password: String) {
        startActivity(CreateAccountStep2Activity.createIntent(this, email, password))
    }

    /** The email already has an account: the user is told so and sent to log in instead. */
    override fun showLoginSuccess() {
        // The error stays on the email field, so it is still shown if the user comes back from
        // login.
        binding.emailLayout.error = getString(R.string.create_account_email_taken)
        binding.continueButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
        startActivity(LoginActivity.createIntent(this))
    }

    override fun close() {
        finish()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, CreateAccountStep1Activity::class.java)
    }
}
