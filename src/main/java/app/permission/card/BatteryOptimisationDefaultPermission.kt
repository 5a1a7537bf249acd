/*
 * Builds the battery-optimisation card as a CustomPermission, using the default icon and leaving
 * steps, explanation and action null.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.CustomPermission
import com.ralnetra.sensorsafe.R

/**
 * It uses the same icon as BatteryOptimisationActionPermission but has no action, so the two
 * differ both in actionRes and in their parent kind.
 */
class BatteryOptimisationDefaultPermission(
        id: PermissionType = PermissionType.BATTERY_OPTIMISATION,
        @StringRes titleRes: Int = R.string.permissions_battery_optimisation_title,
        @StringRes descriptionRes: Int = R.string.permissions_battery_optimisation_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_battery_optimisation_default,
        @StringRes actionRes: Int? = null
) : CustomPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
