/*
 * Builds the battery-optimisation card as a SimplePermission with the off icon and no steps,
 * explanation or action.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.SimplePermission
import com.ralnetra.sensorsafe.R

/**
 * It pairs with BatteryOptimisationIssuePermission: this card uses the off icon and no action,
 * where the issue card has the on icon and an action.
 */
class BatteryOptimisationPermission(
        id: PermissionType = PermissionType.BATTERY_OPTIMISATION,
        @StringRes titleRes: Int = R.string.permissions_battery_optimisation_title,
        @StringRes descriptionRes: Int = R.string.permissions_battery_optimisation_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_battery_optimisation_off,
        @StringRes actionRes: Int? = null
) : SimplePermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
