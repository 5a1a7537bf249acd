/*
 * The screens the onboarding presenter picks between after its login and stage checks.
 */
package onboarding

import app.di.holder.MvpView

interface OnboardingView : MvpView {
    fun showLoginPrompt()
    fun showHomeScreen()
    fun showConnectionScreen()
    fun showSettingsScreen()
    fun showSupportScreen()
}
