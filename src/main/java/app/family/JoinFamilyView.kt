/*
 * Screen operations the join-family presenter calls for prompts, progress, each kind of join
 * error, and navigation.
 */
package app.family

import app.di.holder.MvpView

/**
 * Join family view
 */
interface JoinFamilyView : MvpView {

    fun showLeaveCurrentFamily()

    fun showExpiredCode()

    /**
     * Receives a title and message already resolved from string resources.
     */
    fun showPairingPrompt(title: String, message: String)

    fun showProgress()

    fun showConnectionError()

    fun showJoinOptional()

    fun hideProgress()

    fun showJoinError()

    fun navigateToSignUpFamily()

    fun showInvalidCode()

    fun showAlreadyMember()

}
