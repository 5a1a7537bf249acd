/*
 * Holds the switch state in isEnabled and reads it once when the user continues. That tap runs one
 * Rx chain: await the Bluetooth connection, send the command, ask the adjustment loader, then
 * navigate on the main thread. Any failure along the chain is logged and still ends onboarding.
 */
package spokennotifications

import account4.DiscoverNewSS2DeviceRouter
import app.action.AppAction
import app.base.BasePresenter
import app.di.core2.RequiredAdjustmentLoader
import app.onboarding.SpokenNotificationEvent
import app.tracking.TrackingDispatcher
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

/**
 * Keeps the chosen spoken-notification setting; on continue it sends the setting to the device,
 * tracks it, and moves on to the phone's adjustment guide when one applies, else to setup complete.
 */
class SpokenNotificationsPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val tracker: TrackingDispatcher,
    private val adjustmentLoader: RequiredAdjustmentLoader
) : BasePresenter<SpokenNotificationsView>() {

    /**
     * Starts true, so continuing without touching the switch sends enabled.
     */
    private var isEnabled = true

    override fun attachView(view: SpokenNotificationsView) {
        super.attachView(view)
        bluetoothServiceDelegate.registerLifecycle()
        // Only the country code is used; the view call is skipped if value is null when the
        // account arrives.
        getAccountSingler.execute { account -> value?.setCountryCode(account.countryCode) }
    }

    fun onSpokenToggled(isChecked: Boolean) {
        isEnabled = isChecked
    }

    /**
     * Tapping the animation flips the setting, as the switch does.
     */
    fun onAnimationClicked() {
        // isEnabled is not changed here; it changes only when onSpokenToggled reports the new
        // state.
        value?.updateState(!isEnabled)
    }

    fun onActiveClick() {
        // Copied before the chain so the tracked event and the command carry the same value, even
        // if the switch moves while the connection is awaited.
        val enabled = isEnabled
        value?.showIdleButton()
        tracker.dispatch(SpokenNotificationEvent(enabled))
        // fromAction runs sendCommand only after awaitConnected completes, and andThen subscribes
        // to the adjustment lookup only after the command ran.
        disposables += bluetoothServiceDelegate.awaitConnected(false)
            .andThen(Completable.fromAction {
                bluetoothServiceDelegate.sendCommand(
                    AppAction.SetSpokenNotificationEnabled(Instant.now(), UUID.randomUUID(), enabled)
                )
            })
            .andThen(adjustmentLoader.withParams().execute())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                if (result is RequiredAdjustmentLoader.AdjustmentResult.Web) {
                    // Only a Web adjustment result leads to the adjustment guide; every other
                    // result goes to completion.
                    value?.navigateToUserRequiredAdjustment()
                } else {
                    value?.navigateToOnboardingComplete()
                }
            }, { e ->
                Timber.e(e)
                value?.navigateToOnboardingComplete()
            })
    }

    override fun clear() {
        getAccountSingler.dispose()
        super.clear()
    }
}
