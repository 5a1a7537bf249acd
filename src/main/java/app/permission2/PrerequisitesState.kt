package app.permission2

import android.os.Build

data class PrerequisitesState constructor(
    val batteryOptimisationState: BatteryOptimisationPermission.BatteryOptimisationState,
    val bluetoothState: BluetoothEnabler.BluetoothState,
    val notificationState: NotificationPermission.NotificationState,
    val scheduleExactAlarmPermissionState: ScheduleExactAlarmPermission.ScheduleExactAlarmState,
    val locationPermissionState: LocationPermission2.LocationState,
    val backgroundLocationPermissionState: LocationPermission.LocationPermissionState,
    val nearbyDevicesPermissionState: BluetoothPermission.BluetoothState,
) {
    /**
     * True once every prerequisite a device needs to be found and kept connected (location,
     * background location, nearby devices, Bluetooth, battery optimisation) is granted or does not
     * apply on this phone. Notifications and exact alarms are not part of it.
     */
    val isFinished: Boolean
        get() = listOf(
            locationPermissionState,
            backgroundLocationPermissionState,
            nearbyDevicesPermissionState,
            bluetoothState,
            batteryOptimisationState,
        ).all {
            it is PermissionStateMarker.Granted || it is PermissionStateMarker.Passive ||
                it is PermissionStateMarker.NotRequired
        }

    fun canScanForDevices(): Boolean {
        // Unsupported Bluetooth rules out scanning before any permission state is looked at.
        if (bluetoothState == BluetoothEnabler.BluetoothState.Unsupported) return false
        // A Denied marker on either Bluetooth state blocks scanning; NotAsked, NotRequired and
        // Granted all let the check continue.
        if (listOf(
                bluetoothState,
                nearbyDevicesPermissionState,
            ).any { it is PermissionStateMarker.Denied }
        ) {
            return false
        }
        // Up to API 31, scanning also needs a location permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) return true
        // Coarse location alone is enough, and the background location state is never consulted.
        if (locationPermissionState == LocationPermission2.LocationState.CoarseLocationOnly) return true
        if (locationPermissionState == LocationPermission2.LocationState.FineLocationGranted) return true
        return false
    }
}
