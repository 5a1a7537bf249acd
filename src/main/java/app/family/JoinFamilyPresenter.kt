/*
 * Drives the join-family screen from an injected state string, which picks both the first prompt
 * and what submitting or skipping does. Attaching a view records a screen-view event and shows one
 * of two pairing prompts that share the same title. A submitted code goes through
 * checkConnectionAndJoin, which either reports no connection, asks the user to leave the current
 * family, or calls joinFamily. joinFamily shows progress, runs the join use case, and turns OK or
 * typed ERROR responses into view calls. clear disposes both use cases.
 */
package app.family

import app.analytics.event.FamilyJoinedEvent
import app.connectivity.ConnectivityObservable
import app.di.holder.ValueHolder
import app.family2.JoinFamilyUseCase
import resources.ResourceProvider
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.data.model.response.JoinFamilyResponse
import com.pelrano.sensorsafe.injection.qualifier.JoinFamilyState
import com.ralnetra.sensorsafe.R
import manual2.ManualScene
import javax.inject.Inject

/**
 * Presenter implementation for [JoinFamilyView].
 */
class JoinFamilyPresenter @Inject constructor(
        @param:JoinFamilyState private val joinFamilyState: String,
        private val joinFamilySingler: JoinFamilyUseCase,
        private val checkInternetConnectionSingler: ConnectivityObservable,
        private val res: ResourceProvider,
        private val tracker: TrackingDispatcher
) : ValueHolder<JoinFamilyView>() {

    /**
     * Disposes the connectivity check and the join request before the base class clears.
     */
    override fun clear() {
        checkInternetConnectionSingler.dispose()
        joinFamilySingler.dispose()

        super.clear()
    }

    override fun attachView(mvpView: JoinFamilyView) {
        super.attachView(mvpView)

        tracker.dispatch(ManualScene("settings-family-join-new-family"))

        // "join_family" and sign-up get the plain prompt; any other state, including
        // join-another, shows the leaving-family warning.
        if (joinFamilyState == "join_family" || joinFamilyState == "sign_up_join_family") {
            showEnterCodePrompt()
        } else {
            showLeaveFamilyPrompt()
        }
    }

    private fun showLeaveFamilyPrompt() {
        val title = res.string(R.string.join_family_enter_pairing_code)
        val message = res.string(R.string.join_family_leaving_family_warning)
        value.showPairingPrompt(title, message)
    }

    private fun showEnterCodePrompt() {
        val title = res.string(R.string.join_family_enter_pairing_code)
        val message = res.string(R.string.join_family_enter_code)
        value.showPairingPrompt(title, message)
    }

    /**
     * Runs no connectivity check and no join_another_family confirmation; checkConnectionAndJoin
     * routes here only for the other states.
     */
    fun joinFamily(invitationCode: String) {
        value.showProgress()
        joinFamilySingler.withInvitationCode(invitationCode).executeWithError(
                {
                    // An OK response hides progress and records the joined family id; an ERROR
                    // response is mapped by handleJoinError.
                    when (it) {
                        is JoinFamilyResponse.ERROR -> handleJoinError(it)
                        is JoinFamilyResponse.OK -> {
                            value.hideProgress()
                            tracker.dispatch(FamilyJoinedEvent(it.familyId))
                        }
                    }
                },
                {
                    // This failure callback handles an error from the call itself, which is
                    // separate from an ERROR response, and always shows the generic join error.
                    value.showJoinError()
                }
        )
    }

    fun onSkipClicked() {
        // Only the sign-up flow navigates onward; both join_family and join_another_family show
        // the optional-join view instead.
        if (joinFamilyState == "sign_up_join_family") {
            value.navigateToSignUpFamily()
        } else {
            value.showJoinOptional()
        }
    }

    /**
     * Maps the server's error type string to a specific message; for example, "already_member"
     * calls showAlreadyMember, and any unknown type falls back to showJoinError.
     */
    private fun handleJoinError(it: JoinFamilyResponse.ERROR) {
        when (it.type) {
            "invalid_invitation_code" ->
                value.showInvalidCode()
            "already_member" ->
                value.showAlreadyMember()
            "expired_but_not_used_invitation_code" ->
                value.showExpiredCode()
            else ->
                value.showJoinError()
        }
    }

    /**
     * When offline, shows a connection error. In the join_another_family state the code is not
     * sent yet, and only the leave-current-family confirmation is shown.
     */
    fun checkConnectionAndJoin(invitationCode: String) {
        checkInternetConnectionSingler.execute { isConnected ->
            if (isConnected) {
                if (joinFamilyState == "join_another_family") {
                    value.showLeaveCurrentFamily()
                } else {
                    joinFamily(invitationCode)
                }
            } else {
                value.showConnectionError()
            }
        }
    }

}
