/*
 * Screens the onboarding presenter can show: setup prompt, home or error.
 */
package onboarding2

import app.di.holder.MvpView

interface OnboardingView : MvpView {
  fun showSetupPrompt()

  fun showHome()

  fun showError(cc: String)
}
