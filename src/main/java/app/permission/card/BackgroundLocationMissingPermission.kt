/*
 * Builds the background-location card as a DependentPermission on the location permission, with
 * its own explanation and action text.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.DependentPermission
import com.ralnetra.sensorsafe.R

/**
 * requiredPermissionId defaults to PermissionType.LOCATION (code 3). It is the only argument
 * beyond the seven shared ones, and DependentPermission keeps it as a property instead of passing
 * it to Permission.
 */
class BackgroundLocationMissingPermission(
        id: PermissionType = PermissionType.BACKGROUND_LOCATION,
        @StringRes titleRes: Int = R.string.permissions_background_location_title,
        @StringRes descriptionRes: Int = R.string.permissions_background_location_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = R.string.permissions_background_location_missing_location_description,
        @DrawableRes iconRes: Int = R.drawable.ic_location_default,
        @StringRes actionRes: Int? = R.string.permissions_background_location_action_missing_location,
        requiredPermissionId: PermissionType = PermissionType.LOCATION
) : DependentPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes, requiredPermissionId)
