package app.inject.prefs

import cg.a_2
import cg.i_2
import javax.inject.Inject
import javax.inject.Singleton
import preferences.PreferencesSource

@Singleton
class OnboardingStateStore @Inject constructor(
    private val appPreferences: PreferencesSource
) {
    companion object

    private val onboardingStateSubject: dh.b_2<Int> = dh.b_2.S1()

    fun setOnboardingState(state: Int) {
        // Stored before emitting, so a subscriber reading onboardingState already gets the new
        // value.
        appPreferences.putInt("onboardingState", state)
        onboardingStateSubject.b(state)
    }

    val onboardingState: Int
        get() = appPreferences.getInt("onboardingState", 0)

    fun observeOnboardingState(): i_2<Int> {
        return onboardingStateSubject.f1(onboardingState).H1(a_2.LATEST)
    }
}
