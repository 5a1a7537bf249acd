/*
 * Turns the two Android 12+ nearby-device permissions, BLUETOOTH_SCAN and BLUETOOTH_CONNECT, into
 * one sealed state and opens the system screen that state calls for. registerLauncher must run
 * before request, because request needs both launchers. Each launcher's callback only invokes
 * onChange, so callers read the new state again through checkStatus. checkStatus folds the two
 * permission statuses into one of five states. request re-reads that state and either does
 * nothing, shows the permission dialog or opens app settings.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Type-safe Bluetooth permission feature for Android 12+
 */
class BluetoothPermission :
    PermissionFeature<BluetoothPermission.BluetoothState, BluetoothPermission.BluetoothLaunchers> {
    /**
     * Callers that group states by marker see BluetoothDenied and BluetoothNeedExplain as
     * ActionRequired, and both BluetoothGranted and BluetoothNotRequired as Granted.
     */
    sealed class BluetoothState : PermissionStateMarker {
        // API >= 31
        object BluetoothDenied : BluetoothState(), PermissionStateMarker.ActionRequired
        object BluetoothNeedExplain : BluetoothState(), PermissionStateMarker.ActionRequired
        object BluetoothGranted : BluetoothState(), PermissionStateMarker.Granted

        /**
         * This state is tagged Granted rather than NotRequired, so devices below API 31 count as
         * satisfied wherever markers are compared.
         */
        object BluetoothNotRequired : BluetoothState(), PermissionStateMarker.Granted // API < 31
        object BluetoothNotAsked : BluetoothState(), PermissionStateMarker.NotAsked
    }

    data class BluetoothLaunchers(
        val askPermission: ActivityResultLauncher<Array<String>>,
        val goToSettings: ActivityResultLauncher<Intent>
    )

    /**
     * Each launcher only triggers onChange; callers re-read checkStatus to see the result.
     */
    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): BluetoothLaunchers {
        return BluetoothLaunchers(
            askPermission = caller.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { onChange() },

            goToSettings = caller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onChange() }
        )
    }

    override fun checkStatus(context: Context): BluetoothState {
        // These two permissions have runtime grants only from API 31 (S), so older devices return
        // BluetoothNotRequired without checking any permission.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return BluetoothState.BluetoothNotRequired
        }

        // Both permissions come back as a single combined status, and the when below is exhaustive
        // over its four values, so adding a PermissionStatus value stops this from compiling.
        val status = checkPermissionsStatus(
            context,
            listOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        )

        return when (status) {
            PermissionStatus.DENIED_PERMANENTLY -> BluetoothState.BluetoothDenied
            PermissionStatus.NOT_ASKED -> BluetoothState.BluetoothNotAsked
            PermissionStatus.ASKED_NEED_EXPLAIN -> BluetoothState.BluetoothNeedExplain
            PermissionStatus.GRANTED -> BluetoothState.BluetoothGranted
        }
    }

    override fun request(context: Context, launchers: BluetoothLaunchers) {
        val state = checkStatus(context)

        // Returning here means neither launcher fires and onChange is not called for states that
        // need nothing.
        if (state == BluetoothState.BluetoothNotRequired ||
            state == BluetoothState.BluetoothGranted
        ) {
            return
        }

        when (state) {
            BluetoothState.BluetoothNotAsked,
            BluetoothState.BluetoothNeedExplain -> {
                // This check repeats the one in checkStatus, since below API 31 the state is
                // BluetoothNotRequired and has already returned above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermission(context, "android.permission.BLUETOOTH_CONNECT")
                    requestPermission(context, "android.permission.BLUETOOTH_SCAN")

                    launchers.askPermission.launch(
                        arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
                    )
                }
            }

            // A permanently denied permission gets no dialog, so the user is sent to the app
            // settings screen, and its result triggers onChange.
            BluetoothState.BluetoothDenied -> {
                launchers.goToSettings.launch(createAppSettingsIntent(context))
            }

            else -> { /* No action needed */
            }
        }
    }
}
