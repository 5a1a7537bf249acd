package account4

import app.account.AccountStore
import app.rx.BaseSingleUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * Tells whether the signed-in user has already been through the onboarding tutorial.
 */
class TimerScheduler @Inject constructor(
    private val accountStore: AccountStore
) : BaseSingleUseCase<Boolean>() {

    /**
     * The flag is read at subscription, on the work scheduler.
     */
    override fun buildSingle(): Single<Boolean> =
        Single.fromCallable { accountStore.isOnboardingTutorialCompleted() }
}
