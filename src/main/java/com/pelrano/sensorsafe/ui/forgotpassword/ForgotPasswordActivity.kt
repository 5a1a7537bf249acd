/*
 * Runs the screen where the user enters an email to reset a password, or to set one when the
 * launching intent asks for set-password texts. initViews reads both extras and injects the
 * presenter through a subcomponent that carries the email, and onCreate reads the mode flag that
 * only initViews sets. onCreate routes the continue button, the toolbar navigation and system back
 * to the presenter, and while the screen is started each edit of the email field goes to it too.
 * The presenter answers through the view methods below, which change the input, the button state
 * and the success text, or finish the activity.
 */
package com.pelrano.sensorsafe.ui.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.base.BaseActivity
import app.dialog.ErrorDialogHelper
import app.extensions.requireExtras
import app.forgotpassword.ForgotPasswordPresenter
import app.forgotpassword.ForgotPasswordView
import app.text2.TextWatcherListener
import app.ui.binding.ForgotPasswordBinding
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ForgotPasswordActivity : BaseActivity(), ForgotPasswordView {

    companion object IntentFactory {
        private const val INTENT_EMAIL = "email"
        private const val INTENT_SHOW_SET_PASSWORD_TEXTS = "show_set_password_texts"

        /**
         * showSetPasswordTexts defaults to false, so callers that omit it get the reset-password
         * texts.
         */
        fun createIntent(context: Context, email: String, showSetPasswordTexts: Boolean = false) =
            Intent(context, ForgotPasswordActivity::class.java).apply {
                putExtra(INTENT_EMAIL, email)
                putExtra(INTENT_SHOW_SET_PASSWORD_TEXTS, showSetPasswordTexts)
            }
    }

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking, and every
     * access shown is in a lifecycle or UI callback.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ForgotPasswordBinding.inflate(layoutInflater) }

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    private var setPasswordMode = false

    private val emailWatcher = object : TextWatcherListener {
        // Clears any invalid-email message on each edit and sends the field's full current text,
        // not the Editable argument, so the presenter always sees the whole address.
        override fun afterTextChanged(input: Editable?) {
            with(binding) {
                emailLayout.error = null
                presenter.onEmailChanged(emailInput.text.toString())
            }
        }
    }

    override fun initViews() {
        setPasswordMode = intent.requireExtras().getBoolean(INTENT_SHOW_SET_PASSWORD_TEXTS, false)
        val email = intent.requireExtras().getString(INTENT_EMAIL, "")
        // The module hands the email to the graph as a @Named("email") String.
        App.applicationComponent
            .createForgotPasswordComponent(ForgotPasswordActivityComponent.ForgotPasswordActivityModule(this, email))
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.toolbar)

        // Only this mode swaps the title, subtitle and success texts; otherwise the layout's own
        // texts stay.
        if (setPasswordMode) {
            binding.titleText.setText(R.string.set_password)
            binding.subtitleText.setText(R.string.set_password_subtitle)
            binding.forgotPasswordSuccess.setText(R.string.set_password_success_android)
        }

        // The same button submits the current text while active and, once in its success state,
        // reports a successful result.
        binding.continueButton.apply {
            setOnActiveClickListener {
                presenter.resetPassword(binding.emailInput.text.toString())
            }
            setOnSuccessClickListener {
                presenter.showResetResult(true)
            }
        }

        // Toolbar navigation and system back both pass whether the success text is showing, so
        // leaving after a success is reported as one.
        binding.toolbar.toolbar.setNavigationOnClickListener {
            presenter.showResetResult(binding.forgotPasswordSuccess.isVisible)
        }

        presenter.bindView(this)

        // Enabled from the start, so system back always goes to the presenter instead of closing
        // the activity directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.showResetResult(binding.forgotPasswordSuccess.isVisible)
            }
        })
    }

    override fun onDestroy() {
        // Detaches before super so the presenter stops calling into a view being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The watcher is attached only between onStart and onStop, so text set while stopped, such
        // as by setEmail before onStart, does not reach onEmailChanged.
        binding.emailInput.addTextChangedListener(emailWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.emailInput.removeTextChangedListener(emailWatcher)
    }

    // region View

    override fun showLoading() {
        // Locks only the input; the button's look is set separately by showProgress and
        // hideProgress.
        binding.emailInput.isEnabled = false
    }

    override fun hideLoading() {
        binding.emailInput.isEnabled = true
    }

    override fun showProgress() {
        binding.continueButton.setState(StatefulButton.State.ProgressState)
    }

    override fun hideProgress() {
        binding.continueButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    override fun setEmail(email: String) {
        binding.emailInput.setText(email)
    }

    override fun showError(reason: String) {
        errorMaterialDialog.showErrorMessage(this, reason)
    }

    override fun showPasswordSet() {
        // Puts the button in the state whose click calls showResetResult(true), and shows the text
        // that the back and navigation handlers check.
        binding.continueButton.setState(StatefulButton.State.SuccessState)
        binding.forgotPasswordSuccess.isVisible = true
    }

    override fun showEmailSent() {
        // RESULT_OK tells the launching screen the request succeeded.
        setResult(RESULT_OK)
        finish()
    }

    override fun showInvalidEmailError() {
        // Stays until the next edit, when the watcher clears it.
        binding.emailLayout.error = getString(R.string.invalid_email_error)
    }

    override fun showEmptyEmailError() {
        // An empty email disables the button instead of showing field text; hideEmailError makes
        // it active again.
        binding.continueButton.setState(StatefulButton.State.DisabledState(getString(R.string.continue_button)))
    }

    override fun hideEmailError() {
        binding.continueButton.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    override fun close() {
        finish()
    }

    // endregion
}
