/*
 * Calls the presenter makes: setLoading when continuing, showWebPage with the loaded guide's url,
 * and navigateToComplete after the state is saved.
 */
package app.onboarding.injection

import app.di.holder.MvpView

/**
 * Onboarding screen showing the phone-specific adjustment guide the user must confirm.
 */
interface FirstUserRequiredAdjustmentView : MvpView {
    fun setLoading(isLoading: Boolean)
    fun showWebPage(url: String)
    fun navigateToComplete()
}
