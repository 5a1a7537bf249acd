/*
 * Runs the screen for inviting a family member, or for showing an existing member or a pending
 * invitation, as the passive view of SolsaNexPresenter. createIntent packs the family id,
 * invitation, onboarding flag and member into extras. initViews reads them back under the same
 * keys and injects the presenter and error dialog through InviteFamilyMemberComponent. Text edits,
 * relationship picks, button taps and back presses go to the presenter, which calls the view
 * methods below to switch buttons, errors, the skip action and navigation. The presenter is
 * attached in onCreate and detached in onDestroy.
 */
package com.pelrano.sensorsafe.ui.family.invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import app.base.BaseActivity
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import com.pelrano.sensorsafe.ui.components.StatefulButton
import com.pelrano.sensorsafe.ui.splash.SplashActivity
import com.ralnetra.sensorsafe.R
import com.google.android.material.textfield.TextInputEditText
import app.ui.binding.ActivityInviteFamilyMemberBinding
import app.dialog.ErrorDialogHelper
import app.extensions.disableView
import app.extensions.enableView
import app.extensions.getIntentParcelableExtra
import solsanex.SolsaNexPresenter
import solsanex.SolsaNexView
import app.model2.Relationship
import app.text2.TextWatcherListener
import javax.inject.Inject

class InviteFamilyMemberActivity : BaseActivity(), SolsaNexView {

    @Inject
    lateinit var presenter: SolsaNexPresenter

    @Inject
    lateinit var errorMaterialDialog: ErrorDialogHelper

    /**
     * The binding is inflated on first access, which is setContentView in onCreate. NONE mode
     * skips locking, so the binding must only be read from the main thread.
     */
    private val binding: ActivityInviteFamilyMemberBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityInviteFamilyMemberBinding.inflate(layoutInflater)
    }

    /**
     * This flag backs the skip menu item and is read by onPrepareOptionsMenu. Change it only
     * through setSkipActionVisible, which also invalidates the menu.
     */
    private var skipVisible = false
    /**
     * This is the last list passed to showFamilyList. Dropdown positions index into it, so its
     * order must match the names shown.
     */
    private var relationships: List<Relationship> = emptyList()

    companion object {
        // The extra keys here must match those read in initViews. With only a context given, the
        // id, invitation and member extras are null and onboarding is false.
        fun createIntent(
            context: Context,
            familyId: String? = null,
            invitation: Invitation? = null,
            initialOnboarding: Boolean = false,
            member: Member? = null
        ): Intent {
            return Intent(context, InviteFamilyMemberActivity::class.java).apply {
                putExtra("family_id", familyId)
                putExtra("family_invitation", invitation)
                putExtra("initial_onboarding", initialOnboarding)
                putExtra("family_member", member)
            }
        }
    }

    /**
     * Any single edit sends all three current field values, so the presenter checks the whole form
     * rather than only the field that changed.
     */
    private val fieldWatcher = object : TextWatcherListener {
        override fun afterTextChanged(s: Editable) {
            presenter.submitNewMember(
                binding.inviteFamilyMemberFirstName.text.toString(),
                binding.inviteFamilyMemberLastName.text.toString(),
                binding.inviteFamilyMemberEmail.text.toString()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)

        // presenter is lateinit, so injection in initViews must already have happened here, or
        // this access throws.
        presenter.attachView(this)

        binding.brandedToolbar.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_skip) {
                presenter.showRelationshipPicker()
                true
            } else {
                false
            }
        }

        binding.inviteFamilyMemberCancelInvite.setOnActiveClickListener {
            presenter.cancelInviteClicked()
        }

        binding.inviteFamilyMemberRemoveMember.setOnActiveClickListener {
            presenter.removeMemberClicked()
        }

        binding.inviteFamilyMemberSendInvite.setOnActiveClickListener {
            presenter.sendInvite()
        }

        // Toolbar navigation and the system back callback below both call presenter.onBack, so the
        // presenter decides what back does.
        binding.brandedToolbar.toolbar.setNavigationOnClickListener {
            presenter.onBack()
        }

        // getOrNull ignores positions past the end of the stored list. For example, position 4
        // with 3 relationships sends nothing.
        binding.relationshipInput.setOnItemClickListener { _, _, position, _ ->
            relationships.getOrNull(position)?.let { presenter.onRelationshipSelected(it) }
        }

        // The callback is enabled and tied to this activity's lifecycle, so it replaces the
        // default back handling while the activity exists.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBack()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_family_member, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The ?. leaves the menu unchanged if the inflated menu has no skip item.
        menu.findItem(R.id.action_skip)?.isVisible = skipVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Watchers exist only from onStart to onStop, so edits made while stopped are not sent.
        // onStop removes the same object added here, which avoids duplicate listeners on restart.
        addFieldWatchers(
            binding.inviteFamilyMemberFirstName,
            binding.inviteFamilyMemberLastName,
            binding.inviteFamilyMemberEmail
        )
    }

    override fun onStop() {
        super.onStop()
        removeFieldWatchers(
            binding.inviteFamilyMemberFirstName,
            binding.inviteFamilyMemberLastName,
            binding.inviteFamilyMemberEmail
        )
    }

    /**
     * The list is stored before the dropdown is filled, so later item clicks resolve against the
     * same entries.
     */
    override fun showFamilyList(relationships: List<Relationship>) {
        this.relationships = relationships
        binding.relationshipInput.setSimpleItems(relationships.map { it.name }.toTypedArray())
    }

    override fun showMember(memberDetail: Member) {
        // If the activity is started, setText here fires fieldWatcher and resubmits the filled
        // fields to the presenter.
        binding.inviteFamilyMemberFirstName.setText(memberDetail.givenName)
        binding.inviteFamilyMemberLastName.setText(memberDetail.familyName)
        binding.inviteFamilyMemberEmail.setText(memberDetail.email)
        binding.relationshipInput.setText(memberDetail.relationshipToDependant.name)
        // This re-applies the stored names to the dropdown after its text has been set.
        showFamilyList(relationships)
    }

    /**
     * In existing-member mode only remove is offered, with no skip action.
     */
    override fun showMemberDetails() {
        setSkipActionVisible(false)
        binding.inviteFamilyMemberCancelInvite.isVisible = false
        binding.inviteFamilyMemberSendInvite.isVisible = false
        binding.inviteFamilyMemberRemoveMember.isVisible = true
    }

    override fun showInvitation(invitation: Invitation) {
        binding.inviteFamilyMemberFirstName.setText(invitation.givenName)
        binding.inviteFamilyMemberLastName.setText(invitation.familyName)
        binding.inviteFamilyMemberEmail.setText(invitation.email)
        binding.relationshipInput.setText(invitation.relationshipToDependant.name)
        showFamilyList(relationships)
    }

    /**
     * In pending-invitation mode only cancel is offered.
     */
    override fun showInviteDetails() {
        setSkipActionVisible(false)
        binding.inviteFamilyMemberCancelInvite.isVisible = true
        binding.inviteFamilyMemberSendInvite.isVisible = false
        binding.inviteFamilyMemberRemoveMember.isVisible = false
    }

    override fun hideInviteForm() {
        binding.title.isVisible = false
        binding.subtitle.isVisible = false
    }

    override fun showNetworkError() {
        errorMaterialDialog.showError(this, R.string.network_error)
    }

    override fun clearEmailError() {
        binding.emailLayout.error = null
    }

    /**
     * Both values are set in one call, so the presenter controls the warning group and the skip
     * action together.
     */
    override fun setSendingState(
        skipVisible: Boolean,
        italyWarningVisible: Boolean
    ) {
        binding.inviteFamilyItalyWarningGroup.isVisible = italyWarningVisible
        setSkipActionVisible(skipVisible)
    }

    override fun showFormInvalid() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.DisabledState(getString(R.string.continue_button)))
    }

    override fun showInvalidInput() {
        binding.emailLayout.error = getString(R.string.change_email_error_invalid_email)
    }

    override fun showMissingRelationship() {
        binding.inviteFamilyMemberRelationshipLayout.error = getString(R.string.invite_member_missing_relationship)
    }

    override fun showRelationshipPicker() {
        // Finishing after starting SplashActivity means back does not return here.
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    override fun showEmptyFamily() {
        setSkipActionVisible(true)
    }

    override fun enableSend() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
    }

    override fun showNoFamily() {
        // RESULT_OK is set before close, so the caller receives it when this activity finishes.
        setResult(Activity.RESULT_OK)
        close()
    }

    override fun clearRelationshipError() {
        binding.inviteFamilyMemberRelationshipLayout.error = null
    }

    override fun showError() {
        errorMaterialDialog.showError(this, R.string.unknown_error)
    }

    override fun showErrorMessage(errorText: String) {
        errorMaterialDialog.showErrorMessage(this, errorText)
    }

    /**
     * All three buttons move to progress together. showLoading moves them to success, and
     * hideContent restores them to active with their labels.
     */
    override fun showProgress() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.ProgressState)
        binding.inviteFamilyMemberCancelInvite.setState(StatefulButton.State.ProgressState)
        binding.inviteFamilyMemberRemoveMember.setState(StatefulButton.State.ProgressState)
    }

    override fun showInviteCode(familyId: String) {
        // The screen relaunches itself with the new family id and onboarding set to true, with no
        // invitation or member, and the current instance then finishes.
        startActivity(createIntent(this, familyId, null, true))
        finish()
    }

    override fun showLoading() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.SuccessState)
        binding.inviteFamilyMemberCancelInvite.setState(StatefulButton.State.SuccessState)
        binding.inviteFamilyMemberRemoveMember.setState(StatefulButton.State.SuccessState)
    }

    override fun disableForm() {
        binding.inviteFamilyMemberFirstName.disableView()
        binding.inviteFamilyMemberLastName.disableView()
        binding.inviteFamilyMemberRelationshipLayout.disableView()
        binding.inviteFamilyMemberEmail.disableView()
    }

    override fun enableForm() {
        binding.inviteFamilyMemberFirstName.enableView()
        binding.inviteFamilyMemberLastName.enableView()
        binding.inviteFamilyMemberRelationshipLayout.enableView()
        binding.inviteFamilyMemberEmail.enableView()
    }

    override fun close() {
        finish()
    }

    override fun hideContent() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.ActiveState(getString(R.string.continue_button)))
        binding.inviteFamilyMemberCancelInvite.setState(StatefulButton.State.ActiveState(getString(R.string.invite_member_remove_invitation)))
        binding.inviteFamilyMemberRemoveMember.setState(StatefulButton.State.ActiveState(getString(R.string.family_member_remove_member)))
    }

    override fun initViews() {
        // Missing extras come back as null, or false for the onboarding flag.
        val familyId = intent.getStringExtra("family_id")
        val invitation = intent.getIntentParcelableExtra("family_invitation", Invitation::class.java)
        val onboarding = intent.getBooleanExtra("initial_onboarding", false)
        val member = intent.getIntentParcelableExtra("family_member", Member::class.java)
        // This builds the subcomponent from the extras and fills the @Inject fields. presenter and
        // errorMaterialDialog cannot be used until this runs.
        App.applicationComponent.createInviteFamilyMemberComponent(
            InviteFamilyMemberComponent.InviteFamilyMemberModule(
                this,
                familyId,
                invitation,
                onboarding,
                member
            )
        ).inject(this)

        // During onboarding the toolbar loses its navigation button, so system back, still routed
        // to presenter.onBack, remains the only way back.
        if (onboarding) binding.brandedToolbar.clearNavigation()
    }

    /**
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which applies the
     * new flag.
     */
    private fun setSkipActionVisible(visible: Boolean) {
        skipVisible = visible
        invalidateOptionsMenu()
    }

    private fun addFieldWatchers(vararg texts: TextInputEditText) {
        texts.forEach { it.addTextChangedListener(fieldWatcher) }
    }

    private fun removeFieldWatchers(vararg texts: TextInputEditText) {
        texts.forEach { it.removeTextChangedListener(fieldWatcher) }
    }
}
