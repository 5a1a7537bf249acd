/*
 * Runs the second sign-up step, which collects first and last name, a country, terms consent and a
 * tracking choice, while the email and password arrive in the launching intent. Every name edit,
 * checkbox toggle or country pick sends the current trimmed values to the presenter's
 * validateFields. The RegistrationView overrides then move the continue button between active,
 * disabled, progress and success states. The presenter must be injected through initViews before
 * onCreate calls attachView, or the lateinit read throws, and it is detached in onDestroy.
 */
package com.pelrano.sensorsafe.ui.signup.step2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CompoundButton
import app.base.BaseActivity
import app.screen.CustomTabLauncher
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity
import com.ralnetra.sensorsafe.R
import ui.country.CountryContract
import app.ui.binding.CreateAccountStep2Binding
import app.dialog.ErrorDialogHelper
import app.extensions.requireIntentString as getIntentStringExtra
import app.extensions.applyUrlSpans as handleLinkClicks
import app.model2.Country
import registration.RegistrationPresenter
import registration.RegistrationView
import app.text2.TextWatcherListener
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import javax.inject.Inject

class CreateAccountStep2Activity : BaseActivity(), RegistrationView {

    /**
     * Inflation is deferred until first access, which is the setContentView call in onCreate, and
     * the NONE mode assumes the binding is only touched on the main thread.
     */
    private val binding: CreateAccountStep2Binding by lazy(LazyThreadSafetyMode.NONE) { CreateAccountStep2Binding.inflate(layoutInflater) }
    /**
     * This stays null until the picker returns a country, and while it is null the continue click
     * does nothing and validateFields receives null.
     */
    private var pendingCode: Country? = null

    @Inject
    lateinit var presenter: RegistrationPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    @Inject
    lateinit var customTabHelper: CustomTabLauncher

    /**
     * The watcher re-validates the whole form after every edit of either name field, but only
     * while it is attached between onStart and onStop.
     */
    private val textWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            submitCredentials()
        }
    }

    /**
     * The launcher is registered while the activity is constructed, as the activity result API
     * requires, and a null result from a cancelled pick leaves the previous country in place.
     */
    private val codeLauncher = registerForActivityResult(CountryContract()) { code ->
        code ?: return@registerForActivityResult

        binding.countryField.setText(code.countryName)
        pendingCode = Country(code.countryCode, code.countryName)
        submitCredentials()
    }

    companion object {
        const val EMAIL = "email"
        const val PASSWORD = "password"

        /**
         * The keys put here are the ones initViews reads back, so renaming a constant changes both
         * sides together.
         */
        fun createIntent(context: Context, email: String, password: String) =
                Intent(context, CreateAccountStep2Activity::class.java).apply {
                    putExtra(EMAIL, email)
                    putExtra(PASSWORD, password)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { navigateBack(it) }

        // The view is attached before the first submitCredentials call, so the initial validation
        // has a view to report to.
        presenter.attachView(this)

        setupViews()
        // Validating once at startup sets the button state for the empty form before the user
        // types anything.
        submitCredentials()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onStart() {
        super.onStart()
        // The watchers are added here and removed in onStop, so each start adds exactly one
        // watcher per field.
        binding.firstNameField.addTextChangedListener(textWatcher)
        binding.lastNameField.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.firstNameField.removeTextChangedListener(textWatcher)
        binding.lastNameField.removeTextChangedListener(textWatcher)
    }

    override fun initViews() {
        val email = intent.getIntentStringExtra(EMAIL)
        val password = intent.getIntentStringExtra(PASSWORD)

        // The email and password from the intent go into the screen module, which makes them
        // injectable, and the activity's fields are then injected.
        App.applicationComponent
                .createCreateAccountStep2Component(CreateAccountStep2ActivityComponent.CreateAccountStep2ActivityModule(this, email, password))
                .inject(this)
    }

    /**
     * Names are trimmed before validation, so "  Ann " is checked as "Ann". The tracking checkbox
     * is not part of this check.
     */
    private fun submitCredentials() {
        presenter.validateFields(
                binding.firstNameField.text.toString().trim(),
                binding.lastNameField.text.toString().trim(),
                pendingCode,
                binding.termsCheck.isChecked
        )
    }

    private fun setupViews() {
        binding.countryField.setOnClickListener { onCodeFieldClick(it) }
        binding.countryLayout.setEndIconOnClickListener { onCodeIconClick(it) }

        binding.termsCheck.setOnCheckedChangeListener { button, checked -> onTermsToggled(button, checked) }
        binding.allowTracking.setOnCheckedChangeListener { button, checked -> onTrackingToggled(button, checked) }

        // Links inside these texts are opened in a custom tab
        binding.createAccountStep2AllowTrackingText.text = getString(R.string.allow_tracking)
        binding.createAccountStep2AllowTrackingText.handleLinkClicks { customTabHelper.openUrl(it.toHttpUrlOrNull()) }
        // The terms text is built as an HTML anchor pointing at the terms URL resource. A link
        // whose address is not a valid http or https URL reaches openUrl as null.
        binding.createAccountStep2TermsCheckText.text = getString(R.string.terms_and_conditions_i_agree_to) + " <a href='${getString(R.string.url_terms_and_conditions)}'>${getString(R.string.terms_and_conditions)}</a>"
        binding.createAccountStep2TermsCheckText.handleLinkClicks { customTabHelper.openUrl(it.toHttpUrlOrNull()) }

        // registerUser receives the same trimmed names and terms flag as validation, plus the
        // tracking choice, and only when a country has been picked.
        binding.continueButton.setOnActiveClickListener {
            pendingCode
                    ?.let {
                        presenter.registerUser(
                                binding.firstNameField.text.toString().trim(),
                                binding.lastNameField.text.toString().trim(),
                                it,
                                binding.termsCheck.isChecked,
                                binding.allowTracking.isChecked
                        )
                    }
        }
    }

    private fun launchCodePicker() {
        // The picker receives the current country code, or an empty string when no country has
        // been picked yet.
        codeLauncher.launch(pendingCode?.code ?: "")
    }

    private fun navigateBack(view: View) {
        presenter.closeView()
    }

    private fun onCodeFieldClick(view: View) {
        launchCodePicker()
    }

    private fun onCodeIconClick(view: View) {
        launchCodePicker()
    }

    private fun onTermsToggled(button: CompoundButton, checked: Boolean) {
        submitCredentials()
    }

    private fun onTrackingToggled(button: CompoundButton, checked: Boolean) {
        // This re-validates on a tracking toggle even though submitCredentials does not pass the
        // tracking value.
        submitCredentials()
    }

    override fun showNetworkError() {
        errorMaterialDialog.showError(this, R.string.network_error)
    }

    override fun showGenericError() {
        errorMaterialDialog.showError(this, R.string.unknown_error)
    }

    override fun showLoading() {
        binding
                .continueButton
                .setState(StatefulButton.State.ProgressState)
    }

    override fun hideLoading() {
        // Loading ends in SuccessState rather than returning to ActiveState.
        binding
                .continueButton
                .setState(StatefulButton.State.SuccessState)
    }

    override fun navigateToHome() {
        startActivity(OnboardingTutorialActivity.createIntent(this, true))
        // finishAffinity removes this screen and the ones beneath it in the task, so back from
        // onboarding does not return to sign-up.
        finishAffinity()
    }

    override fun showValidationErrors() {
        binding
                .continueButton
                .setState(StatefulButton.State.DisabledState(getString(R.string.continue_button)))
    }

    override fun clearValidationErrors() {
        binding
                .continueButton
                .setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    /**
     * This sets the same disabled state and label as showValidationErrors.
     */
    override fun resetContinueButton() {
        binding
                .continueButton
                .setState(StatefulButton.State.DisabledState(getString(R.string.continue_button)))

    }

    override fun enableInputs() {
        binding.firstNameField.isEnabled = true
        binding.lastNameField.isEnabled = true
    }

    /**
     * Only the name fields are disabled, so the country field and both checkboxes stay usable.
     */
    override fun disableInputs() {
        binding.firstNameField.isEnabled = false
        binding.lastNameField.isEnabled = false
    }

    override fun close() {
        finish()
    }
}
