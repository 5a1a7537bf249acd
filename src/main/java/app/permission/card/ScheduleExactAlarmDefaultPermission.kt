/*
 * Builds the exact-alarm card as a CustomPermission with the default icon and null steps,
 * explanation and action.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.CustomPermission
import com.ralnetra.sensorsafe.R

/**
 * It uses the same icon as ScheduleExactAlarmActionPermission but has no action, so a caller that
 * wants one must pass actionRes explicitly.
 */
class ScheduleExactAlarmDefaultPermission(
        id: PermissionType = PermissionType.SCHEDULE_EXACT_ALARM,
        @StringRes titleRes: Int = R.string.permissions_schedule_exact_alarm_title,
        @StringRes descriptionRes: Int = R.string.permissions_schedule_exact_alarm_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_schedule_exact_alarm_default,
        @StringRes actionRes: Int? = null
) : CustomPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
