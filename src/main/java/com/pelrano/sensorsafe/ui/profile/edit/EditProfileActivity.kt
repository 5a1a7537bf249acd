/*
 * Screen where a signed-in user edits first name, last name and country, acting as the passive
 * view that an injected presenter drives through EditProfileView callbacks. User input flows out
 * through click listeners, text watchers and two activity-result launchers, each ending in a
 * presenter call, while the presenter pushes back profile data, errors, loading state and
 * save-button modes. Dependencies are injected in initViews, the presenter is attached at the end
 * of onCreate and detached in onDestroy, and the text watchers live only between onStart and
 * onStop. The view binding is the one state that every callback shares.
 */
package com.pelrano.sensorsafe.ui.profile.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.base.BaseActivity
import dialog.AppDialogBuilder
import app.dialog.ErrorDialogHelper
import app.extensions.setVisible
import app.extensions.showView
import app.model2.Country
import app.profile.EditProfilePresenter
import app.profile.EditProfileView
import resources.ResourceProvider
import app.text2.ModeFlags
import app.text2.TextWatcherListener
import app.ui.binding.ActivityEditProfileBinding
import util.ActivityUtils
import changeemail.ChangeEmailResultContract
import com.ralnetra.sensorsafe.R
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.response.Account
import com.pelrano.sensorsafe.ui.forgotpassword.ForgotPasswordActivity
import com.pelrano.sensorsafe.ui.profile.password.ChangePasswordActivity
import ui.country.CountryContract
import javax.inject.Inject

class EditProfileActivity : BaseActivity(), EditProfileView {

    companion object Launcher {
        fun createIntent(context: Context) = Intent(context, EditProfileActivity::class.java)
    }

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    @Inject
    lateinit var presenter: EditProfilePresenter

    @Inject
    lateinit var res: ResourceProvider

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread; it is inflated on first use, which setContentView in onCreate forces.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditProfileBinding.inflate(layoutInflater) }

    /**
     * A single shared instance, so the exact object added in onStart can be removed in onStop.
     */
    private val fieldWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            updateProfileInput()
        }
    }

    /**
     * Registered as a field initializer because AndroidX requires launchers to be registered
     * before the activity is started; a null result, such as a cancelled pick, leaves the current
     * country untouched.
     */
    private val countryPicker = registerForActivityResult(CountryContract()) { result ->
        result?.let {
            binding.countryField.setCountry(Country(it.countryCode, it.countryName))
            updateProfileInput()
        }
    }

    private val changeEmailLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(ChangeEmailResultContract()) { email ->
            email?.let { showEmailChanged(it) }
        }

    private fun showEmailChanged(email: String) {
        binding.editProfileEmailChanged.showView()
        // The two strings are joined with one space, so for a first part of 10 characters the
        // highlighted range below starts at index 10, which is the space, and runs to the end.
        val actionString = "${res.getString(R.string.edit_profile_email_changed)} ${res.getString(R.string.edit_profile_email_send_again)}"
        // Only the trailing "send again" part is highlighted and clickable
        val spannableEmail = SpannableString(actionString).apply {
            setSpan(
                ForegroundColorSpan(res.getColor(R.color.dodger_blue)),
                res.getString(R.string.edit_profile_email_changed).length,
                actionString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Covers the same range as the colour span; the span captures this email, so tapping
            // it re-requests a change for that address.
            setSpan(
                emailSpan(email),
                res.getString(R.string.edit_profile_email_changed).length,
                actionString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Without LinkMovementMethod the TextView does not route taps to the ClickableSpan.
        binding.editProfileEmailChanged.movementMethod = LinkMovementMethod.getInstance()
        binding.editProfileEmailChanged.setText(spannableEmail, TextView.BufferType.SPANNABLE)
    }

    override fun showProfile(account: Account) {
        binding.firstNameField.setText(account.givenName)
        binding.lastNameField.setText(account.familyName)
        binding.emailField.setText(account.email)
        // hasPassword decides which one of the two password entries is visible; exactly one of
        // them is shown.
        binding.editProfileChangePassword.setVisible(account.hasPassword)
        binding.editProfileSetPassword.setVisible(!account.hasPassword)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.confirmButton.setOnSubmitClickListener {
            // Sends the current text and the selected country, which may be null, then hides the
            // keyboard.
            presenter.onSaveProfile(binding.firstNameField.text, binding.lastNameField.text, binding.countryField.selectedCountry)
            ActivityUtils.hideKeyboard(this)
        }

        binding.emailField.setOnClickListener {
            presenter.openPicker()
        }

        binding.closeImage.setOnClickListener {
            presenter.onCancelClicked()
        }

        binding.editProfileChangePassword.setOnClickListener {
            presenter.onDeleteAccountClicked()
        }

        binding.editProfileSetPassword.setOnClickListener {
            presenter.onChangeEmailClicked()
        }

        binding.countryField.setOnClickListener {
            presenter.showEmail(binding.countryField.selectedCountry?.code)
        }

        // Attached last, so any view callback the presenter makes on attach finds the content and
        // listeners already in place.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter stops holding this activity as its
        // view.
        presenter.detachView()

        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        // Pairing this with the removal in onStop keeps the watcher from being added twice across
        // stop/start cycles, and edits are reported only while the screen is started.
        binding.firstNameField.addTextChangedListener(fieldWatcher)
        binding.lastNameField.addTextChangedListener(fieldWatcher)
    }

    override fun onStop() {
        super.onStop()

        binding.firstNameField.removeTextChangedListener(fieldWatcher)
        binding.lastNameField.removeTextChangedListener(fieldWatcher)
    }

    override fun initViews() {
        // Builds the subcomponent around this activity and fills the @Inject fields; reading those
        // lateinit fields before this runs throws.
        App.applicationComponent
            .createEditProfileActivityComponent(EditProfileActivityComponent.EditProfileActivityModule(this))
            .inject(this)
    }

    private fun emailSpan(email: String) = object : ClickableSpan() {
        override fun onClick(view: View) {
            presenter.requestEmailChange(email)
        }

        override fun updateDrawState(textPaint: TextPaint) {
            // Turns off the default link underline; the colour comes from the separate
            // ForegroundColorSpan.
            textPaint.isUnderlineText = false
        }
    }

    /**
     * Reports the current first name, last name and nullable country together, so the presenter
     * always judges the whole form rather than a single field.
     */
    private fun updateProfileInput() {
        presenter.onProfileInputChanged(
            binding.firstNameField.text,
            binding.lastNameField.text,
            binding.countryField.selectedCountry
        )
    }

    override fun showErrorMessage(reason: String?) {
        // The reason, possibly null, is formatted into the string resource's placeholder.
        val title = getString(R.string.edit_profile_unable_to_edit_error, reason)
        errorMaterialDialog.showErrorMessage(this, title)
    }

    override fun showChangeEmail(email: String) {
        startActivity(ForgotPasswordActivity.createIntent(this, email, showSetPasswordTexts = true))
    }

    override fun enableSave() {
        // Each save-button method maps to exactly one ModeFlags value: here Restricted, Full after
        // saving, Disabled, and Partial while in progress.
        binding.confirmButton.setFieldState(ModeFlags.Restricted)
    }

    override fun showDeleteDialog() {
        startActivity(ChangePasswordActivity.createIntent(this))
    }

    override fun showEmailField(email: String?) {
        countryPicker.launch(email)
    }

    override fun dismissAfterSave() {
        binding.confirmButton.setFieldState(ModeFlags.Full)
    }

    override fun close() {
        finish()
    }

    override fun showGenericError() {
        val title = getString(R.string.unknown_error)
        errorMaterialDialog.showErrorMessage(this, title)
    }

    override fun showNetworkError() {
        val title = getString(R.string.network_error)
        errorMaterialDialog.showErrorMessage(this, title)
    }

    override fun showEmailError(reason: String) {
        val emailDisplay = getString(R.string.edit_profile_email_changed_error_api, reason)
        errorMaterialDialog.showErrorMessage(this, emailDisplay)
    }

    override fun showPhotoPicker() {
        changeEmailLauncher.launch(Unit)
    }

    override fun disableSave() {
        binding.confirmButton.setFieldState(ModeFlags.Disabled)
    }

    override fun showLoading() {
        // Only the three inputs are locked; the confirm button keeps whatever ModeFlags state the
        // presenter last set.
        binding.firstNameField.isEnabled = false
        binding.lastNameField.isEnabled = false
        binding.countryField.isEnabled = false
    }

    override fun hideLoading() {
        binding.firstNameField.isEnabled = true
        binding.lastNameField.isEnabled = true
        binding.countryField.isEnabled = true
    }

    override fun showProgress() {
        binding.confirmButton.setFieldState(ModeFlags.Partial)
    }

    override fun showEmailSentAgain() {
        AppDialogBuilder(this)
            .setTitle(R.string.edit_profile_email_send_again)
            .setMessage(R.string.edit_profile_email_was_sent_again)
            .setPositiveButton(R.string.ok)
            .show()
    }

    override fun onProfileRefreshed() {
        // RESULT_OK is set before finishing, so the launching screen can tell that the profile
        // changed.
        setResult(Activity.RESULT_OK)
        close()
    }

    override fun showCountry(country: Country) {
        // Setting the country in code does not pass through the text watchers, so the form is
        // reported again explicitly.
        binding.countryField.setCountry(country)
        updateProfileInput()
    }
}
