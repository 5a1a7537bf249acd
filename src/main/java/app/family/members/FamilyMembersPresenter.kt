/*
 * Loads the country code and family whenever a view attaches, then picks one of three screens: no
 * family, empty family, or the member list. It keeps the loaded family for later taps, which need
 * its id. A single resend of an invitation can run at a time; a flag guards it. Detaching cancels
 * the resend and clears that flag.
 */
package app.family.members

import account4.GetFamilyUseCase
import app.base.BasePresenter
import app.defaults.FamilyLimitChecker
import io.reactivex.rxkotlin.plusAssign
import app.inject.screen.ResendFamilyInvitationTask
import com.pelrano.sensorsafe.data.model.ui.Family
import com.pelrano.sensorsafe.data.model.ui.Invitation
import com.pelrano.sensorsafe.data.model.ui.Member
import javax.inject.Inject

class FamilyMembersPresenter @Inject constructor(private val resendFamilyInvitationCompletabler: ResendFamilyInvitationTask,
                                                 private val getCountryAndFamilySingler: GetFamilyUseCase,
                                                 private val mandatoryContactsChecker: FamilyLimitChecker) :
    BasePresenter<FamilyMembersView>() {

    /**
     * This stays null until the first successful load, and it is replaced on every reload.
     */
    private var family: Family? = null

    /**
     * This is true only while a resend is in flight; both completion callbacks reset it.
     */
    private var resending = false

    override fun attachView(mvpView: FamilyMembersView) {
        super.attachView(mvpView)
        loadFamily()
    }

    override fun detachView() {
        // The pending resend is disposed and its callbacks never run, so the flag is reset here to
        // keep later resends from being blocked.
        resendFamilyInvitationCompletabler.dispose()
        resending = false
        super.detachView()
    }

    private fun loadFamily() {
        view.showLoading()
        disposables += getCountryAndFamilySingler.self()
            .execute()
            .subscribe(this::onFamilyLoaded, this::onLoadError)
    }

    private fun onFamilyLoaded(result: Pair<String, Family>) {
        val (countryCode, loadedFamily) = result
        family = loadedFamily
        // The limit check runs before the branch, so all three outcomes get the same canAdd value.
        val canAdd = mandatoryContactsChecker.canAddMember(countryCode, family!!)
        when {
            // The UNSPECIFIED value marks a user with no family, which is different from a family
            // that exists but has no one in it.
            family == Family.UNSPECIFIED -> {
                view.showMandatoryContacts(canAdd)
                view.showNoFamily()
            }
            (family!!.members.size + family!!.invitations.size) == 0 -> {
                view.showMandatoryContacts(canAdd)
                view.showEmptyFamily()
            }
            else -> view.showFamilyMembers(family!!.members, family!!.invitations, canAdd)
        }
    }

    private fun onLoadError(error: Throwable) {
        view.showLoadError()
    }

    fun onFamilyClicked() {
        when {
            // Family details need a loaded, specified family; an UNSPECIFIED result leads to
            // creating one instead.
            family != null && family != Family.UNSPECIFIED -> view.showFamily(family!!.id)
            family == Family.UNSPECIFIED -> view.showCreateFamily()
        }
    }

    fun resendInvitation(invitation: Invitation) {
        // Repeated taps while a resend runs are dropped, so only one request is in flight.
        if (resending) return
        resending = true
        view.showResending()
        resendFamilyInvitationCompletabler.setInvitationId(invitation.id)
                .executeWithError(
                        onComplete = {
                            view.showResendSuccess()
                            resending = false
                        },
                        onError = {
                            view.showResendError()
                            resending = false
                        }
                )
    }

    fun onInvitationSelected(invitation: Invitation) {
        // Invitation details need a real family id, so the tap does nothing before a load or when
        // there is no family.
        if (family == null || family == Family.UNSPECIFIED) return
        view.showInvitationDetails(family!!.id, invitation)
    }

    fun onMemberSelected(member: Member) {
        view.showMemberDetails(member)
    }

    fun onAddMemberClicked() {
        view.showAddFamilyMember()
    }

    fun onInviteClicked() {
        view.showEmptyState()
    }

    fun onRetry() {
        // A retry runs the full load again, including the loading state.
        loadFamily()
    }

    fun onRefresh() {
        loadFamily()
    }
}
