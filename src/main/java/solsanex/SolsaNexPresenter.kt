/*
 * Runs a screen that invites a person into a family, or shows an existing invitation or member
 * with options to cancel or remove it. Form edits pass through applyFormUpdate, which keeps the
 * current MemberData and switches the view between invalid, missing-relationship and sendable
 * states. sendInvite checks the form, builds a Guardian and calls one of two invite tasks,
 * depending on whether inviteId is set. Successful cancels, removals and invites all go through
 * proceedAfterCheck. attachView must run before the other calls because they all use view, and
 * detachView disposes the tasks.
 */
package solsanex

import app.analytics.event.FamilyInvitedUserRemovedEvent
import app.analytics.event.FamilyUserInviteFinishedEvent
import app.base.BasePresenter
import app.defaults.FamilyLimitChecker
import app.di.core3.DelayedTimer
import app.di.providers.FamilyLoader
import app.di.providers.FamilyMemberRemover
import app.di.providers.RelationshipTypeLoader
import app.extensions.addDisposable as addTo
import app.inject.screen.CancelFamilyInvitationTask
import app.inject.screen.ExistingMemberInviteTask
import app.inject.screen.NewMemberInviteTask
import app.model.Guardian
import app.model.RelationshipType
import app.model2.Relationship
import app.tracking.TrackingDispatcher
import account4.GetFamilyUseCase
import com.apollographql.apollo.exception.ApolloNetworkException
import com.pelrano.sensorsafe.data.model.response.FamilyInvitationResponse
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import com.ralnetra.accountsdk.exception.ApiException
import manual2.ManualScene
import timber.log.Timber
import validation.EmailValidator

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class SolsaNexPresenter @Inject constructor(
    private val inviteId: String?,
    private val inviteToNewFamily: NewMemberInviteTask,
    private val inviteExistingFamily: ExistingMemberInviteTask,
    private val familyRelationships: RelationshipTypeLoader,
    private val cancelInvitation: CancelFamilyInvitationTask,
    private val familyAndInvitations: FamilyLoader,
    private val waitDelay: DelayedTimer,
    private val emailValidator: EmailValidator,
    private val invitation: Invitation?,
    private val isNewUser: Boolean,
    private val tracker: TrackingDispatcher,
    private val countryAndFamily: GetFamilyUseCase,
    private val mandatoryContactsChecker: FamilyLimitChecker,
    private val removeFamilyMember: FamilyMemberRemover,
    private val member: Member?
) : BasePresenter<SolsaNexView>() {

    /**
     * Holds the form's values. The blank strings and null relationship mean a fresh form counts as
     * incomplete in applyFormUpdate.
     */
    data class MemberData(
        val firstName: String = "",
        val lastName: String = "",
        val email: String = "",
        val relationship: Relationship? = null
    )

    /**
     * Replaced only by applyFormUpdate, or reset to empty by proceedAfterCheck for existing users.
     */
    private var formData = MemberData()

    // Applies the change to the form and refreshes the form state on the view
    private fun applyFormUpdate(update: (MemberData) -> MemberData) {

        /**
         * Three cases follow. All three text fields filled but no relationship shows the
         * missing-relationship error; everything filled enables sending; any blank text field
         * marks the form invalid. For example, "A", "B", "c" with no relationship hits the first
         * case. Email syntax is not checked here, only in sendInvite.
         */
        formData = update(formData)

        if (formData.relationship == null
            && !formData.firstName.isBlank()
            && !formData.lastName.isBlank()
            && !formData.email.isBlank()) {

            view.showMissingRelationship()
            view.showFormInvalid()
        } else if (formData.relationship != null
            && !formData.firstName.isBlank()
            && !formData.lastName.isBlank()
            && !formData.email.isBlank()) {

            view.clearRelationshipError()
            view.enableSend()
        } else {
            view.showFormInvalid()
        }

    }

    private fun onCountryFamilyLoaded(result: Pair<String, Family>) {
        val (countryCode, family) = result
        // The sending flag is the negation of canInvite. A family at its limit gives
        // setSendingState(true, false).
        val enabled = mandatoryContactsChecker.canInvite(countryCode, family)
        view.setSendingState(!enabled, enabled)
    }

    private fun onCountryFamilyError(error: Throwable) {
        Timber.e(error)
        // A failed lookup gets the same state as a family that cannot invite: sending true,
        // enabled false.
        view.setSendingState(true, false)
    }

    private fun showInviteCodeDelayed() {
        // When inviteId is set, it is shown after a 500 ms loading state. Otherwise the family is
        // loaded and its id is shown instead.
        if (inviteId != null) {
            view.showLoading()
            waitDelay.setDelay(500, TimeUnit.MILLISECONDS).execute { view.showInviteCode(inviteId) }
        } else {
            loadFamilyOrEmpty()
        }
    }

    /**
     * The shared continuation after a successful cancel, removal or invite. Existing users get a
     * cleared form and the no-family screen; new users move on to an invite code.
     */
    private fun proceedAfterCheck() {
        if (!isNewUser) {
            // Clears the relationship as well as the text fields, so the next edit starts from an
            // empty form.
            formData = MemberData()
            showNoFamilyDelayed()
        } else {
            showInviteCodeDelayed()
        }
    }

    private fun showNoFamilyDelayed() {
        view.showLoading()

        waitDelay.setDelay(500, TimeUnit.MILLISECONDS)
            .execute { view.showNoFamily() }
    }

    private fun handleError(error: Throwable) {
        // ApiException shows the server's description, an Apollo network failure shows the network
        // error, and anything else gets the generic error. Callers that want the form usable again
        // call enableForm themselves.
        when (error) {
            is ApiException -> view.showErrorMessage(error.apiError.errorDescription)
            is ApolloNetworkException -> view.showNetworkError()
            else -> view.showError()
        }
        Timber.e(error)
        view.hideContent()
    }

    /**
     * A refused invite shows the server's message and keeps the form, as a failed one does.
     */
    private fun showRefusal(message: String) {
        view.showErrorMessage(message)
        view.hideContent()
        view.enableForm()
    }

    override fun detachView() {
        // Each injected task is disposed here. The country and family subscription from attachView
        // lives in disposables instead.
        inviteToNewFamily.dispose()
        inviteExistingFamily.dispose()
        familyRelationships.dispose()
        waitDelay.dispose()
        cancelInvitation.dispose()
        familyAndInvitations.dispose()
        removeFamilyMember.dispose()
        super.detachView()
    }

    override fun attachView(mvpView: SolsaNexView) {
        // Runs first so that view is set before any of the calls below.
        super.attachView(mvpView)

        tracker.dispatch(ManualScene("settings-family-invite"))

        familyRelationships.execute { relationships ->
            view.showFamilyList(relationships)
        }

        // An invitation takes precedence over a member. With neither, the form starts out marked
        // invalid until applyFormUpdate sees complete input.
        if (invitation != null) {
            view.showInvitation(invitation)
            view.showInviteDetails()
            view.hideInviteForm()
            view.disableForm()
        } else if(member != null) {
            view.showMember(member)
            view.showMemberDetails()
            view.hideInviteForm()
            view.disableForm()
        } else {
            view.showFormInvalid()
        }

        // Only new users check the family limit, and the result decides whether sending is
        // enabled.
        if (isNewUser) {
            disposables.addTo(
                countryAndFamily.self().execute()
                    .subscribe(
                        { onCountryFamilyLoaded(it) },
                        { onCountryFamilyError(it) }
                    )
            )
        }
    }

    fun onBack() {
        // Back is ignored for new users; only existing users can close the screen here.
        if (!isNewUser) {
            view.close()
        }
    }

    fun cancelInviteClicked() {
        // Does nothing when no invitation was given.
        if (invitation == null) {
            return
        }

        view.showProgress()
        cancelInvitation
            .setInvitationId(invitation.id)
            .executeWithError(
                { proceedAfterCheck() },
                { error -> handleError(error) }
            )
    }

    fun submitNewMember(
        firstName: String,
        lastName: String,
        email: String
    ) {
        // Typing is ignored while an invitation is being shown.
        if (invitation != null) {
            return
        }

        applyFormUpdate { it.copy(
            firstName = firstName,
            lastName = lastName,
            email = email
        ) }
    }

    fun removeMemberClicked() {
        if (member == null) {
            return
        }

        view.showProgress()
        // On success the screen moves on first, then the removal event is tracked. Failures go to
        // handleError.
        removeFamilyMember.setFamilyMemberId(member.memberId)
            .executeWithError(
                {
                    proceedAfterCheck()
                    tracker.dispatch(FamilyInvitedUserRemovedEvent())
                },
                { error -> handleError(error) }
            )

    }

    private fun loadFamilyOrEmpty() {
        familyAndInvitations.executeWithError(
            { family ->
                if (family != Family.UNSPECIFIED) {
                    view.showLoading()
                    waitDelay.setDelay(500, TimeUnit.MILLISECONDS)
                            .execute { view.showInviteCode(family.id) }
                } else {
                    view.showError()
                    view.enableForm()
                    view.hideContent()
                    view.showEmptyFamily()
                }
            },
            { error ->
                handleError(error)
                view.hideContent()
                // Re-enables the form after the error so the user can try again.
                view.enableForm()
            }
        )
    }

    fun onRelationshipSelected(relationship: Relationship) {
        applyFormUpdate { it.copy(relationship = relationship) }
    }

    fun showRelationshipPicker() {
        view.showRelationshipPicker()
    }

    fun sendInvite() {
        // Returns silently without a relationship. The send button is only enabled once one is
        // picked.
        val relationship = formData.relationship ?: return

        // The only place the email's syntax is checked, using EmailValidator.
        if (!emailValidator.isValidEmail(formData.email)) {
            view.showInvalidInput()
            return
        }

        view.clearEmailError()
        val inviteBuilder = Guardian.builder()
            .setAdmin(true)
            .setGivenName(formData.firstName)
            .setFamilyName(formData.lastName)
            .setEmail(formData.email)

        // The relationship id's raw value must match a RelationshipType constant name exactly;
        // otherwise enum valueOf throws IllegalArgumentException.
        val invite = inviteBuilder.setRelationship(RelationshipType.valueOf(relationship.id.rawValue()))
            .build()

        // The form stays locked until a refusal or a failure re-enables it.
        view.disableForm()
        view.showProgress()

        // Without inviteId the invite goes to a new family; otherwise it is added to the family
        // identified by inviteId.
        if (inviteId == null) {
            inviteToNewFamily.setInvite(invite)
                .executeWithError(
                    { response ->
                        if (response is FamilyInvitationResponse.ERROR) return@executeWithError showRefusal(response.error)
                        proceedAfterCheck()
                        tracker.dispatch(FamilyUserInviteFinishedEvent())
                    },
                    { error ->
                        handleError(error)
                        view.hideContent()
                        view.enableForm()
                    }
                )
        } else {
            // Handles refusals, success and failures the same way as the new-family branch.
            inviteExistingFamily.setFamilyAndInvite(inviteId, invite)
                .executeWithError(
                    { response ->
                        if (response is FamilyInvitationResponse.ERROR) return@executeWithError showRefusal(response.error)
                        proceedAfterCheck()
                        tracker.dispatch(FamilyUserInviteFinishedEvent())
                    },
                    { error ->
                        handleError(error)
                        view.hideContent()
                        view.enableForm()
                    }
                )
        }
    }
}
