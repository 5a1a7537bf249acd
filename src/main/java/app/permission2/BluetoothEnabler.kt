/*
 * Reports whether Bluetooth LE is present, permitted and switched on, and asks the user to switch
 * it on. intentFilters names the adapter state broadcast, so a host can re-check status when
 * Bluetooth is toggled outside the app. registerLauncher must be called before request, and its
 * callback calls onChange once the enable dialog closes. request launches the dialog only in the
 * Disabled state.
 */
package app.permission2

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class BluetoothEnabler : PermissionFeature<
    BluetoothEnabler.BluetoothState,
    BluetoothEnabler.BluetoothLaunchers
> {

    // The getter builds a new list on each read.
    override val intentFilters: List<IntentFilter>
        get() = listOf(
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )

    data class BluetoothLaunchers(
        val popupEnableBluetooth: ActivityResultLauncher<Unit>,
    )

    sealed class BluetoothState : PermissionStateMarker {
        object Unsupported : BluetoothState(), PermissionStateMarker.Passive
        object PermissionMissing : BluetoothState(), PermissionStateMarker.Required
        object Disabled : BluetoothState(), PermissionStateMarker.Warning
        object Enabled : BluetoothState(), PermissionStateMarker.Granted
    }

    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): BluetoothLaunchers {
        val popupEnableBluetooth =
            caller.registerForActivityResult(EnableBluetoothContract()) {
                onChange()
            }

        return BluetoothLaunchers(
            popupEnableBluetooth
        )
    }

    override fun checkStatus(context: Context): BluetoothState {
        // A device without BLE reports Unsupported before any permission or adapter access is
        // tried.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return BluetoothState.Unsupported
        }

        // BLUETOOTH_CONNECT is a runtime permission only from Android 12 (S) on, so older releases
        // skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!context.isPermissionGranted(Manifest.permission.BLUETOOTH_CONNECT)) {
                return BluetoothState.PermissionMissing
            }
        }

        val bluetoothManager = context.getSystemService(BluetoothManager::class.java)
        // The !! throws NullPointerException if the system returns no BluetoothManager; the BLE
        // feature check above runs before this point.
        val adapter = bluetoothManager!!.adapter

        return if (adapter.isEnabled) {
            BluetoothState.Enabled
        } else {
            BluetoothState.Disabled
        }
    }

    override fun request(
        context: Context,
        launchers: BluetoothLaunchers
    ) {
        // PermissionMissing is a no-op because the enable request is not issued without the
        // connect permission; only Disabled leads to a launch.
        when (checkStatus(context)) {
            is BluetoothState.Enabled,
            is BluetoothState.Unsupported,
            is BluetoothState.PermissionMissing -> Unit

            is BluetoothState.Disabled -> {
                launchers.popupEnableBluetooth.launch(Unit)
            }
        }
    }

    class EnableBluetoothContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        }

        /**
         * The result is ignored, and onChange prompts the caller to run a fresh checkStatus.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) {
        }
    }


}
