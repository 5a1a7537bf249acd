/*
 * Builds the exact-alarm card as a SimplePermission with the granted icon and a
 * battery-optimisation explanation, but no action.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.SimplePermission
import com.ralnetra.sensorsafe.R

/**
 * explanationRes is typed Int, not Int?, so unlike the other SimplePermission cards this one
 * cannot be built without an explanation.
 */
class ScheduleExactAlarmGrantedPermission(
        id: PermissionType = PermissionType.SCHEDULE_EXACT_ALARM,
        @StringRes titleRes: Int = R.string.permissions_schedule_exact_alarm_title,
        @StringRes descriptionRes: Int = R.string.permissions_schedule_exact_alarm_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int = R.string.permissions_schedule_exact_alarm_disabled_battery_optimisation_description,
        @DrawableRes iconRes: Int = R.drawable.ic_schedule_exact_alarm_granted,
        @StringRes actionRes: Int? = null
) : SimplePermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
