/*
 * After boot completes, it reschedules the auto-connect alarms and then checks whether an account
 * is logged in. Only when one is does it start InternalBluetoothService in the foreground. goAsync
 * holds the broadcast open while this Rx chain runs, and the chain's success and error handlers
 * both call finish.
 */
package com.pelrano.sensorsafe.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import account4.AccountLoginChecker
import androidx.core.content.ContextCompat
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.service.InternalBluetoothService
import javax.inject.Inject
import sensor.autoconnect.AutoConnectAlarmScheduler
import timber.log.Timber

class BootReceiver : BroadcastReceiver() {

    @Inject
    lateinit var isAccountLoggedSingler: AccountLoginChecker

    @Inject
    lateinit var resolveAlarmsAfterRebootCompletabler: AutoConnectAlarmScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // A receiver is made anew for each broadcast, so its fields are injected here each time.
        App.applicationComponent.injectBootReceiver(this)
        val result = goAsync()

        if (Intent.ACTION_BOOT_COMPLETED == intent.action) {
            // hide and then andThen run the login check only after the alarm rescheduling
            // completes. An error in either step goes to onBootError instead.
            resolveAlarmsAfterRebootCompletabler.build()
                .execute()
                .hide()
                .andThen(isAccountLoggedSingler.execute())
                .subscribe({ isLoggedIn: Boolean -> startServiceIfLoggedIn(context, result, isLoggedIn) }, { error -> onBootError(result, error) })
        }
    }

    private fun onBootError(result: PendingResult, error: Throwable) {
        Timber.e(error)
        result.finish()
    }

    private fun startServiceIfLoggedIn(context: Context, result: PendingResult, isLoggedIn: Boolean) {
        if (isLoggedIn) {
            // startForegroundService requires the service to call startForeground soon after
            // starting, which InternalBluetoothService does in onCreate.
            ContextCompat.startForegroundService(context, InternalBluetoothService.createIntent(context))
        }

        result.finish()
    }
}
