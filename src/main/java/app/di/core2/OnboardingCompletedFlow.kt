/*
 * Emits whether the stored onboarding state equals 4, re-emitting only when that boolean flips, so
 * states 2 then 3 give one false.
 */
package app.di.core2

import app.inject.prefs.OnboardingStateStore
import app.rx.BaseFlowableUseCase
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingCompletedFlow @Inject constructor(
    private val onboardingStore: OnboardingStateStore
) : BaseFlowableUseCase<Boolean>() {
    override fun buildObservable(): Flowable<Boolean> =
        onboardingStore.observeOnboardingState()
            .map { it == 4 }
            .distinctUntilChanged()
}
