/*
 * Receives two package-internal broadcasts and forwards each one to a callback set from outside.
 * One broadcast carries a SensorDevice to reconnect, and the other asks for a store to be unbound.
 * Senders build intents with the companion factories, which address the app's own package. Owners
 * register with a Context, install listeners, and later unregister with that same Context. Until a
 * listener is installed, its broadcast is absorbed by a no-op.
 */
package app.di.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import app.extensions.parcelableExtra as requireIntentParcelableExtra
import com.pelrano.sensorsafe.data.model.db.SensorDevice
import javax.inject.Inject

class AutoReconnectReceiver @Inject constructor() : BroadcastReceiver() {

    /**
     * The filter matches both actions, so one registration covers both.
     */
    private val filter = IntentFilter().apply {
        addAction(AUTORECONNECT)
        addAction(UNBIND_STORE)
    }

    /**
     * Only one listener of each kind is held, and setting a new one replaces the previous one.
     */
    private var autoReconnectListener: (SensorDevice) -> Unit = { /*no-op*/ }
    private var unbindStoreListener: () -> Unit = { /*no-op*/ }

    override fun onReceive(context: Context, intent: Intent) {
        when(intent.action) {
            // The device is read from the DEVICE extra written by createAutoReconnectIntent.
            // Actions other than the two known ones fall through and are ignored.
            AUTORECONNECT -> autoReconnectListener(intent.requireIntentParcelableExtra(DEVICE, SensorDevice::class.java))
            UNBIND_STORE -> unbindStoreListener()
        }
    }

    /**
     * RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
     */
    fun register(context: Context) =
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED)

    fun setAutoReconnectListener(listener: (SensorDevice) -> Unit) {
        autoReconnectListener = listener
    }

    fun setUnbindStoreListener(listener: () -> Unit) {
        unbindStoreListener = listener
    }

    fun unregister(context: Context) = context.unregisterReceiver(this)

    companion object {

        private const val AUTORECONNECT = "com.pelrano.sensorsafe.receiver.autoreconnect"
        private const val UNBIND_STORE = "com.pelrano.sensorsafe.receiver.unbind_store"
        private const val DEVICE = "device"

        // setPackage restricts delivery to this app's package, which matches the non-exported
        // registration.
        fun createAutoReconnectIntent(context: Context, obdDevice: SensorDevice) =
                Intent(AUTORECONNECT)
                        .setPackage(context.packageName)
                        .putExtra(DEVICE, obdDevice)

        fun createUnbindStoreIntent(context: Context) =
                Intent(UNBIND_STORE)
                        .setPackage(context.packageName)
    }
}
