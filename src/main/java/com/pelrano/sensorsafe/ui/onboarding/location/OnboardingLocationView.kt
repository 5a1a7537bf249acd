/*
 * The single navigation call that the location step makes on its view.
 */
package com.pelrano.sensorsafe.ui.onboarding.location

import app.di.holder.MvpView

interface OnboardingLocationView : MvpView {
    fun navigateToSpokenNotifications()
}
