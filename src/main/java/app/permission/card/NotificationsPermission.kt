/*
 * Builds the notifications card as a SimplePermission with the enabled icon and no steps,
 * explanation or action.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.SimplePermission
import com.ralnetra.sensorsafe.R

/**
 * Unlike the other notification cards it has no SDK check, because its explanation default is
 * simply null.
 */
class NotificationsPermission(
        id: PermissionType = PermissionType.NOTIFICATIONS,
        @StringRes titleRes: Int = R.string.permissions_notifications_title,
        @StringRes descriptionRes: Int = R.string.permissions_notifications_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_notifications_enabled,
        @StringRes actionRes: Int? = null
) : SimplePermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
