/*
 * Reports whether the app is exempt from battery optimisation and asks the system to exempt it.
 * registerLauncher must run before request, because request launches the launcher it returns. That
 * launcher's callback calls onChange, so the host can call checkStatus again once the system
 * dialog closes. checkStatus asks PowerManager first, then uses the BATTERY_OPTIMISATION flag
 * written by request to tell a first ask from a repeat. Unsupported is declared, but checkStatus
 * never returns it.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class BatteryOptimisationPermission : PermissionFeature<
    BatteryOptimisationPermission.BatteryOptimisationState,
    BatteryOptimisationPermission.BatteryLaunchers
> {

    data class BatteryLaunchers(
        val popupDisableBatteryOptimisation: ActivityResultLauncher<Unit>
    )

    sealed class BatteryOptimisationState : PermissionStateMarker {
        object Unsupported : BatteryOptimisationState(), PermissionStateMarker.Passive

        object Ignoring : BatteryOptimisationState(), PermissionStateMarker.Granted

        object NotIgnoring : BatteryOptimisationState(), PermissionStateMarker.Warning

        /**
         * Returned when the app is not exempt and isPermissionRequestable reports false for the
         * BATTERY_OPTIMISATION key.
         */
        object CustomOverride : BatteryOptimisationState(), PermissionStateMarker.Reject
    }

    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): BatteryLaunchers {
        val popupDisableBatteryOptimisation =
            caller.registerForActivityResult(RequestIgnoreOptimisationContract()) {
                onChange()
            }

        return BatteryLaunchers(
            popupDisableBatteryOptimisation
        )
    }

    override fun checkStatus(context: Context): BatteryOptimisationState {
        val packageName: String = context.packageName
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager

        // Exemption is checked first, so an exempt app reports Ignoring even after the key has
        // been recorded.
        if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
            return BatteryOptimisationState.Ignoring
        }

        // The flag is only written by request, so CustomOverride means the user has been
        // asked and still is not exempt.
        if (!isPermissionRequestable(context, BATTERY_OPTIMISATION)) {
            return BatteryOptimisationState.CustomOverride
        }

        return BatteryOptimisationState.NotIgnoring
    }

    override fun request(
        context: Context,
        launchers: BatteryLaunchers
    ) {
        // NotIgnoring and CustomOverride both launch the dialog, so a user who was already asked
        // is asked again on each call.
        when (checkStatus(context)) {
            is BatteryOptimisationState.Unsupported,
            is BatteryOptimisationState.Ignoring -> Unit
            is BatteryOptimisationState.NotIgnoring,
            is BatteryOptimisationState.CustomOverride -> {
                // Recording the key before launching means that, if the user declines, the next
                // checkStatus returns CustomOverride instead of NotIgnoring.
                requestPermission(context, BATTERY_OPTIMISATION)
                launchers.popupDisableBatteryOptimisation.launch(Unit)
            }
        }
    }

    class RequestIgnoreOptimisationContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent().apply {
                action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                // The package: URI names this app, so the system dialog asks about this app's
                // exemption.
                data = Uri.parse("package:${context.packageName}")
            }
        }

        /**
         * The result carries nothing, and callers learn the outcome by calling checkStatus from
         * onChange.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) {
        }
    }

    companion object {
        /**
         * The same key goes to both requestPermission and isPermissionRequestable, so the check
         * and the record refer to one entry.
         */
        private const val BATTERY_OPTIMISATION = "custom.battery_optimisation"
    }
}
