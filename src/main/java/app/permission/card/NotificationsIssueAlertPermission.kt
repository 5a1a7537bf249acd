/*
 * Builds the notifications card as a DefaultPermission with the issue icon, the enable action and
 * an explanation that depends on the SDK level.
 */
package app.permission.card

import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.DefaultPermission
import com.ralnetra.sensorsafe.R

/**
 * Its defaults match NotificationsIssuePermission field for field, so only the concrete class
 * tells the two apart.
 */
class NotificationsIssueAlertPermission(
        id: PermissionType = PermissionType.NOTIFICATIONS,
        @StringRes titleRes: Int = R.string.permissions_notifications_title,
        @StringRes descriptionRes: Int = R.string.permissions_notifications_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int =
                when {
                    /**
                     * API 32 or later (above S, which is 31) takes the first string; API 31 or
                     * lower, say 30, takes the else string.
                     */
                    Build.VERSION.SDK_INT > Build.VERSION_CODES.S -> R.string.permissions_notifications_issue_description_12_android
                    else -> R.string.permissions_notifications_issue_description
                },
        @DrawableRes iconRes: Int = R.drawable.ic_notifications_issue,
        @StringRes actionRes: Int? = R.string.request_notification_permission_enable
) : DefaultPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
