/*
 * Produces a tracking event for the current user while a user-details reset is pending.
 * buildObservable returns an empty Maybe unless the tracker flags the reset, and otherwise reads
 * the user only on subscription.
 */
package app.startup

import app.firstrun.FirstRunTracker
import app.rx.BaseMaybeUseCase
import app.tracking.TrackingEvent
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import user.CareeUserManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserAnalyticsSync @Inject constructor(
    private val appStore: FirstRunTracker,
    private val careeUserManager: CareeUserManager
) : BaseMaybeUseCase<TrackingEvent>() {

    private fun syncUserAnalytics(maybe: MaybeEmitter<TrackingEvent>) {
        val account = careeUserManager.getCurrentUser()
        val analytics = account?.agreements?.analytics

        // A null user or a null agreement counts as not agreed. The pending flag is cleared only
        // on the empty branch, so it stays set after an event is emitted.
        if (account != null && analytics == true) {
            maybe.onSuccess(TrackingEvent(account.email, account.givenName + " " + account.familyName, account.type))
        } else {
            appStore.clearMixpanelUserDetailsReset()
            maybe.onComplete()
        }
    }

    override fun buildObservable(): Maybe<TrackingEvent> {
        return if (appStore.needsMixpanelUserDetailsReset) {
            Maybe.create { maybe -> syncUserAnalytics(maybe) }
        } else {
            Maybe.empty()
        }
    }
}
