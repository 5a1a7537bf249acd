/*
 * Handles the broadcast built by pendingIntent. It sets the stored reconnect time of the device
 * named by the "mac" extra to 0, then forwards that device to AutoReconnectReceiver as a new
 * broadcast. goAsync keeps the broadcast open while the Rx chain runs, and both the success and
 * the error path call finish.
 */
package com.pelrano.sensorsafe.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.di.receivers.AutoReconnectReceiver
import app.device2.UpdateReconnectTimeAction
import app.extensions.requireIntentString as stringExtra
import com.pelrano.sensorsafe.App
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject
import timber.log.Timber

class AutoConnectReceiver : BroadcastReceiver() {

    @Inject
    lateinit var updateReconnectionTimeCompletabler: UpdateReconnectTimeAction

    override fun onReceive(context: Context, intent: Intent) {
        // A receiver is made anew for each broadcast, so its fields are injected here each time.
        App.applicationComponent.injectAutoConnectReceiver(this)
        // goAsync must be taken before the asynchronous work starts. The matching finish happens
        // in sendResetBroadcast or in onResetError.
        val result = goAsync()

        // The "mac" extra is the one put by pendingIntent, and 0L is passed as the new reconnect
        // time.
        updateReconnectionTimeCompletabler.withMacAndReconnectTime(intent.stringExtra("mac"), 0L)
            .execute()
            .subscribe({ obdDevice: SensorDevice -> sendResetBroadcast(context, result, obdDevice) }, { error -> onResetError(result, error) })
    }

    private fun onResetError(result: PendingResult, error: Throwable) {
        Timber.e(error)
        result.finish()
    }

    private fun sendResetBroadcast(context: Context, result: PendingResult, obdDevice: SensorDevice) {
        context.sendBroadcast(AutoReconnectReceiver.createAutoReconnectIntent(context, obdDevice))
        result.finish()
    }

    companion object {

        fun pendingIntent(context: Context, obdMacAddress: String): PendingIntent {
            val intent = Intent(context, AutoConnectReceiver::class.java).apply {
                action = "com.pelrano.sensorsafe.receiver.autoconnectreset"
                // The MAC in the data URI makes Intent.filterEquals tell apart the intents for
                // different devices, which share the action and request code 104.
                // FLAG_CANCEL_CURRENT therefore replaces only the earlier pending intent for the
                // same device.
                data = Uri.parse("autoConnect://$obdMacAddress")
                `package` = context.packageName
                putExtra("mac", obdMacAddress)
            }

            return PendingIntent.getBroadcast(context, 104, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
