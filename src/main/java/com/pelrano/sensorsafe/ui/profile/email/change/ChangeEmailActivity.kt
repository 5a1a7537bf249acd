/*
 * Screen where the user types a new email address; a presenter makes the decisions and this
 * activity renders them. Text edits reach the presenter through a watcher that is live only
 * between onStart and onStop, and the submit and close buttons forward to it too. The presenter
 * answers through the ChangeEmailView callbacks, which switch the submit button's field state,
 * enable or disable the input, or show error dialogs. On success it opens the confirmation screen,
 * hands the new address back as the activity result and finishes.
 */
package com.pelrano.sensorsafe.ui.profile.email.change

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import app.base.BaseActivity
import app.dialog.ErrorDialogHelper
import resources.ResourceProvider
import app.text2.ModeFlags as FieldState
import app.text2.TextWatcherListener
import app.ui.binding.ChangeEmailBinding
import changeemail.ChangeEmailPresenter
import changeemail.ChangeEmailView
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.ui.profile.email.confirm.ConfirmEmailChangeActivity
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class ChangeEmailActivity : BaseActivity(), ChangeEmailView {

    @Inject
    lateinit var presenter: ChangeEmailPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    @Inject
    lateinit var res: ResourceProvider

    /**
     * Inflated on first access, in onCreate; NONE skips locking, so it must only be touched from
     * the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ChangeEmailBinding.inflate(layoutInflater) }

    /**
     * Sends the field's current text rather than the Editable it receives, so the presenter gets
     * the whole value after each edit.
     */
    private val textWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.onEmailTextChanged(binding.newEmail.text)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ChangeEmailActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.submit.setOnSubmitClickListener { submitNewEmail() }
        binding.closeButton.setOnClickListener { presenter.onCancel() }
        // presenter is lateinit, so injection must already have happened by this point or this
        // access throws.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Called before super.onDestroy, while the bindings still exist.
        presenter.clear()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        binding.newEmail.addListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Matches the add in onStart, so each start attaches the watcher once and edits made while
        // stopped do not reach the presenter.
        binding.newEmail.removeTextChangedListener(textWatcher)
    }

    // Injects this activity's dependencies through its subcomponent
    override fun initViews() {
        App.applicationComponent.createChangeEmailActivityComponent(ChangeEmailActivityComponent.ChangeEmailActivityModule(this)).inject(this)
    }

    fun submitNewEmail() {
        presenter.submitNewEmail(binding.newEmail.text)
    }

    override fun showProgress() {
        binding.submit.setFieldState(FieldState.Partial)
    }

    override fun setEmail(email: String?) {
        // A null email leaves the field unchanged.
        email?.let { binding.newEmail.setText(it) }
    }

    override fun close() {
        finish()
    }

    override fun disableInput() {
        binding.newEmail.isEnabled = false
    }

    override fun enableInput() {
        binding.newEmail.isEnabled = true
    }

    override fun setFieldRestricted() {
        binding.submit.setFieldState(FieldState.Restricted)
    }

    override fun showUnknownError() {
        errorMaterialDialog.showErrorMessage(this, getString(R.string.unknown_error))
    }

    override fun showEmptyFieldsError() {
        binding.submit.setFieldState(FieldState.Disabled)
    }

    override fun clearErrors() {
        // Same state as setFieldRestricted; empty fields give Disabled and progress gives Partial.
        binding.submit.setFieldState(FieldState.Restricted)
    }

    override fun showEmailInvalid() {
        errorMaterialDialog.showErrorMessage(this, getString(R.string.change_email_error_invalid_email))
    }

    override fun showNetworkError() {
        errorMaterialDialog.showErrorMessage(this, getString(R.string.network_error))
    }

    override fun showApiError(reason: String?) {
        // The reason is the format argument of the message, so a null reason still goes into the
        // string.
        errorMaterialDialog.showErrorMessage(this,
            getString(R.string.change_email_error_api, reason))
    }

    override fun navigateToConfirm(newEmail: String) {
        // Requests no transition animation for the screen change.
        overridePendingTransition(0, 0)
        val intent = ConfirmEmailChangeActivity.createIntent(this, newEmail)
        startActivity(intent)
        val data = Intent().apply {
            putExtra("new_email", newEmail)
        }
        // A caller that launched this screen for a result gets the address under "new_email"; it
        // is set before close so it is delivered when the activity finishes.
        setResult(RESULT_OK, data)
        close()
    }
}
