/*
 * Reports whether device location is switched on and which of the fine and coarse location
 * permissions the app holds, then sends the user to the matching screen. intentFilters exposes the
 * PROVIDERS_CHANGED_ACTION broadcast so a listener can recheck when location is toggled.
 * registerLauncher returns three launchers whose callbacks only invoke onChange. checkStatus tests
 * location services first and then combines the two permission statuses into one of seven states.
 * request re-reads that state and picks the location source settings, the permission dialog, app
 * settings or no action.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat

/**
 * Type-safe location permission feature
 */
class LocationPermission2 :
    PermissionFeature<LocationPermission2.LocationState, LocationPermission2.LocationLaunchers> {

    /**
     * Only FineLocationGranted carries the Granted marker and only LocationNotAsked carries
     * NotAsked; the other five, including CoarseLocationOnly and PreciseLocationGranted, are
     * ActionRequired.
     */
    sealed class LocationState : PermissionStateMarker {
        object LocationServicesDisabled : LocationState(), PermissionStateMarker.ActionRequired

        object FineLocationGranted : LocationState(), PermissionStateMarker.Granted

        object LocationNotAsked : LocationState(), PermissionStateMarker.NotAsked
        object LocationDenied : LocationState(), PermissionStateMarker.ActionRequired

        object ApproximateLocationOnly : LocationState(), PermissionStateMarker.ActionRequired
        object CoarseLocationOnly : LocationState(), PermissionStateMarker.ActionRequired
        object PreciseLocationGranted : LocationState(), PermissionStateMarker.ActionRequired
    }

    data class LocationLaunchers(
        val askPermission: ActivityResultLauncher<Array<String>>,
        val goToSettings: ActivityResultLauncher<Intent>,
        val askForLocationServices: ActivityResultLauncher<Intent>
    )

    /**
     * The getter builds a new list on each access, holding one filter for the location providers
     * changed broadcast.
     */
    override val intentFilters: List<IntentFilter> get() {
        return listOf(IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun registerLauncher(
        caller: ActivityResultCaller,
        onChange: () -> Unit
    ): LocationLaunchers {
        return LocationLaunchers(
            askPermission = caller.registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { onChange() },

            goToSettings = caller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onChange() },

            askForLocationServices = caller.registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { onChange() }
        )
    }

    override fun checkStatus(context: Context): LocationState {
        // Services are checked before permissions, so with location switched off the result is
        // LocationServicesDisabled even when fine location is granted.
        if (!LocationManagerCompat.isLocationEnabled(context.getSystemService(LocationManager::class.java)!!)) {
            return LocationState.LocationServicesDisabled
        }

        // Both statuses are read on every call, but the coarse status only matters when fine
        // location is DENIED_PERMANENTLY.
        val permissions = checkPermissionStatus(context, "android.permission.ACCESS_FINE_LOCATION")
        val permissionsCoarse = checkPermissionStatus(context, "android.permission.ACCESS_COARSE_LOCATION")

        // Example: fine DENIED_PERMANENTLY with coarse GRANTED gives CoarseLocationOnly, which
        // leads to app settings. Fine ASKED_NEED_EXPLAIN on API 31 or higher gives
        // ApproximateLocationOnly whatever coarse is, and below 31 it gives LocationDenied.
        return when (permissions) {
            PermissionStatus.DENIED_PERMANENTLY ->
                when (permissionsCoarse) {
                    // Both fine and coarse are permanently denied here, yet the state is
                    // PreciseLocationGranted; request sends this state to app settings,
                    // since no dialog would appear.
                    PermissionStatus.DENIED_PERMANENTLY -> LocationState.PreciseLocationGranted
                    PermissionStatus.GRANTED -> LocationState.CoarseLocationOnly

                    // When fine is permanently denied but coarse was never asked, the state is
                    // LocationNotAsked, so request shows the dialog for both permissions again.
                    PermissionStatus.NOT_ASKED -> LocationState.LocationNotAsked

                    PermissionStatus.ASKED_NEED_EXPLAIN -> LocationState.LocationDenied
                }

            PermissionStatus.GRANTED -> LocationState.FineLocationGranted

            PermissionStatus.NOT_ASKED -> LocationState.LocationNotAsked

            PermissionStatus.ASKED_NEED_EXPLAIN ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    LocationState.ApproximateLocationOnly
                } else {
                    LocationState.LocationDenied
                }
        }
    }

    override fun request(context: Context, launchers: LocationLaunchers) {
        val state = checkStatus(context)

        // All seven states have their own branch, so a new LocationState object must be handled
        // here before this compiles.
        when (state) {
            LocationState.LocationServicesDisabled -> {
                // The callback runs when the user returns from location settings, and a toggle
                // also fires the broadcast in intentFilters.
                launchers.askForLocationServices.launch(
                    Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                )
            }

            LocationState.FineLocationGranted -> {
                // Already granted
            }

            LocationState.LocationNotAsked,
            LocationState.ApproximateLocationOnly,
            LocationState.LocationDenied -> {
                // Fine and coarse are asked for in one dialog; on API 31 and later the system lets
                // the user pick approximate instead of precise.
                requestPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                requestPermission(context, "android.permission.ACCESS_COARSE_LOCATION")

                launchers.askPermission.launch(
                    arrayOf("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                )
            }

            // In both states fine location is permanently denied, so no dialog would appear and
            // only app settings can change it.
            LocationState.CoarseLocationOnly,
            LocationState.PreciseLocationGranted -> {
                launchers.goToSettings.launch(createAppSettingsIntent(context))
            }
        }
    }
}
