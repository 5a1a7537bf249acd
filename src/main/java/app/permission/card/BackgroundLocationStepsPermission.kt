/*
 * Builds a background-location DefaultPermission whose defaults are the settings steps layout, the
 * issue icon and the settings action string.
 */
package app.permission.card

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import app.permission.card.Permission.DefaultPermission
import com.ralnetra.sensorsafe.R

/**
 * stepsLayoutRes is typed Int, not Int?, so this card always carries a steps layout. Unlike the
 * other background-location cards, it does not check the SDK version.
 */
class BackgroundLocationStepsPermission(
        id: PermissionType = PermissionType.BACKGROUND_LOCATION,
        @StringRes titleRes: Int = R.string.permissions_background_location_title,
        @StringRes descriptionRes: Int = R.string.permissions_background_location_description,
        @LayoutRes stepsLayoutRes: Int = R.layout.view_permission_location_steps_settings,
        @StringRes explanationRes: Int? = null,
        @DrawableRes iconRes: Int = R.drawable.ic_location_issue,
        @StringRes actionRes: Int? = R.string.permissions_background_location_action_settings
) : DefaultPermission(id, titleRes, descriptionRes, iconRes, stepsLayoutRes, explanationRes, actionRes)
