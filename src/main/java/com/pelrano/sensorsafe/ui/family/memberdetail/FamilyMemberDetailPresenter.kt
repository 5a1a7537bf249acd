/*
 * Shows the member it was built with as soon as a view attaches, and runs the removal through
 * FamilyMemberRemover once the user confirms. The removing flag lets only one request run at a
 * time. Each error is sorted into a network, refused or unknown message.
 */
package com.pelrano.sensorsafe.ui.family.memberdetail

import app.base.BasePresenter
import app.di.providers.FamilyMemberRemover
import com.apollographql.apollo.exception.ApolloNetworkException
import com.pelrano.sensorsafe.data.model.ui.Member
import javax.inject.Inject

/**
 * Shows one family member (handed in by FamilyMemberDetailModule) and removes them from the family
 * after the user confirms. The server has no operation for editing a member, so submitting leaves
 * the screen without changes.
 */
class FamilyMemberDetailPresenter @Inject constructor(
    private val member: Member,
    private val removeFamilyMember: FamilyMemberRemover
) : BasePresenter<FamilyMemberDetailView>() {

    /** Drops repeated confirmations while a removal is running. */
    private var removing = false

    override fun attachView(mvpView: FamilyMemberDetailView) {
        super.attachView(mvpView)
        view().showMember(member)
    }

    override fun detachView() {
        removeFamilyMember.dispose()
        super.detachView()
    }

    fun onSubmitClicked() {
        view().close()
    }

    fun onRemoveClicked() {
        view().showRemoveConfirmation(member.fullName)
    }

    fun onRemoveConfirmed() {
        if (removing) return
        removing = true
        // The flag is cleared in both callbacks, so after a failure the user can confirm again.
        removeFamilyMember.setFamilyMemberId(member.memberId).executeWithError(
            {
                removing = false
                // The view is called only when hasValue() holds at the time the callback runs.
                if (hasValue()) view().onMemberRemoved()
            },
            { error ->
                removing = false
                if (hasValue()) onRemoveError(error)
            }
        )
    }

    /**
     * A network failure and an answer the server refused (FamilyMemberRemover's
     * "RemoveFamilyMember failed: reason") get their own messages; anything else is unknown.
     */
    private fun onRemoveError(error: Throwable) {
        val message = error.message
        // Example: IllegalStateException("RemoveFamilyMember failed: not allowed") gives
        // showRemovalError("not allowed"); an IllegalStateException with any other message, or
        // none, gives showUnknownError.
        when {
            error is ApolloNetworkException -> view().showNetworkError()
            error is IllegalStateException && message != null && message.startsWith(REFUSED) ->
                view().showRemovalError(message.removePrefix(REFUSED))
            else -> view().showUnknownError()
        }
    }

    private companion object {
        /**
         * The trailing space is part of the prefix, so the reason shown starts right after it.
         */
        const val REFUSED = "RemoveFamilyMember failed: "
    }
}
