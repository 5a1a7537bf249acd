/*
 * A contract of six commands without arguments or results, which the tutorial presenter issues and
 * the screen carries out.
 */
package app.di.tutorial

import app.di.holder.MvpView

/**
 * Screen contract for OnboardingTutorialPresenter: skip button, progress and where to go next.
 */
interface OnboardingTutorialView : MvpView {
    fun showSkipButton()
    fun hideSkipButton()
    fun showProgress()
    fun navigateToSignUp()
    fun navigateToSplash()
    fun closeScreen()
}
