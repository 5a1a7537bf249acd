/*
 * Holds a notification sensitivity choice for a settings step and applies it once a Bluetooth
 * connection is reported, then moves the flow on. The select methods write selectedSensitivity,
 * and its delegate tells the view which notice to show when the value actually changes. attachView
 * must run first: it loads the account through getAccountSingler to show its country code and
 * registers the Bluetooth lifecycle. observeBluetoothConnection then waits for a connection,
 * tracks and sends the current value as a command, and steps forward or back depending on
 * flow.addClip.
 */
package app.notificationsettings

import app.base.BasePresenter
import app.action.AppAction.ChangeZensaBexSensitivity
import io.reactivex.rxkotlin.addTo
import app.onboarding.NotificationSensitivityEvent
import app.tracking.TrackingDispatcher
import account4.DiscoverNewSS2DeviceRouter
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.data.model.ui.EllaRaFlow
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import timber.log.Timber
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class NotificationSettingsPresenter @Inject constructor(
    private val getAccountSingler: DiscoverNewSS2DeviceRouter,
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val tracker: TrackingDispatcher,
    private val flow: EllaRaFlow
) : BasePresenter<NotificationSettingsView>() {

    /**
     * Starts at MORE_SENSITIVE. This initial value does not pass through afterChange, so no notice
     * is shown until a select method changes it.
     */
    private var selectedSensitivity: NotificationSensitivity
            by SensitivityObserver(NotificationSensitivity.MORE_SENSITIVE)

    private fun onConnectionChanged(connected: Boolean) {
        // The value sent is whatever was selected when the connection arrives; the connected
        // argument is not read.
        applySensitivity(selectedSensitivity)

        if (flow.addClip) {
            view.showNextStep()
        } else {
            view.showPreviousStep()
        }
    }

    private fun logError(e: Throwable) {
        Timber.d(e)
        e.printStackTrace()
    }

    private fun applySensitivity(sensitivity: NotificationSensitivity) {
        // Each call dispatches one tracking event and sends one command, which carries the current
        // time and a new random UUID.
        tracker.dispatch(NotificationSensitivityEvent(sensitivity))
        bluetoothServiceDelegate.sendCommand(
            ChangeZensaBexSensitivity(
                Instant.now(),
                UUID.randomUUID(),
                sensitivity
            )
        )
    }

    override fun clear() {
        // Disposes the account request started in attachView before the base class clears its own
        // state.
        getAccountSingler.dispose()

        super.clear()
    }

    override fun attachView(mvpView: NotificationSettingsView) {
        super.attachView(mvpView)
        getAccountSingler.execute {
            view.showMessage(it.countryCode)
        }
        bluetoothServiceDelegate.registerLifecycle()
    }

    fun observeBluetoothConnection() {
        bluetoothServiceDelegate
            .connectedFlowable
            .filter { it }
            .distinctUntilChanged()
            .subscribe({
                onConnectionChanged(it)
            }, {
                logError(it)
            }).addTo(disposables)
    }

    fun selectLessSensitive() {
        selectedSensitivity = NotificationSensitivity.LESS_SENSITIVE
    }

    fun selectMoreSensitive() {
        selectedSensitivity = NotificationSensitivity.MORE_SENSITIVE
    }

    private inner class SensitivityObserver(value: NotificationSensitivity) :
        ObservableProperty<NotificationSensitivity>(value) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: NotificationSensitivity,
            newValue: NotificationSensitivity
        ) {
            // Assigning the value already held, such as calling selectMoreSensitive twice, shows
            // nothing.
            if (newValue != oldValue) {
                when (newValue) {
                    NotificationSensitivity.LESS_SENSITIVE -> view.showLessSensitiveNotice()
                    NotificationSensitivity.MORE_SENSITIVE -> view.showMoreSensitiveNotice()
                }
            }
        }
    }
}
