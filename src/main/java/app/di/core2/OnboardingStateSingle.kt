/*
 * Reads the stored onboarding state once, when the Single is built rather than when it is
 * subscribed, and emits that value.
 */
package app.di.core2

import app.inject.prefs.OnboardingStateStore
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingStateSingle @Inject constructor(
    private val onboardingStore: OnboardingStateStore
) : BaseSingleUseCase<Int>() {
    override fun buildSingle(): Single<Int> = Single.just(onboardingStore.onboardingState)
}
