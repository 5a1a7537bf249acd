/*
 * Drives the tutorial screen through ValueHolder's value. Page changes toggle skip, skip and
 * finish send an analytics event and then finish, and back on the first page leaves.
 * initialOnboarding, injected by name, chooses between simply closing and the longer path that
 * loads the family or clears the account.
 */
package app.di.tutorial

import account4.ClearAccountUseCase
import app.account.AccountStore
import app.analytics.event.AnalyticsEvent
import app.di.holder.ValueHolder
import app.di.providers.FamilyLoader
import app.tracking.TrackingDispatcher
import app.tracking2.TrackedEventProperty
import com.pelrano.sensorsafe.data.model.ui.Family
import java.time.Clock
import java.time.Duration
import java.time.Instant
import javax.inject.Inject
import javax.inject.Named

/**
 * Presenter of the onboarding tutorial. In the first onboarding (after sign-in or sign-up) the
 * tutorial can be skipped and ends in the family step; opened again later it just closes.
 */
class OnboardingTutorialPresenter @Inject constructor(
    private val familyLoader: FamilyLoader,
    private val clearAccountUseCase: ClearAccountUseCase,
    private val tracker: TrackingDispatcher,
    private val clock: Clock,
    @Named("initialOnboarding") private val initialOnboarding: Boolean,
    private val accountStore: AccountStore
) : ValueHolder<OnboardingTutorialView>() {

    /**
     * Reset on every attach, so the tracked duration counts from the latest attach, not from
     * creation.
     */
    private var startedAt: Instant = clock.instant()

    override fun attachView(view: OnboardingTutorialView) {
        super.attachView(view)
        startedAt = clock.instant()
        // Sets the skip button as for a page that is not the last, so a fresh view shows it in the
        // first onboarding.
        setLastPageSelected(false)
    }

    override fun detachView() {
        // Disposing before super.detachView stops a family load or account clear from calling
        // value after the view is gone.
        familyLoader.dispose()
        clearAccountUseCase.dispose()
        super.detachView()
    }

    /**
     * Skip is offered only in the first onboarding and never on the last page.
     */
    fun setLastPageSelected(isLastPage: Boolean) {
        if (initialOnboarding && !isLastPage) value.showSkipButton() else value.hideSkipButton()
    }

    fun onSkipClicked() {
        // The event is built and sent before finishing, so its duration is measured at the click.
        tracker.dispatch(tutorialEvent("onboarding tutorial skipped"))
        finishTutorial()
    }

    fun onFinishClicked() {
        tracker.dispatch(tutorialEvent("onboarding tutorial finished"))
        finishTutorial()
    }

    /**
     * Backing out of the first onboarding signs the user out locally and restarts from the splash;
     * otherwise the screen just closes.
     */
    fun onBackOnFirstPage() {
        if (!initialOnboarding) {
            value.closeScreen()
            return
        }
        value.showProgress()
        // Progress is shown first; the splash is reached only when the clear completes.
        clearAccountUseCase.execute { value.navigateToSplash() }
    }

    /**
     * A user without a family goes on to join or create one; a family member goes to the splash,
     * which routes on. A failed family load is treated as no family.
     */
    private fun finishTutorial() {
        // Finished or skipped, the tutorial counts as seen: the login no longer sends the user to it.
        accountStore.markOnboardingTutorialCompleted()
        if (!initialOnboarding) {
            value.closeScreen()
            return
        }
        value.showProgress()
        familyLoader.execute({ family ->
            if (family == Family.UNSPECIFIED) value.navigateToSignUp() else value.navigateToSplash()
        }, { value.navigateToSignUp() })
    }

    /**
     * The event carries how many seconds the user spent in the tutorial.
     */
    private fun tutorialEvent(name: String) = object : AnalyticsEvent(name) {
        // Example: attached at second 100 of the clock and finished at second 142.7, the duration
        // property is 42, because Duration.seconds drops the fraction.
        override val properties = listOf(
            TrackedEventProperty("duration", Duration.between(startedAt, clock.instant()).seconds)
        )
    }
}
