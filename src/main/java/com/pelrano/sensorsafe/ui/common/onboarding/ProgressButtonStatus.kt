/*
 * Three fixed flag combinations: only InProgressStatus takes no clicks, and only FailedStatus is
 * marked failed.
 */
package com.pelrano.sensorsafe.ui.common.onboarding

/**
 * States of ProgressButton: a failed scan offers "scan again", a running scan shows only the
 * progress bar and takes no clicks, and a finished scan offers the next step.
 */
sealed class ProgressButtonStatus(
    val isClickable: Boolean,
    val isFailed: Boolean,
    val isInProgress: Boolean
) {
    object FailedStatus : ProgressButtonStatus(isClickable = true, isFailed = true, isInProgress = false)
    object InProgressStatus : ProgressButtonStatus(isClickable = false, isFailed = false, isInProgress = true)
    object DoneStatus : ProgressButtonStatus(isClickable = true, isFailed = false, isInProgress = false)
}
