/*
 * Shows which sensitivity level is selected and lets the user change it. On attach it subscribes
 * to the Bluetooth responses, keeps only changes in the reported level, and marks that level on
 * the main thread. A click records a tracking event and sends a change command with a fresh time
 * and id. It then marks the new level at once, without waiting for the device.
 */
package com.pelrano.sensorsafe.ui.settings.notificationsensitivity

import app.action.AppAction
import app.base.BasePresenter
import app.tracking.TrackingDispatcher
import app.tracking.settings.SettingsNotificationSensitivityChangedTrackedEvent
import com.pelrano.sensorsafe.data.model.preferences.NotificationSensitivity
import com.pelrano.sensorsafe.ui.base.BluetoothServiceDelegate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber
import java.time.Instant
import java.util.UUID
import javax.inject.Inject

/**
 * Settings screen for the notification sensitivity: shows the level the device reports and sends a
 * newly chosen level to it.
 */
class NotificationSensitivityPresenter @Inject constructor(
    private val bluetoothServiceDelegate: BluetoothServiceDelegate,
    private val tracker: TrackingDispatcher
) : BasePresenter<NotificationSensitivityView>() {

    override fun attachView(view: NotificationSensitivityView) {
        super.attachView(view)
        bluetoothServiceDelegate.registerLifecycle()
        // distinctUntilChanged drops responses whose level equals the previous one, so repeated
        // device reports do not redraw the selection; an error is only logged and ends the stream.
        disposables += bluetoothServiceDelegate.responses
            .map { it.environment.notificationSensitivity }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ showSelected(it) }, { Timber.e(it) })
    }

    fun onMoreSensitivityClicked() {
        changeSensitivity(NotificationSensitivity.MORE_SENSITIVE)
    }

    fun onLessSensitivityClicked() {
        changeSensitivity(NotificationSensitivity.LESS_SENSITIVE)
    }

    private fun changeSensitivity(sensitivity: NotificationSensitivity) {
        tracker.dispatch(SettingsNotificationSensitivityChangedTrackedEvent(sensitivity))
        bluetoothServiceDelegate.sendCommand(
            AppAction.ChangeZensaBexSensitivity(Instant.now(), UUID.randomUUID(), sensitivity)
        )
        // The selection follows the click at once; a later device report of a different level
        // replaces it.
        showSelected(sensitivity)
    }

    private fun showSelected(sensitivity: NotificationSensitivity) {
        when (sensitivity) {
            NotificationSensitivity.MORE_SENSITIVE -> value?.showMoreSelected()
            NotificationSensitivity.LESS_SENSITIVE -> value?.showLessSelected()
        }
    }
}
