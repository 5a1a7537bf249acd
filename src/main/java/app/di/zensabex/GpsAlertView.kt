/*
 * Contract for the screen that GpsAlertPresenter drives: ready or not, the children and GPS
 * address, waiting, active-window or expired timing, and an error state.
 */
package app.di.zensabex

import com.pelrano.sensorsafe.data.model.notification.AddressGps
import java.time.Instant
import app.di.holder.MvpView

interface GpsAlertView : MvpView {
    fun showNotReady()

    fun showWaiting(triggeredAt: Instant, userNotificationAt: Instant)

    fun showExpired()

    fun showDevices(childNames: List<String>, addressGps: AddressGps?)

    fun showGpsAddress(addressGps: AddressGps)

    fun showReady()

    fun showActiveWindow(userNotificationAt: Instant, familyNotificationAt: Instant)

    fun showError()
}
