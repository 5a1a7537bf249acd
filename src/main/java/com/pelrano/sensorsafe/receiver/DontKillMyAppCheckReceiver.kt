/*
 * Receives its own explicit, package-scoped broadcast built by createIntent. Each delivery calls
 * restart on a newly made KeepAliveManager with the receiving context.
 */
package com.pelrano.sensorsafe.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.bluetooth.KeepAliveManager

class DontKillMyAppCheckReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        KeepAliveManager().restart(context)
    }

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, DontKillMyAppCheckReceiver::class.java)
            .setPackage(context.packageName)
            .setAction("com.pelrano.sensorsafe.receiver.dontkillmyappcheck")
    }
}
