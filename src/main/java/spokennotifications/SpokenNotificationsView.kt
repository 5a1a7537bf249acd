/*
 * Lets SpokenNotificationsPresenter mirror the switch, show the account's country, reset the
 * button and route to one of two next screens.
 */
package spokennotifications

import app.di.holder.MvpView

/**
 * Onboarding screen where spoken notifications are switched on or off.
 */
interface SpokenNotificationsView : MvpView {
    fun updateState(isEnabled: Boolean)
    fun setCountryCode(countryCode: String)
    fun showIdleButton()
    fun navigateToUserRequiredAdjustment()
    fun navigateToOnboardingComplete()
}
