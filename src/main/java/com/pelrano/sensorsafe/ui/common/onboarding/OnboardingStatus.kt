/*
 * Three singleton states, compared by identity wherever the status is checked.
 */
package com.pelrano.sensorsafe.ui.common.onboarding

/**
 * The state an onboarding connection check shows: still searching, found (go on) or failed
 * (try again).
 */
sealed class OnboardingStatus {
    object SearchingStatus : OnboardingStatus()
    object ConnectedStatus : OnboardingStatus()
    object FailedStatus : OnboardingStatus()
}
