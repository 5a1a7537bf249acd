package app.permission2

/**
 * Holder for all permission launchers - provides type-safe access
 */
data class LaunchersHolder(
    val disabledBatteryOptimisation: BatteryOptimisationPermission.BatteryLaunchers,
    val enabledBluetooth: BluetoothEnabler.BluetoothLaunchers,
    val notification: NotificationPermission.NotificationLaunchers,
    val scheduleExactAlarmPermission: ScheduleExactAlarmPermission.Launchers,
    val locationPermission: LocationPermission2.LocationLaunchers,
    val backgroundLocationPermission: LocationPermission.LocationLaunchers,
    val nearbyDevicesPermission: BluetoothPermission.BluetoothLaunchers
)
