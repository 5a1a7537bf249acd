/*
 * Builds the battery-optimisation card as an ExtendedPermission with the default icon and the
 * battery optimisation action string.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.ExtendedPermission
import com.ralnetra.sensorsafe.R

/**
 * It shares its action string with BatteryOptimisationIssuePermission and differs from it by icon,
 * by having no explanation and by its ExtendedPermission parent.
 */
class BatteryOptimisationActionPermission(
        id: PermissionType = PermissionType.BATTERY_OPTIMISATION,
        @StringRes titleRes: Int = R.string.permissions_battery_optimisation_title,
        @StringRes descriptionRes: Int = R.string.permissions_battery_optimisation_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_battery_optimisation_default,
        @StringRes actionRes: Int? = R.string.battery_optimization_permission_action
) : ExtendedPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
