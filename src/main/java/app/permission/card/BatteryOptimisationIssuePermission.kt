/*
 * Builds the battery-optimisation card as a DefaultPermission with the on icon, an issue
 * explanation and the optimisation action.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.DefaultPermission
import com.ralnetra.sensorsafe.R

/**
 * explanationRes is declared Int rather than Int?, so a caller cannot pass null for it, even
 * though Permission stores it as nullable.
 */
class BatteryOptimisationIssuePermission(
        id: PermissionType = PermissionType.BATTERY_OPTIMISATION,
        @StringRes titleRes: Int = R.string.permissions_battery_optimisation_title,
        @StringRes descriptionRes: Int = R.string.permissions_battery_optimisation_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int = R.string.permissions_battery_optimisation_issue_description,
        @DrawableRes iconRes: Int = R.drawable.ic_battery_optimisation_on,
        @StringRes actionRes: Int? = R.string.battery_optimization_permission_action
) : DefaultPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
