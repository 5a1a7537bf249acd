package app.permission2

/**
 * Holder for all permission launchers - provides type-safe access
 */
data class LaunchersHolder(
    val disabledBatteryOptimisation: BatteryLaunchers,
    val enabledBluetooth: BluetoothEnablerLaunchers,
    val notification: NotificationPermission.NotificationLaunchers,
    val scheduleExactAlarmPermission: ScheduleExactAlarmLaunchers,
    val locationPermission: LocationPermission2.LocationLaunchers,
    val backgroundLocationPermission: LocationPermission.LocationLaunchers,
    val nearbyDevicesPermission: BluetoothPermission.BluetoothLaunchers
)
