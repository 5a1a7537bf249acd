/*
 * Screen for changing the password; a presenter validates and submits, and this activity renders
 * the results. One shared watcher is attached to the old, new and confirm fields from onStart to
 * onStop and sends all three values on every edit, so the presenter can re-evaluate the submit
 * button's state. Submitting passes the same three values to changePassword and then hides the
 * keyboard. The presenter answers through ChangePasswordView callbacks, which show a success
 * layout, show error dialogs or set submit button states.
 */
package com.pelrano.sensorsafe.ui.profile.password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import app.base.BaseActivity
import app.dialog.ErrorDialogHelper
import app.extensions.showView
import resources.ResourceProvider
import app.text2.ModeFlags as FieldState
import app.text2.TextWatcherListener
import app.ui.binding.ChangePasswordBinding
import app.extensions.hideKeyboard
import changepassword.ChangePasswordPresenter
import changepassword.ChangePasswordView
import com.pelrano.sensorsafe.App
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ChangePasswordActivity : BaseActivity(), ChangePasswordView {

    @Inject
    lateinit var presenter: ChangePasswordPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    @Inject
    lateinit var res : ResourceProvider

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChangePasswordBinding.inflate(layoutInflater) }

    /**
     * Reads all three fields whichever one changed, so validation sees each field's current text.
     */
    private val textWatcher = object : TextWatcherListener{
        override fun afterTextChanged(s: Editable?) {
            presenter.validateInputs(binding.oldPassword.text , binding.newPassword.text , binding.confirmNewPassword.text)
        }
    }

    companion object {

        fun createIntent(context: Context) = Intent(context, ChangePasswordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener { presenter.closeView() }
        presenter.attachView(this)

        // changePassword runs first; the keyboard is hidden whatever the presenter does with the
        // input.
        binding.confirmButton.setOnSubmitClickListener { presenter.changePassword(binding.oldPassword.text,binding.newPassword.text,binding.confirmNewPassword.text);hideKeyboard() }
    }

    override fun onDestroy() {
        presenter.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.oldPassword.addListener(textWatcher)
        binding.newPassword.addListener(textWatcher)
        binding.confirmNewPassword.addListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart, so each field holds the watcher once per start and no edits reach the
        // presenter while stopped.
        binding.oldPassword.removeTextChangedListener(textWatcher)
        binding.newPassword.removeTextChangedListener(textWatcher)
        binding.confirmNewPassword.removeTextChangedListener(textWatcher)
    }

    // Injects this activity's dependencies through its subcomponent
    override fun initViews() {
        App.applicationComponent.createChangePasswordActivityComponent(ChangePasswordActivityComponent.ChangePasswordActivityModule(this)).inject(this)
    }

    override fun showPasswordChanged() {
        // Shows a separate success layout; the activity is not closed here.
        binding.changePasswordSuccessLayout.showView()
    }

    override fun showPasswordMismatch() {
        errorMaterialDialog.showErrorMessage(this , getString(R.string.change_password_error_passwords_dont_match))
    }

    override fun showApiError(reason: String) {
        errorMaterialDialog.showErrorMessage(this ,
                getString(R.string.change_password_error_api, reason))
    }

    override fun showPasswordInvalid() {
        // The 8 only fills the message's parameter; this class does no length check itself.
        errorMaterialDialog.showErrorMessage(this, res.string(R.string.password_minimal_length_with_parameter_android, 8))
    }

    override fun showProgress() {
        binding.confirmButton.setFieldState(FieldState.Partial)
    }

    override fun close() {
        finish()
    }

    override fun showUnknownError() {
        errorMaterialDialog.showErrorMessage(this, getString(R.string.unknown_error))
    }

    override fun showWhitespaceError() {
        // Passes the resource id to showError instead of a formatted string like the other
        // dialogs.
        errorMaterialDialog.showError(this, R.string.change_password_trim_password_error)
    }

    override fun showEmptyFieldsError() {
        binding.confirmButton.setFieldState(FieldState.Disabled)
    }

    override fun clearErrors() {
        // Restricted is the state with no error showing; empty fields give Disabled and progress
        // gives Partial.
        binding.confirmButton.setFieldState(FieldState.Restricted)
    }
}
