/*
 * Handles the exact-alarm prerequisite as a PermissionFeature: its status comes from AlarmManager
 * and the app's permission store, and requesting it opens the system's exact-alarm settings screen
 * for this package. registerLauncher must run while the caller may still register activity
 * results, and the Launchers it returns are what request uses later. The settings screen reports
 * nothing back, so the result callback only invokes onChange, and callers re-run checkStatus to
 * learn the new state.
 */
package app.permission2

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

class ScheduleExactAlarmPermission :
    PermissionFeature<ScheduleExactAlarmPermission.ScheduleExactAlarmState, ScheduleExactAlarmPermission.Launchers> {
    /**
     * Holds the launcher created by registerLauncher; request needs it to open the settings
     * screen.
     */
    data class Launchers(val askPermission: ActivityResultLauncher<Unit>)

    /**
     * Each state also implements a PermissionStateMarker subtype, so shared code can classify it
     * as granted, denied, not asked or not required without knowing this class.
     */
    sealed class ScheduleExactAlarmState : PermissionStateMarker {
        object NotRequiredState : ScheduleExactAlarmState(), PermissionStateMarker.NotRequired
        object DeniedState : ScheduleExactAlarmState(), PermissionStateMarker.Denied
        object GrantedState : ScheduleExactAlarmState(), PermissionStateMarker.Granted
        object NotAskedState : ScheduleExactAlarmState(), PermissionStateMarker.NotAsked
    }

    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit,
    ) = Launchers(
        askPermission = caller.registerForActivityResult(
            ExactAlarmRequestContract(),
        ) { onExactAlarmResult(onChange, it) },
    )

    override fun checkStatus(context: Context): ScheduleExactAlarmState = getScheduleExactAlarmState(context)

    override fun request(
        context: Context,
        launchers: Launchers,
    ) {
        requestExactAlarmPermission(context, launchers)
    }

    private fun getScheduleExactAlarmState(context: Context): ScheduleExactAlarmState {
        // Below API 33 (TIRAMISU) no check is made at all, so canScheduleExactAlarms is only
        // consulted on API 33 and up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return ScheduleExactAlarmState.NotRequiredState
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        if (!alarmManager.canScheduleExactAlarms()) {
            val permission = Manifest.permission.SCHEDULE_EXACT_ALARM
            // When the alarm manager refuses exact alarms, the app's store decides between
            // NotAsked and Denied.
            if (isPermissionRequestable(context, permission)) {
                return ScheduleExactAlarmState.NotAskedState
            } else {
                return ScheduleExactAlarmState.DeniedState
            }
        }
        return ScheduleExactAlarmState.GrantedState
    }

    private fun requestExactAlarmPermission(
        context: Context,
        launchers: Launchers,
    ) {
        // Only NotRequired stops here; Denied and Granted fall through as well and open the
        // settings screen again.
        when (checkStatus(context)) {
            is ScheduleExactAlarmState.NotRequiredState -> return
            is ScheduleExactAlarmState.DeniedState,
            is ScheduleExactAlarmState.GrantedState,
            is ScheduleExactAlarmState.NotAskedState,
                -> {}
        }
        // This is only reached on API 33 and up, because lower versions returned NotRequired
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The store entry for the permission is changed before the screen launches, ahead of
            // the re-check that onChange triggers.
            requestPermission(context, Manifest.permission.SCHEDULE_EXACT_ALARM)
            launchers.askPermission.launch(Unit)
        }
    }

    private fun onExactAlarmResult(
        onChange: () -> Unit,
        result: Unit,
    ) {
        // The result is always Unit, so no grant outcome is passed on; the new state is learned
        // only by checking again.
        onChange()
    }

    class ExactAlarmRequestContract : ActivityResultContract<Unit, Unit>() {
        override fun createIntent(
            context: Context,
            input: Unit,
        ): Intent {
            // Below API 33 the intent stays empty, though request never launches it on those
            // versions.
            val intent = Intent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
                intent.data = Uri.parse("package:" + context.packageName)
            }
            return intent
        }

        override fun parseResult(
            resultCode: Int,
            intent: Intent?,
        ): Unit {
            onActivityResult(resultCode, intent)
            return Unit
        }

        fun onActivityResult(
            resultCode: Int,
            intent: Intent?,
        ) {
        }
    }
}
