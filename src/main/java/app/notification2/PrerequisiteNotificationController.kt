/*
 * Posts Bluetooth and location warnings only while the app is in the background and onboarding is
 * complete. observeAppForeground drives this. Entering the foreground stops the onboarding
 * observation, clears the prerequisite subscription and cancels all three warnings. Going to the
 * background waits for onboarding to be complete and then subscribes to PrerequisiteManager
 * status. Each new status is handled Bluetooth first, then location. When both fail, showing the
 * location warning cancels the Bluetooth one.
 */
package app.notification2

import app.alert.AlertCode
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import com.pelrano.sensorsafe.tools.prerequisite.PrerequisiteManager
import alert.event.AlertEvent
import app.extensions.notifyIfPermitted
import io.reactivex.rxkotlin.plusAssign
import app.foreground.AppForegroundStateSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.inject.Singleton
import app.di.core2.OnboardingCompletedFlow
import app.permission2.BluetoothEnabler.BluetoothState
import app.permission2.LocationPermission2.LocationState
import app.permission2.PrerequisitesState as ScreenState
import app.tracking.TrackingDispatcher

@Singleton
class PrerequisiteNotificationController @Inject constructor(
  private val context: Context,
  private val notificationManagerCompat: NotificationManagerCompat,
  private val insufficientPrerequisiteNotificationFactory: InsufficientPrerequisiteNotificationFactory,
  private val appInForegroundInteractor: AppForegroundStateSource,
  private val getOnboardingCompleteInteractor: OnboardingCompletedFlow,
  private val tracker: TrackingDispatcher
) {
  /**
   * Holds the prerequisite subscription. clear disposes its contents but leaves the container
   * usable, so a later += still subscribes; dispose would not allow that.
   */
  private val retryPolicy = CompositeDisposable()
  private val prerequisiteManager = PrerequisiteManager()

  init {
    // The receiver is attached once, at construction, together with the process lifecycle, before
    // any status is observed.
    prerequisiteManager.attachReceiver(
      context,
      ProcessLifecycleOwner.get().lifecycle
    )
  }

  private fun cancelNotifications(vararg alertCodes: AlertCode) {
    alertCodes.forEach { alert ->
      notificationManagerCompat.cancel(alert.code)
    }
  }

  private fun cancelAllPrerequisiteNotifications() =
    cancelNotifications(AlertCode.BLUETOOTH_OFF, AlertCode.LOCATION_OFF, AlertCode.LOCATION_PERMISSIONS_OFF)

  private fun showBluetoothOffNotification() {
    cancelNotifications(AlertCode.LOCATION_OFF, AlertCode.LOCATION_PERMISSIONS_OFF)
    showNotification(AlertCode.BLUETOOTH_OFF, insufficientPrerequisiteNotificationFactory.bluetoothOffNotification())
    tracker.dispatch(AlertEvent("alert bluetooth off"))
  }

  private fun showLocationPermissionsOffNotification() {
    cancelNotifications(AlertCode.BLUETOOTH_OFF, AlertCode.LOCATION_PERMISSIONS_OFF)
    showNotification(AlertCode.LOCATION_PERMISSIONS_OFF, insufficientPrerequisiteNotificationFactory.locationPermissionsOffNotification())
    tracker.dispatch(AlertEvent("alert location off"))
  }

  private fun showLocationOffNotification() {
    cancelNotifications(AlertCode.BLUETOOTH_OFF, AlertCode.LOCATION_OFF)
    showNotification(AlertCode.LOCATION_OFF, insufficientPrerequisiteNotificationFactory.locationOffNotification())
    tracker.dispatch(AlertEvent("alert location off"))
  }

  /**
   * distinctUntilChanged drops repeated equal states, so an unchanged status does not repost the
   * warning or send another tracking event.
   */
  private fun observePrerequisites(): Disposable {
    return prerequisiteManager
      .observeStatus(context)
      .distinctUntilChanged()
      .subscribe { handlePrerequisiteState(it) }
  }

  private fun handlePrerequisiteState(state: ScreenState) {
    when (state.bluetoothState) {
      // Enabled cancels all three warnings, including the location ones; the location branch below
      // may then post one again. A null state leaves notifications untouched.
      BluetoothState.Enabled -> cancelAllPrerequisiteNotifications()
      BluetoothState.Unsupported,
      BluetoothState.Disabled,
      BluetoothState.PermissionMissing -> showBluetoothOffNotification()
      null -> Unit
    }

    when (state.locationPermissionState) {
      LocationState.LocationNotAsked -> showLocationPermissionsOffNotification()
      LocationState.LocationDenied -> showLocationPermissionsOffNotification()
      // Coarse, approximate and fine states neither show nor cancel anything, so an earlier
      // location warning stays posted.
      LocationState.CoarseLocationOnly -> Unit
      LocationState.ApproximateLocationOnly -> Unit
      LocationState.FineLocationGranted -> Unit
      // Precise location (both permissions denied for good) also shows the location-access
      // warning, just as the not-asked and denied states do.
      LocationState.PreciseLocationGranted -> showLocationPermissionsOffNotification()
      LocationState.LocationServicesDisabled -> showLocationOffNotification()
      null -> Unit
    }
  }

  private fun showNotification(alertCode: AlertCode, notification: Notification) {
    notificationManagerCompat.notifyIfPermitted(context, alertCode.code, notification)
  }

  fun observeAppForeground() {
    appInForegroundInteractor.execute { inForeground ->
      if (inForeground) {
        // Both observations stop while the app is visible, so no warning is posted in the
        // foreground.
        getOnboardingCompleteInteractor.dispose()
        retryPolicy.clear()
        cancelAllPrerequisiteNotifications()
      } else {
        getOnboardingCompleteInteractor.execute { onboardingComplete ->
          if (onboardingComplete) {
            // The subscription goes into retryPolicy so that the foreground branch, or an
            // onboarding-false emission, can clear it.
            retryPolicy += observePrerequisites()
          } else {
            retryPolicy.clear()
          }
        }
      }
    }
  }
}
