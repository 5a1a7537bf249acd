/*
 * Collects the first name, last name, country and two consent checkboxes that finish a Facebook
 * sign-up, and hands them to the injected presenter. The account and Facebook token arrive as
 * intent extras and are read in initViews, which builds a subcomponent and injects the presenter
 * and helpers. Every form change goes through onFormChanged into presenter.validateNames: name
 * edits, checkbox toggles, a picked country or a country sent by the presenter. The presenter
 * answers through the view callbacks, such as enableContinue, disableContinue, showAccount and
 * showCountry. It is attached in onCreate and detached in onDestroy, while the text watchers exist
 * only between onStart and onStop.
 */
package com.pelrano.sensorsafe.ui.signup.yourprofile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.onboarding.tutorial.OnboardingTutorialActivity
import com.ralnetra.sensorsafe.R
import ui.country.CountryContract
import app.ui.binding.SetYourProfileBinding
import app.dialog.ErrorDialogHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.extensions.applyUrlSpans as applyUrlSpanColor
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import app.extensions.requireIntentString as requireIntentStringExtra
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import app.model2.Country
import app.registration2.FacebookRegistrationPresenter
import app.registration2.FacebookRegistrationView
import app.text2.TextWatcherListener
import util.ActivityUtils
import app.screen.CustomTabLauncher

class SetYourProfileActivity : BaseActivity(), FacebookRegistrationView {

    companion object {
        /**
         * The extra keys must match the ones initViews reads. The account goes in as a Parcelable
         * and is read back the same way.
         */
        fun createIntent(context: Context, account: Account, facebookAuthToken: String): Intent =
            Intent(context, SetYourProfileActivity::class.java).apply {
                putExtra("account", account)
                putExtra("facebook_auth_token", facebookAuthToken)
            }
    }

    @Inject
    lateinit var presenter: FacebookRegistrationPresenter

    @Inject
    lateinit var customTabHelper: CustomTabLauncher

    /**
     * NONE skips locking because only the main thread touches the binding. The first access, in
     * setContentView, inflates the layout.
     */
    private val binding by lazy(NONE) { SetYourProfileBinding.inflate(layoutInflater) }

    /**
     * Stays null until the picker returns a result or the presenter calls showCountry. While it is
     * null, validateNames receives null and a Continue click sends nothing.
     */
    private var selectedCountry: Country? = null

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    // Re-validates the form whenever one of the name fields changes.
    private val textWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) = refreshForm()
    }

    /**
     * This is a field initializer because result launchers must be registered before the activity
     * reaches STARTED.
     */
    private val countryResultLauncher = registerForActivityResult(CountryContract()) { onCountryResult(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        // The back arrow lets the presenter decide. The screen only finishes when the presenter
        // calls close().
        binding.toolbar.toolbar.setNavigationOnClickListener { onNavigateBack() }
        binding.termsCheckBox.setOnCheckedChangeListener { _, _ -> onAgreeChanged() }
        binding.trackingCheckBox.setOnCheckedChangeListener { _, _ -> onTrackingChanged() }
        // Wraps the terms label in an anchor that points at the terms URL resource, so that part
        // of the text becomes a link.
        binding.setYourProfileTermsCheckText.text = getString(R.string.terms_and_conditions_i_agree_to) + " <a href='" +
            getString(R.string.url_terms_and_conditions) + "'>" + getString(R.string.terms_and_conditions) + "</a>"
        // Links in the text open in a custom tab.
        binding.setYourProfileTermsCheckText.applyUrlSpanColor { url -> customTabHelper.openUrl(url.toHttpUrlOrNull()) }
        binding.setYourProfileTermsCheckText.text = getString(R.string.terms_and_conditions_i_agree_to) + " <a href='" +
            getString(R.string.url_terms_and_conditions) + "'>" + getString(R.string.terms_and_conditions) + "</a>"
        binding.setYourProfileTermsCheckText.applyUrlSpanColor { url -> customTabHelper.openUrl(url.toHttpUrlOrNull()) }
        // Tapping the field and tapping its end icon both open the same picker.
        binding.countryInput.setOnClickListener { launchCountryPicker() }
        binding.countryLayout.setEndIconOnClickListener { launchCountryPicker() }
        binding.setYourProfileAllowTrackingText.text = getString(R.string.allow_tracking)
        binding.setYourProfileAllowTrackingText.applyUrlSpanColor { url -> customTabHelper.openUrl(url.toHttpUrlOrNull()) }
        // The names are trimmed here but validated untrimmed in onFormChanged. For example, " Ann
        // " is checked as typed and sent as "Ann".
        binding.continueButton.setOnActiveClickListener {
            selectedCountry?.let {
                presenter.registerWithFacebook(
                    binding.firstNameEditText.text.toString().trim(),
                    binding.lastNameEditText.text.toString().trim(),
                    it,
                    binding.termsCheckBox.isChecked,
                    binding.trackingCheckBox.isChecked,
                )
            }
            // Form input ends on every active click, including when no country is selected and
            // nothing is sent to the presenter.
            ActivityUtils.endFormInput(this)
        }
        // Attaching before the first validation lets the presenter set the button state for the
        // initial form.
        presenter.attachView(this)
        onFormChanged()
    }

    override fun onDestroy() {
        // Detaching before the view is destroyed stops presenter callbacks from reaching a dead
        // activity.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Adding in onStart and removing in onStop keeps exactly one watcher per field. Text set
        // while the activity is stopped does not trigger validation.
        binding.firstNameEditText.addTextChangedListener(textWatcher)
        binding.lastNameEditText.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.firstNameEditText.removeTextChangedListener(textWatcher)
        binding.lastNameEditText.removeTextChangedListener(textWatcher)
    }

    override fun initViews() {
        val prefilledAccount: Account =
            intent.requireIntentParcelableExtra("account", Account::class.java)
        val facebookAuthToken: String = intent.requireIntentStringExtra("facebook_auth_token")
        // Fills presenter, customTabHelper and errorMaterialDialog. This must finish before
        // onCreate uses the presenter, because those fields are lateinit.
        App.applicationComponent.createSetYourProfileComponent(
            SetYourProfileActivityComponent.SetYourProfileActivityModule(
                this,
                prefilledAccount,
                facebookAuthToken,
            )
        ).inject(this)
    }

    private fun refreshForm() = onFormChanged()

    private fun onCountryResult(result: CountryContract.CountryContractResult?) {
        // A null result, as when the picker is dismissed, keeps the previous country and skips
        // validation.
        result?.let {
            binding.countryInput.setText(it.countryName)
            selectedCountry = Country(it.countryCode, it.countryName)
            onFormChanged()
        }
    }

    private fun onFormChanged() {
        presenter.validateNames(
            binding.firstNameEditText.text.toString(),
            binding.lastNameEditText.text.toString(),
            selectedCountry,
            binding.termsCheckBox.isChecked,
        )
    }

    /**
     * Passes the current country code to the picker, or an empty string when no country is chosen.
     */
    private fun launchCountryPicker() = countryResultLauncher.launch(selectedCountry?.code.orEmpty())

    private fun onNavigateBack() = presenter.closeView()

    private fun onAgreeChanged() = onFormChanged()

    private fun onTrackingChanged() = onFormChanged()

    override fun showErrorMessage(reason: String?) {
        // A null reason is still formatted into the message string.
        errorMaterialDialog.showErrorMessage(this, getString(R.string.set_your_profile_unable_to_edit_error, reason))
    }

    /**
     * The label stays the same; only the button state changes.
     */
    override fun enableContinue() = binding.continueButton.setState(
        StatefulButton.State.ActiveState(
            getString(
                R.string.continue_button,
            ),
        ),
    )

    override fun disableContinue() = binding.continueButton.setState(
        StatefulButton.State.DisabledState(
            getString(
                R.string.continue_button,
            ),
        ),
    )

    /**
     * The button stays in its progress state until enableContinue or disableContinue sets another
     * one.
     */
    override fun clearErrors() = binding.continueButton.setState(StatefulButton.State.ProgressState)

    override fun close() = finish()

    override fun showAccount(account: Account) {
        // These setText calls re-validate through the watchers only while the activity is started.
        binding.firstNameEditText.setText(account.givenName)
        binding.lastNameEditText.setText(account.familyName)
    }

    override fun navigateToNextScreen() {
        startActivity(OnboardingTutorialActivity.createIntent(this, true))
        // Finishing removes this screen from the back stack once onboarding starts.
        finish()
    }

    /**
     * Unlike onCountryResult, this takes the country from the presenter and always re-validates.
     */
    override fun showCountry(country: Country) {
        selectedCountry = country
        binding.countryInput.setText(country.name)
        onFormChanged()
    }

    override fun showLoading() {
        // Only the text inputs are disabled; the checkboxes and the Continue button keep their
        // current state.
        binding.firstNameEditText.isEnabled = false
        binding.lastNameEditText.isEnabled = false
        binding.countryInput.isEnabled = false
    }

    override fun hideLoading() {
        binding.firstNameEditText.isEnabled = true
        binding.lastNameEditText.isEnabled = true
        binding.countryInput.isEnabled = true
    }
}
