/*
 * Builds the exact-alarm card as an ExtendedPermission with the default icon and the exact-alarm
 * action string.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.ExtendedPermission
import com.ralnetra.sensorsafe.R

/**
 * It shares its action string with ScheduleExactAlarmPermission; the two differ in icon and in
 * parent kind, ExtendedPermission against DefaultPermission.
 */
class ScheduleExactAlarmActionPermission(
        id: PermissionType = PermissionType.SCHEDULE_EXACT_ALARM,
        @StringRes titleRes: Int = R.string.permissions_schedule_exact_alarm_title,
        @StringRes descriptionRes: Int = R.string.permissions_schedule_exact_alarm_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_schedule_exact_alarm_default,
        @StringRes actionRes: Int? = R.string.permissions_schedule_exact_alarm_action
) : ExtendedPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
