/*
 * Builds the background-location card as a SimplePermission, with the granted icon, the shared
 * title and description, and null steps, explanation and action.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.SimplePermission
import com.ralnetra.sensorsafe.R

/**
 * Every nullable default is null, so a caller must pass actionRes or explanationRes by name to add
 * them.
 */
class BackgroundLocationGrantedPermission(
        id: PermissionType = PermissionType.BACKGROUND_LOCATION,
        @StringRes titleRes: Int = R.string.permissions_background_location_title,
        @StringRes descriptionRes: Int = R.string.permissions_background_location_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_location_granted,
        @StringRes actionRes: Int? = null
) : SimplePermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
