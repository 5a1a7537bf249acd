/*
 * Holds no state; the continue tap is forwarded to the attached view and is dropped when value is
 * null.
 */
package com.pelrano.sensorsafe.ui.onboarding.location

import app.base.BasePresenter
import javax.inject.Inject

/**
 * Onboarding location step: once location access is granted, onboarding moves on to spoken
 * notifications.
 */
class OnboardingLocationPresenter @Inject constructor() : BasePresenter<OnboardingLocationView>() {

    fun onContinueClicked() {
        value?.navigateToSpokenNotifications()
    }
}
