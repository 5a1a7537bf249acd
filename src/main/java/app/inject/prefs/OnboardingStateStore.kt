/*
 * Stores an integer onboarding state under one preferences key and streams its changes: observers
 * first receive the stored value, which is 0 when none was saved, then each value later passed to
 * setOnboardingState.
 */
package app.inject.prefs

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import preferences.PreferencesSource

@Singleton
class OnboardingStateStore @Inject constructor(
    private val appPreferences: PreferencesSource
) {
    companion object

    private val onboardingStateSubject: io.reactivex.subjects.PublishSubject<Int> = io.reactivex.subjects.PublishSubject.create()

    fun setOnboardingState(state: Int) {
        // Saved before emitting, so any subscriber reacting to the event already reads the new
        // value from onboardingState.
        appPreferences.putInt("onboardingState", state)
        onboardingStateSubject.onNext(state)
    }

    val onboardingState: Int
        get() = appPreferences.getInt("onboardingState", 0)

    fun observeOnboardingState(): Flowable<Int> {
        return onboardingStateSubject.startWith(onboardingState).toFlowable(BackpressureStrategy.LATEST)
    }
}
