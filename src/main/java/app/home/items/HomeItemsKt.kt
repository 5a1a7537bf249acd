/*
 * Turns a PrerequisitesState, imported as ScreenState, into the list of permission cards.
 * buildItems calls seven private mappers in a fixed order. Each mapper turns one state field into
 * a new card through a when used as a return value, which the compiler requires to cover every
 * state. Only the battery optimisation and exact alarm mappers take canSure, and each uses it for
 * a single state to choose between an action card and a plain card.
 */
package app.home.items

import app.permission.card.BackgroundLocationDefaultPermission
import app.permission.card.BackgroundLocationGrantedExtendedPermission
import app.permission.card.BackgroundLocationGrantedPermission
import app.permission.card.BackgroundLocationMissingPermission
import app.permission.card.BackgroundLocationPermission
import app.permission.card.BackgroundLocationStepsPermission
import app.permission.card.BatteryOptimisationActionPermission
import app.permission.card.BatteryOptimisationDefaultPermission
import app.permission.card.BatteryOptimisationIssuePermission
import app.permission.card.BatteryOptimisationPermission
import app.permission.card.BluetoothBlockedNearbyCard
import app.permission.card.BluetoothDefaultCard
import app.permission.card.BluetoothPermissionEnabledCard
import app.permission.card.BluetoothPermissionIssueCard
import app.permission.card.LocationCoarseOnlyCard
import app.permission.card.LocationDefaultCard
import app.permission.card.LocationExplanationCard
import app.permission.card.LocationGrantedCard
import app.permission.card.LocationIssueActionCard
import app.permission.card.LocationIssueCard
import app.permission.card.LocationIssueSettingsCard
import app.permission.card.NearbyDevicesActionCard
import app.permission.card.NearbyDevicesAllowedCard
import app.permission.card.NearbyDevicesCard
import app.permission.card.NearbyDevicesDefaultCard
import app.permission.card.NearbyDevicesIssueCard
import app.permission.card.NotificationsDefaultPermission
import app.permission.card.NotificationsIssueAlertPermission
import app.permission.card.NotificationsIssuePermission
import app.permission.card.NotificationsPermission
import app.permission.card.Permission
import app.permission.card.ScheduleExactAlarmActionPermission
import app.permission.card.ScheduleExactAlarmDefaultPermission
import app.permission.card.ScheduleExactAlarmGrantedPermission
import app.permission.card.ScheduleExactAlarmPermission
import app.permission2.BluetoothEnabler
import app.permission2.BluetoothPermission
import app.permission2.ScheduleExactAlarmPermission.ScheduleExactAlarmState
import app.permission2.LocationPermission
import app.permission2.LocationPermission2
import app.permission2.NotificationPermission
import app.permission2.PrerequisitesState as ScreenState

/**
 * The order is fixed and does not depend on state: notifications, nearby devices, Bluetooth,
 * battery optimisation, exact alarm, location, then background location. The result therefore
 * always has seven cards, one per state field.
 */
internal fun ScreenState.buildItems(canSure: Boolean): List<Permission> {
    return listOf(
        mapAlarmItem(),
        mapTimerItem(),
        mapLevelItem(),
        mapModeItem(canSure),
        mapPowerItem(canSure),
        mapSignalItem(),
        mapStatusItem(),
    )
}

/**
 * Each call builds a fresh card. A new notification state would fail to compile until a branch is
 * added here.
 */
private fun ScreenState.mapAlarmItem(): Permission {
    return when (notificationState) {
        NotificationPermission.NotificationState.NotificationGranted -> NotificationsPermission()
        NotificationPermission.NotificationState.NotificationDenied -> NotificationsIssuePermission()
        NotificationPermission.NotificationState.NotificationNotAsked -> NotificationsDefaultPermission()
        NotificationPermission.NotificationState.NotificationNeedExplain -> NotificationsIssueAlertPermission()
    }
}

/**
 * Reads nearbyDevicesPermissionState: BluetoothNotRequired gives the default card and
 * BluetoothNotAsked the action card.
 */
private fun ScreenState.mapTimerItem(): Permission {
    return when (nearbyDevicesPermissionState) {
        BluetoothPermission.BluetoothState.BluetoothDenied -> NearbyDevicesCard()
        BluetoothPermission.BluetoothState.BluetoothGranted -> NearbyDevicesAllowedCard()
        BluetoothPermission.BluetoothState.BluetoothNeedExplain -> NearbyDevicesIssueCard()
        BluetoothPermission.BluetoothState.BluetoothNotRequired -> NearbyDevicesDefaultCard()
        BluetoothPermission.BluetoothState.BluetoothNotAsked -> NearbyDevicesActionCard()
    }
}

/**
 * Reads bluetoothState from BluetoothEnabler, a different field from the nearby devices permission
 * state mapped above.
 */
private fun ScreenState.mapLevelItem(): Permission {
    return when (bluetoothState) {
        BluetoothEnabler.BluetoothState.Disabled -> BluetoothPermissionIssueCard()
        BluetoothEnabler.BluetoothState.Enabled -> BluetoothPermissionEnabledCard()
        BluetoothEnabler.BluetoothState.PermissionMissing -> BluetoothBlockedNearbyCard()
        BluetoothEnabler.BluetoothState.Unsupported -> BluetoothDefaultCard()
    }
}

/**
 * Seven location states map to seven distinct card types; PreciseLocationGranted and
 * FineLocationGranted are separate branches with separate cards.
 */
private fun ScreenState.mapSignalItem(): Permission {
    return when (locationPermissionState) {
        LocationPermission2.LocationState.LocationServicesDisabled -> LocationIssueActionCard()
        LocationPermission2.LocationState.CoarseLocationOnly -> LocationCoarseOnlyCard()
        LocationPermission2.LocationState.PreciseLocationGranted -> LocationIssueSettingsCard()
        LocationPermission2.LocationState.FineLocationGranted -> LocationGrantedCard()
        LocationPermission2.LocationState.LocationDenied -> LocationExplanationCard()
        LocationPermission2.LocationState.ApproximateLocationOnly -> LocationIssueCard()
        LocationPermission2.LocationState.LocationNotAsked -> LocationDefaultCard()
    }
}

/**
 * Reads the background location state; Unsupported maps to the extended granted card, not to the
 * missing or default card.
 */
private fun ScreenState.mapStatusItem(): Permission {
    return when (backgroundLocationPermissionState) {
        LocationPermission.LocationPermissionState.DeniedPermanently -> BackgroundLocationStepsPermission()
        LocationPermission.LocationPermissionState.Granted -> BackgroundLocationGrantedPermission()
        LocationPermission.LocationPermissionState.NoPermission -> BackgroundLocationMissingPermission()
        LocationPermission.LocationPermissionState.NeedsExplanation -> BackgroundLocationPermission()
        LocationPermission.LocationPermissionState.Unsupported -> BackgroundLocationGrantedExtendedPermission()
        LocationPermission.LocationPermissionState.NotAsked -> BackgroundLocationDefaultPermission()
    }
}

/**
 * canSure matters only for CustomOverride. For example, CustomOverride with canSure false yields
 * BatteryOptimisationPermission, the same card type as Ignoring, while canSure true yields the
 * action card.
 */
private fun ScreenState.mapModeItem(canSure: Boolean): Permission {
    return when (batteryOptimisationState) {
        app.permission2.BatteryOptimisationPermission.BatteryOptimisationState.Ignoring -> BatteryOptimisationPermission()
        app.permission2.BatteryOptimisationPermission.BatteryOptimisationState.NotIgnoring -> BatteryOptimisationIssuePermission()
        app.permission2.BatteryOptimisationPermission.BatteryOptimisationState.Unsupported -> BatteryOptimisationDefaultPermission()
        app.permission2.BatteryOptimisationPermission.BatteryOptimisationState.CustomOverride -> {
            if (canSure) BatteryOptimisationActionPermission()
            else BatteryOptimisationPermission()
        }
    }
}

/**
 * canSure matters only for NotAskedState. True gives the action card; false gives
 * ScheduleExactAlarmPermission, the same type as DeniedState, so the card type alone no longer
 * separates the two.
 */
private fun ScreenState.mapPowerItem(canSure: Boolean): Permission {
    return when (scheduleExactAlarmPermissionState) {
        ScheduleExactAlarmState.DeniedState -> ScheduleExactAlarmPermission()
        ScheduleExactAlarmState.GrantedState -> ScheduleExactAlarmGrantedPermission()
        ScheduleExactAlarmState.NotRequiredState -> ScheduleExactAlarmDefaultPermission()
        ScheduleExactAlarmState.NotAskedState -> {
            if (canSure) ScheduleExactAlarmActionPermission()
            else ScheduleExactAlarmPermission()
        }
    }
}
