/*
 * Sends an attached OnboardingView to one screen. attachView subscribes to AccountLoginChecker,
 * and an error is treated as not logged in. A logged-out result shows the login prompt. A
 * logged-in result asks OnboardingStateSingle for a numeric stage and maps that stage to a screen.
 * clear cancels the login subscription and disposes the interactor before the held view is
 * released.
 */
package onboarding

import account4.AccountLoginChecker
import app.di.core2.OnboardingStateSingle
import app.di.holder.ValueHolder
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class OnboardingPresenter @Inject constructor(
        private val getOnboardingStateInteractor: OnboardingStateSingle,
        private val isAccountLoggedSingler: AccountLoginChecker
) : ValueHolder<OnboardingView>() {
    private var disposable: Disposable? = null

    override fun clear() {
        // Both are disposed before super.clear, so pending results are cut off before the view
        // reference is dropped.
        disposable?.dispose()
        getOnboardingStateInteractor.dispose()
        super.clear()
    }

    override fun attachView(mvpView: OnboardingView) {
        super.setValue(mvpView)
        disposable = isAccountLoggedSingler.execute()
                .toObservable()
                .subscribe({ isLogged: Boolean -> onLoginStateChanged(isLogged) },
                        { _: Throwable -> onLoginStateChanged(false) })
    }

    private fun onLoginStateChanged(isLogged: Boolean) {
        if (isLogged) {
            // The interactor reports the onboarding stage as a number; unknown values are ignored
            getOnboardingStateInteractor.execute { stage: Int ->
                if(stage == 0 ||
                        stage == 1 ||
                        stage == 2 ||
                        stage == 6){
                    // Four stages share the support screen. For example, stage 6 lands here, stage
                    // 4 shows settings and stage 7 shows nothing.
                    getValue().showSupportScreen()
                } else if(stage == 3){
                    getValue().showConnectionScreen()
                } else if(stage == 4){
                    getValue().showSettingsScreen()
                } else if(stage == 5){
                    getValue().showHomeScreen()
                }
            }
        } else {
            getValue().showLoginPrompt()
        }
    }
}
