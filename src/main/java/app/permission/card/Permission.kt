/*
 * Models a permission card as a sealed base that holds a PermissionType and resource ids for the
 * title, description and icon, plus optional ids for a steps layout, explanation and action. The
 * nested kinds pass these seven values on unchanged and add no behaviour, so a card's kind is
 * known only from its type, which callers can test with is or when.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes

/**
 * A null stepsLayoutRes, explanationRes or actionRes means the card has none of that element; the
 * other three ids are non-null and must always be given.
 */
sealed class Permission(
    val permissionId: PermissionType,
    @StringRes val titleRes: Int,
    @StringRes val descriptionRes: Int,
    @DrawableRes val iconRes: Int,
    @LayoutRes val stepsLayoutRes: Int?,
    @StringRes val explanationRes: Int?,
    @StringRes val actionRes: Int?
) {
    /**
     * Cards such as NotificationsPermission use this kind with a null action.
     */
    open class SimplePermission(
        id: PermissionType,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes iconRes: Int,
        @LayoutRes stepsLayoutRes: Int?,
        @StringRes explanationRes: Int?,
        @StringRes actionRes: Int?
    ) : Permission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)

    /**
     * Cards such as ScheduleExactAlarmPermission use this kind with an issue icon and an action.
     */
    open class DefaultPermission(
        id: PermissionType,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes iconRes: Int,
        @LayoutRes stepsLayoutRes: Int?,
        @StringRes explanationRes: Int?,
        @StringRes actionRes: Int?
    ) : Permission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)

    /**
     * Cards such as BatteryOptimisationActionPermission use this kind with the default icon and an
     * action.
     */
    open class ExtendedPermission(
        id: PermissionType,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes iconRes: Int,
        @LayoutRes stepsLayoutRes: Int?,
        @StringRes explanationRes: Int?,
        @StringRes actionRes: Int?
    ) : Permission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)

    /**
     * Cards such as ScheduleExactAlarmDefaultPermission use this kind with the default icon and no
     * action.
     */
    open class CustomPermission(
        id: PermissionType,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes iconRes: Int,
        @LayoutRes stepsLayoutRes: Int?,
        @StringRes explanationRes: Int?,
        @StringRes actionRes: Int?
    ) : Permission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)

    /**
     * Card that additionally names the permission, [requiredPermissionId], it depends on.
     */
    open class DependentPermission(
        id: PermissionType,
        @StringRes titleRes: Int,
        @StringRes descriptionRes: Int,
        @DrawableRes iconRes: Int,
        @LayoutRes stepsLayoutRes: Int?,
        @StringRes explanationRes: Int?,
        @StringRes actionRes: Int?,
        val requiredPermissionId: PermissionType
    ) : Permission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
}
