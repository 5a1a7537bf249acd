/*
 * Writes an onboarding state to the store. setPendingState must be called first, because building
 * the Completable without it throws IllegalStateException. The write itself runs only once the
 * Completable is subscribed.
 */
package app.di.core2

import app.inject.prefs.OnboardingStateStore
import app.rx.BaseObservableUseCase
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingStateSaver @Inject constructor(
    private val onboardingStore: OnboardingStateStore
) : BaseObservableUseCase() {
    private var pendingState: Int? = null

    fun setPendingState(state: Int) = apply {
        pendingState = state
    }

    override fun buildObservable2(): Completable = kotlin.run {
        val state = pendingState ?: error("State not initialized")

        Completable.fromCallable { onboardingStore.setOnboardingState(state) }
    }
}
