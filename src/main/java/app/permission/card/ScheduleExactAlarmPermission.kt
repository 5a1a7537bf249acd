/*
 * Builds the exact-alarm card as a DefaultPermission with the issue icon, the exact-alarm action,
 * and no explanation or steps.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.DefaultPermission
import com.ralnetra.sensorsafe.R

/**
 * It is the DefaultPermission counterpart of ScheduleExactAlarmGrantedPermission: it has the issue
 * icon and an action, where that card has the granted icon and no action.
 */
class ScheduleExactAlarmPermission(
        id: PermissionType = PermissionType.SCHEDULE_EXACT_ALARM,
        @StringRes titleRes: Int = R.string.permissions_schedule_exact_alarm_title,
        @StringRes descriptionRes: Int = R.string.permissions_schedule_exact_alarm_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_schedule_exact_alarm_issue,
        @StringRes actionRes: Int? = R.string.permissions_schedule_exact_alarm_action
) : DefaultPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
