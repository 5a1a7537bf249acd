/*
 * Tracks background location access on top of foreground location and requests it. checkStatus
 * requires fine or coarse location first. It then maps the background permission's
 * PermissionStatus onto a state. From that state, request chooses between the runtime prompt and
 * the app settings screen. Both launchers from registerLauncher call onChange, so the host can
 * re-check. Before Q the state is Unsupported, which is marked Granted.
 */
package app.permission2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

class LocationPermission : PermissionFeature<
    LocationPermission.LocationPermissionState,
    LocationPermission.LocationLaunchers
> {

    sealed class LocationPermissionState : PermissionStateMarker {
        /**
         * Marked Granted so that releases before Q, which lack a separate background permission,
         * are not flagged.
         */
        object Unsupported : LocationPermissionState(), PermissionStateMarker.Granted

        object Granted : LocationPermissionState(), PermissionStateMarker.Granted

        object NoPermission : LocationPermissionState(), PermissionStateMarker.Required

        object NeedsExplanation : LocationPermissionState(), PermissionStateMarker.Warning

        object DeniedPermanently : LocationPermissionState(), PermissionStateMarker.Warning

        /**
         * Carries the Reject marker, although request still prompts for the permission in this
         * state.
         */
        object NotAsked : LocationPermissionState(), PermissionStateMarker.Reject
    }

    data class LocationLaunchers(
        val askPermission: ActivityResultLauncher<String>,
        val goToSettings: ActivityResultLauncher<Intent>
    )

    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): LocationLaunchers {
        val askPermission = caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            onChange()
        }

        val goToSettings = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onChange()
        }

        return LocationLaunchers(askPermission, goToSettings)
    }

    override fun checkStatus(context: Context): LocationPermissionState {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return LocationPermissionState.Unsupported
        }

        when {
            // Either fine or coarse is enough to go on; the else branch is reached only when
            // neither is granted.
            context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) -> Unit
            context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) -> Unit
            else -> return LocationPermissionState.NoPermission
        }

        // The when has no else, so it must cover every PermissionStatus value; a new value would
        // fail to compile here.
        return when (checkPermissionStatus(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            PermissionStatus.GRANTED -> LocationPermissionState.Granted
            PermissionStatus.NOT_ASKED -> LocationPermissionState.NotAsked
            PermissionStatus.ASKED_NEED_EXPLAIN -> LocationPermissionState.NeedsExplanation
            PermissionStatus.DENIED_PERMANENTLY -> LocationPermissionState.DeniedPermanently
        }
    }

    override fun request(
        context: Context,
        launchers: LocationLaunchers
    ) {
        when (checkStatus(context)) {
            LocationPermissionState.Granted,
            LocationPermissionState.Unsupported,
            LocationPermissionState.NoPermission -> Unit

            LocationPermissionState.NotAsked,
            LocationPermissionState.NeedsExplanation -> {
                // checkStatus already returns Unsupported below Q, so this branch is only reached
                // on Q or later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    // Recorded before launching, so checkPermissionStatus can later tell NotAsked
                    // apart from a denial.
                    requestPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

                    launchers.askPermission
                        .launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
            // After a permanent denial the system no longer shows the prompt, so the user is sent
            // to the app settings screen instead.
            LocationPermissionState.DeniedPermanently -> {
                val intent = createAppSettingsIntent(context)
                launchers.goToSettings.launch(intent)
            }
        }
    }
}
