/*
 * Checks PrerequisitesState.buildItems, which turns prerequisite states into home cards, one per
 * area in a fixed order. Only the battery and exact-alarm states vary here; the others are fixed
 * to granted or enabled. The boolean argument decides whether cards that offer an action may
 * appear.
 */
package app.home.items

import app.permission.card.BackgroundLocationGrantedPermission
import app.permission.card.BatteryOptimisationActionPermission
import app.permission.card.BatteryOptimisationPermission
import app.permission.card.BluetoothPermissionEnabledCard
import app.permission.card.LocationGrantedCard
import app.permission.card.NearbyDevicesAllowedCard
import app.permission.card.NotificationsPermission
import app.permission.card.ScheduleExactAlarmActionPermission
import app.permission.card.ScheduleExactAlarmGrantedPermission
import app.permission.card.ScheduleExactAlarmPermission
import app.permission2.BatteryOptimisationPermission.BatteryOptimisationState
import app.permission2.BluetoothEnabler
import app.permission2.BluetoothPermission
import app.permission2.LocationPermission
import app.permission2.LocationPermission2
import app.permission2.NotificationPermission
import app.permission2.PrerequisitesState
import app.permission2.ScheduleExactAlarmPermission.ScheduleExactAlarmState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeItemsTest {

    /**
     * Everything except battery and exact alarm is held at granted or enabled, so only those two
     * positions can change between tests.
     */
    private fun state(battery: BatteryOptimisationState, exactAlarm: ScheduleExactAlarmState) = PrerequisitesState(
        battery,
        BluetoothEnabler.BluetoothState.Enabled,
        NotificationPermission.NotificationState.NotificationGranted,
        exactAlarm,
        LocationPermission2.LocationState.FineLocationGranted,
        LocationPermission.LocationPermissionState.Granted,
        BluetoothPermission.BluetoothState.BluetoothGranted,
    )

    @Test
    fun grantedStatesGiveOneCardPerAreaInFixedOrder() {
        // The order is notifications, nearby devices, Bluetooth, battery, exact alarm, location,
        // background location.
        val cards = state(BatteryOptimisationState.Ignoring, ScheduleExactAlarmState.GrantedState).buildItems(false)
        assertEquals(
            listOf(
                NotificationsPermission::class, NearbyDevicesAllowedCard::class, BluetoothPermissionEnabledCard::class,
                BatteryOptimisationPermission::class, ScheduleExactAlarmGrantedPermission::class,
                LocationGrantedCard::class, BackgroundLocationGrantedPermission::class,
            ),
            cards.map { it::class }
        )
    }

    @Test
    fun batteryOverrideAndUnaskedExactAlarmOfferActionsOnlyWhenAllowed() {
        val s = state(BatteryOptimisationState.CustomOverride, ScheduleExactAlarmState.NotAskedState)
        // Positions 3 and 4 are the battery and exact-alarm slots from the fixed order. With true,
        // the override and not-asked states give action cards.
        assertEquals(BatteryOptimisationActionPermission::class, s.buildItems(true)[3]::class)
        assertEquals(ScheduleExactAlarmActionPermission::class, s.buildItems(true)[4]::class)
        // With false, the same states give the plain cards instead of action cards.
        assertEquals(BatteryOptimisationPermission::class, s.buildItems(false)[3]::class)
        assertEquals(ScheduleExactAlarmPermission::class, s.buildItems(false)[4]::class)
    }
}
