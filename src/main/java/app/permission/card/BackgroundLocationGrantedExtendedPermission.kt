/*
 * Builds the background-location card as a CustomPermission, showing the granted icon with no
 * steps, explanation or action by default.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.CustomPermission
import com.ralnetra.sensorsafe.R

/**
 * It has the same title, description and granted icon as BackgroundLocationGrantedPermission; only
 * the CustomPermission parent differs, so code tells the two apart by type.
 */
class BackgroundLocationGrantedExtendedPermission(
        id: PermissionType = PermissionType.BACKGROUND_LOCATION,
        @StringRes titleRes: Int = R.string.permissions_background_location_title,
        @StringRes descriptionRes: Int = R.string.permissions_background_location_description,
        @LayoutRes stepsLayoutRes: Int? = null,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_location_granted,
        @StringRes actionRes: Int? = null
) : CustomPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
