/*
 * Drives the adjustment step. On attach it asks RequiredAdjustmentLoader once for a guide and
 * shows a web page when one comes back; any other outcome, including a load error, records the
 * onboarding state and moves on. The checkbox state, held in confirmed, decides whether the
 * continue button does anything.
 */
package app.onboarding.injection

import app.base.BasePresenter
import app.di.core2.OnboardingStateSaver
import app.di.core2.RequiredAdjustmentLoader
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import javax.inject.Inject

/**
 * Loads the adjustment guide for this phone and lets onboarding go on only once the user has
 * confirmed it; without a guide for this phone the step is skipped.
 */
class AdjustmentPresenter @Inject constructor(
    private val onboardingStateSaver: OnboardingStateSaver,
    private val navigator: RequiredAdjustmentLoader
) : BasePresenter<FirstUserRequiredAdjustmentView>() {

    /**
     * Starts false, so continue does nothing until onConfirmationChanged(true) arrives; unchecking
     * sets it back to false.
     */
    private var confirmed = false

    override fun attachView(view: FirstUserRequiredAdjustmentView) {
        super.attachView(view)
        // The continue button keeps its first (active) state while the guide loads: the screen can
        // only set it to progress or disabled, and a disabled button could never be pressed again.
        disposables += navigator.withParams()
            .execute()
            .subscribe({ result ->
                if (result is RequiredAdjustmentLoader.AdjustmentResult.Web) {
                    value?.showWebPage(result.url)
                } else {
                    // Any result other than Web completes the step at once, without waiting for
                    // confirmation.
                    complete()
                }
            }, { e ->
                Timber.e(e)
                // A failed load is logged and then handled like a missing guide, so an error never
                // blocks onboarding.
                complete()
            })
    }

    fun onConfirmationChanged(isChecked: Boolean) {
        confirmed = isChecked
    }

    /**
     * Continuing is refused until the guide has been confirmed.
     */
    fun onContinueClicked() {
        if (confirmed) {
            // Shown before the state save starts; it is not reset here, since navigation follows
            // the save.
            value?.setLoading(true)
            complete()
        }
    }

    private fun complete() {
        // Navigation is passed as the callback to execute rather than called directly, so it waits
        // on the save; if the view has detached by then, value? skips it.
        onboardingStateSaver.setPendingState(3).execute {
            value?.navigateToComplete()
        }
    }

    override fun clear() {
        // Disposed on its own because this save is never added to disposables, so super.clear()
        // alone would not stop it.
        onboardingStateSaver.dispose()
        super.clear()
    }
}
