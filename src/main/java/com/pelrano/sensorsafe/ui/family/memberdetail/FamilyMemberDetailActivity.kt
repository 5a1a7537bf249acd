/*
 * Shows one family member's names and email in editable fields and lets the user remove that
 * member, forwarding every click to an injected presenter that answers through the view methods
 * below. The member travels as an intent extra written by createIntent and read in initViews,
 * where it goes into a Dagger subcomponent that injects the presenter and the error dialog helper.
 * onCreate needs that injection done first, since both properties are lateinit. The presenter is
 * attached in onCreate and detached in onDestroy. A confirmed removal sets RESULT_OK before
 * finishing, so the caller can tell the member was removed.
 */
package com.pelrano.sensorsafe.ui.family.memberdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import com.pelrano.sensorsafe.App
import app.dialog.ErrorDialogHelper as ErrorDialogs
import com.pelrano.sensorsafe.data.model.ui.Member
import com.pelrano.sensorsafe.databinding.FamilyMemberDetailBinding
import com.pelrano.sensorsafe.tools.extension.attachValidator
import app.extensions.requireExtra
import app.base.BaseActivity
import app.text2.ModeFlags as FieldState
import com.pelrano.sensorsafe.ui.family.memberdetail.FamilyMemberDetailComponent.FamilyMemberDetailModule
import com.ralnetra.sensorsafe.R
import javax.inject.Inject

class FamilyMemberDetailActivity : BaseActivity(), FamilyMemberDetailView {

    @Inject
    lateinit var presenter: FamilyMemberDetailPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogs

    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is only touched from lifecycle, click
     * and dialog callbacks on the main thread, and is first created by setContentView in onCreate.
     */
    private val binding: FamilyMemberDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        FamilyMemberDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun initViews() {
        // Reads the member stored under FAMILY_MEMBER by createIntent and hands it to the module,
        // which provides it to everything the subcomponent builds, including the presenter.
        App.applicationComponent.familyMemberDetailComponent(FamilyMemberDetailModule(this, intent.requireExtra(FAMILY_MEMBER))).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Attached only after setContentView, so any view call the presenter makes on attach finds
        // the layout already shown.
        presenter.attachView(this)

        binding.familyMemberDetailSubmitButton.setOnSubmitClickListener { presenter.onSubmitClicked() }
        binding.familyMemberDetailRemoveButton.setOnClickListener { presenter.onRemoveClicked() }

        attachValidators()
        // The submit button starts Restricted; showFieldError moves it to Disabled and this method
        // restores Restricted.
        showDefaultFieldState()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    private fun attachValidators() {
        binding.familyMemberDetailFirstName.attachValidator()
        binding.familyMemberDetailLastName.attachValidator()
        binding.familyMemberDetailEmail.attachValidator()
    }

    override fun showMember(familyMember: Member) {
        binding.familyMemberDetailTitle.setText(familyMember.fullName)
        binding.familyMemberDetailFirstName.setText(familyMember.givenName)
        binding.familyMemberDetailLastName.setText(familyMember.familyName)
        binding.familyMemberDetailEmail.setText(familyMember.email)
    }

    override fun showFieldError() {
        binding.familyMemberDetailSubmitButton.fieldState = FieldState.Disabled
    }

    override fun close() {
        finish()
    }

    override fun showDefaultFieldState() {
        binding.familyMemberDetailSubmitButton.fieldState = FieldState.Restricted
    }

    override fun showRemoveConfirmation(fullName: String) {
        MaterialDialog(this).show {
            message(
                text = getString(
                    R.string.family_member_remove_member_message,
                    fullName
                )
            )
            // Only the positive button reaches the presenter; cancelling or dismissing the dialog
            // leaves the member untouched.
            positiveButton(R.string.family_member_remove) {
                presenter.onRemoveConfirmed()
            }
            negativeButton(R.string.cancel_dialog)
            cancelable(true)
        }
    }

    override fun onMemberRemoved() {
        // The result must be set before finish, otherwise the caller receives the default canceled
        // result.
        setResult(Activity.RESULT_OK)
        close()
    }

    /**
     * The reason text is inserted into a formatted string resource rather than shown on its own.
     */
    override fun showRemovalError(reason: String) {
        errorMaterialDialog.showErrorMessage(
            this,
            getString(
                R.string.family_member_removal_failed_android,
                reason
            )
        )
    }

    override fun showUnknownError() {
        errorMaterialDialog.showError(this, R.string.unknown_error)
    }

    override fun showNetworkError() {
        errorMaterialDialog.showError(this, R.string.network_error)
    }

    companion object {

        private const val FAMILY_MEMBER = "family_member"

        /**
         * putExtra with a Member compiles only because Member is a type Intent accepts as an
         * extra; initViews reads it back under the same key.
         */
        fun createIntent(context: Context, familyMember: Member) =
            Intent(context, FamilyMemberDetailActivity::class.java).apply {
                putExtra(FAMILY_MEMBER, familyMember)
            }
    }
}
